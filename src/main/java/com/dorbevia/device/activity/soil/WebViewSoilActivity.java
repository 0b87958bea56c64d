/*
 * Shows a soil-moisture web page in an X5 WebView and gives it the current device context.
 * onCreateView turns the device fields from MyApplication and GlobalState into json. initView then
 * sets up the views, registers the bridge and loads url, and the page reads json back through
 * androidInfo.getJson. The WebViewClient checks each finished URL: table pages turn on sharing
 * through tableUrl, and other soil pages end the loading state after a short delay. Back, from the
 * key or the bar button, steps through web history first and closes the activity only when no
 * history is left.
 */
package com.dorbevia.device.activity.soil;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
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

import debug.DebugLog;

import event2.ApiConfig;
import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

@Route(path = "/device/WebViewSoilActivity")
public class WebViewSoilActivity extends BaseActivity {

    /**
     * Entry page address. It is set in onCreateView, and shouldOverrideUrlLoading compares each
     * link's host with this URL's host to decide whether the link may load inside the view.
     */
    public String url = "";
    /**
     * Runs the delayed page-ready step. onDestroy removes its callbacks, so that step never fires
     * after the WebView is destroyed.
     */
    private final Handler handler = new Handler();
    public TextView shareView,titleView;
    public X5WebView webView;
    public MultiStateView stateView;
    public long lastBackTime = 0;
    /**
     * JSON of the WebBean built in onCreateView. JsonBridge.getJson returns it as it is, so it
     * must be set before the page loads.
     */
    public String json;
    public LinearLayout barLayout,backView;
    /**
     * Address of the last table page seen by onPageFinished. It stays empty until a table page
     * loads, and the share button only becomes visible at that same moment.
     */
    public String tableUrl = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_soil;
    }

    @Override
    public void onCreateView() {

        // Base API address with a trailing slash added. It is passed to the page inside the JSON.
        String location = ApiConfig.createInstance(this).baseUrl+"/";
          //发送数据到页面
        WebBean data = new WebBean(
                MyApplication.deviceName,
                MyApplication.authCode,//必传
                MyApplication.userAccount,//必传
                MyApplication.farmId+"",//必传
                MyApplication.deviceId+"",//必传
                MyApplication.deviceType+"",//必传
                MyApplication.deviceNum,//必传
                MyApplication.defaultLocation,
                location,
                GlobalState.smId+"");
        json = JsonUtil.toJson(data);


        url = "http://h5.example/h5/#/pages/home/dvRoute/dvRoute";

        DebugLog.log("网页地址："+url);
        // 在SDK 版本不小于11的设备上，手动开启硬件加速。
        initHardwareAccelerate();
        // Must run after json and url are assigned, because initView registers the bridge and
        // calls loadUrl.
        initView();
    }

    public final void goShare(String tableUrl) {
        // Sends the table URL as plain text through the system chooser. The catch keeps a failed
        // activity start from ending the screen.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, tableUrl);
        shareIntent.setType("text/plain");
        //设置分享列表的标题，并且每次都显示分享列表
        try {
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void goToBack() {
        // If web history is left, back steps the page. Otherwise the base back handling closes the
        // activity. onBackPressed routes here, so the call to super is what keeps this from
        // looping.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public final void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so parsing it can throw; the empty catch then leaves
            // acceleration unset. HONEYCOMB is API 11.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }
    public final void initView() {

        stateView = findViewById(R.id.multiStateView);
        // Stays in the loading state until onPageFinished reaches a soil page. The retry callback
        // does nothing.
        stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        stateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });

        barLayout = findViewById(R.id.bar);

        shareView = findViewById(R.id.tv_share);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goShare(tableUrl);
            }
        });
        // Hidden until a table page finishes loading and tableUrl holds its address.
        shareView.setVisibility(View.INVISIBLE);

        backView = findViewById(R.id.lin_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBack();
            }
        });
        titleView = findViewById(R.id.tv_title);
        titleView.setText(MyApplication.deviceName);
        barLayout.setBackgroundColor(
                getResources().getColor(R.color.colorTheme));
        webView = findViewById(R.id.x5_webview);


        // Exposes getJson to page script as androidInfo. It is registered before loadUrl so that
        // the first page can already call it.
        webView.addJavascriptInterface(new JsonBridge(), "androidInfo");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);

                Timber.e("连接地址="+s);
                // The table check comes first because a table URL also contains dev/soil_moisture.
                // For example, .../dev/soil_moisture/table/table shows the share button, while
                // .../dev/soil_moisture/list hides it and schedules the 500 ms ready step.
                if (s.contains("dev/soil_moisture/table/table")) {
                    //接受表格URL；
                    tableUrl = s;
                    shareView.setVisibility(View.VISIBLE);
                } else {
                    shareView.setVisibility(View.INVISIBLE);
                    if (s.contains("dev/soil_moisture")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing history makes canGoBack false on this page. Back then
                                // closes the activity instead of returning to the entry page at
                                // url.
                                view.clearHistory();
                                stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                titleView.setText("");
                                barLayout.setBackgroundColor(
                                        getResources().getColor(R.color.transparent));
                            }
                        }, 500);



                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links on the same host as url return false, so they load in the
                // view. Any other link, such as tel: or a different site, goes to an ACTION_VIEW
                // intent, and returning true stops the view from loading it.
                if ((url.startsWith("http:") || url.startsWith("https:")) && Uri.parse(WebViewSoilActivity.this.url).getHost().equals(Uri.parse(url).getHost())) {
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

        webView.loadUrl(url);
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    //拦截返回键
    @Override
    public void onBackPressed() {
        goToBack();
    }


    public class JsonBridge {
        /**
         * Called from page script. It only reads json and touches no views.
         */
        @JavascriptInterface
        public String getJson() {
            return json;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key before onBackPressed. A web step consumes the event by returning
        // true. Otherwise super lets the normal back path run, which reaches goToBack with no
        // history and closes the activity.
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

    @Override
    public void onDestroy() {
        // Removes the pending page-ready runnable first, so it cannot touch the view after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            // Deletes the WebView database files and clears cache, history and form data, then
            // destroys the view. The null check covers a webView that was never assigned.
            this.deleteDatabase("webviewCache.db");
            this.deleteDatabase("webview.db");
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
        }
        super.onDestroy();
    }
}
