/*
 * Shows one fixed H5 page in an X5 WebView and gives it a JavaScript bridge named androidInfo.
 * onCreateView first wires the views and web client, then builds a JSON payload from MyApplication
 * and GlobalState values and loads the page, which reads the payload through getJson. As pages
 * finish, the web client hides or shows the title bar; it also cancels on SSL errors and hands
 * non-http or off-host links to other apps. Back steps through WebView history before finishing
 * the activity, and payment results from the event bus are passed back to the page.
 */
package com.dorbevia.device.activity.ismart_gw.web;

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
import com.base.ui.Fragment.BaseAppFragment;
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

import event2.ApiConfig;
import event2.ApiResult;
import event2.GlobalState;

import json.JsonUtil;

import debug.DebugLog;

import org.simple.eventbus.Subscriber;

import dimen.DimenUtil;

import timber.log.Timber;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * WebView base
 * 加载H5网页，并向网页提供 androidInfo 接口。
 */

public class ISmartGwWebFragment extends BaseAppFragment {

    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.lin_parent)
    public LinearLayout lin_parent;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.bar)
    public RelativeLayout bar;
    @BindView(R.id.lin_back)
    public LinearLayout lin_back;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;

    /**
     * Empty until initData sets it; isPageHost compares every intercepted link's host against it.
     */
    public String url = "";
    /**
     * Payload returned to the page by getJson; built once in initData.
     */
    public String json = "";
    /**
     * 1 adds the map flag to the payload and stops navigateBack from finishing the activity.
     */
    public int mode = 0;//0:网页  1：地图

    /**
     * Read only in initView to choose the bar's first visibility.
     */
    public boolean showTitleBar = false;//设置标题是否显示
    /**
     * Turns false once a page containing ismart_gw/main_new finishes; only after that do other
     * pages show the bar and back button.
     */
    public boolean isAtStart = true;

    /**
     * mode is fixed here; the host activity passes its type.
     */
    public ISmartGwWebFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_base;
    }


    //设置view1、view2是否显示
    public final void setViewsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden views take no layout space.
        if (visible) {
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
     * h is in dp, e.g. onCreateView passes 8, which is converted to pixels for the screen density.
     * The cast assumes bar's parent gives it margin layout params.
     */
    public final void setBarTopMargin(int h) {
        ViewGroup.MarginLayoutParams ps = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        ps.topMargin = DimenUtil.dp2px(getContext(), h);//设置当前控件布局的顶部外边距
        bar.setLayoutParams(ps);
    }

    /**
     * Numeric session values become strings by concatenation with "", so every payload field is
     * sent as text.
     */
    public final void initData() {
        String language = MyApplication.deviceName;
        String authCode = MyApplication.authCode;
        String deviceSerial = MyApplication.userAccount;
        String farmId = MyApplication.farmId + "";

        String deviceId = MyApplication.deviceId + "";
        String deviceType = MyApplication.deviceType + "";
        String deviceNum = MyApplication.deviceNum;
        String defaultLocation = MyApplication.defaultLocation;
        // A trailing slash is appended to the configured base URL before it goes into the payload.
        String baseUrl = ApiConfig.createInstance(getActivity()).baseUrl + "/";
        String smId = GlobalState.smId + "";
        WebBean webBean = new WebBean(language, authCode, deviceSerial, farmId, deviceId, deviceType, deviceNum, defaultLocation, baseUrl, smId);
        webBean.setNoStatusBar(true);
        // The no-status-bar flag is always set; only mode 1 adds the map flag.
        if (mode == 1) {
            webBean.setMapUse(true);
        }
        // The JSON is fixed at this point, so later changes to MyApplication values reach the page
        // only if initData runs again.
        json = JsonUtil.toJson(webBean);
        // The same address is used for both modes.
        url = "https://h5.app.example/h5/#/pages/home/dvRoute/dvRoute";
        DebugLog.print("网页地址：" + url);
    }

    /**
     * Runs before loadUrl, so the bridge and web client are in place for the first page.
     */
    public final void initView() {
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack(ISmartGwWebFragment.this);
            }
        });
        if (!showTitleBar) {
            bar.setVisibility(View.GONE);
        } else {
            bar.setVisibility(View.VISIBLE);
            bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            tv_title.setText(MyApplication.deviceName);
        }

        // The view stays in loading state until the main_new page finishes; this is the only place
        // content state is set.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });

        x5Webview.addJavascriptInterface(new AndroidInfoBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Timber.e("加载页面====" + s);
                // On the main page, history is cleared so back from it cannot return to earlier
                // pages, and the bar is hidden with a cleared title.
                if (s.contains("ismart_gw/main_new")) {
                    bar.setVisibility(View.GONE);
                    webView.clearHistory();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    tv_title.setText("");
                    bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    isAtStart = false;
                } else {
                    // Pages that finish before main_new has appeared leave the bar as initView set
                    // it.
                    if (!isAtStart) {
                        bar.setVisibility(View.VISIBLE);
                        lin_back.setVisibility(View.VISIBLE);
                        bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {//证书校验失败时不继续加载
                handler.cancel();
            }

            //拦截非http(s)及页面本站以外的网页跳转，改为 用startActivity 打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: a tel: link, or an https link on another host, opens through
                // ACTION_VIEW; an https link on the same host as url returns false and loads in
                // place.
                if ((!url.startsWith("http:") && !url.startsWith("https:")) || !isPageHost(url)) {
                    try {
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(in);
                    } catch (Exception e) {
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                }
                return false;//不拦截url
            }
        });
    }

    /**
     * Hosts are compared case-insensitively; a link with no host, such as a mailto: URI, counts as
     * off-site.
     */
    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public static void handleBack(ISmartGwWebFragment webFragment) {
        webFragment.navigateBack();
    }

    public final void navigateBack() {
        // In mode 1 with no history, the press is ignored.
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            if (mode != 1) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // initView must come before loadUrl, and initData must set url before loadUrl uses it.
        initView();
        setViewsVisible(false);//设置控件隐藏
        setBarTopMargin(8);
        enableHardwareAcceleration();
        initData();
        x5Webview.loadUrl(url);
    }

    /**
     * Build.VERSION.SDK is a string; any parse or window failure is swallowed and the flag stays
     * unset.
     */
    public final void enableHardwareAcceleration() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Entry point for the host activity's back key.
     */
    public void handleBackPressed() {
        navigateBack();
    }

    /**
     * Bridge methods are called from the page on a WebView background thread, not the UI thread.
     */
    public class AndroidInfoBridge {

        @JavascriptInterface//for targetSdkVersion >= 17
        public String getJson() {
            return json;
        }

        @JavascriptInterface//for targetSdkVersion >= 17
        public void androidBack() {
            // Posted to the WebView so the back step runs on the UI thread.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    ISmartGwWebFragment.handleBack(ISmartGwWebFragment.this);
                }
            });

        }

        //给H5html提供支付接口
        @JavascriptInterface//for targetSdkVersion >= 17
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            // Every field except appId and packageValue is passed through unchanged from the page.
            request.partnerId = partnerId;//商家号
            request.prepayId = prepayId;//预支付交易会话ID
            request.nonceStr = nonceStr;//随机字符串
            request.timeStamp = timeStamp;//时间戳
            request.packageValue = "Sign=WXPay";
            request.sign = sign;
            //发起请求，调起微信前去支付
            api.sendReq(request);
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);
            // Integer.parseInt throws if ChannelNo is not a decimal integer, and nothing here
            // catches it.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }
    }

    /**
     * Example: true runs payOederAndroidFinish(true) in the page; the callback only logs what the
     * script returns.
     */
    public void notifyPayFinished(boolean isPaySuccess) {
        String paramsCall = "payOederAndroidFinish(" + isPaySuccess + ")";
        x5Webview.evaluateJavascript(paramsCall, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Timber.e("返回值:" + s);
            }
        });
    }

    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult messageEvent) {
        Timber.e("PayActivity=" + JsonUtil.toJson(messageEvent));
        // Only code 109 is handled; its data is cast and unboxed to boolean, so data of another
        // type or null throws.
        if (messageEvent.getCode() == 109) {
            notifyPayFinished((boolean) messageEvent.getData());
        }
    }

}
