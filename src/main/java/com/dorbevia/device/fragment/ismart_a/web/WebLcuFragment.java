/*
 * Hosts the LCU control web page in an X5 WebView and links it to native screens. onCreateView
 * attaches the listeners first. initData then builds the start URL and a JSON payload of app-wide
 * session and device values, and only after that is the page loaded; the page reads the payload
 * through the androidInfo bridge. A WebViewClient keeps the title bar hidden on the start page and
 * clears history there so that back leaves the screen; links that are not web links or point to
 * another host go to other apps. The bar's back button, the page's back call and initData2 all end
 * in goBack.
 */
package com.dorbevia.device.fragment.ismart_a.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseWebFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.web.WebBean;

import event2.ApiConfig;

import event2.GlobalState;

import dimen.DimenUtil;

import timber.log.Timber;

import com.alibaba.android.arouter.launcher.ARouter;

import json.JsonUtil;

import debug.DebugLog;

/**
 * LCU 控制界面
 */
public class WebLcuFragment extends BaseWebFragment {

    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.lin_parent)
    public LinearLayout lin_parent;
    @BindView(R2.id.tv_title)
    public TextView tv_title;
    @BindView(R2.id.bar)
    public RelativeLayout bar;
    @BindView(R2.id.lin_back)
    public LinearLayout lin_back;
    @BindView(R2.id.view1)
    public View view1;
    @BindView(R2.id.view2)
    public View view2;


    /**
     * Start page address, empty until initData fills it; loadUrl and isPageHost both read it, so
     * they behave as intended only after initData has run.
     */
    public String url = "";
    /**
     * JSON payload handed to the page by JsBridge.getJson; it is set in initData before the page
     * loads, so the page's first call already sees it.
     */
    public String json = "";

    // 为1时启用地图
    public int type = 0;
    // 是否是回放
    public boolean playback = false;


    public WebLcuFragment() {
    }

    /**
     * Any value other than 1 leaves the map flag unset in initData; the no-arg constructor keeps
     * the default 0.
     */
    public WebLcuFragment(int type) {
        this.type = type;
    }

    /**
     * Shared by the back button listener and the JS bridge so every back path runs the same goBack
     * logic.
     */
    public static void onBack(WebLcuFragment fragment) {
        fragment.goBack();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_base;
    }


    @Override
    public void onCreateView(View view, Bundle bundle) {
        // initView runs first so the bridge and WebViewClient are attached before any load;
        // playback must already be set by now because initView reads it only once.
        initView();
        setViewsVisible(false);
        setBarTopMargin(0);
        enableWindowFlag();
        // Fills url and json; if loadUrl ran before this it would load an empty address.
        initData();

        x5Webview.loadUrl(url);
    }


    @Override
    public void initData2() {
        // Handled the same way as a tap on the bar's back button.
        Timber.e("onBackPressed");
        goBack();
    }

    /**
     * Steps back through web history while there is any; once onPageFinished has cleared history
     * on the start page, canGoBack is false and the host activity is finished instead.
     */
    public final void goBack() {
        if(x5Webview.canGoBack()){
            x5Webview.goBack();
        }else{
            getActivity().finish();
        }
    }


    /**
     * 开启硬件加速
     */
    public final void enableWindowFlag(){
        // Build.VERSION.SDK is a string, so it is parsed first; any exception, including a null
        // activity when the fragment is detached, is swallowed and acceleration is simply not
        // requested.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11 ) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }


    /**
     * 设置标题栏顶部边距
     * @param topMargin
     */
    public final void setBarTopMargin(int topMargin){
        // The cast needs the bar's parent to supply margin layout params; the value goes through
        // dp2px, so 0 dp stays 0 px and the bar sits flush with the top.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)bar.getLayoutParams();
        params.topMargin = DimenUtil.dp2px(getContext(),topMargin);
        bar.setLayoutParams(params);
    }



    /**
     * 显示view的顶部和底部view
     * @param visible
     */
    public final void setViewsVisible(boolean visible){
        if(visible){
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so the two spacer views take no layout space.
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    /**
     * 设置view的顶部和底部view的背景
     * @param id
     */
    public final void setViewsBackground(int id){
        view1.setBackgroundResource(id);
        view2.setBackgroundResource(id);
    }


    /**
     * 设置顶部和底部view的高度
     * @param height
     */
    public final void setViewsHeight(int height){
        // Both views get the same pixel height converted from dp; as in setBarTopMargin, each cast
        // needs margin-capable params from the parent.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view1.getLayoutParams();
        params.height = DimenUtil.dp2px(getContext(),height);
        view1.setLayoutParams(params);

        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams)view2.getLayoutParams();
        params1.height = DimenUtil.dp2px(getContext(),height);
        view2.setLayoutParams(params1);
    }


    public final void initData() {
        // Base API address with a trailing slash appended, sent to the page inside the payload.
        String url2 = ApiConfig.createInstance(getActivity()).baseUrl + "/";
        // Numeric ids become text by concatenation with an empty string, so a farmId of 12 is sent
        // as "12".
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, MyApplication.farmId + "", MyApplication.deviceId + ""
                , MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation, url2, "" + GlobalState.smId);
        webBean.setNoStatusBar(true);
        // The status bar height goes out as the string "30", not as a number.
        webBean.setStatusBarHeight("30");
        webBean.setBack(true);
        // Only type 1 turns the map flag on.
        if(type == 1){
            webBean.setMapUse(true);
        }
        json = JsonUtil.toJson(webBean);

        // The hash route contains activity/lcu, which onPageFinished uses to recognise the start
        // page.
        url = "https://h5.vendor.example/h5/#/pages/dev8/ismart_a/activity/lcu?isAndroid=true";
        DebugLog.log("网页地址：" + url);
    }


    public final void initView() {
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack(WebLcuFragment.this);
            }
        });

        // playback is read only here, so changing it after the view exists does not change the
        // bar.
        if(!playback){
            bar.setVisibility(View.GONE);
        }else{
            bar.setVisibility(View.VISIBLE);
            bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            tv_title.setText("视频回放");
        }

        // The loading state lasts until onPageFinished sees the start page; the retry callback
        // does nothing.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });

        // 添加js调用
        x5Webview.addJavascriptInterface(new JsBridge(),"androidInfo");

        // 监听url变化
        x5Webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                try {
                    Timber.e("加载页面====" + s);
                    // On the start page the bar is hidden and web history is dropped, so back from
                    // here finishes the activity; content is shown and the first load is marked
                    // done.
                    if (s.contains("activity/lcu")) {
                        bar.setVisibility(View.GONE);
                        webView.clearHistory();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        tv_title.setText("");
                        bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        firstLoad = false;
                    } else {
                        // Other pages show the transparent bar with its back button, but only
                        // after the start page has loaded once; pages finishing before that keep
                        // the bar hidden.
                        if(!firstLoad) {
                            bar.setVisibility(View.VISIBLE);
                            lin_back.setVisibility(View.VISIBLE);
                            bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                    }
                } catch (Exception e) {
                    // A failure while updating views, such as resources requested after detach, is
                    // only printed and the loaded page stays.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load; the page never proceeds past a certificate
                // error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link whose scheme is not http or https, such as tel:123, or whose host differs
                // from the start page's host, is sent to another app and kept out of the WebView
                // by returning true; same-host web links return false and load in place.
                if ((!url.startsWith("http:") && !url.startsWith("https:")) || !isPageHost(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // With no app to handle the intent, startActivity throws; the link is only
                        // logged and still not loaded.
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Compares against the host of the field url, not the WebView's current page, ignoring case; a
     * link whose host parses as null counts as off-host.
     */
    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * 当前系统的webView内部进行回退操作
     */
    public final void goBackInWeb() {
        // Does nothing once unbinding has cleared x5Webview; otherwise it calls the page's
        // webGoBack function with 0 and ignores its result.
        if (x5Webview != null) {
            String script = "webGoBack(0)";
            x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }


    /**
     * Stays true until the start page first finishes loading; onPageFinished reads it to keep the
     * bar hidden before then.
     */
    public boolean firstLoad = true;


    /***********************************js交互实现策略*************************************/
    public class JsBridge {

        /**
         * Returns the payload initData stored, or an empty string if the page asks before initData
         * has run.
         */
        @JavascriptInterface
        public String getJson() {
            return json;
        }

        // 返回按钮
        @JavascriptInterface
        public void androidBack() {
            // Bridge calls arrive off the UI thread, so the back action is posted to the WebView's
            // thread before it touches views or finishes the activity.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    onBack(WebLcuFragment.this);
                }
            });
        }

        // 视频参数
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String channelNo) {
            Timber.e("视频参数DeviceSerial：" + deviceSerial);
            Timber.e("视频参数ChannelNo：" + channelNo);

            // Opens the camera screen by route with the serial and channel; channelNo must be a
            // decimal integer string such as "1", which becomes 1, since parseInt throws
            // NumberFormatException on anything else.
            ARouter.getInstance()
                    .build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(channelNo))
                    .navigation();
        }
    }

}
