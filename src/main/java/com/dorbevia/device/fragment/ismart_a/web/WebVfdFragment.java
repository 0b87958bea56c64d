/*
 * Hosts a web page in an X5 WebView and connects it to the native screen. onCreateView first wires
 * the back button, the JavaScript bridge and the WebViewClient. It then calls initData, which
 * builds the JSON payload and the page address, and only after that loads the page, so url stays
 * empty until initData has run. The page reads the payload through the "androidInfo" interface and
 * can ask the native side to open a camera screen or to go back. Back handling steps through
 * WebView history first and finishes the activity when none is left, while onPageFinished hides
 * the title bar on the main page and shows it on pages reached from there.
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

import json.JsonUtil;

import debug.DebugLog;

import timber.log.Timber;

public class WebVfdFragment extends BaseWebFragment {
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
     * Set by initData. isPageHost compares each followed link's host against this value.
     */
    public String url = "";
    /**
     * JSON form of the WebBean built in initData, which JsBridge.getJson hands to the page.
     */
    public String json = "";
    /**
     * When 1, initData marks the payload as map use; the no-argument constructor leaves it at 0.
     */
    public int mode = 0;
    public boolean isPlayback = false;
    /**
     * Stays true until the main page first finishes loading, and while it is true, other finished
     * pages do not reveal the title bar.
     */
    public boolean isInitialPage = true;

    public WebVfdFragment() {
    }

    /**
     * Sets mode before onCreateView runs, so the later call to initData can read it.
     */
    public WebVfdFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_base;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // The bridge, client and back button are set up before loadUrl so that the first
        // onPageFinished and any early script calls are handled.
        initView();
        setViewsVisible(false);
        setBarTopMargin(0);
        enableHardwareAcceleration();
        // Must come before loadUrl, since url is empty until initData sets it.
        initData();
        x5Webview.loadUrl(url);
    }

    public final void enableHardwareAcceleration() {
        final int paramFlag = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        // Sets the window's hardware-acceleration flag on API 11 and up. Any exception, such as a
        // failed parse of the SDK string, is swallowed and leaves the window unchanged.
        try {
            int sdkInt = Integer.parseInt(Build.VERSION.SDK);
            if (sdkInt >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(paramFlag, paramFlag);
            }
        } catch (Exception e) {
        }
    }

    public final void initData() {
        // A trailing slash is appended to the base address before it goes into the payload, and
        // the numeric ids become strings through + "".
        String baseUrl = ApiConfig.createInstance(getActivity()).baseUrl + "/";
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, MyApplication.farmId + "", MyApplication.deviceId + "", MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation, baseUrl, GlobalState.smId + "");
        // Tells the page that there is no status bar, that the status bar height is "30" and that
        // a back control is wanted.
        webBean.setNoStatusBar(true);
        webBean.setStatusBarHeight("30");
        webBean.setBack(true);
        if (mode == 1) {
            webBean.setMapUse(true);
        }
        json = JsonUtil.toJson(webBean);
        url = "https://h5.vendor.example/h5/#/pages/dev8/ismart_a/activity/vfd?isAndroid=true";
        DebugLog.log("网页地址：" + url);
    }

    /**
     * Hides or shows view1 and view2 together. GONE is used rather than INVISIBLE, so hidden views
     * take no layout space.
     */
    public final void setViewsVisible(boolean isVisible) {
        if (isVisible) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    public final void setViewsBackground(int resId) {
        view1.setBackgroundResource(resId);
        view2.setBackgroundResource(resId);
    }

    /**
     * height is in dp and is converted to pixels with DimenUtil.dp2px. The casts need both views'
     * layout params to be MarginLayoutParams, or a ClassCastException is thrown.
     */
    public final void setViewsHeight(int height) {
        ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) view1.getLayoutParams();
        lp1.height = DimenUtil.dp2px(getContext(), height);
        view1.setLayoutParams(lp1);

        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
        lp2.height = DimenUtil.dp2px(getContext(), height);
        view2.setLayoutParams(lp2);
    }

    /**
     * margin is in dp. onCreateView passes 0, so the bar has no top margin.
     */
    public final void setBarTopMargin(int margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        lp.topMargin = DimenUtil.dp2px(getContext(), margin);
        bar.setLayoutParams(lp);
    }

    public final void initView() {
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerBack(WebVfdFragment.this);
            }
        });
        // isPlayback is false unless it is set before onCreateView, so the bar normally starts
        // hidden. In playback mode the bar is shown with the theme colour and a title.
        if (!isPlayback) {
            bar.setVisibility(View.GONE);
        } else {
            bar.setVisibility(View.VISIBLE);
            bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            tv_title.setText("视频回放");
        }
        // The loading state stays until the main page finishes loading, and then onPageFinished
        // switches to the content state.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });
        // Makes JsBridge available to page scripts under the name "androidInfo".
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    Timber.e("加载页面====" + url);
                    // For the main page, history is cleared so that back from here finishes the
                    // activity instead of returning to earlier pages. The bar is hidden, the
                    // content is shown and isInitialPage is cleared.
                    if (url.contains("activity/vfd")) {
                        bar.setVisibility(View.GONE);
                        view.clearHistory();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        tv_title.setText("");
                        bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        isInitialPage = false;
                    } else {
                        // Any other page gets a visible, transparent bar with its back button, but
                        // only once the main page has loaded at least once.
                        if (!isInitialPage) {
                            bar.setVisibility(View.VISIBLE);
                            lin_back.setVisibility(View.VISIBLE);
                            bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Every certificate error cancels the load, so pages with such errors are not
                // shown.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Other schemes and hosts other than the page's are sent to an ACTION_VIEW intent.
                // Returning true stops the WebView from loading them, even when no app handles the
                // intent and the error is only logged.
                if ((!s.startsWith("http:") && !s.startsWith("https:")) || !isPageHost(s)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                }
                // Returning false lets the WebView load the page's own http and https links itself.
                return false;
            }
        });

    }

    /**
     * The comparison ignores case, so hosts that differ only in letter case match. A link with no
     * host gets null from getHost and is treated as a different host.
     */
    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Shared by the back button and JsBridge.androidBack.
     */
    public static void triggerBack(WebVfdFragment fragment) {
        fragment.navigateBack();
    }

    @Override
    public void initData2() {
        Timber.e("onBackPressed");
        navigateBack();
    }

    public final void navigateBack() {
        // Goes back one history step if there is one, and otherwise finishes the hosting activity.
        // Because the main page clears history on load, back from that page always finishes.
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Asks the page to run its own webGoBack(0) function and ignores the result. Does nothing if
     * the view is not bound.
     */
    public final void goBackInWeb() {
        if (x5Webview != null) {
            x5Webview.evaluateJavascript("webGoBack(0)", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Its methods are called from page scripts on a WebView thread, not on the UI thread.
     */
    public class JsBridge {

        @JavascriptInterface
        public String getJson() {
            return json;
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }

        @JavascriptInterface
        public void androidBack() {
            // Posted to the WebView's UI thread because interface calls arrive off that thread and
            // navigateBack touches the WebView and the activity.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    triggerBack(WebVfdFragment.this);
                }
            });
        }
    }
}
