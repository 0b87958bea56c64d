/*
 * Shows an H5 page in an X5 WebView, lets the page call native code through the "androidInfo"
 * bridge, and calls back into the page with evaluateJavascript. onCreateView installs the bridge
 * and the WebViewClient, turns on hardware acceleration, fills bridgeJson and url, and then loads
 * url. The client keeps http(s) links on the page's own host inside the WebView and hands every
 * other link to an ACTION_VIEW intent. Back presses from the activity or from the page's
 * androidBack step back through WebView history and close the activity once none is left.
 */
package com.dorbevia.device.activity.cq.ml.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.web.WebBeanNew;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiResult;

import json.JsonUtil;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class CqMlWebFragment extends BaseAppFragmentWeb {
    /**
     * Stays empty until initData runs. isPageHost reads it on every navigation, so same-host
     * checks only match after it is set.
     */
    public String url = "";
    /**
     * JSON handed to the page through getJson. It is empty before initData, so an early getJson
     * call returns "".
     */
    public String bridgeJson = "";
    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;

    @BindView(R2.id.progress)
    public ProgressBar progress;

    /**
     * Static entry point used by the bridge's androidBack lambda once it has been posted to the
     * view's thread.
     */
    public static void handleBack(CqMlWebFragment fragment) {
        fragment.goBack();
    }

    @Override
    public void onUploadSuccess() {
        refreshH5Page();
    }

    /**
     * Walks back one WebView history entry while one exists, and otherwise finishes the host
     * activity. Since onPageFinished clears history on some pages, back from those pages closes
     * the screen.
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

    // Turns on hardware acceleration for the hosting window
    public final void applyWindowFlags() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed before comparing with API level 11.
            // Any exception is swallowed and leaves the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                Activity context = getActivity();
                Window wind = context.getWindow();
                wind.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception x) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }

    public void handleBackPressed() {
        goBack();
    }

    public void notifyPayFinished(boolean data) {

        // Boolean concatenation gives the literal script text, for example
        // payOederAndroidFinish(true) or payOederAndroidFinish(false).
        String call = "payOederAndroidFinish(" + data + ")";

        x5Webview.evaluateJavascript(call, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Timber.e("返回值:" + s);
            }
        });
    }

    public final void initData() {
        WebBeanNew webBeanNew = new WebBeanNew();
        // These values are only read by the page through getJson. Setting them after loadUrl would
        // not reach a page that had already asked.
        webBeanNew.setNoStatusBar(true);
        webBeanNew.setComeType("0");
        webBeanNew.setStatusBarHeight("30");
        bridgeJson = JsonUtil.toJson(webBeanNew);

        url = "https://h5.app.example/h5/#/pages/home/dvRoute/dvRoute";
    }

    public final void initView() {
        x5Webview.addJavascriptInterface(new AndroidInfoBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                Timber.e("加载页面====" + s);

                // The progress bar is hidden after every finished page, including redirects, and
                // it is never shown again here.
                if (progress != null) progress.setVisibility(View.GONE);
                // Pages whose URL contains this path drop all earlier history, so goBack from them
                // finishes the activity instead of returning to prior pages.
                if (s.contains("mlcq/main_new")) {
                    if (webView != null) {
                        webView.clearHistory();
                    }
                }
            }


            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
                Timber.e("加载页面====onReceivedSslError");
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the WebView load the link itself. Both the scheme test and
                // the host match are required.
                if ((s.startsWith("http:") || s.startsWith("https:")) && isPageHost(s)) {
                    return false;
                }

                // Otherwise (other schemes, or hosts other than the page's) allow the OS to handle it
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    startActivity(intent);
                } catch (Exception ex) {
                    Timber.e(" Exception is ==== >>> " + ex);
                }
                // Returning true stops the WebView from loading the link, even when no app
                // accepted the intent and only the exception was logged.
                return true;
            }
        });
    }

    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public void refreshH5Page() {
        x5Webview.evaluateJavascript("refreshPageH5()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Timber.e("返回值:" + s);
            }
        });
    }

    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult eventMsg) {
        Timber.e("PayActivity=" + JsonUtil.toJson(eventMsg));
        // Only code 109 is acted on. Its data must be a Boolean, because it is cast and unboxed
        // into the JavaScript call.
        if (eventMsg.getCode() == 109) {
            notifyPayFinished((Boolean) eventMsg.getData());
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // initView runs before initData, which works because the client reads url only when a
        // navigation happens after loadUrl.
        initView();
        applyWindowFlags();
        initData();
        x5Webview.loadUrl(url);
    }

    // Bridge exposed to the H5 page as "androidInfo"
    public class AndroidInfoBridge {


        /**
         * Builds a WeChat PayReq from the page's arguments, with the fixed app ID and "Sign=WXPay"
         * as the package value, and sends it through the WeChat API. The result comes back later
         * on the "PayActivity" tag.
         */
        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            String WX_APPID = "WX_APP_ID_PLACEHOLDER";
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), WX_APPID, false);
            PayReq request = new PayReq();
            request.appId = WX_APPID;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.packageValue = "Sign=WXPay";
            request.sign = sign;
            api.sendReq(request);
        }

        @JavascriptInterface
        public String getJson() {
            // Returns the JSON built in initData. The page uses it to learn the status bar
            // settings.
            return bridgeJson;
        }

        @JavascriptInterface
        public void androidBack() {
            // Bridge calls do not arrive on the UI thread, so the back step is posted to the
            // WebView before it touches view history or finishes the activity.
            x5Webview.post(() -> CqMlWebFragment.handleBack(CqMlWebFragment.this));
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String channelNo) {
            Timber.e("视频参数DeviceSerial：" + deviceSerial);
            Timber.e("视频参数ChannelNo：" + channelNo);

            // channelNo must be a decimal integer string, because Integer.parseInt throws
            // NumberFormatException on anything else and the navigation then never happens.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(channelNo))
                    .navigation();
        }

        @JavascriptInterface
        public void upLoadImage(String smID, String eID, String flag) {
            Timber.e("smID打印=" + smID);
            // smID must parse as an int for the same reason. eID and flag are passed through
            // unchanged.
            pickImages(Integer.parseInt(smID), eID, flag);
        }

    }


}
