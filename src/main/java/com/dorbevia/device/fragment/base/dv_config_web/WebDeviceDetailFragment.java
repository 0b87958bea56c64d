/*
 * Hosts an X5 WebView that loads a device-list H5 page and talks to it through a JavaScript bridge
 * registered as "androidInfo". onCreateView runs initView, then setTranslucentStatus, then
 * initData, then loads the page. initView installs the bridge and the WebViewClient. initData
 * fills the shared fields url and beanJson. Through the bridge the page can read beanJson, ask the
 * native side to go back, or open the camera screen. The client keeps same-host http(s) links
 * inside the WebView and hands every other link to the system with ACTION_VIEW.
 */
package com.dorbevia.device.fragment.base.dv_config_web;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.web.WebBean;

import com.alibaba.android.arouter.launcher.ARouter;

import debug.DebugLog;

import event2.ApiConfig;
import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

public class WebDeviceDetailFragment extends BaseAppFragment {
    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R2.id.progress)
    public ProgressBar progress;

    /**
     * Page address set by initData. The client's host check also reads it, so it must be set
     * before any link is clicked.
     */
    public String url = "";
    /**
     * JSON handed to the page by JsBridge.getJson. It stays empty until initData runs.
     */
    public String beanJson = "";
    public boolean firstLoad = true;

    /**
     * Steps back through the WebView history first and finishes the host activity only when there
     * is no earlier entry, so the page's back button and androidBack behave the same way.
     */
    public final void goBack() {
        Timber.e("goToBack");
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        }
        else {
            Timber.e("finish()");
            getActivity().finish();
        }
    }

    // 开启窗口硬件加速
    public final void setTranslucentStatus() {
        try {
            // Build.VERSION.SDK is a string. If parsing fails, the exception is swallowed and the
            // flag is simply not set.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    public void backAction() {
        goBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }

    public final void initData() {
        // This local url shadows the field. It is the API base address plus "/" and goes into the
        // bean, while the field holds the page address.
        String url = ApiConfig.createInstance(getActivity()).baseUrl + "/";

        WebBean bean = new WebBean(
                MyApplication.deviceName,
                MyApplication.authCode,
                MyApplication.userAccount,
                MyApplication.farmId + "",
                MyApplication.deviceId+"",
                MyApplication.deviceType+"",
                MyApplication.deviceNum,
                MyApplication.defaultLocation,
                url, GlobalState.smId + "");
        // These display hints reach the page only through the JSON returned by getJson.
        bean.setNoStatusBar(true);
        bean.setStatusBarHeight("30");
        bean.setBack(true);
        beanJson = JsonUtil.toJson(bean);

        // The system property "farmnet.server" replaces the default host when it is set. The fixed
        // path and query are appended either way.
        this.url = System.getProperty("farmnet.server", "https://h5.app.example") + "/h5/#/pages/home/base/dv_config/device_list?isAndroid=true";

        DebugLog.log("网页地址："+this.url);
    }

    public class JsBridge {
        @JavascriptInterface
        public void androidBack() {
            // JavascriptInterface methods run on a WebView background thread, so the navigation is
            // posted to the WebView's UI thread.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goBack();
                }
            });
        }

        @JavascriptInterface
        public String getJson() {
            return beanJson;
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial："+DeviceSerial);
            Timber.e("视频参数ChannelNo："+ChannelNo);
            ARouter.getInstance()
                    .build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }
    }

    public final void initView() {
        // The object is exposed to page scripts as window.androidInfo. Registering it before
        // loadUrl makes it present for the first page.
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Timber.e("加载页面===="+url);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling means any page with a certificate error is not loaded at all.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The prefix test is case-sensitive, so only lowercase http: and https: links on the
                // page's own host stay in the WebView.
                String pageHost = Uri.parse(WebDeviceDetailFragment.this.url).getHost();
                if ((!url.startsWith("http:") && !url.startsWith("https:"))
                        || pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;//非http链接交给系统处理，返回true表示WebView不加载该链接
                }
                // Returning false lets the WebView load same-host http(s) links itself.
                return false;
            }
        });
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // initView must come before loadUrl so the bridge and client are in place. initData must
        // also come before it, because it sets the url field that is loaded.
        initView();
        setTranslucentStatus();
        initData();
        x5Webview.loadUrl(url);
    }
}
