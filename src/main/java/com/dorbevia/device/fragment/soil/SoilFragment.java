/*
 * Shows a web page in an embedded WebView and hands it the current device and session data as JSON
 * through a JavaScript bridge named "androidInfo". loadWebPage builds a WebBean from
 * MyApplication's static fields, the API base URL and GlobalState.smId, serializes it into
 * jsonData, and then sets up and loads the page. It runs from onCreateView and again on every
 * onResume. A loading state covers the page until a page under dev/soil_moisture, other than its
 * table page, finishes loading. Links to the page's own host stay in the WebView, and other links
 * are sent to an external Intent.
 */
package com.dorbevia.device.fragment.soil;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.web.WebBean;

import event2.ApiConfig;
import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

import debug.DebugLog;

public class SoilFragment extends BaseAppFragment {
  X5WebView webView;
  /**
   * Besides being loaded, this URL's host is the reference that shouldOverrideUrlLoading compares
   * links against.
   */
  String pageUrl = "";
  MultiStateView stateView;
  private View rootView;
  private long lastLoadTime = 0;
  /**
   * Read by the page's JavaScript through JsBridge.getJson, so it holds whatever loadWebPage built
   * most recently.
   */
  private String jsonData = "";
  /**
   * Posts the delayed content reveal; onDestroyView removes anything still pending.
   */
  private final Handler handler = new Handler();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_soil;
  }

  @Override
  public void onCreateView(View view, Bundle savedInstanceState) {
    rootView = view;
    loadWebPage(rootView);
  }

  /**
   * Calls the page's hideTable function and ignores its result; this does nothing when the WebView
   * has not been created yet.
   */
  private void hideTable2() {
    if (webView != null) {
      webView.evaluateJavascript("hideTable()", new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String value) {

        }
      });
    }
  }

  private void loadWebPage(View view) {
    String baseUrl = ApiConfig.createInstance(getContext()).baseUrl + "/";
    // Numeric fields are turned into strings with "" +, so a farmId of 12 is sent as "12".
    WebBean jsonBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, "" + MyApplication.farmId, "" + MyApplication.deviceId, "" + MyApplication.deviceType, MyApplication.deviceNum, MyApplication.defaultLocation, baseUrl, GlobalState.smId + "");
    jsonData = JsonUtil.toJson(jsonBean);

    pageUrl = "http://h5.fieldsensor.example/h5/#/pages/home/dvRoute/dvRoute";
    DebugLog.log("网页地址：" + pageUrl);
    setWindowFlags();
    initWebView(view);// 初始化 WebView 控制

  }

  private void setWindowFlags() {
    int sdkVersion = 0;
    try {
      // Build.VERSION.SDK is a string; if parsing fails, the exception is swallowed and the flag
      // is left unset.
      sdkVersion = Integer.parseInt(Build.VERSION.SDK);
      if (sdkVersion >= 11) {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
      }
    } catch (Exception e) {
    }

  }


  private void initWebView(View view) {
    stateView = view.findViewById(R.id.multiStateView);
    stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    stateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
      @Override
      public void onRetry() {
      }
    });

    webView = (X5WebView) view.findViewById(R.id.x5_webview);
    // Registered before loadUrl so the page's scripts can reach androidInfo while they load.
    webView.addJavascriptInterface(new JsBridge(), "androidInfo");

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Timber.e("连接地址=" + url);

        // For example, a URL containing dev/soil_moisture/list passes both checks, while one
        // containing dev/soil_moisture/table/table fails the first, so the loading state stays.
        if (!url.contains("dev/soil_moisture/table/table")) {
          if (url.contains("dev/soil_moisture")) {
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                // Clearing the back/forward list after the page loads keeps earlier pages out of
                // the WebView's back navigation.
                view.clearHistory();
                hideTable2();//隐藏web内表格
                stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
              }
            }, 500);
          }
        }
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels that load rather than continuing.
        handler.cancel();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // An http(s) link on the same host as pageUrl returns false, so the WebView loads it
        // itself; any other scheme or host goes to the system as ACTION_VIEW.
        if ((url.startsWith("http:") || url.startsWith("https:")) && Uri.parse(pageUrl).getHost().equals(Uri.parse(url).getHost())) {
          return false;
        }
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(intent);
        } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
          Timber.e(" Exception is ==== >>> " + e);
          return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
        }
        // Returning true stops the WebView from also trying to load the link it handed off.
        return true;
      }


    });

    webView.loadUrl(pageUrl);
  }


  @Override
  public void onDestroyView() {
    // Drops the pending delayed reveal so it cannot touch the WebView after it is destroyed.
    handler.removeCallbacksAndMessages(null);
    if (webView != null) {
      // Deletes these databases by name from the app's storage; a name that does not exist is
      // simply not deleted.
      getActivity().deleteDatabase("webviewCache.db");
      getActivity().deleteDatabase("webview.db");
      webView.clearCache(true);
      webView.clearHistory();
      webView.clearFormData();
      webView.destroy();
    }
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rebuilds jsonData from the current global fields and runs the whole WebView setup and load
    // again, which also returns the view to the loading state.
    loadWebPage(rootView);
  }

  private class JsBridge {
    @JavascriptInterface
    public void androidBack() {
    }

    /**
     * Returns the JSON as last built, not a fresh snapshot of the global fields.
     */
    @JavascriptInterface
    public String getJson() {
      return jsonData;
    }
  }

}
