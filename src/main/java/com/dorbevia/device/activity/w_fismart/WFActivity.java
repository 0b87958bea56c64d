/*
 * Hosts a device web page in an X5 WebView and links it to native code through a JavaScript bridge
 * registered as "androidInfo". onCreateView serializes session values from MyApplication into json
 * and sets url, then initView wires the views, the WebViewClient and the bridge before loading the
 * page. The page can read that JSON back, write a chosen device into MyApplication, open a video
 * screen, ask to go back, or send a table that is exported to an .xls file once permissions are
 * granted. Back presses walk the web history before the activity closes.
 */
package com.dorbevia.device.activity.w_fismart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.base.ui.activity.base.BaseActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.getway.TableBean;
import com.dorbevia.device.bean.web.WebBean;

import com.alibaba.android.arouter.launcher.ARouter;

import app.excel.ExcelExporterWithTitles;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import event2.GlobalState;
import event2.ApiConfig;

import json.JsonUtil;

import timber.log.Timber;

import debug.DebugLog;

import app.util2.DateUtils;

import org.simple.eventbus.EventBus;

/**
 * 和水网的交互
 */
@Route(path = "/device/WFActivity")
public class WFActivity extends BaseActivity {

    /**
     * Filled in by WFActivity_ViewBinding; these bound fields are null before binding and after
     * unbind.
     */
    @BindView(R2.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    @BindView(R2.id.container)
    public LinearLayout container;

    /**
     * Set in onCreateView before initView loads it; isSameOrigin also compares every followed link
     * against this address.
     */
    public String url = "";
    /**
     * Looked up in initView rather than bound, so null until initView runs.
     */
    public RelativeLayout barLayout;
    public LinearLayout backLayout;
    public TextView titleView;
    /**
     * Serialized WebBean built in onCreateView and handed to the page by getJson; empty until
     * then.
     */
    public String json = "";


    /**
     * Methods callable from page script as window.androidInfo; anything that touches views or
     * starts the export is posted through x5Webview so it runs on the UI thread.
     */
    public class JsBridge {

        @JavascriptInterface
        public void andoridHistoryTable() {
        }


        @JavascriptInterface
        public void androidVideo(String table) {
            Timber.e("接收到web指令" + table);
            // headerName's field values become the column titles, jsonData the rows and tableName
            // the sheet name.
            TableBean bean = JsonUtil.fromJson(table, TableBean.class);
            // Minute-level stamp, e.g. a call at 14:05 on the 3rd gives "03日14时05分", so two
            // exports in the same minute produce the same file name.
            String formatNow = DateUtils.formatNow("dd日HH时mm分");
            String fileName = "/传感器数据" + formatNow + ".xls";
            //字段的属性名
            Field[] fields = bean.headerName.getClass().getDeclaredFields();
            // One title per declared field, in the order getDeclaredFields returns them, which
            // Java does not promise to match source order.
            String[] names = new String[fields.length];

            //对属性名循环遍历
            for (int j = 0; j < fields.length; j++) {
                Field f = fields[j];

                try {
                    // f.getName()获取属性名称
                    // f.get(bean.headerName)获取属性值，并转为string类型
                    System.out.println("属性名：" + f.getName() + ",属性值：" + f.get(bean.headerName));
                    // String.valueOf turns a null field value into the text "null"; a field that
                    // cannot be read leaves its slot null.
                    names[j] = String.valueOf(f.get(bean.headerName));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // names, fileName and bean are captured here and used later on the UI thread.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    requestPermissionAndExport(WFActivity.this, names, fileName, bean.jsonData, bean.tableName);
                }
            });

        }


        /**
         * 向网页提供设备参数 JSON
         */
        @JavascriptInterface
        public String getJson() {
            return json;
        }


        /**
         * 保存网页传来的设备信息，ctuType 为 "0" 时发送打开设备控制事件
         */
        @JavascriptInterface
        public void sendDvNumToAndroid(String devType, String devNum, String action, String itentId, String ctuType, String language) {
            // Both branches save the device; only "0" also posts MapEvent 3 under the "MapEvent"
            // tag for subscribers.
            if (ctuType.equals("0")) {
                // The sixth argument, language, lands in saveDeviceInfo's last parameter and is
                // parsed as the device version.
                saveDeviceInfo(devType, devNum, action, itentId, language);
                EventBus.getDefault().post(new MapEvent(3, "打开设备控制"), "MapEvent");
            } else {
                saveDeviceInfo(devType, devNum, action, itentId, language);
            }
        }


        /**
         * 打开视频监控页面
         */
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String devSerial, String devChannel) {
            Timber.e("视频参数DeviceSerial："+devSerial);
            Timber.e("视频参数ChannelNo："+devChannel);
            // devChannel must be a decimal integer string, e.g. "1" gives ChannelNo 1; anything
            // else makes Integer.parseInt throw NumberFormatException.
            ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控").withString("DeviceSerial", devSerial).withInt("ChannelNo", Integer.parseInt(devChannel)).navigation();
        }

        @JavascriptInterface
        public void androidBack() {
            // Posted because goToBack touches the web view and may finish the activity.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goToBack();
                }
            });
        }
    }

    /**
     * Shared by the bridge, the bar's back button, onBackPressed and initView: steps back in web
     * history, and only when none is left falls through to the normal back handling, which closes
     * the activity.
     */
    public final void goToBack() {
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("WrongConstant")
    public final void requestPermissionAndExport(WFActivity mainActivity, String[] names, String fileName, List<TableBean.JsonDataBean> list, String tabName) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionList.add(Manifest.permission.INTERNET);
        permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 33) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (sdkInt >= 33) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        }

        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                exportExcel(mainActivity, names, fileName, list, tabName);
            }

            @Override
            public void onDenied() {
                // On denial the user sees a toast and is sent to this app's system settings page
                // to grant access by hand.
                showToast("请开启读写权限！");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity utilsTransActivity, @NonNull ShouldRequest shouldRequest) {
                // When a rationale would be shown, the request is simply repeated.
                shouldRequest.again(true);

            }
        }).request();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_wf;
    }

    @Override
    public void onCreateView() {
        container.setVisibility(View.GONE);
        // API base address with a trailing slash, passed to the page inside WebBean.
        String basicUrl = ApiConfig.createInstance(this).baseUrl + "/";
        // Numeric session values become strings via + ""; the argument order must follow WebBean's
        // constructor.
        String params = JsonUtil.toJson(new WebBean
                (MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, MyApplication.farmId + "", MyApplication.deviceId + "", MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation, basicUrl, GlobalState.smId + ""));
        url = "https://h5.device-portal.example/h5/#/pages/home/dvRoute/dvRoute";  //设备页面
        json = params;
        DebugLog.log("网页地址：" + url);
        initHardwareAccelerate();
        // Runs last because initView loads url and the page may call getJson, so both must already
        // be set.
        initView();
    }

    @Override
    public boolean noStatusBar() {
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        goToBack();
    }

    public final <T> void exportExcel(Context context, String[] titleNames, String fileName, List<T> list, String sheetName) {
        //应用外的存储目录
        String path = context.getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";
        Timber.e("保存文件路径:" + path);
        File file = new File(path);
        if (!file.exists()) //不存在则进行创建
        {
            file.mkdirs();
        }
        // fileName begins with "/", e.g. ".../FarmNetExcel" + "/传感器数据03日14时05分.xls" gives the full
        // file path.
        path += fileName;
        ExcelExporterWithTitles exporter = new ExcelExporterWithTitles();
        // The loading indicator stays until the listener's success or onFailure calls dismiss;
        // success then opens the export history screen.
        showLoading();
        exporter.setListener(new ExcelExporterWithTitles.ExportListener() {
            @Override
            public void onFailure() {
                dismiss();
            }

            @Override
            public void success() {
                dismiss();
                ARouter.getInstance().build("/device/ExcelHistoryActivity").navigation();
            }
        });
        // Creates the file with its title row first, then writeListToExcel writes the rows into
        // the same path.
        ExcelExporterWithTitles.exportExcel(this, path, fileName, titleNames, sheetName);
        ExcelExporterWithTitles.writeListToExcel(list, path, context);
    }

    /**
     * simple way of hardware accelerated
     */
    public final void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is the API level as a string; any exception is ignored and the
            // flag is left unset.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {
        }
    }

    public final void initView() {
        backLayout = this.findViewById(R.id.lin_back);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBack();
            }
        });

        barLayout = this.findViewById(R.id.bar);
        barLayout.setBackgroundColor(getResources().getColor(R.color.colorTheme));

        titleView = this.findViewById(R.id.tv_title);
        // Starts as the current device name; onPageFinished clears it on the main page.
        titleView.setText(MyApplication.deviceName);


        // Stays in the loading state until a page whose URL contains "water_fismart/main"
        // finishes.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });

        // Registered before loadUrl so the bridge exists when the page's script runs.
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");

        x5Webview.setWebViewClient(new WebViewClient() {

            /**
             * 页面加载完成
             *
             * @param view view
             * @param url  链接地址
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Timber.e("加载页面====" + url);
                // On the main page the bar is hidden and made transparent, and history is cleared
                // so the next back press leaves the activity instead of returning to earlier
                // pages; other water_fismart pages show the bar again.
                if (url.contains("water_fismart/main")) {
                    barLayout.setVisibility(View.GONE);
                    view.clearHistory();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    titleView.setText("");
                    barLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else if (url.contains("water_fismart")) {
                    barLayout.setVisibility(View.VISIBLE);
                }

            }

            // A page with a certificate error is never loaded.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书校验失败时取消加载
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load http or https links whose host and scheme
                // match url; any other URL, such as another site or a custom scheme, goes to the
                // system through ACTION_VIEW and is not loaded here.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isSameOrigin(url)) {
                    return false;
                }
                try {
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(in);
                } catch (Exception e) {
                    // When no app can open the URL it is only logged, and the web view still does
                    // not load it.
                    Timber.e(" Exception is ==== >>> " + e);
                }
                return true;
            }
        });
        x5Webview.loadUrl(url);
    }


    /**
     * Case-insensitive match of host and scheme only, ignoring port and path; a target without a
     * host, such as a mailto: link, never matches because equalsIgnoreCase(null) is false.
     */
    private boolean isSameOrigin(String target) {
        Uri base = Uri.parse(url);
        Uri dest = Uri.parse(target);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(dest.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(dest.getScheme());
    }

    //隐藏logo
    public void hideLogo(String falg) {
        // falg is inserted into the script unquoted, so it must already be a valid JavaScript
        // expression such as true or 'x'.
        String method = "hideShowLogo(" + falg + ")";
        x5Webview.evaluateJavascript(method, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    /**
     * 设备使用的信息
     */
    public final void saveDeviceInfo(String devType, String devNum, String action, String itentId, String ctuType) {
        // Maps by position: devType to deviceName, devNum to deviceType, action to deviceNum,
        // itentId to deviceId, ctuType to deviceVersion; a non-integer numeric argument throws
        // NumberFormatException and leaves the fields written before it already changed.
        MyApplication.deviceName = devType;
        MyApplication.deviceType = Integer.parseInt(devNum);
        MyApplication.deviceNum = action;
        MyApplication.deviceId = Integer.parseInt(itentId);
        MyApplication.deviceVersion = Integer.parseInt(ctuType);
        Timber.e("设备类型=" + MyApplication.deviceType);
        Timber.e("设备编号=" + MyApplication.deviceNum);
        Timber.e("设备ID=" + MyApplication.deviceId);
    }

    /**
     * 启动定时器
     */
    public final void startTimer() {
        // Calls the page function starTimer with the object literal {code:0, msg:"stop"}; the
        // returned value is ignored.
        String s = "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}";
        String command = "starTimer(" + s + ")";
        // Skipped when the web view is not bound.
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(command, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    /**
     * 关闭定时器
     */
    public final void stopTimer() {
        String s = "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}";
        // Sends the same object literal as startTimer, to the page's stopTimer.
        String command = "stopTimer(" + s + ")";
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(command, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        Timber.e("WebView==========onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Timber.e("WebView==========onResume");
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while web history exists; otherwise the default key handling
        // applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && x5Webview != null && x5Webview.canGoBack()) {
            x5Webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
