/*
 * Shows a web map page in an X5 web view and links it to native code. onCreateView builds JSON
 * from the current device and user values on MyApplication, appends it as the page's data
 * parameter, and loads the page. The loading view switches to content once a page whose address
 * contains "map/index" finishes. The page calls back through the "androidInfo" bridge to store a
 * selected device, open a camera screen or go back. A "MapEvent" with code 4 sends a visibility
 * array into the page as JavaScript.
 */
package com.dorbevia.device.fragment.base.newmap.child;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import event2.ApiConfig;
import event2.GlobalState;

import json.JsonUtil;

import debug.DebugLog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class LeafletMapFragment extends BaseAppFragment {
    /**
     * Starts as the API base address plus "/", which goes into the JSON, and is then replaced by
     * the full page address; isPageHost compares links against that final value.
     */
    public String url = "";

    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.container)
    public LinearLayout container;
    public int mapType = 0;

    public LeafletMapFragment(int type) {
        this.mapType = type;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_leaflet;
    }

    public final void initView() {
        // The loading state holds until onPageFinished sees the map page; the retry callback does
        // nothing.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });

        x5Webview.addJavascriptInterface(new WebJsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("加载页面====" + url);
                // Clearing history once the map page loads removes earlier entries, so
                // goBackOrFinish passes the back press to the activity instead of returning to
                // them.
                if (url.contains("map/index")) {
                    view.clearHistory();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only http or https links on the same host as url stay in the web view, by
                // returning false. Every other link, such as one on another https host or a tel:
                // link, goes to an ACTION_VIEW intent and is not loaded here. If no app can open
                // it, the exception is logged.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Timber.e(" Exception is ==== >>> " + e);
                }
                return true;
            }

        });
        x5Webview.loadUrl(url);
    }

    private boolean isPageHost(String link) {
        // Hosts are compared ignoring case; a link without a host, such as a mailto link, gives
        // false.
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        container.setVisibility(View.GONE);

        url = ApiConfig.createInstance(getContext()).baseUrl + "/";
        WebBean webBean = new WebBean(
                MyApplication.deviceName,
                MyApplication.authCode,
                MyApplication.userAccount,
                "" + MyApplication.farmId,
                "" + MyApplication.deviceId,
                "" + MyApplication.deviceType,
                MyApplication.deviceNum,
                MyApplication.defaultLocation,
                url,
                "" + GlobalState.smId
        );

        String weiBu = JsonUtil.toJson(webBean);
        // The "farmnet.server" system property overrides the default host. The JSON follows the
        // "#", so it sits in the URL fragment, which the page reads and which is not sent to the
        // server.
        url = System.getProperty("farmnet.server", "http://map.example") + "/h5/#/pages/home/map/index?data=" + weiBu;

        DebugLog.log("网页地址：" + url);
        enableHardwareAcceleration();
        initView();
    }

    public final void enableHardwareAcceleration() {
        try {
            // Build.VERSION.SDK is the API level as a string; any exception is swallowed and the
            // flag is simply not set.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                );
            }
        } catch (Exception e) {
        }
    }


    public void setLogoVisible(String state) {
        // state is inserted as raw script text. For example, onEventBusMessage2 passes SendBean
        // JSON, which produces hideShowLogo({...}) with an object literal argument.
        String js = "hideShowLogo(" + state + ")";
        x5Webview.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    public class WebJsBridge {
        @JavascriptInterface
        public void sendDvNumToAndroid(String holderId, String devType, String devNum, String devId, String isClick, String devRadius) {
            // isClick "0" stores the device and posts MapEvent code 3 to open device control; any
            // other value only stores it.
            if (isClick.equals("0")) {
                saveDeviceInfo(holderId, devType, devNum, devId, devRadius);
                EventBus.getDefault().post(new MapEvent(3, "打开设备控制"), "MapEvent");
            } else {
                saveDeviceInfo(holderId, devType, devNum, devId, devRadius);
            }
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }

        @JavascriptInterface
        public void andoridHistoryTable() {
        }

        @JavascriptInterface
        public void androidBack() {
            // Bridge methods run off the UI thread, so the web view call is posted to it.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goBackOrFinish();
                }
            });
        }
    }

    /**
     * Steps back within the web history while it can, otherwise hands the back press to the
     * activity.
     */
    public final void goBackOrFinish() {
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            getActivity().onBackPressed();
        }
    }
    /**
     * Writes the static device fields on MyApplication that onCreateView reads to build the page
     * data. devType, devId and devRadius must be integer strings. If one fails to parse, the
     * fields assigned before it keep their new values. devRadius is stored in deviceVersion.
     */
    public final void saveDeviceInfo(String holderId, String devType, String devNum, String devId, String devRadius) {
        MyApplication.deviceName = holderId;
        MyApplication.deviceType = Integer.parseInt(devType);
        MyApplication.deviceNum = devNum;
        MyApplication.deviceId = Integer.parseInt(devId);
        MyApplication.deviceVersion = Integer.parseInt(devRadius);
        Timber.e("设备类型=" + MyApplication.deviceType);
        Timber.e("设备编号=" + MyApplication.deviceNum);
        Timber.e("设备ID=" + MyApplication.deviceId);
    }

    @Subscriber(tag = "MapEvent")
    public void onEventBusMessage2(MapEvent mapEvent) {
        int eventCode = mapEvent.getCode();
        switch (eventCode) {
            case 4:
                // Code 4 carries a boolean array, which is wrapped with event code 0 and sent to
                // the page through setLogoVisible. Other codes, including the 3 posted by the
                // bridge, are ignored here.
                boolean[] array = (boolean[]) mapEvent.getData();
                SendBean sendBean = new SendBean();
                sendBean.setEventCode(0);
                sendBean.setStateArray(array);
                String json = JsonUtil.toJson(sendBean);
                Timber.e("传递的json=" +json);
                setLogoVisible(json);
                break;

        }
    }
}
