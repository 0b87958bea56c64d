/*
 * Shows a 3D map web page inside an X5 WebView and connects it with native code. On creation it
 * packs the current device, farm and user globals from MyApplication plus the API base URL into
 * JSON, appends that JSON as the data parameter of the page URL, and loads it. The page calls back
 * through the androidInfo bridge to store a picked device into the same globals or to open a
 * camera screen. Native code calls page functions to show or hide logos when a MapEvent with code
 * 4 arrives, and to stop and restart a page timer across pause and resume.
 */
package com.dorbevia.device.fragment.base.newmap.child;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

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
import com.dorbevia.device.bean.newMap.SendBean;
import com.dorbevia.device.bean.web.WebBean;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiConfig;
import event2.GlobalState;

import debug.DebugLog;

import json.JsonUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class Web3DFragment extends BaseAppFragment {

    /**
     * Filled by Web3DFragment_ViewBinding and set back to null on unbind; the timer methods check
     * it for null before use.
     */
    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Set in onCreateView before initView loads it; isPageHost compares every clicked link's host
     * against this URL's host.
     */
    public String webUrl = "";
    /**
     * Set by onPause and cleared by onResume, so the first resume after creation does not call
     * startTimer; only resumes that follow a pause do.
     */
    public boolean paused = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web3d;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        //加载页面
        String nwpath = ApiConfig.createInstance(getContext()).baseUrl + "/";
        // Numeric globals become strings by concatenating an empty string, and the base URL gets a
        // trailing slash before it is packed.
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, MyApplication.farmId + "", MyApplication.deviceId + "", MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation, nwpath, GlobalState.smId + "");
        String json = JsonUtil.toJson(webBean);
        // The JSON text is appended as is after the hash route; the host comes from the
        // farmnet.server system property, with a built-in default when that property is unset.
        webUrl = System.getProperty("farmnet.server", "https://h5.vendor.example") + "/h5/#/pages/dev/map/fragment/map3d?data=" + json;
        DebugLog.log("网页地址：" + webUrl);

        // Hardware acceleration is requested on the window before the WebView is configured and
        // starts loading.
        enableHardwareAccel();
        initView();
    }


    public final void initView() {
        // The loading state stays until onPageFinished switches the view to content.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {

            }
        });
        // The bridge and the client are installed before loadUrl, so the very first page load
        // already sees androidInfo and follows the link rules below.
        x5Webview.addJavascriptInterface(new JsInterface(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler,
                                           SslError sslError) {
                // Every SSL error cancels the request, so a resource with a certificate problem is
                // not loaded.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView load http and https links on the page's own
                // host itself. Any other scheme or host is handed to the system as ACTION_VIEW and
                // never loads in the page, even when no app takes it.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                }
                // Otherwise allow the OS to handle things like tel, mailto, other sites, etc.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    Web3DFragment.this.startActivity(intent);
                } catch (Exception e) {
                    Timber.e(" Exception is ==== >>> " + e.toString());
                    return true;
                }
                return true;
            }

        });
        x5Webview.loadUrl(webUrl);
    }

    /**
     * Returns false for links without a host, such as mailto or tel; hosts are compared ignoring
     * letter case, so a host that differs only in case counts as the page's own host.
     */
    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(webUrl).getHost());
    }


    public void setLogoVisible(String json) {
        // The json text is inserted into the script literally, so it must be a valid JavaScript
        // expression such as the object built in onEventBusMessage2; the page's return value is
        // only logged.
        String script = "hideShowLogo(" + json + ")";
        x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }


    //js与android通讯

    public class JsInterface {

        /**
         * Called from page script as androidInfo.sendDvNumToAndroid. Both branches store the
         * picked device; only showControl "0" also posts MapEvent code 3 on the MapEvent tag.
         */
        @JavascriptInterface
        public void sendDvNumToAndroid(String name, String type, String deviceNo, String deviceId, String showControl, String channelOrder) {
            //原生方法
            if (showControl.equals("0")) {
                Web3DFragment.forwardDeviceInfo(Web3DFragment.this, name, type, deviceNo, deviceId, channelOrder);
                EventBus.getDefault().post(new MapEvent(3, "打开设备控制"), "MapEvent");
            } else {
                Web3DFragment.forwardDeviceInfo(Web3DFragment.this, name, type, deviceNo, deviceId, channelOrder);
            }


        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceNo, String type) {
            // type is parsed as the channel number; text that is not an integer throws
            // NumberFormatException before any navigation happens.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceNo)
                    .withInt("ChannelNo", Integer.parseInt(type))
                    .navigation();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only code 4 is handled, and its data must be a boolean[] or the cast throws
     * ClassCastException. For example, {true, false} is wrapped with eventCode 0 as the state
     * array and passed to the page's hideShowLogo.
     */
    @Subscriber(tag = "MapEvent")
    public void onEventBusMessage2(MapEvent msgEvent) {
        if (msgEvent.getCode() == 4) {
            boolean[] stateList = (boolean[]) msgEvent.getData();
            SendBean sendBean = new SendBean();
            sendBean.setEventCode(0);
            sendBean.setStateArray(stateList);
            String json = JsonUtil.toJson(sendBean);

            Timber.e("传递的json=" + json);
            setLogoVisible(json);
        }
    }


    /**
     * Build.VERSION.SDK holds the API level as text; on level 11 or above the window gets
     * FLAG_HARDWARE_ACCELERATED. Any exception, including one from a missing activity, is ignored
     * and leaves the window unchanged.
     */
    public final void enableHardwareAccel() {
        try {
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Static entry used by JsInterface; it only delegates to saveDeviceInfo on the given fragment.
     */
    public static void forwardDeviceInfo(Web3DFragment fragment, String name, String type, String deviceNo, String deviceId, String ChannelOrder) {
        fragment.saveDeviceInfo(name, type, deviceNo, deviceId, ChannelOrder);
    }

    /**
     * Overwrites the app-wide device globals, the same ones onCreateView packs for the page. type,
     * deviceId and ChannelOrder must be integer text; if one is not, NumberFormatException is
     * thrown part way, after the fields set before it have already changed. ChannelOrder is stored
     * as deviceVersion.
     */
    public final void saveDeviceInfo(String name, String type, String deviceNo, String deviceId, String ChannelOrder) {
        MyApplication.deviceName = name;
        MyApplication.deviceType = Integer.parseInt(type);
        MyApplication.deviceNum = deviceNo;
        MyApplication.deviceId = Integer.parseInt(deviceId);
        MyApplication.deviceVersion = Integer.parseInt(ChannelOrder);
        Timber.e("设备类型=" + MyApplication.deviceType);
        Timber.e("设备编号=" + MyApplication.deviceNum);
        Timber.e("设备ID=" + MyApplication.deviceId);
    }


    @Override
    public void onPause() {
        Timber.e("WebView==========onPause");
        // Records the pause so the next onResume restarts the page timer; stopTimer runs before
        // super.onPause.
        paused = true;
        stopTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (paused) {
            startTimer();
            paused = false;
        }
        super.onResume();
    }


    /**
     * Calls the page's starTimer function with a fixed object; the page's reply is ignored, and
     * the call is skipped while the WebView field is null.
     */
    public final void startTimer() {
        String script = "starTimer(" + "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}" + ")";
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(script, new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    /**
     * Mirror of startTimer that calls the page's stopTimer function with the same fixed object;
     * onPause relies on it to halt the page timer.
     */
    public final void stopTimer() {
        String script = "stopTimer(" + "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}" + ")";
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(script, new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }
}
