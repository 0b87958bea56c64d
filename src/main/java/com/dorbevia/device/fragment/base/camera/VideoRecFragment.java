/*
 * Shows a video playback web page in an X5 WebView and connects it to native navigation.
 * onCreateView first restores mode, device serial and channel from saved state. It then sets up
 * views and the page client, builds the JSON payload and page URL from global app state, and
 * finally loads that URL, so initData must run before loadUrl. A JavaScript bridge named
 * androidInfo lets the page trigger back navigation, fetch the JSON only while the current page
 * shares the video URL's origin, and open a native camera screen. Page-finish callbacks switch the
 * title bar between hidden and a transparent bar with a back button.
 */
package com.dorbevia.device.fragment.base.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class VideoRecFragment extends BaseAppFragment {

    //web 页面url
    public String videoUrl = "";
    //json串数据
    public String jsonData = "";
    //模式，为1时使用地图
    public int mode = 0;
    //是否显示标题栏
    public boolean showTitleBar = false;

    /**
     * Stays true until a URL containing video_web_rec finishes loading. After that, any other page
     * that finishes shows the bar with the back button.
     */
    public boolean beforeRecordPage = true;

    @BindView(R2.id.bar)
    public RelativeLayout bar;
    @BindView(R2.id.lin_back)
    public LinearLayout lin_back;
    @BindView(R2.id.tv_title)
    public TextView tv_title;
    @BindView(R2.id.view1)
    public View view1;
    @BindView(R2.id.view2)
    public View view2;
    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.lin_parent)
    public LinearLayout lin_parent;
    /**
     * Both values go into the page query string and survive recreation through the saved instance
     * state.
     */
    public String deviceSerial = "";
    public String channelNo = "";
    //当前加载的页面地址
    private volatile String pageUrl = "";

    /**
     * Android recreates fragments through this no-argument constructor, which is why mode, serial
     * and channel are also restored from the saved bundle.
     */
    public VideoRecFragment() {
    }

    public VideoRecFragment(int mode, String deviceSerial, String channelNo) {
        this.mode = mode;
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_base;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("vr_mode", mode);
        outState.putString("vr_deviceSerial", deviceSerial);
        outState.putString("vr_channelNo", channelNo);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The current field values serve as defaults, so a bundle without these keys keeps
        // whatever the constructor set.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("vr_mode", mode);
            deviceSerial = savedInstanceState.getString("vr_deviceSerial", deviceSerial);
            channelNo = savedInstanceState.getString("vr_channelNo", channelNo);
        }
        // initView must come first, because the divider and margin setters below use the views it
        // configures.
        initView();
        setDividersVisible(false);
        setBarTopMargin(0);
        enableHardwareAcceleration();

        initData();
        // videoUrl is only non-empty after initData, so swapping these two lines would load an
        // empty URL.
        x5Webview.loadUrl(videoUrl);
    }

    public final void initData() {
        // The API base URL is given a trailing slash and passed to the page inside the JSON.
        String url = ApiConfig.createInstance(getActivity()).baseUrl + "/";
        // Numeric globals are turned into strings by appending "", so the JSON carries them as
        // strings.
        WebBean webBean = new WebBean(
                MyApplication.deviceName,
                MyApplication.authCode,
                MyApplication.userAccount,
                MyApplication.farmId + "",
                MyApplication.deviceId + "",
                MyApplication.deviceType + "",
                MyApplication.deviceNum,
                MyApplication.defaultLocation, url, GlobalState.smId + "");
        webBean.setNoStatusBar(true);
        if (mode == 1) {
            webBean.setMapUse(true);
        }
        jsonData = JsonUtil.toJson(webBean);
        // The server root comes from the "farmnet.server" system property, with a built-in
        // default. For example, serial A1 with channel 2 yields a query that starts with
        // DeviceSerial=A1&ChannelNo=2.
        videoUrl = System.getProperty("farmnet.server", "http://h5.sensorweb.example") + "/h5/#/pages/home/base/video/video_web_rec?" +
                "DeviceSerial=" +
                deviceSerial +
                "&ChannelNo=" +
                channelNo +
                "&isBack=false&&statusBarHeight=20&isNoStatusBar=true";
        DebugLog.log("网页地址：" + videoUrl);
    }

    public final void initView() {

        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBtn();
            }
        });

        if (!showTitleBar) {
            bar.setVisibility(View.GONE);
        } else {
            bar.setVisibility(View.VISIBLE);
            bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            tv_title.setText("视频回放");
        }
        // Shows the loading state until a video_web_rec page finishes and switches it to content.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });
        // The page reaches the bridge methods under the JavaScript name androidInfo.
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // The URL is recorded when loading starts, so getJson checks the page that is
                // currently loading rather than the one before it.
                pageUrl = url;
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                try {
                    Timber.e("加载页面====" + url);
                    // Clearing history here makes canGoBack false on the video page, so backBtn
                    // finishes the activity instead of stepping back to earlier pages.
                    if (url.contains("video_web_rec")) {
                        bar.setVisibility(View.GONE);
                        webView.clearHistory();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        tv_title.setText("");
                        bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        beforeRecordPage = false;
                    } else {
                        if (!beforeRecordPage) {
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
                // A page with a certificate error is not loaded; the request is cancelled rather
                // than allowed to proceed.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay in the WebView. Any other scheme is handed to the
                // system as ACTION_VIEW and reported as handled. If no app accepts it, the error
                // is logged and nothing loads.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // 处理非http、https开头的URL
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Timber.e(" Exception is ==== >>> " + e);
                }
                return true;
            }
        });
    }

    /**
     * 判断页面是否与视频页同源
     */
    private boolean isVideoPage(String url) {
        // Two URLs match only when the host and scheme agree, ignoring case, and the ports are
        // equal. An omitted port reads as -1, so a URL with an explicit :80 does not match one
        // with no port.
        if (url == null || videoUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(videoUrl);
        return home.getHost() != null
                && home.getHost().equalsIgnoreCase(page.getHost())
                && home.getScheme() != null
                && home.getScheme().equalsIgnoreCase(page.getScheme())
                && home.getPort() == page.getPort();
    }

    /**
     * 返回
     */
    public final void backBtn() {
        // Steps back within the page history first, and closes the whole activity only when there
        // is no history left.
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * 页面后退作为back键
     */
    public void handleBackPressed() {
        backBtn();
    }

    @SuppressLint("WrongConstant")
    public final void enableHardwareAcceleration() {
        try {
            // The SDK level is parsed from its string form; any parse failure is silently ignored,
            // and the flag is then not set.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * java与js 交互接口
     */
    public class JsBridge {

        @android.webkit.JavascriptInterface
        public void androidBack() {
            // Bridge methods run on a background thread, so navigation is posted to the WebView's
            // UI thread.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    backBtn();
                }
            });
        }

        @android.webkit.JavascriptInterface
        public String getJson() {
            // Returns an empty string when the current page's origin differs from videoUrl's, so
            // pages from another origin never receive the payload.
            return isVideoPage(pageUrl) ? jsonData : "";
        }

        @android.webkit.JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);
            // ChannelNo must be a decimal integer string; anything else makes parseInt throw
            // before navigation happens.
            ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控").withString("DeviceSerial", DeviceSerial).withInt("ChannelNo", Integer.parseInt(ChannelNo)).navigation();
        }
    }

    /**
     * 设置顶部视图的顶部外间距
     */
    public final void setBarTopMargin(int topMargin) {
        ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        // The argument is in dp and is converted to pixels for the current display.
        mParams.topMargin = DimenUtil.dp2px(getContext(), topMargin);
        bar.setLayoutParams(mParams);
    }

    /**
     * 分割线显示控制
     */
    public final void setDividersVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden dividers take up no space.
        if (visible) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    /**
     * 分割线 背景控制
     */
    public final void setDividersBackground(int resID) {
        view1.setBackgroundResource(resID);
        view2.setBackgroundResource(resID);
    }

    /**
     * 分割线 高度控制
     */
    public final void setDividersHeight(int heightDp) {

        // Each divider's height is converted from dp and reapplied through its own params.
        ViewGroup.MarginLayoutParams mParams1 = (ViewGroup.MarginLayoutParams) view1.getLayoutParams();
        mParams1.height = DimenUtil.dp2px(getContext(), heightDp);
        view1.setLayoutParams(mParams1);
        ViewGroup.MarginLayoutParams mParams2 = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
        mParams2.height = DimenUtil.dp2px(getContext(), heightDp);
        view2.setLayoutParams(mParams2);

    }


}
