/*
 * Runs an H5 page in an X5 web view and links it to native code through a JsBridge object exposed
 * to the page as "androidInfo". Through it the page pulls configuration JSON, asks to go back,
 * reports a new farm, opens camera video, starts image uploads and starts WeChat payments. Native
 * code answers by evaluating page functions: refreshPageH5 after an upload, and
 * payOederAndroidFinish after a payment result arrives on the event bus. onCreateView installs the
 * bridge and client, then sets pageUrl and webJson, then loads the page; pageUrl also drives the
 * host check for links.
 */
package com.dorbevia.home.activity.webAddFarm;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.base.ui.Fragment.BaseAppFragmentWeb;
import com.home.R;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.home.bean.web.WebBeanNew;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddFarmWebFragment extends BaseAppFragmentWeb {

    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.progress)
    public ProgressBar progress;


    /**
     * Set in initData. Besides being loaded, its host decides which links stay in the web view.
     */
    public String pageUrl = "";
    /**
     * Serialized WebBeanNew, handed to the page through getJson.
     */
    public String webJson = "";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew_addfarm;
    }


    @Override
    public void onUploadSuccess() {
        // A finished upload tells the page to reload its data through refreshPageH5.
        refreshPage();
    }

    /**
     * Static entry point the bridge's posted runnables use to reach goBack.
     */
    public static void goBackFromWeb(AddFarmWebFragment fragment) {

        fragment.goBack();
    }

    public void handleBack() {

        goBack();
    }


    public final void goBack() {
        Timber.e("goToBack");
        // With no web history left, the hosting activity finishes.
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        } else {

            Timber.e("finish()");
            getActivity().finish();
        }
    }

    public final void enableHardwareAccelerate() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception localException) {
        }
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // initView must come before loadUrl so the bridge and client are in place for the first
        // page, and initData must set pageUrl before it is loaded.
        initView();
        enableHardwareAccelerate();
        initData();
        x5Webview.loadUrl(pageUrl);

    }

    public void refreshPage() {
        // The value returned by the page is only logged.
        x5Webview.evaluateJavascript("refreshPageH5()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
                Timber.e("返回值:" + value);
            }
        });
    }

    public final void initData() {
        WebBeanNew wbn = new WebBeanNew();
        wbn.setNoStatusBar(true);
        wbn.setComeType("0");
        wbn.setStatusBarHeight("0");
        wbn.setDevType("-2");
        // The page reads this JSON through getJson; all its values are fixed here.
        webJson = JsonUtil.toJson(wbn);
        pageUrl = "http://h5.agri-platform.example/h5/#/pages/home/dvRoute/dvRoute";
    }

    public final void initView() {
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Timber.e("加载页面====" + url);
                if (progress != null)
                    progress.setVisibility(View.GONE);
                // Clearing history on the add-farm page makes the next back press finish the
                // activity instead of returning to earlier routes.
                if (url.contains("home/addFarm/addFarm")) {
                    if (webView != null)
                        webView.clearHistory();
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // 只有本页主机上的 http 与 https 由 webview 加载
                if ((s.startsWith("http:") || s.startsWith("https:"))
                        && Uri.parse(pageUrl).getHost().equalsIgnoreCase(Uri.parse(s).getHost())) {
                    return false;
                }
                /*
                 *   将此次跳转交由外部应用处理，例如打电话、发邮件、发短信等等
                 */
                try {
                    // If no app handles the link, the error is logged and the link is still
                    // consumed by returning true.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    startActivity(intent);

                } catch (Exception e) {
                    Timber.e(" Exception is ==== >>> " + e);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时停止加载
                Timber.e("加载页面====onReceivedSslError");
            }

        });
    }

    /**
     * Each method marked for JavaScript is callable from the page as androidInfo.<name>. Bridge
     * calls arrive off the main thread, so web view operations are posted to it.
     */
    public class JsBridge {
        //返回上一页面
        @JavascriptInterface
        public void androidBack() {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goBackFromWeb(AddFarmWebFragment.this);
                }
            });

        }

        //添加农场成功
        @JavascriptInterface
        public void addFarmSuccess() {

            // Tagged "HomeFragment", so only subscribers registered under that tag receive this
            // code-1 refresh request.
            EventBus.getDefault().post(new ApiResult(1, "刷新农场"), "HomeFragment");


            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goBackFromWeb(AddFarmWebFragment.this);
                }
            });
        }


        @JavascriptInterface
        public String getJson() {
            return webJson;
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            // ChannelNo must be a decimal integer string; otherwise Integer.parseInt throws before
            // the camera screen opens.
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);

            //视频监控
            ARouter.getInstance().build("/device/NewMapCameraActivity").
                    withString("title", "视频监控").
                    withString("DeviceSerial", DeviceSerial).
                    withInt("ChannelNo", Integer.parseInt(ChannelNo)).navigation();
        }


        @JavascriptInterface

        public void upLoadImage(String smId, String DeviceSerial, String ChannelNo) {
            Timber.e("smID打印=" + smId);
            // smId must parse as an int, or the call throws before pickImages runs.
            pickImages(Integer.parseInt(smId), DeviceSerial, ChannelNo);
        }

        @JavascriptInterface

        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");

            // Every payment field except the fixed package value comes from the page. sendReq
            // hands the request to the WeChat app, and nothing is returned to the page here.
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.packageValue = "Sign=WXPay";
            request.sign = sign;
            msgApi.sendReq(request);
        }


    }

    //支付网页通信
    public void sendPayResult(boolean success) {
        // The boolean becomes a JavaScript literal; for example, false gives
        // payOederAndroidFinish(false).
        String script = "payOederAndroidFinish(" + success + ")";
        x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
                Timber.e("返回值:" + value);
            }
        });
    }

    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult result) {
        Timber.e("PayActivity=" + JsonUtil.toJson(result));
        // Only code 109 is handled. Its data must be a Boolean, since the cast unboxes it and any
        // other type throws ClassCastException.
        if (result.getCode() == 109) {
            boolean success = (boolean) result.getData();
            sendPayResult(success);
        }
    }

}
