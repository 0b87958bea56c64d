/*
 * Hosts an X5 web view that loads one H5 route page and exposes a JavaScript bridge named
 * "androidInfo" to it. onCreateView attaches the bridge and web client, enables hardware
 * acceleration, builds the JSON handed to the page and sets the start URL, then loads that URL.
 * The page calls back through the bridge for JSON settings, image upload, back navigation, video
 * monitoring and WeChat payment. The fragment calls into the page with evaluateJavascript to
 * refresh it after an upload, or to report a payment result received over the event bus.
 */
package com.dorbevia.device.activity.nsmart.web;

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

/**
 * 1.适配web 支付
 * 2.android 返回 支持H5返回
 * 3. 图片上传
 */
public class NSmartWebFragment extends BaseAppFragmentWeb {
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.progress)
    public ProgressBar progress;
    /**
     * Assigned in initData before loading; shouldOverrideUrlLoading compares each link's host
     * against this URL's host to decide which links stay in the web view.
     */
    public String url = "";//待加载链接
    /**
     * JSON string returned to the page by the bridge's getJson, built from a WebBeanNew in
     * initData.
     */
    public String jsonData = "";//通信JSON参数

    @Override
    public int getLayoutId() {

        return R.layout.fragment_webview_basenew;

    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // initView must come before loadUrl so the bridge and client are attached before the first
        // page loads, and initData must come before it because it sets url.
        initView();
        setLayoutFlags();
        initData();


        x5Webview.loadUrl(url);
    }


    /**
     * Receives ApiResult objects posted on the event bus with tag "PayActivity" and acts only on
     * code 109. Its data is cast to Boolean and unboxed, so a null or non-Boolean payload would
     * throw.
     */
    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult result) {
        Timber.e("PayActivity=" + JsonUtil.toJson(result));
        switch (result.getCode()) {
            case 109: //微信支付完成
                notifyPayFinished((Boolean) result.getData());
                break;
        }
    }


    public final void initData() {
        WebBeanNew webBean = new WebBeanNew();
        webBean.setNoStatusBar(true);
        webBean.setComeType("0");
        // The page receives a fixed status-bar height string of "30" rather than a measured value.
        webBean.setStatusBarHeight("30");//状态栏高度
        jsonData = JsonUtil.toJson(webBean);

        url = "https://h5.app.example/h5/#/pages/home/dvRoute/dvRoute";
    }

    public void refreshPage() {


        // Calls the page's global refreshPageH5 function; the callback only logs what the script
        // returns.
        x5Webview.evaluateJavascript("refreshPageH5()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    public void notifyPayFinished(boolean isSuccess) {
        // Builds the script by string concatenation, for example payOederAndroidFinish(true) for a
        // successful payment.
        String payResult = "payOederAndroidFinish(" + isSuccess + ")";
        x5Webview.evaluateJavascript(payResult, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });

    }

    public final void initView() {
        x5Webview.addJavascriptInterface(new AndroidInfoBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling the handler stops the load of a page whose certificate fails
                // validation, instead of proceeding.
                sslErrorHandler.cancel();
                Timber.e("加载页面====onReceivedSslError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A link stays in the web view only when it is http or https and its host matches
                // url's host, ignoring case. Anything else, such as a tel: link or an https link
                // to another host, goes to the system with ACTION_VIEW, and returning true keeps
                // the web view from loading it.
                if (!(url.startsWith("http:") || url.startsWith("https:")) || !isPageHost(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // If no app can handle the link, startActivity throws; the error is only
                        // logged and the link is still not loaded.
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                }
                return false;

            }


            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Timber.e("加载页面====" + s);
                if (progress != null) {
                    progress.setVisibility(View.GONE);

                }
                // Clearing history once the main page has loaded means goBack from there finishes
                // the activity instead of returning to earlier pages.
                if (s.contains("nsmart/main_new")) {  //主页地址 加载完毕后 清除历史栈
                    if (webView != null) {
                        webView.clearHistory();
                    }
                }

            }
        });
    }

    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        // Returns false for links whose host is null, so those links are sent to the system.
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public final void setLayoutFlags() {
        // 开启硬件加速
        try {
            // Build.VERSION.SDK holds the API level as a string; any exception from parsing or
            // setting flags is swallowed, leaving the window flags unchanged.
            int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
            if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ex) {
        }
    }

    public class AndroidInfoBridge {

        @JavascriptInterface
        public String getJson() {

            // Hands the page the JSON built in initData, which is empty until initData runs.
            return jsonData;

        }

        @JavascriptInterface
        public void upLoadImage(String smID, String deviceSerial, String columnKey) {
            Timber.e("smID打印=" + smID);
            // smID must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException before pickImages is reached.
            pickImages(Integer.parseInt(smID), deviceSerial, columnKey);

        }

        @JavascriptInterface
        public void androidBack() {
            // The post moves goBack onto the web view's UI thread, where web view history calls
            // belong.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    backFromWeb(NSmartWebFragment.this);
                }
            });
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String channelNo) {
            Timber.e("视频参数DeviceSerial：" + deviceSerial);
            Timber.e("视频参数ChannelNo：" + channelNo);
            // channelNo is parsed to an int for the "ChannelNo" extra, so a non-numeric value
            // throws before navigation starts.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial).withInt("ChannelNo", Integer.parseInt(channelNo))
                    .navigation();//打开视频监控
        }

        @JavascriptInterface
        public void toPayWx(String partnerid, String prepayid, String noncestr, String timestamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            IWXAPI api;
            PayReq req;
            String appid = "YOUR_WECHAT_APP_ID";

            // The payment request is filled from the page's order fields plus a fixed package
            // value "Sign=WXPay", then sent through the WeChat open SDK API created for the app
            // id.
            api = WXAPIFactory.createWXAPI(getContext(), appid, false);
            req = new PayReq();
            req.appId = appid;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.packageValue = "Sign=WXPay";
            req.sign = sign;
            api.sendReq(req);
        }
    }


    /**
     * Static helper used by the bridge's androidBack; it only forwards to goBack on the given
     * fragment.
     */
    public static void backFromWeb(NSmartWebFragment activity) {
        activity.goBack();
    }


    public final void goBack() {

        Timber.e("goToBack");
        // Steps back through web history first; only when there is no earlier page does the
        // hosting activity finish.
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack(); // goBack()表示返回webView的上一页面
        } else {
            Timber.e("finish()");
            getActivity().finish();
        }


    }

    public void handleBackPress() {
        goBack();
    }

    /**
     * Override of the base upload-success hook; asks the page to refresh itself through
     * refreshPageH5.
     */
    @Override
    public void onUploadSuccess() {
        refreshPage();//主界面刷新
    }
}
