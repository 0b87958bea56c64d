/*
 * Shows a single web page in an X5WebView and passes the current device's details to it through a
 * JavaScript bridge. onCreateView turns the device fields held in MyApplication, plus the API base
 * URL, into the JSON string webJson. It then sets the start url, and initView builds the web view,
 * wires up back handling and the web client, and loads the page. When a finished page address
 * contains "dev/dzc", the client waits 500 ms, clears the history, shows the content and makes the
 * title bar transparent. Back navigation first steps through the web history and leaves the
 * activity only when no history is left.
 */
package com.dorbevia.device.activity.dzc;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.base.BaseActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.web.WebBean;

import event2.ApiConfig;
import event2.GlobalState;

import json.JsonUtil;

import debug.DebugLog;

import timber.log.Timber;

@Route(path = "/device/WebViewDzcActivity")
public class WebViewDzcActivity extends BaseActivity {
    private RelativeLayout titleBar;
    private TextView titleText;
    private LinearLayout backLayout;
    private X5WebView webView;
    private FrameLayout webContainer;
    private MultiStateView stateView;
    /**
     * Also used as the reference host in shouldOverrideUrlLoading, so it must be set before
     * initView loads the page.
     */
    private String url = "";//首页地址
    long lastBackTime = 0;

    /**
     * Serialized WebBean built in onCreateView and returned unchanged to the page by
     * JsInfoBridge.getJson; it stays empty until onCreateView runs.
     */
    private String webJson = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_dzc;
    }


    /**
     * Used by both the title-bar back button and onBackPressed. It goes back one web page if there
     * is history, and otherwise uses the default activity back behaviour, which closes the
     * activity.
     */
    private void goToBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 打开硬件加速
     */
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is the API level as a string. If parsing it fails, the exception
            // is swallowed and the window simply keeps its default acceleration.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {
        }
    }


    private void initView() {
        //WebView
        webContainer = findViewById(R.id.x5_webviewF);
        // The web view is created in code with this activity as its context and appended to the
        // layout container, not inflated from the layout.
        webView = new X5WebView(this);
        webContainer.addView(webView);

        //stateView
        stateView = findViewById(R.id.multiStateView);
        // The loading state hides the page until onPageFinished switches to content. onRetry is
        // empty, so a retry tap does nothing.
        stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        stateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });
        //返回
        titleBar = findViewById(R.id.bar);
        backLayout = findViewById(R.id.lin_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBack();
            }
        });
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(MyApplication.deviceName);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorTheme));

        // Exposes getJson to page script as androidInfo.getJson(). It is registered before loadUrl
        // so the object is present when the first page loads.
        webView.addJavascriptInterface(new WebViewDzcActivity.JsInfoBridge(), "androidInfo");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView webView, String s) {
                super.onPageFinished(webView, s);
                Timber.e("访问页面====" + s);
                // This is a substring test on the full address, so hash routes match too. After
                // 500 ms the history is cleared, which makes the matched page the bottom of the
                // stack, so back then leaves the activity instead of returning to the earlier
                // router page.
                if (s.contains("dev/dzc")) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            webView.clearHistory();
                            stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            titleText.setText("");
                            titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                    }, 500);

                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only http/https links whose host matches the start url's host (ignoring case)
                // stay in the web view, by returning false. For example, a same-host https link
                // loads here, while a tel: link or a link to another host is sent to an external
                // ACTION_VIEW intent. If no app can handle that intent, the exception is logged
                // and the link is still consumed.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    String host = Uri.parse(url).getHost();
                    if (host != null && host.equalsIgnoreCase(Uri.parse(WebViewDzcActivity.this.url).getHost())) {
                        return false;
                    }
                }

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Timber.e(" Exception is ==== >>> " + e);
                }
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        //监听返回键
        goToBack();
    }

    @Override
    public void onCreateView() {

        // A trailing slash is added to the configured base URL before it goes into the bean.
        String devicebaseUrl = ApiConfig.createInstance(this).baseUrl + "/";
        // Numeric ids are turned into strings with "" + value so that every bean field is text.
        WebBean noteJsonBean = new WebBean(MyApplication.deviceName,//设备名称
                MyApplication.authCode,//auth_code
                MyApplication.userAccount,//用户账号
                "" + MyApplication.farmId,//farmID
                "" + MyApplication.deviceId,//设备wd_id
                "" + MyApplication.deviceType,//设备wd_type_id
                MyApplication.deviceNum,//设备编号
                MyApplication.defaultLocation,//默认经纬度
                devicebaseUrl,//请求地址
                "" + GlobalState.smId);

        webJson = JsonUtil.toJson(noteJsonBean);
        url = "https://www.agriportal.example/h5/#/pages/home/dvRoute/dvRoute";
        DebugLog.log("网页地址：" + url);
        // Hardware acceleration is requested before initView creates and loads the web view.
        initHardwareAccelerate();
        initView();
    }


    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
        }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Hardware back key: while web history exists, the event is consumed and the web view goes
     * back. Otherwise default handling runs, which reaches onBackPressed and so goToBack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Non-static inner class, so getJson reads the activity's current webJson each time the page
     * calls it.
     */
    public class JsInfoBridge {
        @JavascriptInterface
        public String getJson() {
            return webJson;
        }
    }
}
