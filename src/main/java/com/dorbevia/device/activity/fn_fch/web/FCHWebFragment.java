/*
 * Shows one fixed H5 page in an X5 web view and acts as the page's native side. onCreateView
 * registers the bridge and the navigation client, sets window flags, and fills url and bridgeJson
 * before calling loadUrl; loading any earlier would use the empty url. The page calls JsBridge
 * methods, exposed under the name "androidInfo", for back navigation, payment, the camera screen
 * and image upload. Native code calls page functions back through evaluateJavascript after an
 * upload succeeds or a payment event with code 109 arrives.
 */
package com.dorbevia.device.activity.fn_fch.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.base.ui.Fragment.BaseAppFragmentWeb;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.web.WebBeanNew;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

public class FCHWebFragment extends BaseAppFragmentWeb {
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;

    @BindView(R.id.progress)
    public ProgressBar progress;

    /**
     * Set by initData; isPageHost compares every link's host against this value, so it must be
     * filled before any navigation is checked.
     */
    public String url = "";
    public String bridgeJson = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
        applyWindowFlags();
        initData();
        // 加载页面
        x5Webview.loadUrl(url);
    }

    public final void initData() {
        WebBeanNew wb = new WebBeanNew();
        wb.setNoStatusBar(true);
        wb.setComeType("0");
        wb.setStatusBarHeight("30");
        bridgeJson = JsonUtil.toJson(wb);
        url = "https://h5.webapp.example/h5/#/pages/home/dvRoute/dvRoute";
    }

    public final void applyWindowFlags() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed first; any exception, such as a parse
            // error or a missing activity, is swallowed and the flag is simply not set.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {
        }
    }

    public final void initView() {
        // Registered before loadUrl runs, so the page's first scripts can already reach
        // androidInfo.
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The url here is the link being opened, not the field. Only http or https links
                // on the same host stay in the web view (false). Anything else, such as a tel:
                // link or an https link to another host, goes to whatever app handles ACTION_VIEW,
                // and true stops the web view from loading it; if no app can open it, it is logged
                // and dropped.
                if ((!url.startsWith("http:") && !url.startsWith("https:")) || !isPageHost(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
                Timber.e("加载页面====onReceivedSslError");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("加载页面====" + url);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                // Reaching a page whose address contains "fn_fch/main_new" wipes the back history,
                // so canGoBack turns false and the next back press finishes the activity instead
                // of returning to earlier pages.
                if (url.contains("fn_fch/main_new")) {
                    if (view != null) {
                        view.clearHistory();
                    }
                }
            }
        });
    }

    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        // A link with no host gives null and counts as a different host; hosts are compared
        // ignoring case.
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public void onUploadSuccess() {
        // Asks the page to refresh itself by running its refreshPageH5 function.
        refreshH5Page();
    }

    /**
     * 刷新H5页面
     */
    public void refreshH5Page() {
        x5Webview.evaluateJavascript("refreshPageH5()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        Timber.e("返回值:" + value);
                    }
                });
    }

    /**
     * 支付完成
     */
    public void notifyPayFinished(boolean isSuccess) {
        // The flag becomes the script argument, e.g. false gives "payOederAndroidFinish(false)".
        String payOederAndroidFinish = "payOederAndroidFinish(" + isSuccess + ")";
        x5Webview.evaluateJavascript(payOederAndroidFinish,
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        Timber.e("返回值:" + value);
                    }
                });
    }

    /**
     * 安卓js调用的原生函数
     */
    public class JsBridge {
        @JavascriptInterface
        public String getJson() {
            // Returns the JSON built in initData; before initData runs it is the empty string.
            return bridgeJson;
        }

        @JavascriptInterface
        public void androidBack() {
            // A bridge call may arrive off the UI thread, so the navigation is posted to the web
            // view's thread before the view or activity is touched.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goBackFromScript(FCHWebFragment.this);
                }
            });
        }

        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            // 调用微信支付
            IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            // The package value is fixed; the other fields are passed through from the page
            // unchanged.
            request.packageValue = "Sign=WXPay";
            request.sign = sign;
            // Only sends the request; nothing is returned here, and a later event with code 109 is
            // what reports the outcome to the page.
            wxapi.sendReq(request);
        }

        /**
         * 打开视频监控页面
         */
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String channelNo) {
            Timber.e("视频参数DeviceSerial：" + deviceSerial);
            Timber.e("视频参数ChannelNo：" + channelNo);
            // The channel must be a decimal string: "1" becomes 1, while a non-numeric value
            // throws NumberFormatException before any navigation.
            ARouter.getInstance()
                    .build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(channelNo))
                    .navigation();
        }

        /**
         * 由web调用上传图片
         */
        @JavascriptInterface
        public void upLoadImage(String smID, String allFilePathArr, String deviceSn) {
            Timber.e("smID打印=" + smID);
            // smID must be a decimal integer string, e.g. "12" becomes 12; anything else throws
            // NumberFormatException here.
            pickImages(Integer.parseInt(smID), allFilePathArr, deviceSn);
        }
    }

    public static void goBackFromScript(FCHWebFragment fragment) {
        fragment.goBack();
    }

    public final void goBack() {
        Timber.e("goToBack");
        // Steps back in page history when there is any. Otherwise, e.g. on the first page or after
        // onPageFinished cleared history, the host activity is finished.
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        } else {
            Timber.e("finish()");
            getActivity().finish();
        }
    }

    /**
     * Reached from the hosting activity's onBackPressed.
     */
    public void handleBackPressed() {
        //拦截Fragment的返回键
        goBack();
    }

    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult event) {
        Timber.e("PayActivity=" + JsonUtil.toJson(event));
        // Only code 109 is handled. Its data must be a Boolean: the cast fails on other types, and
        // a null throws on unboxing.
        switch (event.getCode()) {
            case 109:
                //微信支付返回回调
                notifyPayFinished((boolean) event.getData());
                break;
            default:
                break;
        }
    }
}
