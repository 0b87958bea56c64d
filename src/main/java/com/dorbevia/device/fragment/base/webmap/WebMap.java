/*
 * Shows a web map page inside an X5 WebView and connects it to the native app. initData builds a
 * JSON settings string and the page address, and the WebView loads that address. The page reads
 * the JSON back through the JsBridge object registered as androidInfo, which can also open a
 * camera screen through ARouter. Native code drives the page by evaluating JavaScript calls for
 * its timer and for the map detail. A MapEvent bus message with code 7 reaches the page only after
 * a URL on the map route has finished loading, which pageLoaded records.
 */
package com.dorbevia.device.fragment.base.webmap;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.base.ui.Fragment.BaseAppFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.web.WebBeanNew;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

public class WebMap extends BaseAppFragment {


    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;


    /**
     * Settings JSON filled by initData and returned to the page by JsBridge.getJson; before
     * initData runs the page would receive an empty string.
     */
    public String json = "";
    /**
     * Page address built in initData; shouldOverrideUrlLoading also reads it to find the host
     * whose links stay inside the WebView.
     */
    public String url = "";
    /**
     * Set true by onPageFinished for a map-route URL and never reset in this class; it decides
     * whether bus events may call showMapDetail.
     */
    public boolean pageLoaded = false;
    /**
     * 开启硬件加速
     */
    public final void enableHardwareAcceleration() {
        try {
            // Build.VERSION.SDK is the API level as a string; a parse failure or a null activity
            // ends in the empty catch and leaves the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    public final void startTimer() {

        // The payload is fixed text, and the callback ignores whatever the script returns.
        String json = "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}";

        // The JSON text is pasted in as a JavaScript object literal argument, so the script
        // becomes starTimer({...}); the null check skips the call once unbinding has cleared
        // x5Webview.
        String url = "starTimer(" + json + ")";
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }

    }

    /**
     * Works like startTimer but calls the page's stopTimer function with the same fixed payload.
     */
    public final void stopTimer() {

        String json = "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}";

        String url = "stopTimer(" + json + ")";
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }

    }

    public final void showMapDetail(String deviceId) {

        // deviceId is inserted directly as script text, so an id of 42 produces the call
        // toMapDetail(42).
        String url = "toMapDetail("+deviceId+")";
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }

    }





    @Override
    public int getLayoutId() {
        return R.layout.fragment_web3d;
    }


    public final void initData() {

        WebBeanNew webBeanNew = new WebBeanNew();


        // The page reads these four settings through getJson once they are serialised below.
        webBeanNew.setNoStatusBar(true);
        webBeanNew.setComeType("0");
        webBeanNew.setDevType("-1");
        webBeanNew.setStatusBarHeight("30");

        json = JsonUtil.toJson(webBeanNew);
        // The server base comes from the farmnet.server system property, with a built-in default
        // host when it is unset; the hash path routes the page app to dvRoute.
        url = System.getProperty("farmnet.server", "http://app.example") + "/h5/#/pages/home/dvRoute/dvRoute";


    }


    /**
     * The bridge is registered before loadUrl so the androidInfo object is present when the page's
     * scripts run.
     */
    public final void initView() {

        // The loading view stays until onPageFinished switches to content; the retry callback does
        // nothing.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {


            }

        });

        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");


        x5Webview.setWebViewClient(new WebViewClient() {
                                       @Override
                                       public void onPageFinished(WebView view, String url) {
                                           super.onPageFinished(view, url);
                                           Timber.e("加载链接=" + url);
                                           // Only URLs on the map route mark the page ready; any
                                           // other finished page, such as the first dvRoute page,
                                           // still switches the view to content.
                                           if (url.contains("home/map/main")) {

                                               pageLoaded = true;
                                           }

                                           multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                                       }

                                       @Override
                                       public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                                           sslErrorHandler.cancel();// 证书无效时中止加载
                                       }


                                       @Override
                                       public boolean shouldOverrideUrlLoading(WebView webView, String linkUrl) {
                                           // http and https links on the page's own host stay in
                                           // the WebView. Anything else goes to the system as
                                           // ACTION_VIEW, and a missing handler is only logged.
                                           String pageHost = Uri.parse(url).getHost();
                                           // url here is the fragment's field, since the parameter
                                           // is named linkUrl, so links are compared with the host
                                           // of the page first loaded, ignoring case.
                                           if ((linkUrl.startsWith("http:") || linkUrl.startsWith("https:"))
                                                   && pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(linkUrl).getHost())) {
                                               return false;
                                           }

                                           // Otherwise allow the OS to handle it
                                           try {
                                               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                                               // true is returned even when startActivity fails, so
                                               // the WebView never loads such a link itself.
                                               startActivity(intent);
                                           } catch (Exception e) {
                                               Timber.e(" Exception is ==== >>> " + e);

                                           }
                                           return true;
                                       }
                                   }

        );

        x5Webview.loadUrl(url);


    }

    /**
     * Order matters: initView needs the bound views, initData fills json and url, and the final
     * loadUrl uses the address initData built.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {


        initView();


        enableHardwareAcceleration();

        initData();
        Timber.e( "开始加载网页地图");
        x5Webview.loadUrl(url);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public class JsBridge {
        @JavascriptInterface
        public String getJson() {

            return json;
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {

            // ChannelNo arrives as text; parseInt turns "1" into 1 but throws
            // NumberFormatException for text that is not a whole number, such as "".
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }


    }

    @Subscriber(tag = "MapEvent")
    public void onEventBusMessage(MapEvent messageEvent) {
        // Code 7 asks the page to open the detail of MyApplication.farmIdMap. Before the map route
        // has loaded, the request is only logged and is not kept for later.
        if (messageEvent.getCode() == 7) {
            Timber.e("进入详情="+MyApplication.farmIdMap);
            if(pageLoaded){
                // The empty-string prefix turns farmIdMap into script text, so a value of 12 runs
                // toMapDetail(12).
                showMapDetail(""+MyApplication.farmIdMap);
            }else {
                Timber.e("页面未加载完成");
            }

        }


    }

    /**
     * Pause and resume only forward to the base class; the WebView itself is not paused or resumed
     * here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



}
