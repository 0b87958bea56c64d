/*
 * Shows a fixed H5 page in an X5 web view under a themed title bar, and exposes a JavaScript
 * bridge named "androidInfo". onCreateView wires listeners first, then builds JSON from device and
 * account data held in application state, then loads the page; the page reads that JSON back
 * through getJson. Back navigation from the title bar, the activity or page script all goes
 * through goBack, which steps through web history before closing the activity. Links to other
 * hosts or non-web schemes leave the web view as system intents.
 */
package com.dorbevia.device.activity.qxz.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.web.WebBean;

import com.alibaba.android.arouter.launcher.ARouter;

import debug.DebugLog;

import event2.ApiConfig;
import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

public class MQxzWebFragment extends BaseAppFragment {
   @BindView(R.id.x5_webview)
   public X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.lin_parent)
    public LinearLayout lin_parent;
    public String url = "";
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.bar)
    public LinearLayout bar;
    @BindView(R.id.lin_back)
    public LinearLayout lin_back;

    public String beanJson = "";
    /**
     * Type 1 marks map use: the fragment then keeps its activity open when history is empty, and
     * the JSON gains the map flag.
     */
    public int type = 0;//0 普通 1地图导航过来的

    public MQxzWebFragment() {
    }

    public MQxzWebFragment(int type) {
        this.type = type;
    }

    public void back() {
        goBack();
    }

    /**
     * With no history left, type 0 finishes the host activity, while type 1 leaves the activity in
     * place.
     */
    public final void goBack() {
        if (x5Webview.canGoBack()) {
            //跳转到上级页面
            x5Webview.goBack();
        } else {
            if (type != 1) {
                getActivity().finish();
            }

        }
    }

    /**
     * 开启硬件加速
     */
    public final void setWindowFlag() {
        // Build.VERSION.SDK is a string; any parse or window error is swallowed so setup continues
        // without the flag.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            // Do nothing
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_base2;
    }

    public final void initData() {
        // ApiConfig's base URL gets a trailing slash before it goes into the bean; numeric ids
        // become strings by appending "".
        String url_base =  ApiConfig.createInstance(getActivity()).baseUrl+"/";
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, MyApplication.farmId + "",
                MyApplication.deviceId + "", MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation, url_base, GlobalState.smId + "");
        webBean.setNoStatusBar(true);
        webBean.setComeType("0");

        // The status bar height is sent as the string "32".
        webBean.setStatusBarHeight(32+"");
        /**0 普通 1地图导航过来的**/
        if (type == 1) {
            webBean.setMapUse(true);
        }
      // beanJson stays empty until this runs; getJson returns whatever value it holds when the
      // page asks.
      beanJson = JsonUtil.toJson(webBean);
       // isPageHost compares links against this address, so link routing depends on initData
       // having run before the first navigation.
       url = "https://web.example/h5/#/pages/home/dvRoute/dvRoute";
        DebugLog.print("网页地址：" + url);
    }

    public final void initView() {
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack(MQxzWebFragment.this);
            }
        });
        // The loading state stays until onPageFinished sees a matching page.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                Timber.e("加载页面====" + s);
                // Only addresses containing this path switch to content. History is cleared there
                // so going back cannot return to earlier pages; other pages leave the loading view
                // shown.
                if (s.contains("dev5/weather_station/index")){
                    view.clearHistory();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    loading= false;
                }

            }


            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // Cancelling refuses pages with certificate errors instead of proceeding.
                sslErrorHandler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // 非 http/https 及页面本站以外的链接交给系统处理
                if ((!s.startsWith("http:") && !s.startsWith("https:")) || !isPageHost(s)) {
                    // For example, a tel: link fails the prefix check and goes to an ACTION_VIEW
                    // intent; if no app can handle it, the exception is only logged.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(" Exception is ==== >>> " + e);
                    }

                    // Returning true tells the web view the link was handled, so it does not load
                    // it; false lets same-host http(s) links load in place.
                    return true;
                }
                return false;

            }
        });
    }

    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        // A link without a host, such as a mailto or relative value, yields false. The comparison
        // ignores case, so a host differing only in letter case still counts as the page's own.
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The back listener and web view client are set before loadUrl so the first navigation
        // already goes through link routing.
        initView();
        setBarStyle(this,true);
        setWindowFlag();
        initData();
        x5Webview.loadUrl(url);

    }
     /**
      * Set to false once the matching page finishes loading.
      */
     public boolean loading=true;
    public static void handleBack(MQxzWebFragment fragment){
         fragment.goBack();
     }
    public static void setBarStyle(MQxzWebFragment fragment,boolean showTitle){
        fragment.updateTitleBar(showTitle);
    }

    /**
     * 更新状态
     *
     * @param showTitle 是否显示标题栏
     */
    public final void updateTitleBar(boolean showTitle) {
        // False, requested by the page through hideTitle, gives a transparent bar with an empty
        // title; true uses the theme color and the device name.
        if (!showTitle){
            bar.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_title.setText("");
        }else {
            bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            tv_title.setText(MyApplication.deviceName);
        }
    }



    public class JsBridge {

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo："+ChannelNo);
            // A non-numeric ChannelNo makes parseInt throw NumberFormatException before navigation
            // starts.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }

        @JavascriptInterface
        public String getJson() {
            return beanJson;
        }

        @JavascriptInterface
        public void hideTitle() {
            // Posting moves the title change onto the UI thread, where view updates must happen,
            // since page script calls this from the bridge.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    setBarStyle(MQxzWebFragment.this,false);
                }
            });
        }



        @JavascriptInterface
        public void androidBack() {
            // Posted for the same reason; the page thus triggers the same back logic as the title
            // bar button.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    handleBack(MQxzWebFragment.this);
                }
            });
        }



    }
}
