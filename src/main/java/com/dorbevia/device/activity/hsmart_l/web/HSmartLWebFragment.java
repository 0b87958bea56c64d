/*
 * Shows a remote H5 page in an X5 web view and bridges it to native features. onCreateView wires
 * the views, the JsBridge and the web client, shows the title bar, sets the window hardware
 * acceleration flag, builds the json payload and the page url in initData, and then loads that
 * url. Through the androidInfo bridge the page can go back, hide the title, read the payload, open
 * a camera screen, start a WeChat payment or pick images. Native code reports payment results and
 * upload completion by running page functions with evaluateJavascript. Back handling walks web
 * history before finishing the host activity.
 */
package com.dorbevia.device.activity.hsmart_l.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragmentWeb;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.web.WebBean;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiConfig;
import event2.ApiResult;
import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

import debug.DebugLog;

import dimen.DimenUtil;

import org.simple.eventbus.Subscriber;

public class HSmartLWebFragment extends BaseAppFragmentWeb {

    @BindView(R.id.lin_parent)
    public LinearLayout lin_parent;
    @BindView(R.id.bar)
    public LinearLayout bar;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.lin_back)
    public LinearLayout lin_back;

    //x5WebView
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    public String url = "";
    public String json = "";

    /**
     * mapMode 1 marks the map page: initData then sets the map flag in the payload, and
     * goBackOrFinish no longer finishes the activity at the start of history.
     */
    public int mapMode = 0;//0普通网页[h_smart 网页]，1地图网页
    public boolean loading = true;

    /**
     * The system uses this constructor when it recreates the fragment, so such an instance starts
     * with mapMode 0.
     */
    public HSmartLWebFragment() {
    }

    public HSmartLWebFragment(int mapMode) {
        this.mapMode = mapMode;
    }

    /**
     * True only when the link's host equals the host of the url field or the host of the
     * configured API base url; a link without a host, such as a tel: link, gives null and returns
     * false. The url field is set by initData before the page loads.
     */
    private boolean isTrustedHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && (host.equals(Uri.parse(url).getHost())
                || host.equals(Uri.parse(ApiConfig.createInstance(getActivity()).baseUrl).getHost()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_base2;
    }

    /**
     * Asks the page to refresh itself through its own function instead of reloading the url, so
     * the web view keeps its current page and history.
     */
    @Override
    public void onUploadSuccess() {
        refreshH5Page();
    }

    //通知web页面支付结果
    public void notifyPayResult(boolean isSuccess) {
        // For a success the script run is payOederAndroidFinish(true); whatever the page returns
        // is only logged.
        String value = "payOederAndroidFinish(" + isSuccess + ")";
        x5Webview.evaluateJavascript(value, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                Timber.e("返回值:" + result);
            }
        });
    }

    //刷新H5页面
    public void refreshH5Page() {
        x5Webview.evaluateJavascript("refreshPageH5()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                Timber.e("返回值:" + result);
            }
        });
    }

    /**
     * Exposed to page script as androidInfo. Its methods are called off the UI thread, so any that
     * touch views post their work onto the web view.
     */
    public static class JsBridge {
        private HSmartLWebFragment fragment;

        public JsBridge(HSmartLWebFragment fragment) {
            this.fragment = fragment;
        }

        @JavascriptInterface
        public void androidBack() {
            fragment.x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    handleBackClick(fragment);
                }

            });

        }

        @JavascriptInterface
        public void hideTitle() {
            fragment.x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    applyTitleStyle(fragment, false);
                }
            });
        }

        @JavascriptInterface
        public String getJson() {
            // Returns the payload built by initData; before initData runs it is the empty string.
            return fragment.json;
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String channelNo) {
            Timber.e("视频参数DeviceSerial：" + deviceSerial);
            Timber.e("视频参数ChannelNo：" + channelNo);
            // channelNo must be a decimal integer: for any other text parseInt throws and the
            // camera screen is not opened.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(channelNo))
                    .navigation();
        }

        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            // Builds a WeChat pay request from the order fields the page sends, with a fixed
            // packageValue, and hands it to the SDK.
            IWXAPI api = WXAPIFactory.createWXAPI(fragment.getContext(), "YOUR_WECHAT_APP_ID", false);
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.packageValue = "Sign=WXPay";
            req.sign = sign;
            api.sendReq(req);
        }

        @JavascriptInterface
        public void upLoadImage(String smId, String index, String other) {
            Timber.e("smID打印=" + smId);
            // smId is parsed as an integer, so a non-numeric value throws before pickImages runs;
            // index and other are passed on unchanged.
            fragment.pickImages(Integer.parseInt(smId), index, other);
        }
    }

    /**
     * Static helpers called from the bridge's posted runnables and from the back button, all of
     * which run on the UI thread.
     */
    public static void handleBackClick(HSmartLWebFragment fragment) {
        fragment.goBackOrFinish();
    }

    public static void applyTitleStyle(HSmartLWebFragment fragment, boolean isNeedShowBar) {
        fragment.updateTitleBar(isNeedShowBar);
    }

    /**
     * With web history the view steps back one page; without it a mode 0 page finishes the host
     * activity, while a map page ignores the request and stays open.
     */
    public final void goBackOrFinish() {
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            if (mapMode != 1) {
                getActivity().finish();
            }
        }
    }

    /**
     * Sets only the window hardware acceleration flag, on API level 11 and above.
     * Build.VERSION.SDK is a string, and any parse or window failure is swallowed so loading
     * continues.
     */
    public final void setTranslucentStatus() {
        //首先判断Android版本是否支持
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                //开启当前窗口的硬件加速
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ex) {

        }
    }

    public void handleBackPressed() {
        goBackOrFinish();
    }

    public final void initData() {
        // Numeric application values become strings by appending "", so the payload carries every
        // field as text; for example, a farmId of 12 becomes "12".
        String baseUrl = ApiConfig.createInstance(getActivity()).baseUrl + "/";
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, MyApplication.farmId + "",
                MyApplication.deviceId + "", MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation, baseUrl, GlobalState.smId + "");
        // noStatusBar, comeType "0" and statusBarHeight "32" are fixed for this screen; only the
        // map flag depends on mapMode.
        webBean.setNoStatusBar(true);//删除头部 true时
        webBean.setComeType("0");
        webBean.setStatusBarHeight("32");
        if (mapMode == 1) {
            webBean.setMapUse(true);
        }
        // getJson hands this serialized payload to the page, and the url set next is fixed and
        // depends on neither mapMode nor the payload.
        json = JsonUtil.toJson(webBean);
        //保留需要打开的地址，可直接传URL地址
        url = "https://h5.app-host.example/h5/#/pages/home/dvRoute/dvRoute";
        DebugLog.log("网页地址：" + url);
    }

    public final void initView() {
        //返回
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HSmartLWebFragment.handleBackClick(HSmartLWebFragment.this);
            }
        });
        // The view stays in the loading state until onPageFinished reports the index page; other
        // finished pages do not switch it to content.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {

            }
        });
        //加载js
        x5Webview.addJavascriptInterface(new HSmartLWebFragment.JsBridge(this), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Timber.e("加载页面====" + url);
                // Only the index page counts as ready. Its history is cleared so that back from it
                // fails canGoBack and leaves the screen instead of returning to earlier pages.
                if (url.contains("dev5/h_smart_l/index")) {
                    webView.clearHistory();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    loading = false;
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tel: or other non-http link, or an http(s) link to a host other than the
                // page's or the API's, goes to an external app through ACTION_VIEW and returns
                // true, so the web view does not load it. An https link on the page's host returns
                // false and loads in place. If no app can open a link, the exception is logged and
                // the link is still dropped.
                if (!((url.startsWith("http:") || url.startsWith("https:")) && isTrustedHost(url))) {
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

    public final void setBarTopMargin(int margin) {
        // The cast throws unless bar's layout params are MarginLayoutParams. margin is given in dp
        // and converted to pixels before use.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        marginLayoutParams.topMargin = DimenUtil.dp2px(getContext(), margin);
        bar.setLayoutParams(marginLayoutParams);
    }

    public final void updateTitleBar(boolean isNeedShowBar) {
        // A shown bar gets the theme color and the device name; a hidden bar becomes transparent
        // with empty text, and the page asks for this through hideTitle.
        if (isNeedShowBar) {
            bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            tv_title.setText(MyApplication.deviceName);
        } else {
            bar.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_title.setText("");
        }
    }

    @Override
    public void onCreateView(View contentView, Bundle savedInstanceState) {
        // Order matters: the bridge and web client are registered before anything loads, and
        // loadUrl runs last because it needs the url set by initData.
        initView();
        updateTitleBar(true);
        setTranslucentStatus();
        initData();
        x5Webview.loadUrl(url);
    }

    //接收eventBus消息
    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only posts with the PayActivity tag arrive here. Code 109 carries the payment outcome as
        // a Boolean and other codes are ignored; non-Boolean data fails the cast, and null data
        // fails unboxing.
        Timber.e("PayActivity=" + JsonUtil.toJson(apiResult));
        if (apiResult.getCode() == 109) {
            notifyPayResult((Boolean) apiResult.getData());
        }
    }
}
