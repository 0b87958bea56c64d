/*
 * Hosts an X5 web view that loads one fixed H5 page and lets that page call into the app through
 * the androidInfo bridge. onCreateView wires the bridge and WebViewClient, turns on hardware
 * acceleration, builds the startup JSON and URL, then loads the URL. url and beanJson are shared
 * state, read later by the client and the bridge. Back presses step through web history or finish
 * the activity, and payment results from the event bus are passed back to the page as a JavaScript
 * call.
 */
package com.dorbevia.device.activity.ffb.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.Fragment.BaseAppFragment;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.web.WebBeanNew;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

public class FfbWebFragment extends BaseAppFragment {

    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R2.id.progress)
    public ProgressBar progress;

    public String url = "";

    public String beanJson = "";

    public boolean firstLoad = true;


    /**
     * Static entry the bridge's androidBack uses to reach goBack on a given fragment.
     */
    public static void returnBack(FfbWebFragment fragment) {
        fragment.goBack();
    }

    public final void goBack() {
        Timber.d("goToBack");
        // When history is empty, for instance right after onPageFinished cleared it, the host
        // activity is finished instead.
        boolean canGoBack = x5Webview.canGoBack();
        if (canGoBack) {
            Timber.d("x5Webview.goBack()");
            x5Webview.goBack();
        } else {
            Timber.d("finish()");
            getActivity().finish();
        }
    }

    /*** 开启硬件加速 */
    public final void applyWindowFlags() {
        try {
            // Build.VERSION.SDK is a string; parseInt turns it into the API level, and any
            // exception is swallowed, so the window keeps its existing flags.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        );
            }
        } catch (Exception e) {
        }
    }

    /*** 返回按键监听 */
    public void handleBackPress() {
        goBack();
    }

    public void sendPayResult(boolean isSuccess){
        // 通知H5成功或失败
        String js = "payOederAndroidFinish("+ isSuccess +")";
        // Runs asynchronously; the page's return value arrives in the callback and is only logged.
        x5Webview.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //js返回的结果
                Timber.d("返回值:" + value);
            }
        });
    }

    /**
     * 获取布局的layout的资源Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }


    public final void initData() {
        WebBeanNew webBeanNew = new WebBeanNew();
        webBeanNew.setNoStatusBar(true);
        webBeanNew.setComeType("0");
        webBeanNew.setStatusBarHeight("30");
        // Serialized once here and served to the page through getJson; until initData runs, the
        // bridge returns an empty string.
        beanJson = JsonUtil.toJson(webBeanNew);
        // Also the reference host for isPageHost, so changing this value changes which links stay
        // inside the web view.
        url = "https://h5.app.example/h5/#/pages/home/dvRoute/dvRoute";

    }

    public final void initView() {
        x5Webview.addJavascriptInterface(new AndroidInfoBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.d("加载页面====" + url);
                if (progress != null)
                    progress.setVisibility(View.GONE);

                // Clearing history on that page means a later back press finds nothing to go back
                // to and finishes the activity.
                if (url.contains("ffb/main_new") && view != null) {
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedSslError(
                    WebView webView,
                    SslErrorHandler sslErrorHandler,
                    SslError sslError
            ) {
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only http or https links whose host matches the loaded page's host, ignoring
                // case, return false and load in place; a link to another host, or a tel: link,
                // falls through to an external ACTION_VIEW intent.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Timber.d(" Exception is ==== >>> " + e);
                }
                // Returned on every hand-off path, so the web view never loads a link it passed on
                // or failed to pass on.
                return true;
            }
        });
    }

    private boolean isPageHost(String link) {
        // A link without a host, such as a mailto: link, yields null and is treated as foreign.
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * 初始化Views和事件
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Order matters: initView installs the client and bridge, initData sets url and beanJson,
        // and only then does loadUrl use url.
        initView();
        applyWindowFlags();
        initData();
        x5Webview.loadUrl(url);
    }


    /**
     * js 调用的接口
     */
    public class AndroidInfoBridge {


        @JavascriptInterface
        public void androidBack() {
            // Bridge methods are called off the UI thread, so the back navigation is posted to the
            // web view's UI thread.
            x5Webview.post(() -> {
                returnBack(FfbWebFragment.this);
            });
        }

        @JavascriptInterface
        public String getJson() {
            return beanJson;
        }

        @JavascriptInterface  // 微信支付
        public void toPayWx(String partnerid, String prepayid, String noncestr, String timestamp, String sign) {
            Timber.d("AndroidInfo执行toPayWx");
            // Apart from the fixed packageValue and app id, every request field is copied
            // unchanged from the page's arguments; the method returns nothing to the page.
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", false);
            PayReq request = new PayReq();
            request.appId = "WX_APP_ID_PLACEHOLDER";
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.packageValue = "Sign=WXPay";
            request.sign = sign;
            api.sendReq(request);
        }


        @JavascriptInterface  // 调用视频页面接口
        public void sendVideoInfoToAndroid(String deviceSerial, String channelNo) {
            Timber.d("视频参数DeviceSerial：" + deviceSerial);
            Timber.d("视频参数ChannelNo：" + channelNo);
            // Integer.parseInt throws NumberFormatException for a non-numeric or null channelNo,
            // and then no screen is opened.
            ARouter.getInstance()
                    .build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(channelNo))
                    .navigation();
        }

    }


    /**
     * 接收支付结果
     */
    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult event) {
        Timber.d("PayActivity=" + JsonUtil.toJson(event));
        // Only code 109 is acted on; its data must be a Boolean, which is unboxed for
        // sendPayResult.
        if (event.getCode() == 109) {
            sendPayResult((Boolean) event.getData());
        }
    }

}
