/*
 * Shows the alarm-notification settings web page in an X5 WebView and connects it to native code.
 * onCreateView wires the views in initView and adjusts the title bar and window. initData then
 * builds the device and session JSON and the page address, and only after that is the page loaded.
 * The page reads that JSON through the androidInfo bridge, can ask for back navigation and can
 * open a camera screen. The WebViewClient decides which links stay in the view and shows or hides
 * the title bar as pages finish, with autoHideBar carrying that state between loads.
 */
package com.dorbevia.device.fragment.base.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.web.WebBean;

import com.alibaba.android.arouter.launcher.ARouter;
import debug.DebugLog;
import event2.ApiConfig;
import event2.GlobalState;
import json.JsonUtil;
import timber.log.Timber;
import dimen.DimenUtil;

/**
 * @Description: 消息推送
 */
public class PushSetFragment extends BaseAppFragment {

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
     * Empty until initData sets it. Its host also decides which links shouldOverrideUrlLoading
     * keeps inside the WebView.
     */
    public String webUrl = "";
    //传入出web带的数据
    public String beanJson = "";

    /**
     * A value of 1 sets the bean's map flag and stops back at the first page from finishing the
     * activity; any other value behaves like 0.
     */
    public int sourceType = 0;
    /**
     * Read once in initView. When false, the bar stays hidden until a later page load shows it.
     */
    public boolean showTitle = false;
    /**
     * Becomes false when the landing page finishes loading. After that, each other page that
     * finishes shows the transparent bar and the back button.
     */
    public boolean autoHideBar =  true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_base;
    }

    public final void initData() {
        // The API base is passed to the page with a trailing slash appended.
        String baseUrl = ApiConfig.createInstance(getActivity()).baseUrl + "/";
        // Numeric session values become strings by concatenation, so every constructor argument is
        // text.
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount,
                MyApplication.farmId + "", MyApplication.deviceId + "", MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation, baseUrl, GlobalState.smId + "");
        webBean.setNoStatusBar(true);
        if (sourceType == 1) {
            webBean.setMapUse(true);
        }
        // Serialized once here, and getJson returns this same string. Later changes to
        // MyApplication reach the page only if initData runs again.
        beanJson = JsonUtil.toJson(webBean);
        // The server root comes from the farmnet.server system property and falls back to the
        // built-in address when that property is unset.
        webUrl = System.getProperty("farmnet.server", "https://h5.app.example") + "/h5/#/pages/dev/fismart/fragment/child/alarm_notify_activity?isAndroid=true";
        DebugLog.log("网页地址：" + webUrl);
    }


    public void onBackKeyPressed() {
        handleBack();
    }

    //设置title栏的上边距
    public final void setBarTopMargin(int margin) {
        android.view.ViewGroup.MarginLayoutParams layoutParams = (android.view.ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        // The margin argument is in dp and is converted to pixels. The cast throws
        // ClassCastException if the bar's layout params are not margin params.
        layoutParams.topMargin = DimenUtil.dp2px(getContext(), margin);
        bar.setLayoutParams(layoutParams);
    }

    //设置分割线背景
    public final void setDividerBackground(int color) {
        // The argument goes to setBackgroundResource, so it must be a resource id, not a color
        // value. Nothing changes unless both dividers are bound.
        if (view1 != null && view2 != null) {
            view1.setBackgroundResource(color);
            view2.setBackgroundResource(color);
        }
    }

    //设置分割线是否显示
    public final void setDividersVisible(boolean visible) {
        // Both dividers always change together; if either one is null, neither is touched.
        if (visible && view1 != null && view2 != null) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else if (view1 != null && view2 != null) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    //开启硬件加速
    public final void enableHardwareAcceleration() {
        try {
            // SDK holds the API level as a string. A parse or window failure is caught and
            // ignored.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // initView must come first because it installs the WebViewClient and the bridge before
        // anything loads. initData must come before loadUrl because webUrl is empty until it runs.
        initView();
        setDividersVisible(false);
        setBarTopMargin(8);
        enableHardwareAcceleration();
        initData();
        x5Webview.loadUrl(webUrl);
    }

    //返回按钮
    public static void navigateBack(PushSetFragment target) {
        target.handleBack();
    }

    public final void initView() {
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack(PushSetFragment.this);
            }
        });
        // With showTitle false the bar starts hidden. Only when showTitle is true is the bar
        // themed and titled with the device name.
        if (!showTitle) {
            if (bar != null)
                bar.setVisibility(View.GONE);
        } else {
            if (bar != null) {
                bar.setVisibility(View.VISIBLE);
                bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            }
            tv_title.setText(MyApplication.deviceName);
        }
        if (multiStateView != null) {
            // The loading state stays until the landing page finishes, when onPageFinished
            // switches the view to content.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            //设置加载失败重新连接按钮回调
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                }
            });
        }
        // js交互，此处需要使用安全的注解
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        //向WebView添加交互
        x5Webview.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("加载页面====" + url);

                // Because this is a substring match, the landing address also matches when it
                // carries a query string. Clearing the history makes the landing page the bottom
                // of the back stack, so handleBack leaves from here instead of returning to
                // earlier pages.
                if (url.contains("child/alarm_notify_activity")){
                    if (bar != null)
                        bar.setVisibility(View.GONE);
                    view.clearHistory();
                    if (multiStateView != null)
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    tv_title.setText("");
                    bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    autoHideBar = false;
                }
                else{
                    // The transparent bar and back button appear on other pages only after the
                    // landing page has loaded once.
                    if (autoHideBar == false) {
                        if (bar != null) {
                            bar.setVisibility(View.VISIBLE);
                            bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                        if (lin_back != null)
                            lin_back.setVisibility(View.VISIBLE);
                    }
                }
            }


            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-http(s) links and links off the page's own host are handed to the system.
                // Returning true keeps the WebView from loading them, and a link with no handler
                // is only logged.
                String pageHost = Uri.parse(webUrl).getHost();
                // For example, a tel: link or an https link on another host is sent to
                // ACTION_VIEW. An https link whose host equals webUrl's host, ignoring case,
                // returns false and loads in place.
                if ((!url.startsWith("http:") && !url.startsWith("https:"))
                        || pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public final void handleBack() {
        // Back first steps through the WebView history. With no history left, the activity
        // finishes unless sourceType is 1, in which case back does nothing.
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            if (sourceType != 1)
                getActivity().finish();
        }
    }


    public class JsBridge {
        @JavascriptInterface
        public void androidBack() {
            // Posting runs the back handling through the WebView's message queue on the UI thread,
            // because handleBack touches the WebView.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    navigateBack(PushSetFragment.this);
                }
            });
        }

        //向网页传递JSON字符串
        @JavascriptInterface
        public String getJson() {
            // Returns the JSON that initData built, or the empty string if initData has not yet
            // run.
            return beanJson;
        }

        //接收网页传递的参数
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);
            // ChannelNo arrives as text and is parsed to int. Non-numeric text throws
            // NumberFormatException before navigation starts.
            ARouter.getInstance()
                    .build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }
    }


}
