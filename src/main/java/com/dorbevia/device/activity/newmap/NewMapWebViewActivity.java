/*
 * Hosts a full-screen X5 web view that shows a 3D map page and links it to native code.
 * onCreateView builds the page address, requests hardware acceleration and then calls initView.
 * initView wires the views, installs the web client and the "deviceInfo" JavaScript object, and
 * loads the address, so url must be set before initView runs. A test button pushes a fixed object
 * into the page's getAndroid function and shows what the page returns. Back navigation first walks
 * the web history and leaves the activity only when none is left.
 */
package com.dorbevia.device.activity.newmap;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.base.BaseActivity;
import com.google.gson.Gson;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.web.WebBean;

import java.util.HashMap;
import java.util.Map;

import event2.ApiConfig;
import event2.GlobalState;

import debug.DebugLog;

import timber.log.Timber;

import json.JsonUtil;

@Route(path = "/device/NewMapWebViewActivity")
public class NewMapWebViewActivity extends BaseActivity {

    /**
     * Assigned in initView; onKeyDown and onDestroy check it for null before using it.
     */
    public X5WebView webView;
    public Button button;
    public long startTime = 0L;
    public MultiStateView multiStateView;
    /**
     * Empty until onCreateView fills it; initView loads whatever it holds at that moment.
     */
    public String url = "";
    public RelativeLayout barLayout;
    public LinearLayout backLayout;
    public TextView titleView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_newmap;
    }


    /**
     * Build.VERSION.SDK holds the API level as a string, so parsing it and comparing with
     * HONEYCOMB (11) requests hardware acceleration on API 11 and above; a parse failure falls
     * into the catch and leaves the window unchanged.
     */
    public final void initHardwareAccelerate() {
        try {
            int version = Integer.parseInt(Build.VERSION.SDK);
            if (version >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shared by the on-screen back layout and onBackPressed: a page with history steps back one
     * entry, otherwise the default back handling runs; calling super.onBackPressed directly avoids
     * looping back into this class's override.
     */
    public final void goToBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public final void initView() {
        multiStateView = findViewById(R.id.multiStateView);
        // Starts in the loading state; onPageFinished in the web client below switches it to
        // content.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });
        button = findViewById(R.id.btn);
        barLayout = findViewById(R.id.bar);
        backLayout = findViewById(R.id.lin_back);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("开始发送数据");
                //给webview发送指令
                String js = "getAndroid(" + "{\n    \"dvid\":12,\n    \"dvName\":\"cess\"\n   \n}" + ")";

                // The callback gets the function's return value serialized as JSON text and shows
                // it both as a toast and on the button.
                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        showToast("返回值:" + value);
                        button.setText("返回值:" + value);

                    }
                });
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBack();
            }
        });
        titleView = findViewById(R.id.tv_title);
        titleView.setText("3d全景");
        barLayout.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        webView = findViewById(R.id.x5_webview);
        // Exposes JsBridge to page scripts as the global deviceInfo, so the page calls
        // deviceInfo.getDeviceInfo(); only methods marked @JavascriptInterface are reachable.
        webView.addJavascriptInterface(new JsBridge(), "deviceInfo");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Schemes other than http and https, such as tel: or an app scheme, go to Android
                // as an ACTION_VIEW intent; returning true keeps the web view from loading them
                // itself, even when no app can open the link and startActivity throws.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                } else {
                    // Returning false lets the web view load ordinary web links in place.
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Ends the loading state shown since initView once the page has loaded.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Do not load pages whose certificate failed validation
                handler.cancel();
            }
        });
        webView.loadUrl(url);

    }

    @Override
    public void onBackPressed() {
        goToBack();
    }

    @Override
    public void onCreateView() {
        //初始化数据
        String baseUrl = ApiConfig.createInstance(this).baseUrl + "/";
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, MyApplication.farmId + "",
                MyApplication.deviceId + "", MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation,
                baseUrl, GlobalState.smId + "");
        JsonUtil.toJson(webBean);
        url = System.getProperty("farmnet.server", "https://static.example") + "/map3d/";
        DebugLog.log("网页地址：" + url);
        // Runs before initView so the window flag is set before the web view loads the page.
        initHardwareAccelerate();
        initView();

    }

    @Override
    public boolean noStatusBar() {
        return true;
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when the web view exists and has history, going back one
        // page; otherwise the default handling proceeds.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Destroys the web view before the superclass teardown; the null check covers a destroy
        // that happens before initView assigned it.
        if (webView != null) {
            webView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Bound into the page as deviceInfo; each method returns a string that the page script gets
     * directly as the call's result.
     */
    public class JsBridge {
        @JavascriptInterface
        public String getDeviceId() {
            showToast("获取数据了");
            return "获取APP数据";
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            // Packs the Build serial, device and product values into a JSON object string, e.g.
            // {"serialNumber":"X","deviceType":"Y","deviceName":"Z"}; key order follows the
            // HashMap, not the order of the put calls.
            String serialNumber = Build.SERIAL;
            String deviceType = Build.DEVICE;
            String deviceName = Build.PRODUCT;
            final Map<String, Object> map = new HashMap<>();
            map.put("serialNumber", serialNumber);
            map.put("deviceType", deviceType);
            map.put("deviceName", deviceName);
            String param = new Gson().toJson(map);
            return param;
        }
    }


}
