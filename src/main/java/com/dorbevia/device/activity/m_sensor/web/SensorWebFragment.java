/*
 * Shows the sensor H5 page in an X5 web view with a progress bar and the same link filtering and
 * "androidInfo" bridge as the vehicle page. Unlike that page, it rebuilds jsonData and reloads url
 * on every onResume, so each return to the screen restarts the page. The bridge can also start a
 * WeChat payment; the result arrives as a "PayActivity" event and is passed back to the page
 * through a JavaScript call.
 */
package com.dorbevia.device.activity.m_sensor.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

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
import com.dorbevia.device.bean.web.WebBeanNew;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

public class SensorWebFragment extends BaseAppFragment {
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.progress)
    public ProgressBar progress;




    public String url = "";
    public String jsonData = "";
    /**
     * Copied into the bridge JSON on every initData call.
     */
    public boolean mapUse = false;

    public SensorWebFragment(boolean mapUse) {
        this.mapUse = mapUse;
    }

    /**
     * Steps back in web history if possible; otherwise it always finishes the activity, since
     * there is no mode check here.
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

    public final void setTranslucentFlag() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) // Android 3.0
            {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    public void handleBackPress() {
        goBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }

    /**
     * Called from onResume, so jsonData and url are rebuilt before each reload.
     */
    public final void initData() {
        WebBeanNew webBean = new WebBeanNew();
        webBean.setNoStatusBar(true);
        webBean.setComeType("0");
        webBean.setStatusBarHeight("30");
        webBean.setMapUse(mapUse);
        jsonData = JsonUtil.toJson(webBean);

        url = "https://h5.device-portal.example/h5/#/pages/home/dvRoute/dvRoute";
    }

    public final void initView() {
        x5Webview.addJavascriptInterface(new SensorJsBridge(), "androidInfo");

        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                Timber.e("加载页面====" + s);
                // Any finished page hides the progress bar, not only the main page.
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                // Clearing history on the main page stops back from returning to the route page.
                if (s.contains("m_sensor/main_new")) {
                    if (webView !=null) {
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The field url is compared, not this parameter. It is set by the first onResume,
                // which loads the first page. Non-http(s) links and other hosts go out as
                // ACTION_VIEW intents and return true.
                if ((!url.startsWith("http:") && !url.startsWith("https:")) || !isPageHost(url)) {

                    try {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {

                        //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)

                        Timber.e(" Exception is ==== >>> " + e);

                    }


                    return true;
                }
                return false;
            }
        });

    }

    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public class SensorJsBridge {
        @JavascriptInterface
        public void sendVideoInfoToAndroid(final String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);

            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }

        @JavascriptInterface
        public void androidBack() {
            // Posted so that back navigation runs on the UI thread rather than the bridge's
            // calling thread.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    callGoBack(SensorWebFragment.this);
                }
            });
        }

        @JavascriptInterface
        public String getJson() {
            return jsonData;

        }

        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
            PayReq req = new PayReq();
            //应用ID
            req.appId = "YOUR_WX_APP_ID";
            //商户ID
            req.partnerId = partnerId;
            //预支付交易会话ID
            req.prepayId = prepayId;
            //随机字符串
            req.nonceStr = nonceStr;
            //时间戳
            req.timeStamp = timeStamp;
            //扩展字段，固定值Sign=WXPay
            req.packageValue = "Sign=WXPay";
            //签名
            req.sign = sign;
            api.sendReq(req);
        }

    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Only the view setup runs here; loading waits for onResume.
        initView();
        setTranslucentFlag();
    }

    @Override
    public void onResume() {
        super.onResume();

        // initData must come first, because url and jsonData are set there.
        initData();
        x5Webview.loadUrl(url);
    }

    public static void callGoBack(SensorWebFragment fragment) {
        fragment.goBack();
    }

    public void notifyPayFinished(boolean wxGoodsPayStatus) {
        // Builds a call such as "payOederAndroidFinish(true)", so the page must define a function
        // with that exact name.
        String windowJs = "payOederAndroidFinish(" + wxGoodsPayStatus + ")";
        x5Webview.evaluateJavascript(windowJs, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });

    }

    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult result) {
        Timber.e("PayActivity=" + JsonUtil.toJson(result));
        if (result.getCode() == 109) {
            notifyPayFinished((Boolean) result.getData());
        }
    }


}
