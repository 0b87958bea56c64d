/*
 * Shows an H5 page in an X5 web view and bridges it to native features. onCreateView wires the
 * listeners, and initData builds the session JSON and the target URL before that URL loads. The
 * page pulls the JSON through the androidInfo bridge and calls back for payment, back navigation,
 * video, title and image upload. Results go back into the page as evaluated JavaScript, either
 * after a payment event from the event bus or after an upload. Links on the page's or the API's
 * host stay in the web view, and all other links go to external apps.
 */
package com.dorbevia.device.activity.hsmart_a.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import dimen.DimenUtil;
import event2.ApiConfig;
import event2.ApiResult;
import event2.GlobalState;
import json.JsonUtil;
import timber.log.Timber;

import org.simple.eventbus.Subscriber;

public class HSmartAWebFragment extends BaseAppFragmentWeb {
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

    /**
     * Target page address, empty until initData sets it; isPageHost compares link hosts against
     * it.
     */
    public String url = "";
    /**
     * Session JSON built by initData and handed to the page through getJson.
     */
    public String beanJson = "";
    /**
     * With 0, back navigation can finish the activity; with 1 the activity stays open and the
     * session JSON enables map use.
     */
    public int mode = 0;
    public boolean loading = true;

    /**
     * The no-argument constructor lets the framework recreate the fragment, and a recreated
     * fragment has mode 0.
     */
    public HSmartAWebFragment() {
    }

    public HSmartAWebFragment(int mode){
        this.mode = mode;
    }

    /**
     * A link counts as in-page when its host equals the host of url or of the API base URL. A link
     * with no host, such as a scheme-only URI, is rejected. For example, a link on url's host with
     * a different path returns true.
     */
    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && (host.equals(Uri.parse(url).getHost())
                || host.equals(Uri.parse(ApiConfig.createInstance(getActivity()).baseUrl).getHost()));
    }

    /**
     * After the base fragment reports a finished upload, the page is told to refresh by calling
     * its refreshPageH5 function.
     */
    @Override
    public void onUploadSuccess() {
        refreshH5Page();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_base2;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Order matters here: initView installs the bridge and the client before anything loads,
        // and initData must run before loadUrl because it sets url.
        initView();
        setTitleBarTransparent(true);
        applyTranslucentFlag();
        initData();
        x5Webview.loadUrl(url);
    }

    /**
     * 开启窗口硬件加速
     */
    public final void applyTranslucentFlag() {
        try {
            // Build.VERSION.SDK is the API level as a string; any failure in parsing it or
            // reaching the window is swallowed, and the flag is then not set.
            final int version = Integer.parseInt(Build.VERSION.SDK);
            if (version >= Build.VERSION_CODES.HONEYCOMB) {
                Window window = getActivity().getWindow();
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }


    public void onBackRequested() {
        goBackOrExit();
    }

    /**
     * 页面回退或退出
     */
    public final void goBackOrExit() {
        // With history the page goes back one step; without it, mode 0 finishes the activity and
        // mode 1 leaves it open.
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else if (mode != 1) {
            getActivity().finish();
        }
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // The baseUrl placed in the JSON always ends with a slash.
        String baseUrl = ApiConfig.createInstance(getActivity()).baseUrl + "/";
        // Numeric session values from MyApplication and GlobalState are turned into strings with +
        // "" before going into the bean.
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount,
                MyApplication.farmId + "", MyApplication.deviceId + "", MyApplication.deviceType + "", MyApplication.deviceNum,
                MyApplication.defaultLocation, baseUrl, GlobalState.smId + "");
        webBean.setNoStatusBar(true);
        webBean.setComeType("0");
        webBean.setStatusBarHeight("32");
        if (mode == 1){
            webBean.setMapUse(true);
        }
        // The JSON is serialized once here, so getJson does not reflect later changes to
        // MyApplication until initData runs again.
        beanJson = JsonUtil.toJson(webBean);
        url = "https://h5.webapp.example/h5/#/pages/home/dvRoute/dvRoute";
        DebugLog.log("网页地址：" + url);
    }

    public final void initView() {
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackOrExit();
            }
        });


        if (multiStateView != null) {
            // The loading state stays until onPageFinished sees a page with the matching path.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                }
            });
        }


        //JavaScript调用Android方法 addJavascriptInterface ,参数一：这个类的实例对象，参数二：对应js中的androidInfo.方法名
        x5Webview.addJavascriptInterface(new HSmartAWebJsInterface(), "androidInfo");

        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("加载页面====" + url);
                // Only a finished page whose URL contains this path clears history and ends the
                // loading state, so back from that page exits rather than returning to earlier
                // pages.
                if (url.contains("dev5/h_smart_a/index")) {
                    view.clearHistory();
                    if (multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    loading = false;
                }
            }

            /**
             * 证书错误时取消加载
             * @param view 视图
             * @param handler 证书
             * @param error 错误
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The multi-state view is not switched here, so it keeps the loading state it
                // started with.
                handler.cancel();
            }

            /**
             *
             * @param webView 视图
             * @param url    地址
             * @return 是否返回
             */
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
                // Returning false keeps http and https links on the page's or the API's host
                // inside the web view. Everything else, including other web hosts and custom
                // schemes, goes to an ACTION_VIEW intent.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {  //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    Timber.e(" Exception is ==== >>> " + e);
                }
                // true is returned even when no app accepts the intent, so the web view never
                // tries to load such links itself.
                return true;

            }
        });
    }

    /**
     * 支付结果回调
     *
     * @param status
     */
    public void callPayResult(boolean status) {
        // For status true this evaluates payOederAndroidFinish(true) in the page, and the value
        // that comes back is only logged.
        String functionName = "payOederAndroidFinish(" + status + ")";
        x5Webview.evaluateJavascript(functionName, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    public void refreshH5Page() {
        String functionName = "refreshPageH5()";
        x5Webview.evaluateJavascript(functionName, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    /**
     * 提供给H5的接口
     */
    public class HSmartAWebJsInterface {

        /**
         * 微信支付
         * JavascriptInterface : js调用
         *
         * @param partnerId
         * @param prepayId
         * @param nonceStr
         * @param timeStamp
         * @param sign
         */
        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            // The fixed app id is used both to create the API and in the request, and packageValue
            // is the constant the payment SDK expects. No outcome returns to the page here; it
            // reaches callPayResult only through onEventBusMessage.
            IWXAPI mApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = partnerId;// 商户号
            req.prepayId = prepayId;//预支付交易会话ID
            req.nonceStr = nonceStr;// 随机字符串
            req.timeStamp = timeStamp;// 时间戳
            req.packageValue = "Sign=WXPay";
            req.sign = sign;// 签名
            mApi.sendReq(req);
        }

        /**
         * 返回上一页
         */
        @JavascriptInterface
        public void androidBack() {
            // View.post moves goBackOrExit onto the UI thread, since bridge methods may be called
            // off it and this step touches the web view and the activity.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goBackOrExit();
                }
            });
        }

        @JavascriptInterface
        public String getJson() {
            return beanJson;
        }


        /**
         * 视频直播H5
         *
         * @param deviceSerial 设备序列号
         * @param channel      通道号
         */
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String channel) {
            Timber.e("视频参数DeviceSerial：" + deviceSerial);
            Timber.e("视频参数ChannelNo：" + channel);
            // channel must be a decimal integer string, or parseInt throws NumberFormatException
            // before any navigation happens.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(channel))
                    .navigation();
        }

        @JavascriptInterface
        public void hideTitle() {
            // Also posted to the UI thread; passing false makes the bar transparent and clears the
            // title text.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    setTitleBarTransparent(false);
                }
            });
        }

        @JavascriptInterface
        public void upLoadImage(String smId, String file, String maxCount) {
            Timber.e("smID打印=" + smId);
            // smId must parse as an integer, or NumberFormatException is thrown; file and maxCount
            // pass through unchanged.
            pickImages(Integer.parseInt(smId),file, maxCount);
        }

    }

    public final void setBarTopMargin(int top) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                bar.getLayoutParams();
        // top is given in dp and is converted to pixels before it is set as the bar's top margin.
        lp.topMargin = DimenUtil.dp2px(getContext(),top);
        bar.setLayoutParams(lp);
    }

    /**
     * 设置标题栏样式：true 为主题色并显示标题，false 为透明且无标题
     *
     * @param tf
     */
    public final void setTitleBarTransparent(boolean tf) {
        if (!tf) {
            bar.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_title.setText("");
        } else {
            bar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
            tv_title.setText(MyApplication.deviceName);
        }
    }

    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult message) {
        Timber.e("PayActivity=" + JsonUtil.toJson(message));
        // Only code 109 is acted on, and its data must be a non-null Boolean, or the cast or
        // unboxing throws.
        if (message.getCode() == 109) {
            boolean status = (Boolean) message.getData();
            callPayResult(status);
        }
    }

}
