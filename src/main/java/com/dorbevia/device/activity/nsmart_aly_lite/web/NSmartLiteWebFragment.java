/*
 * Shows an H5 page in an X5 WebView and links it to native code. onCreateView sets up the web
 * client and the "androidInfo" JavaScript object, builds the JSON config and the start URL, then
 * loads it. The page calls back through AndroidInfoBridge to open the /device/NewMapCameraActivity
 * route, go back, read the config, send a WeChat payment request or pick images. Native code
 * answers by evaluating page functions after an upload succeeds or when a "PayActivity" event with
 * code 109 arrives. Navigation stays on the start URL's host, and other links go to the system.
 */
package com.dorbevia.device.activity.nsmart_aly_lite.web;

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

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

public class NSmartLiteWebFragment extends BaseAppFragmentWeb {

    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.progress)
    public ProgressBar progress;

    /**
     * Start URL, set by initData; isPageHost compares the host of each link it checks against this
     * field's host.
     */
    public String url = "";
    public String webConfig = "";

    /**
     * With web history the view steps back one page; with none the activity finishes, so back on
     * the first page closes the screen.
     */
    public final void goBack() {
        Timber.e("goToBack");
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        } else {
            Timber.e("finish()");
            getActivity().finish();
        }
    }


    @Override
    public void onUploadSuccess() {
        refreshH5Page(); //调用js方法
    }

    public static void goBackFromJs(NSmartLiteWebFragment nSmartWebFragment) {
        nSmartWebFragment.goBack();
    }

    /**
     * Sets the window's hardware acceleration flag on API 11 or later; Build.VERSION.SDK is a
     * string and is parsed here, and any exception is swallowed.
     */
    public final void enableFullScreenFlag() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                );
            }
        } catch (Exception e) {

        }

    }

    public void handleBackPress() {
        this.goBack();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }


    public void callPayFinishedJs(boolean status) {
        // Concatenating the boolean gives, e.g., "payOederAndroidFinish(true)"; the script's
        // result is only logged.
        String script = "payOederAndroidFinish(" + status + ")";
        // 回调JS
        x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

                Timber.e("返回值:" + value);
            }
        });

    }


    /**
     * Sets url and the config returned by getJson, so onCreateView runs it before loadUrl; the
     * config carries noStatusBar true, comeType "0" and statusBarHeight "30".
     */
    public final void initData() {
        WebBeanNew webBeanNew = new WebBeanNew();
        webBeanNew.setNoStatusBar(true);
        webBeanNew.setComeType("0");
        webBeanNew.setStatusBarHeight("30");
        webConfig = JsonUtil.toJson(webBeanNew);

        url = "https://h5.app.example/h5/#/pages/home/dvRoute/dvRoute";
    }


    public final void initView() {
        // 注册JS接口，H5 通过 androidInfo 调用
        x5Webview.addJavascriptInterface(new AndroidInfoBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("加载页面====" + url);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                // Clearing history on this page makes it the bottom of the stack, so goBack
                // finishes the activity instead of returning to pages loaded before it.
                if (url.contains("nsmart_aly_lite/main_new") && view != null) {
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不继续加载
                handler.cancel();
                Timber.e("加载页面====onReceivedSslError");
            }


            // 非 http/https 的链接及其他站点的链接交给系统处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // 如果是页面所在站点的http或https链接就不处理 不是就交给系统打开
                String httpScheme = "http:";
                String httpsScheme = "https:";
                // Returning false lets the WebView load http(s) on the page's host itself. Other schemes
                // and hosts go to the system, and returning true keeps the WebView from trying them.
                if ((url.startsWith(httpScheme) || url.startsWith(httpsScheme)) && isPageHost(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Timber.e(" Exception is ==== >>> " + e); //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                }
                return true;
            }
        });
    }

    /**
     * Matches hosts without regard to case against the field url, which the
     * shouldOverrideUrlLoading parameter shadows; a link with no host, such as a tel: URI, never
     * matches.
     */
    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * js交互
     */
    public class AndroidInfoBridge {
        /**
         * 获取视频参数
         */
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);

            Timber.e("视频参数ChannelNo：" + ChannelNo);
            // ChannelNo must be a decimal integer string, since Integer.parseInt throws otherwise;
            // both values go to the camera route with a fixed title.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo)).navigation();
        }

        /**
         * 返回方法
         */
        @JavascriptInterface
        public void androidBack() {
            // Posting runs goBack on the view's UI thread, where WebView navigation and finishing
            // the activity happen.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goBackFromJs(NSmartLiteWebFragment.this);
                }
            });
        }

        /**
         * 获取json
         */
        @JavascriptInterface
        public String getJson() {

            return webConfig;
        }

        /**
         * 调起微信支付
         */
        @JavascriptInterface
        public void toPayWx(String partnerId, String prePayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            // The same app id creates the API and fills the request; packageValue is fixed at
            // "Sign=WXPay" and the other fields come from the page.
            IWXAPI api = WXAPIFactory.createWXAPI(NSmartLiteWebFragment.this.getContext(), "YOUR_WX_APP_ID", false);
            PayReq req = new PayReq();
            req.appId = "YOUR_WX_APP_ID";
            req.partnerId = partnerId;
            req.prepayId = prePayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.packageValue = "Sign=WXPay";
            req.sign = sign;
            api.sendReq(req);
        }

        /**
         * 上传图片
         */
        @JavascriptInterface
        public void upLoadImage(String smID, String type, String img) {
            Timber.e("smID打印=" + smID);
            // smID must parse as an int; type and img are passed to pickImages unchanged.
            pickImages(Integer.parseInt(smID), type, img);
        }
    }

    /**
     * 调用h5方法
     */
    public void refreshH5Page() {
        // This local url holds a script, not the start URL; it calls the page's refreshPageH5 and
        // only logs the result.
        String url = "refreshPageH5()";
        // 回调JS
        x5Webview.evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

                Timber.e("返回值:" + value);
            }
        });
    }

    @Override
    public void onCreateView(View savedInstanceState, Bundle bundle) {
        // initView goes first so the client and the bridge exist before the page starts loading.
        initView();
        enableFullScreenFlag();
        initData();
        x5Webview.loadUrl(url);

    }


    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult event) {
        Timber.e("PayActivity=" + JsonUtil.toJson(event));
        switch (event.getCode()) {
            case 109:
                // Other codes are ignored; code 109 hands the event data to callPayFinishedJs as a
                // boolean.
                callPayFinishedJs((boolean) event.getData());
                break;

        }
    }


}
