/*
 * Hosts an X5 WebView that loads a fixed H5 page and exposes a JavaScript bridge named
 * androidInfo. onCreateView runs the steps in order: initView registers the bridge and a
 * WebViewClient, applyWindowFlags sets hardware acceleration, initData builds the JSON payload and
 * URL, and then the page loads. The page reads session and device data through getJson.
 * androidBack goes back in history or finishes the activity, and sendVideoInfoToAndroid opens a
 * camera screen through ARouter. Links are kept in the WebView only when they use http(s) and the
 * page's own host.
 */
package com.dorbevia.device.fragment.fismart.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.web.WebBean;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiConfig;

import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

import debug.DebugLog;

public class WebMixProFragment extends BaseAppFragment {

    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.progress)
    public ProgressBar progress;

    /**
     * Empty until initData runs. isPageHost parses it, and an empty value gives a null host, so no
     * URL would match.
     */
    public String pageUrl = "";
    /**
     * Served to the page by getJson and stays empty until initData has run.
     */
    public String beanJson = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }


    public final void initData() {
        // The API base URL with a trailing slash, passed to the page as its web host.
        String web_host = ApiConfig.createInstance(getActivity()).baseUrl + "/";
        // Values are read from MyApplication's static fields at call time, and numeric ids become
        // strings through the + "" concatenation.
        WebBean webBean = new WebBean(
                MyApplication.deviceName,
                MyApplication.authCode,
                MyApplication.userAccount,
                MyApplication.farmId + "",
                MyApplication.deviceId + "",
                MyApplication.deviceType + "",
                MyApplication.deviceNum,
                MyApplication.defaultLocation,
                web_host,
                GlobalState.smId + ""
        );
        webBean.setNoStatusBar(true);
        webBean.setStatusBarHeight("30");
        webBean.setBack(true);//显示顶部iv
        beanJson = JsonUtil.toJson(webBean);
        pageUrl = "https://h5.portal.example/h5/#/pages/dev/fismart/fragment/pro/stirredPro?isAndroid=true";
        DebugLog.log("网页地址：" + pageUrl);
    }

    public final void initView() {
        // Registered before loadUrl so that scripts on the first page can already reach
        // androidInfo.
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");

        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Timber.e("加载页面====" + s);
                // progress is null after the binding's unbind, so the check avoids touching a
                // cleared view.
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // Reject pages with invalid certificates
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-http(s) schemes and hosts other than the page's are handed to the system as
                // ACTION_VIEW. Returning true keeps the WebView from loading them, and a missing
                // handler is only logged.
                if ((!url.startsWith("http:") && !url.startsWith("https:")) || !isPageHost(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
        applyWindowFlags();
        initData();
        // Must follow initData, because pageUrl is empty before it runs.
        x5Webview.loadUrl(pageUrl);
    }


    private boolean isPageHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    public static void runGoBack(WebMixProFragment fragment) {
        fragment.goBack();
    }


    public class JsBridge {

        @JavascriptInterface
        public void androidBack() {
            // Posting runs goBack as a queued task on the WebView's handler thread rather than
            // inside the bridge call, because goBack touches the WebView and the activity.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    runGoBack(WebMixProFragment.this);
                }
            });
        }

        @JavascriptInterface
        public String getJson() {
            // Returns the stored string unchanged, or an empty string if initData has not run yet.
            return beanJson;
        }

        /**
         * 传递视频参数给原生 跳转到视频播放页面
         *
         * @param DeviceSerial
         * @param ChannelNo
         */
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);
            // Integer.parseInt throws NumberFormatException when ChannelNo is not a decimal
            // integer, and nothing here catches it.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)//设备序列号
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))//设备通道号
                    .navigation();
        }
    }

    public final void goBack() {
        Timber.e("goToBack");
        // Steps back through WebView history first and finishes the hosting activity only once
        // there is nothing left to go back to.
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        } else {
            Timber.e("finish()");
            getActivity().finish();
        }
    }

    public final void applyWindowFlags() {
        try {
            // Build.VERSION.SDK is parsed from a string, and any exception is swallowed so that
            // flag setup never stops view creation.
            int sdk = Integer.parseInt(Build.VERSION.SDK);
            if (sdk >= 11)
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception igonrable) {
        }
    }

    public boolean backEnabled = true;

    /**
     * Gives the same result as the page's androidBack, but calls goBack directly on the caller's
     * thread.
     */
    public void handleBack() {
        goBack();
    }
}
