/*
 * Shows a remote H5 page in an X5 WebView and connects it to native code. onCreateView wires the
 * bridge and WebViewClient, turns on hardware acceleration, sets jsonData and url, then loads url.
 * The page calls JsBridge, registered as "androidInfo", to read jsonData, go back, open a camera
 * screen or start a WeChat payment. A payment result arrives through the "PayActivity" event, and
 * notifyPayFinished passes it into the page. Back, from the page or from the activity, steps
 * through WebView history and finishes the activity when none is left.
 */
package com.dorbevia.device.activity.dsmart.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.dorbevia.device.bean.web.WebBeanNew;

import event2.ApiResult;

import org.simple.eventbus.Subscriber;

import json.JsonUtil;

import timber.log.Timber;

public class DSmartWebFragment extends BaseAppFragment {
    /**
     * Set by initData to the JSON of a WebBeanNew and handed unchanged to the page through
     * getJson.
     */
    public String jsonData = "";
    /**
     * Empty until initData runs; isAppHost parses it, so while it is empty no link counts as
     * in-app.
     */
    public String url = "";
    @BindView(R.id.x5_webview) public X5WebView x5Webview;
    @BindView(R.id.progress) public ProgressBar progress;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }

    public final void initData() {
        WebBeanNew webBeanNew=new WebBeanNew();
        webBeanNew.setNoStatusBar(true);
        webBeanNew.setComeType("0");
        webBeanNew.setStatusBarHeight("30");
        jsonData = JsonUtil.toJson(webBeanNew);
        url = "https://h5.agri-portal.example/h5/#/pages/home/dvRoute/dvRoute";
    }

    public final void initView() {
        // The object's @JavascriptInterface methods become callable from page scripts through the
        // name androidInfo.
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                Timber.e("加载页面====" + str);
                // progress becomes null after the view binding is cleared, so a load that finishes
                // late must not touch it.
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                // Reaching any URL containing "d_smart/index" clears history, so that page becomes
                // the bottom of the back stack and goBackOrFinish finishes the activity from
                // there.
                if (str.contains("d_smart/index")) {
                    if (webView != null) {
                        webView.clearHistory();
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops loading any page that has a certificate error instead of
                // proceeding.
                sslErrorHandler.cancel();
                Timber.e("加载页面====onReceivedSslError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps http and https links to the app's own host inside this WebView.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isAppHost(url)) {
                    return false;
                }
                //Otherwise allow the OS to handle things like tel, mailto, etc.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // A scheme that no app handles throws here and is only logged; the method
                    // still returns true, so nothing loads.
                    Timber.e(" Exception is ==== >>> " + e);
                }
                return true;
            }
        });
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // initView must come before loadUrl so the first page already sees androidInfo, and
        // initData must too because url is empty until it runs.
        initView();
        setHardwareAccelerated();
        initData();
        x5Webview.loadUrl(url);
    }

    /**
     * Methods exposed to the page's JavaScript as "androidInfo".
     */
    public class JsBridge {

        /**
         * JS调用Android的方法
         *
         */
        @JavascriptInterface
        public String getJson() {
            return jsonData;
        }

        @JavascriptInterface
        public void androidBack() {
            // JavaScript interface methods run off the main thread, so the WebView call is posted
            // back to it.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    runGoBack(DSmartWebFragment.this);
                }
            });
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String channelNo) {
            Timber.e("视频参数DeviceSerial：" + deviceSerial);
            Timber.e("视频参数ChannelNo：" + channelNo);
            // Integer.parseInt throws on a null or non-numeric channelNo, so no navigation happens
            // then.
            ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(channelNo)).navigation();
        }

        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp,String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            // sendReq only hands the request to WeChat; appId and packageValue are fixed and the
            // other fields pass through from the page unchanged, and this method reports nothing
            // back to the page.
            final IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";  //微信开放平台审核通过的应用APPID
            req.partnerId = partnerId; //partnerId: 微信支付分配的商户号
            req.prepayId = prepayId; //预支付订单号
            req.nonceStr = nonceStr;   //nonceStr: 随机字符串
            req.timeStamp = timeStamp;  //timeStamp: 时间戳
            req.packageValue = "Sign=WXPay";  //扩展字段，填写固定值Sign=WXPay
            req.sign = sign; //签名
            api.sendReq(req);
        }
    }

    public static void runGoBack(DSmartWebFragment dSmartWebFragment) {
        dSmartWebFragment.goBackOrFinish();
    }

    public final void goBackOrFinish() {
        Timber.e("goToBack");
        // With history, it steps back one page; at the oldest entry, or after "d_smart/index"
        // cleared history, the host activity finishes.
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        } else {
            Timber.e("finish()");
            getActivity().finish();
        }
    }

    public final void setHardwareAccelerated() {
        try {
            // Build.VERSION.SDK is the API level as a string, parsed to compare with Honeycomb;
            // the flag applies hardware acceleration to the whole activity window, and any
            // exception, such as from a null activity, is ignored.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult result) {
        Timber.e("PayActivity=" + JsonUtil.toJson(result));
        switch (result.getCode()) {
            case 109:
                notifyPayFinished((Boolean) result.getData());
                break;
            default:
                break;
        }
    }

    /**
     * 调用页面的 payOederAndroidFinish，传入的 boolean
     * : true 支付成功，false
     * : 支付失败或取消
     */
    public void notifyPayFinished(boolean payResult) {
        // For example, true becomes payOederAndroidFinish(true), run in the current page; the page
        // must define a function with exactly that name.
        String call = "payOederAndroidFinish(" + payResult + ")";
        x5Webview.evaluateJavascript(call, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    /**
     * The activity's back button lands here and behaves the same as the page's androidBack.
     */
    public void goBack() {
        goBackOrFinish();
    }

    private boolean isAppHost(String link) {
        // getHost is null for links without a host, and those never count as the app's host.
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

}
