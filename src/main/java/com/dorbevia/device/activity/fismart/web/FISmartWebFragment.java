/*
 * Hosts an X5 web view that loads a fixed H5 page and links it with native code. onCreateView
 * registers the androidInfo bridge and the web client, sets the window flag, builds the config
 * JSON and the URL, and then loads the page. The page calls in through WebJsInterface. Native code
 * calls into the page with evaluateJavascript to refresh it or to report a payment result taken
 * from the event bus.
 */
package com.dorbevia.device.activity.fismart.web;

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
import com.dorbevia.device.bean.web.WebBeanNew;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

public class FISmartWebFragment extends BaseAppFragmentWeb {

    @BindView(R2.id.progress)
    public ProgressBar progress;

    @BindView(R2.id.x5_webview)
    public X5WebView   x5Webview;

    /**
     * Start URL, set by initData; its host decides which links stay inside the view.
     */
    public String url = "";

    /**
     * JSON handed to the page through getJson; it stays empty until initData runs.
     */
    public String infoJson = "";

    /**
     * After an upload completes, the page is asked to reload its data.
     */
    @Override
    public void onUploadSuccess() {
        refreshPage();
    }

    public final void goBack() {
        Timber.e("goToBack");
        // Steps back through web history first; the host activity is closed only when that history
        // is empty.
        if (x5Webview.canGoBack()) {
            Timber.e("x5Webview.goBack()");
            x5Webview.goBack();
        } else {
            Timber.e("finish()");
            getActivity().finish();
        }
    }


    public final void setWindowFlags() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed here; any failure just skips setting
            // the flag.
            int sdkInt = Integer.parseInt(Build.VERSION.SDK);
            if (sdkInt >= Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_basenew;
    }


    public void handleBackPress() {
        goBack();
    }

    //回调
    public void notifyPayFinished(boolean succ) {
        // Builds a JS call with the flag as a literal; for example, true gives
        // payOederAndroidFinish(true).
        String call = "payOederAndroidFinish(" + succ + ")";
        x5Webview.evaluateJavascript(call, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }


    public final void initData() {
        WebBeanNew bean = new WebBeanNew();
        bean.setNoStatusBar(true);
        bean.setComeType("0");
        bean.setStatusBarHeight("30");
        infoJson = JsonUtil.toJson(bean);

        // Must be set before loadUrl and before any link check, because isPageHost compares links
        // against it.
        url = "http://h5.example/h5/#/pages/home/dvRoute/dvRoute";
    }

    public final void initView() {
        x5Webview.addJavascriptInterface(new WebJsInterface(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("加载页面====" + url);
                if (progress != null)
                    progress.setVisibility(View.GONE);
                // Clearing history on this page makes it the root of the back stack, so a later
                // back press finishes the activity instead of returning to earlier pages.
                if(url.contains("fismart/main/main_new") && view != null){
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
                Timber.e("加载页面====onReceivedSslError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Here url is the clicked link, not the field. For example, an https link on the
                // start page's host loads inside the view, while a tel: link or a link to another
                // site opens an external app.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                }
                //处理非http和非https开头的链接地址，及页面所在站点以外的链接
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

    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        // The host match ignores case, and a link without a host never matches.
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }


    public void refreshPage() {
        String call = "refreshPageH5()";
        x5Webview.evaluateJavascript(call, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });

    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Order matters: the client and bridge exist before loadUrl, and initData sets url before
        // it is loaded.
        initView();
        setWindowFlags();
        initData();
        x5Webview.loadUrl(url);

    }



    /**
     * Receives ApiResult posts tagged "PayActivity". Only code 109 is acted on, and its data must
     * be a non-null Boolean, or the cast or unboxing throws.
     */
    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult mResult) {
        Timber.e("PayActivity=" + JsonUtil.toJson(mResult));
        switch (mResult.getCode()) {
            case 109:
                notifyPayFinished((Boolean) mResult.getData());
                break;
            default:
                break;

        }

    }


    public class WebJsInterface {

        @JavascriptInterface
        public void upLoadImage(String smId, String userId, String token)
        {
            Timber.e("smID打印="+smId);
            // smId must be a decimal integer string, or parseInt throws.
            pickImages(Integer.parseInt(smId),userId,token);
        }



        /**传递个人终端配置信息*/
        @JavascriptInterface
        public String getJson() {
            return infoJson;
        }


        @JavascriptInterface
        public void androidBack() {
            // Posts to the web view's thread, because navigating the view or finishing the
            // activity must happen on the UI thread.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    triggerGoBack(FISmartWebFragment.this);
                }
            });
        }
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial ,String ChannelNo) {
            Timber.e("视频参数DeviceSerial："+DeviceSerial);
            Timber.e("视频参数ChannelNo："+ChannelNo);
            // ChannelNo must parse as an integer, or this call throws before navigating.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial",DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();


        }




        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");
            // The same APPID is used to create the API and as the request's appId.
            String APPID = "YOUR_WECHAT_APP_ID";
            IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), APPID, false);

            PayReq request = new PayReq();
            request.appId = APPID;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.packageValue = "Sign=WXPay";
            request.sign = sign;
            msgApi.sendReq(request);

        }

    }

    /**
     * Static wrapper called by the Runnable that androidBack posts.
     */
    public static void triggerGoBack(FISmartWebFragment fragment) {
       fragment.goBack();
    }

}
