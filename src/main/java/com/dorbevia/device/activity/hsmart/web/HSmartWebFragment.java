/*
 * Shows a remote H5 page in an X5 WebView and bridges it to native features. onCreateView wires
 * the bar and the WebView, then initData builds url and the json context from MyApplication and
 * GlobalState, and only then is url loaded; initData must come before loadUrl because url is empty
 * until it runs. The page reads json and calls native actions through the androidInfo interface.
 * Pay results come back through the event bus to notifyPayResult, and upload success goes to
 * refreshH5Page. Back navigation steps through web history before leaving the screen.
 */
package com.dorbevia.device.activity.hsmart.web;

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

import debug.DebugLog;

import event2.ApiConfig;
import event2.ApiResult;
import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

public class HSmartWebFragment extends BaseAppFragmentWeb {
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    @BindView(R.id.lin_parent)
    public LinearLayout lin_parent;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.bar)
    public LinearLayout bar;

    @BindView(R.id.lin_back)
    public LinearLayout lin_back;
    public String url = "";
    public String json = "";
    /**
     * Type 1 also sets mapUse in the json and stops goBack from finishing the activity. A fragment
     * recreated through the no-argument constructor starts at 0, since the value lives only in
     * this field.
     */
    public int type = 0;//0是普通的跳转，1是地图跳转过来的
    /**
     * Cleared once a page whose address contains dev6/h_smart/index finishes loading.
     */
    public boolean loading = true;

    public HSmartWebFragment() {
    }

    public HSmartWebFragment(int type) {
        this.type = type;
    }

    /**
     * True only when the link's host equals the host of url or the host of the configured API base
     * URL. A link with no host, such as a custom scheme, gives false. Before initData runs, url is
     * empty and has no host, so only the API host matches.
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

    @Override
    public void onUploadSuccess() {
        // Asks the page to reload through its refreshPageH5 function once an upload succeeds.
        refreshH5Page();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
        setTitleStyle(true);
        enableHardwareAccel();
        initData();
        x5Webview.loadUrl(url);
    }

    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult event) {
        Timber.e("PayActivity=" + JsonUtil.toJson(event));
        // Only events with code 109 are taken as pay results; their data is read as a boolean and
        // passed on to the page.
        if (event.getCode() == 109) {
            boolean result = (boolean) event.getData();
            notifyPayResult(result);
        }
    }

    public final void initData() {
        String bindUrl = ApiConfig.createInstance(getActivity()).baseUrl + "/";
        // Collects the current device, user and farm context; numeric ids become strings by
        // concatenation with "".
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode,
                MyApplication.userAccount, "" + MyApplication.farmId,
                "" + MyApplication.deviceId, "" + MyApplication.deviceType, MyApplication.deviceNum,
                MyApplication.defaultLocation, bindUrl, "" + GlobalState.smId);
        webBean.setNoStatusBar(true);//不显示安卓自带的状态栏
        webBean.setComeType("0");//设备进入H5
        webBean.setStatusBarHeight("32");//状态栏高度
        if (type == 1) {
            webBean.setMapUse(true);
        }
        json = JsonUtil.toJson(webBean);
        url = "https://h5.app.example/h5/#/pages/home/dvRoute/dvRoute";

        DebugLog.print("网页地址：" + url);
    }

    public final void initView() {
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack(HSmartWebFragment.this);
            }
        });

        // The view starts in the loading state, and only onPageFinished switches it to content;
        // retry does nothing.
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                }

            });
        }
        // Exposes AndroidJsInterface to page scripts under the name androidInfo.
        x5Webview.addJavascriptInterface(new AndroidJsInterface(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Timber.e("加载页面====" + s);
                // Only the matching page ends loading. History is cleared there, so back from that
                // page cannot return to earlier pages and goBack finishes the activity instead.
                if (s.contains("dev6/h_smart/index")) {
                    webView.clearHistory();
                    if (multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    loading = false;
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Web links to the page host or the API host load inside the WebView, because
                // returning false lets it proceed. Everything else, including other web hosts and
                // custom schemes, goes to the system as an ACTION_VIEW intent while the WebView
                // stays put.
                if ((s.startsWith("http:") || s.startsWith("https:")) && isTrustedHost(s)) {
                    return false;
                }
                // 处理自定义scheme链接
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    startActivity(intent);
                } catch (Exception e) {
                    // If no app handles the link, startActivity throws, and the error is only
                    // logged.
                    Timber.e(" Exception is ==== >>> " + e);
                }

                return true;
            }

        });
    }

    public void notifyPayResult(boolean result) {
        // For result true this evaluates payOederAndroidFinish(true) in the page, so the name must
        // match the page's function.
        String callbackName = "payOederAndroidFinish(" + result + ")";
        x5Webview.evaluateJavascript(callbackName, new com.tencent.smtt.sdk.ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    public void refreshH5Page() {
        String callbackName = "refreshPageH5()";
        x5Webview.evaluateJavascript(callbackName, new com.tencent.smtt.sdk.ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    public static void setTitleStyle(HSmartWebFragment hSmartWebFragment, boolean showTitle) {
        hSmartWebFragment.setTitleStyle(showTitle);
    }

    /**
     * Shows the theme-colored bar with the device name, or a transparent bar with no title.
     * onCreateView shows the bar, and the page can hide it through hideTitle.
     */
    public final void setTitleStyle(boolean showTitle) {
        if (!showTitle) {
            bar.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_title.setText("");
        } else {
            bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            tv_title.setText(MyApplication.deviceName);
        }
    }

    public static void navigateBack(HSmartWebFragment hSmartWebFragment) {
        hSmartWebFragment.goBack();
    }

    public final void enableHardwareAccel() {
        try {
            // Build.VERSION.SDK holds the API level as a string; any parse failure is swallowed
            // and the flag is left unset.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    public void handleBackPress() {
        goBack();
    }

    /**
     * Steps back in web history first. At the first entry it finishes the host activity, except
     * for type 1, where the press is absorbed. For example, after two in-page navigations two
     * presses return to the start and a third finishes the activity.
     */
    public final void goBack() {
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
            return;
        }
        if (type == 1) {
            return;
        }
        getActivity().finish();
    }

    /**
     * Page script calls these methods; the ones that touch views post their work to the WebView.
     */
    public class AndroidJsInterface {
        @JavascriptInterface
        public String getJson() {
            // Returns the context built in initData.
            return json;
        }

        @JavascriptInterface
        public void androidBack() {
            // 为什么要使用x5Webview.post?
            // 调用js方法需要在主线程，而回调过来的是在子线程
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    navigateBack(HSmartWebFragment.this);
                }
            });
        }

        @JavascriptInterface
        public void hideTitle() {
            // Posted for the same reason as androidBack, since setTitleStyle changes views.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    setTitleStyle(false);
                }
            });
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String channelNo) {
            Timber.e("视频参数DeviceSerial：" + deviceSerial);
            Timber.e("视频参数ChannelNo：" + channelNo);
            // Opens the camera screen for the given device; channelNo must parse as an int, or
            // NumberFormatException is thrown before navigation.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(channelNo))
                    .navigation();
        }

        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            // Builds a WeChat pay request from the order fields the page supplies and sends it
            // through the WeChat SDK; packageValue is the fixed Sign=WXPay value that WeChat app
            // pay expects.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID"; // 公众账号ID
            req.partnerId = partnerId; // 商户号
            req.prepayId = prepayId; // 预支付交易会话ID
            req.nonceStr = nonceStr; // 随机字符串
            req.timeStamp = timeStamp; // 时间戳
            req.packageValue = "Sign=WXPay"; // 扩展字段
            req.sign = sign; // 签名
            wxApi.sendReq(req); // 发起请求
        }

        @JavascriptInterface
        public void upLoadImage(String smIDS, String id, String inspectReceiptId) {
            Timber.e("smID打印=" + smIDS);
            // smIDS must be a decimal integer string; it becomes the index passed to pickImages
            // along with the two ids.
            int index = Integer.parseInt(smIDS);
            pickImages(index, id, inspectReceiptId);
        }
    }
}
