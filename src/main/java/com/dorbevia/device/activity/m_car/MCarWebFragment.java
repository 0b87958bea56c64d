/*
 * Shows an H5 device page in an X5 web view with its own title bar and a loading state.
 * onCreateView wires the views, fills url and jsonData in initData and then loads url. The page
 * pulls jsonData through the "androidInfo" bridge, and it can call back into the fragment to go
 * back, hide the title or open a camera screen. Links whose scheme is not http or https, or whose
 * host differs from url's host, are passed to other apps as ACTION_VIEW intents instead of loading
 * here. In mode 1, goBack never finishes the activity.
 */
package com.dorbevia.device.activity.m_car;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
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

import dimen.DimenUtil;

import event2.ApiConfig;

import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

public class MCarWebFragment extends BaseAppFragment {
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.lin_parent)
    public LinearLayout lin_parent;


    @BindView(R.id.backImage)
    public ImageView backImage;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.bar)
    public LinearLayout bar;
    @BindView(R.id.lin_back)
    public LinearLayout lin_back;

    /**
     * 0 or 1; 1 sets mapUse in the bridge JSON and stops goBack from finishing the activity.
     */
    public int mode = 0;
    public boolean firstLoad = true;


    public MCarWebFragment() {
    }

    public MCarWebFragment(int mode) {
        this.mode = mode;
    }

    /**
     * Empty until initData runs, and isPageHost compares every link against this value's host.
     */
    public String url = "";
    public String jsonData = "";

    /**
     * Web history comes first, so back steps through pages before leaving. With no history, mode 1
     * does nothing, and any other mode finishes the host activity.
     */
    public final void goBack() {
        if (x5Webview.canGoBack())
            x5Webview.goBack();
        else if (mode != 1)
            getActivity().finish();
    }

    /**
     * Despite the name, this sets FLAG_HARDWARE_ACCELERATED on the activity window when the SDK
     * level parsed from Build.VERSION.SDK is at least 11. Any exception, such as an unparsable
     * level, is swallowed.
     */
    public final void setTranslucentFlag() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) // Android 3.0
            {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {
        }
    }

    public void handleBackPress() {
        goBack();
    }

    public final void applyTransparentBar() {
        bar.setBackgroundColor(getResources().getColor(R.color.transparent));
        backImage.setImageResource(R.mipmap.nav_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_base3;
    }

    /**
     * leftTop is in dp and is converted to pixels; for example, 20 becomes 60 px on a 3.0-density
     * screen.
     */
    public final void setBarTopMargin(int leftTop) {
        ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        lp1.topMargin = (DimenUtil.dp2px(getContext(), leftTop));
        bar.setLayoutParams(lp1);

    }

    /**
     * false gives a transparent bar with an empty title; true gives the theme-colored bar titled
     * with MyApplication.deviceName.
     */
    public final void applyTitleStyle(boolean coloredBar) {

        if (!coloredBar) {

            bar.setBackgroundColor(getResources()
                    .getColor(R.color.transparent));
            tv_title.setText("");
        } else {

            bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));

            tv_title.setText(MyApplication.deviceName);
        }

    }

    /**
     * Builds the session JSON that the page reads through getJson, then sets the fixed page URL.
     * It has to run before loadUrl, because url is empty until now.
     */
    public final void initData() {
        String baseUrl = ApiConfig.createInstance(getActivity()).baseUrl + "/";
        // Numeric session values are turned into strings by appending "", so a farmId of 12 goes
        // into the bean as "12".
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, MyApplication.farmId + "", MyApplication.deviceId + "", MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation, baseUrl, GlobalState.smId + "");
        webBean.setNoStatusBar(true);
        webBean.setComeType("0");
        webBean.setStatusBarHeight("22");
        if (mode == 1) {
            webBean.setMapUse(true);
        }
        jsonData = JsonUtil.toJson(webBean);

        url = "https://h5.device-portal.example/h5/#/pages/home/dvRoute/dvRoute";
        DebugLog.log("网页地址：" + url);

    }

    public final void initView() {
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callGoBack(MCarWebFragment.this);
            }
        });
        // The loading state stays up until onPageFinished sees the m_car index page. The retry
        // callback is empty.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });
        // The page reaches MCarJsBridge's methods under the name "androidInfo".
        x5Webview.addJavascriptInterface(new MCarJsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Timber.e("加载页面====" + s);
                // Clearing history here stops back navigation from returning to the route page
                // that redirected here. It also replaces the loading view with the content.
                if (s.contains("dev6/m_car/index")) {
                    webView.clearHistory();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    firstLoad = false;
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The parameter url shadows the field, but isPageHost reads the field. For
                // example, "tel:123" or a link on another host opens through an intent and returns
                // true, while a link on the same host returns false and loads in this web view.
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
        // The host comparison ignores case, and a link without a host never matches.
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Its methods are called from page JavaScript. View work is posted to x5Webview so that it
     * runs on the UI thread.
     */
    public class MCarJsBridge {
        @JavascriptInterface
        public void sendVideoInfoToAndroid(final String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);

            // ChannelNo must be a decimal integer string; anything else makes Integer.parseInt
            // throw before navigation.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }

        @JavascriptInterface
        public void androidBack() {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    callGoBack(MCarWebFragment.this);
                }
            });
        }

        @JavascriptInterface
        public String getJson() {
            // Returns whatever initData last built, or "" if it has not run yet.
            return jsonData;

        }

        @JavascriptInterface
        public void hideTitle() {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    updateTitleStyle(MCarWebFragment.this, false);
                }
            });

        }

    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // initView must run before loadUrl so that the bridge and the URL filtering are in place
        // for the first page.
        initView();
        applyTitleStyle(false);
        setTranslucentFlag();
        initData();
        x5Webview.loadUrl(url);
    }

    /**
     * These static forwarders let the anonymous listener and the bridge reach the instance methods
     * through an explicit fragment reference.
     */
    public static void callGoBack(MCarWebFragment fragment) {
        fragment.goBack();
    }

    public static void updateTitleStyle(MCarWebFragment fragment, boolean coloredBar) {
        fragment.applyTitleStyle(coloredBar);
    }


}
