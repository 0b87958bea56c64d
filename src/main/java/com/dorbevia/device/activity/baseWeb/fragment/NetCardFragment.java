/*
 * Loads the recharge H5 page in an X5 WebView and bridges it to native code. onCreateView installs
 * the JavaScript bridge and WebViewClient, then initData builds the JSON payload and the page URL,
 * and the URL is loaded last. The page reads the payload through getJson and uses the androidInfo
 * bridge for back navigation, video and WeChat payment. A payment result from the event bus is
 * sent back by evaluating a page function.
 */
package com.dorbevia.device.activity.baseWeb.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.ui.Fragment.BaseAppFragment;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.web.WebBean;

import event2.ApiConfig;
import event2.ApiResult;
import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

import debug.DebugLog;

import org.simple.eventbus.Subscriber;

/**
 * 网络卡充值
 */
public class NetCardFragment extends BaseAppFragment {

    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R2.id.progress)
    public ProgressBar progress;
    /**
     * Set by initData, and isPageHost compares link hosts against it, so it must hold the loaded
     * page before any link is followed.
     */
    public String url = "";
    public String json = "";
    public boolean enabled = true;

    public String iccid;
    public String displayNo;

    /**
     * Empty constructor for the system to re-create the fragment; iccid and displayNo are then
     * restored from the arguments in onCreate.
     */
    public NetCardFragment() {
    }

    public NetCardFragment(String iccid,String displayNo) {
        this.iccid = iccid;
        this.displayNo = displayNo;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putString("iccid", iccid);
        args.putString("displayNo", displayNo);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over constructor values. They are null only for a fragment made with the
        // empty constructor, which leaves both fields null.
        if (getArguments() != null) {
            iccid = getArguments().getString("iccid");
            displayNo = getArguments().getString("displayNo");
        }
    }

    public static void backFromWeb(NetCardFragment fragment) {
        fragment.goBack();
    }

    /**
     * Steps back through the WebView history first, and the host activity is finished only when no
     * history is left, so one press never both pops a page and closes the screen.
     */
    public final void goBack() {
        Timber.e("goToBack");
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        } else {
            Timber.e("finish()");
            getActivity().finish();
        }
    }


    /**
     * Exposed to page scripts as androidInfo; its annotated methods are called on the JavaScript
     * bridge thread, not the UI thread.
     */
    public class JsInterface {
        @JavascriptInterface
        public void androidBack() {
            // Posted to the WebView's thread because goBack touches the view and may finish the
            // activity.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    backFromWeb(NetCardFragment.this);
                }
            });
        }

        @JavascriptInterface
        public String getJson() {
            return json;
        }

        /**
         * H5跳入原生视频界面
         * @param DeviceSerial
         * @param ChannelNo
         */
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial："+DeviceSerial);
            Timber.e("视频参数ChannelNo："+ChannelNo);
            // ChannelNo arrives as a string but is forwarded as an int extra, so a non-numeric
            // value throws NumberFormatException before any navigation.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title","视频监控")
                    .withString("DeviceSerial",DeviceSerial)
                    .withInt("ChannelNo",Integer.parseInt(ChannelNo))
                    .navigation();

        }

        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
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

    }


    public final void initView() {

        // Registered before loadUrl so the bridge exists when the page's scripts first run.
        x5Webview.addJavascriptInterface(new JsInterface(), "androidInfo");

        x5Webview.setWebViewClient(new WebViewClient() {

            /**
             * 页面加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("加载页面====" + url);

                // progress is null once the view binding has been cleared, so the check covers a
                // callback that arrives after unbind.
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }


            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links on the page's own host stay in the WebView. Any other scheme or host goes
                // to the system, and true is returned even when no app handles it, so the WebView
                // never tries to load it itself.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                }

                // startActivity throws when no app handles the URI; the exception is only logged.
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
     * Compares hosts, ignoring case, against the field url rather than the link being loaded. A
     * link whose host differs from the page's only in letter case stays in the WebView. A link
     * with no host returns false, and so does any link while url is still empty.
     */
    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * 如果使用系统WebView，下面代码开启硬件加速
     */
    public final void enableHardwareAcceleration() {
        try {
            // Build.VERSION.SDK holds the API level as a string. Any exception from parsing or
            // from a missing activity is swallowed, and the window keeps its flags.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    public void handleBackPress() {
        goBack();
    }

    /**
     * Android通知h5支付结果
     */
    public void notifyPayResult(boolean isSuccess) {
        // For isSuccess = true this evaluates payOederAndroidFinish(true) in the page; the name must
        // match the page's own function.
        String callFunc = "payOederAndroidFinish(" + isSuccess + ")";
        x5Webview.evaluateJavascript(callFunc, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }

    public final void initData() {
        //初始化参数
        String baseUrl = ApiConfig.createInstance(getActivity()).baseUrl + "/";

        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, MyApplication.farmId + "", MyApplication.deviceId + "",
                MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation, baseUrl, GlobalState.smId + "");
        webBean.setNoStatusBar(true);
        webBean.setStatusBarHeight("30");
        webBean.setBack(true);
        webBean.setLogicName("net_card_recharge");
        webBean.setDisplayNo(displayNo);
        webBean.setIccid(iccid);

        // This JSON is the only path by which iccid and displayNo reach the page, which fetches it
        // through getJson.
        json = JsonUtil.toJson(webBean);

        url = System.getProperty("farmnet.server", "https://h5.app.example") + "/h5/#/pages/home/logicRoute/logicRoute";

        DebugLog.log("网页地址：" + url);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        // Order matters: initView installs the bridge and client, initData fills url and json, and
        // loadUrl must come last or it would load an empty url.
        initView();
        enableHardwareAcceleration();
        initData();

        x5Webview.loadUrl(url);//网络路径
    }

    @Subscriber(tag = "PayActivity")//支付结果
    public void onEventBusMessage(ApiResult eventMessage) {
        Timber.e( "PayActivity=" + JsonUtil.toJson(eventMessage));
        if (eventMessage.getCode() == 109) {
            notifyPayResult((Boolean) eventMessage.getData());
        }
    }



}
