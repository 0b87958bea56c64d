/*
 * Loads an H5 page in an X5 WebView and bridges it to the app. onCreateView installs the
 * WebViewClient and a JavaScript object named androidInfo, builds the JSON and the page URL, then
 * loads the URL. Through the bridge the page can read that JSON, start a WeChat payment, request a
 * back step, upload images or open a camera screen. The app calls back into the page with
 * evaluateJavascript after uploads and after payment results arrive on the event bus.
 */
package com.dorbevia.device.activity.ismart_a.web;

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

import json.JsonUtil;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class ISmartWebFragment extends BaseAppFragmentWeb {

    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;

    @BindView(R.id.progress)
    public ProgressBar progress;

    /**
     * Holds the starting page; isPageHost compares each navigation's host with it, so it must be
     * set before the first load.
     */
    public String url = "";
    /**
     * JSON handed to the page through getJson, built in initData.
     */
    public String json = "";

    //Android与JS的交互方法在新线程里
    public class JavascriptBridge {

        @JavascriptInterface
        public String getJson() {
            return json;
        }

        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");

            // Builds a pay request from the page's arguments plus a fixed package value and hands
            // it to the WeChat SDK.
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);

            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.packageValue = "Sign=WXPay";
            req.sign = sign;

            api.sendReq(req);
        }

        @JavascriptInterface
        public void androidBack() {
            // Bridge calls arrive off the UI thread, so the back step is posted to the WebView
            // before it touches navigation.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    runGoBack(ISmartWebFragment.this);
                }
            });
        }


        @JavascriptInterface
        public void upLoadImage(String smID, String code, String checkCode) {
            Timber.e("smID打印=" + smID);
            // smID must be a decimal integer string; anything else makes parseInt throw
            // NumberFormatException.
            pickImages(Integer.parseInt(smID), code, checkCode);
        }


        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + deviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);
            // ChannelNo is likewise parsed as an int before it is passed as an extra to the camera
            // route.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }
    }


    @Override
    public void onUploadSuccess() {
        // After an image upload finishes, the page is asked to reload its data.
        refreshPage();
    }

    public static void runGoBack(ISmartWebFragment webFragment) {
        webFragment.goBack();
    }

    public final void goBack() {
        Timber.e("goToBack");
        // Back walks the WebView history first and finishes the host activity only when no earlier
        // page remains.
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        } else {
            Timber.e("finish()");
            getActivity().finish();
        }
    }

    public final void setTranslucentFlag() {
        try {
            // Build.VERSION.SDK is a string, parsed here to compare with API 11; any exception is
            // swallowed.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }

    public void handleBack() {
        goBack();
    }

    //支付后发送给H5
    public void notifyPayResult(boolean success) {
        // Example: success true yields the script payOederAndroidFinish(true), which the page must
        // define; its result is only logged.
        String data = "payOederAndroidFinish(" + success + ")";
        x5Webview.evaluateJavascript(data, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    //刷新页面
    public void refreshPage() {
        // Calls the page's refreshPageH5 function; its return value is only logged.
        String data = "refreshPageH5()";
        x5Webview.evaluateJavascript(data, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }


    public final void initData() {
        WebBeanNew webBean = new WebBeanNew();
        webBean.setNoStatusBar(true);
        webBean.setComeType("0");
        webBean.setStatusBarHeight(30 + "");
        json = JsonUtil.toJson(webBean);
        url = "http://h5.example/h5/#/pages/home/dvRoute/dvRoute";

    }

    public final void initView() {
        // The page sees the bridge as window.androidInfo.
        x5Webview.addJavascriptInterface(new ISmartWebFragment.JavascriptBridge(), "androidInfo");

        x5Webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Timber.e("加载页面====" + url);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                // Clearing history when this page loads makes it the bottom of the back stack, so
                // goBack then finishes the activity.
                if (url.contains("ismart_a/main_new") && webView != null) {
                    webView.clearHistory();
                }


            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load.
                sslErrorHandler.cancel();
                Timber.e("加载页面====onReceivedSslError");

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // Same-host http or https links load in the WebView. Anything else, for example a
                // tel: link, is sent out as an ACTION_VIEW intent; a missing handler is only
                // logged, and returning true stops the WebView from loading it.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                }

                // Otherwise allow the OS to handle it
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Timber.e(" Exception is ==== >>> " + e);
                }
                return true;

            }
        });
    }

    private boolean isPageHost(String link) {
        // The host match ignores case; links without a host, such as mailto:, never match.
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // initView can run before initData because the client reads url only on later navigations,
        // but loadUrl must follow initData since url starts empty.
        initView();
        setTranslucentFlag();
        initData();
        x5Webview.loadUrl(url);


    }

    //接收PayActivity传过来的支付结果
    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        Timber.e("PayActivity=" + JsonUtil.toJson(apiResult));
        // Only code 109 is handled, and its data must be a Boolean or the cast throws.
        if (apiResult.getCode() == 109) {
            notifyPayResult((boolean) apiResult.getData());
        }
    }

}
