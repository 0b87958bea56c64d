/*
 * Hosts a web page for a 4G water valve device in an X5 web view and links it to native code.
 * onCreateView serializes the current device and user from MyApplication into json, then initView
 * registers the androidInfo bridge and loads url, so the page can read json back through getJson.
 * Bridge calls that touch views or start flows post a Runnable to the web view so the work runs on
 * the UI thread. The Excel path runs from androidVideo through a permission request to
 * exportExcelFile, and sendDvNumToAndroid writes the chosen device into MyApplication's static
 * fields for later screens.
 */
package com.dorbevia.device.activity.valve4g_water;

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
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.dorbevia.device.bean.getway.TableBean;
import com.dorbevia.device.bean.web.WebBean;

import app.excel.ExcelExporterWithTitles;

import event2.GlobalState;
import event2.ApiConfig;

import json.JsonUtil;

import timber.log.Timber;

import debug.DebugLog;

import app.util2.DateUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/device/WaterValve4GActivity")
public class WaterValve4GActivity  extends BaseActivity {

    /**
     * Page loaded by initView; its host is also the only one shouldOverrideUrlLoading keeps inside
     * the web view.
     */
    public String url = "";
    /**
     * WebBean JSON built once in onCreateView and returned as is to the page by getJson.
     */
    public String json = "";

    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    @BindView(R.id.container)
    public LinearLayout container;

    /**
     * These three views are looked up in initView rather than bound, so they stay null until
     * initView has run.
     */
    public LinearLayout backButton;
    public TextView titleText;

    public RelativeLayout titleBar;

    @Override
    public int setStatusBarColor() {
        return R.color.wordBlack;
    }

    @Override
    public boolean noStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_4g;
    }


    @Override
    public void onCreateView() {
        container.setVisibility(View.GONE);
        // The trailing slash is added here, so the page receives a base address ready for relative
        // paths to be appended.
        String baseUrl = ApiConfig.createInstance(this).baseUrl + "/";
        // Numeric MyApplication fields are joined with "" because WebBean takes every value as a
        // string.
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.userId, MyApplication.userAccount,
                MyApplication.farmId + "", MyApplication.deviceId + "",
                MyApplication.deviceType + "", MyApplication.deviceNum, MyApplication.defaultLocation, baseUrl, GlobalState.smId+"");
        webBean.setNoStatusBar(true);

        json = JsonUtil.toJson(webBean);

        url = "https://h5.webapp.example/h5/#/pages/home/dvRoute/dvRoute";

        DebugLog.log("网页地址：" + url);

        // initView loads url at once and the page may call getJson, so json and url must already
        // be set when it runs.
        initHardwareAccelerate();
        initView();

    }

    @Override
    public void onBackPressed() {
        goToBack();
    }

    /**
     * Shared back handling for the back key, the title bar button and the page's androidBack: web
     * history is used first, and the activity is left only when the web view has no page to return
     * to.
     */
    public final void goToBack() {
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * js调取android方法
     */
    public class WebJsBridge {

        @JavascriptInterface
        public void androidBack() {
            // The bridge method hands the work to the web view's queue so goToBack runs on the UI
            // thread.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    performBack(WaterValve4GActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void androidVideo(String data) {
            Timber.d("接收到web指令" + data);
            TableBean tableBean = JsonUtil.fromJson(data, TableBean.class);
            // The name begins with "/" because exportExcelFile appends it to the export folder; at
            // 09:05 on the 3rd it is "/传感器数据03日09时05分.xls", so two exports in the same minute get
            // the same name.
            String filePath = "/传感器数据" + DateUtils.formatNow("dd日HH时mm分") + ".xls";

            //获取类的属性名称，以及属性值
            Class<?> personClass = tableBean.headerName.getClass();
            //获取到表头类中所有属性的数组
            Field[] fields = personClass.getDeclaredFields();

            // One title slot per declared field; a field whose read throws IllegalAccessException
            // leaves its slot null.
            String[] titles = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                try {
                    System.out.println("属性名：" + field.getName() + ",属性值：" + field.get(tableBean.headerName));
                    titles[i] = field.get(tableBean.headerName) + "";
                } catch (IllegalAccessException e) {
                    e.printStackTrace();

                }
            }

            // The permission request and the export it starts run on the UI thread through this
            // post.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    startPermissionDownload(WaterValve4GActivity.this, WaterValve4GActivity.this, titles, filePath, tableBean.jsonData, tableBean.tableName);
                }
            });

        }

        /**
         * 给下个设备传值
         *
         * @param deviceName 设备名称
         * @param deviceType 设备类型
         * @param id         设备编号
         * @param device_id  设备ID
         * @param open       是否本地打开设备采集数据进入
         */
        @JavascriptInterface
        public void sendDvNumToAndroid(String deviceName, String deviceType, String
                id, String device_id, String open, String normal) {

            //本地获取数据
            if (open.equals("0")) {
                // For open "0" the device is saved first and then MapEvent 3 is posted under the
                // "MapEvent" tag, so receivers read the new values; any other value only saves.
                saveDeviceInfo(deviceName, deviceType, id, device_id, normal);
                EventBus.getDefault().post(new MapEvent(3, "打开设备控制"), "MapEvent");

            } else {
                //远程获取数据，暂无
                saveDeviceInfo(deviceName, deviceType, id, device_id, normal);
            }

        }

        /**
         * 播放视频调用安卓方法
         *
         * @param DeviceSerial 设备序列号(可读看到的)
         * @param ChannelNo    通道号
         */
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.d("视频参数DeviceSerial：" + DeviceSerial);
            Timber.d("视频参数ChannelNo：" + ChannelNo);

            // ChannelNo is parsed to int for the camera screen; a value that is not a whole number
            // throws NumberFormatException before navigation.
            ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控").withString("DeviceSerial", DeviceSerial).withInt("ChannelNo", Integer.parseInt(ChannelNo)).navigation();

        }

        @JavascriptInterface
        public String getJson() {
            //传递json结构
            return json;
        }

        @JavascriptInterface
        public void andoridHistoryTable() {
            //android调用表格方法
        }
    }

    /**
     * Fields are assigned in order, so if deviceType, device_id or normal is not numeric, the
     * fields before it are already overwritten when NumberFormatException is thrown.
     */
    public final void saveDeviceInfo(String deviceName, String deviceType, String id, String device_id, String normal) {
        MyApplication.deviceName = deviceName;
        MyApplication.deviceType = Integer.parseInt(deviceType);
        MyApplication.deviceNum = id;
        MyApplication.deviceId = Integer.parseInt(device_id);
        MyApplication.deviceVersion = Integer.parseInt(normal);
        Timber.d("设备类型=" + MyApplication.deviceType);
        Timber.d("设备编号=" + MyApplication.deviceNum);
        Timber.d("设备ID=" + MyApplication.deviceId);
    }


    @Override
    public void onResume() {
        Timber.d("WebView==========" + "onResume");
        super.onResume();
    }


    @Override
    public void onPause() {
        Timber.d("WebView==========" + "onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key when the web view can go back; otherwise the
        // default handling reaches onBackPressed, where goToBack checks canGoBack again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5Webview != null && x5Webview.canGoBack()) {
                x5Webview.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, hence the parse; any failure here is swallowed and
            // the window keeps its default flags.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
    }


    public final void initView() {
        backButton = findViewById(R.id.lin_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performBack(WaterValve4GActivity.this);
            }
        });

        titleBar = findViewById(R.id.bar);
        // The bar starts in the theme color with the device name as title; onPageFinished later
        // hides it or makes it transparent on the index page.
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        titleText = findViewById(R.id.tv_title);
        titleText.setText(MyApplication.deviceName);


        // The loading state stays until a finished page matches the index check in onPageFinished.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }

        });

        // The page calls the WebJsBridge methods under the name androidInfo.
        x5Webview.addJavascriptInterface(new WebJsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                Timber.d("加载页面====" + s);
                // The index test must come before the general one because an index address also
                // contains "vavel4g_water". On the index page the bar is hidden, history is
                // cleared so back leaves the activity, and content is shown; a page such as
                // ".../vavel4g_water/detail" only shows the bar again, and any other address
                // changes nothing.
                if (s.contains("vavel4g_water/index")) {

                    getTitleBar(WaterValve4GActivity.this).setVisibility(View.GONE);
                    webView.clearHistory();

                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    titleText.setText("");
                    getTitleBar(WaterValve4GActivity.this).setBackgroundColor(getResources().getColor(R.color
                            .transparent));
                } else if (s.contains("vavel4g_water")) {
                    getTitleBar(WaterValve4GActivity.this).setVisibility(View.VISIBLE);
                }
            }

            @Override //证书校验失败时不继续加载
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops the load when the certificate check fails.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // Only https links on the same host as url stay in the web view; an http link to
                // that host, or any other host, is handed to another app through ACTION_VIEW.
                if (url.startsWith("https:") && Uri.parse(WaterValve4GActivity.this.url).getHost().equals(Uri.parse(url).getHost())) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) { // 防止crash
                    Timber.d(" Exception is ==== >>> " + e);
                }
                return true;
            }
        });

        x5Webview.loadUrl(url);
    }


    public static RelativeLayout getTitleBar(WaterValve4GActivity activity) {
        return activity.titleBar;
    }

    public static void performBack(WaterValve4GActivity activity) {
        activity.goToBack();
    }


    public static void startPermissionDownload(WaterValve4GActivity webViewTableActivity, WaterValve4GActivity context, String[] titles, String filePath, List<TableBean.JsonDataBean> jsonData, String sheetName) {
        // Only the first activity is used as the receiver; the second is passed on as the context.
        webViewTableActivity.requestStoragePermission(context, titles, filePath, jsonData, sheetName);
    }

    @SuppressLint("WrongConstant")
    public final void requestStoragePermission(WaterValve4GActivity context, String[] titles, String filePath, List<TableBean.JsonDataBean> jsonData, String sheetName) {
        // The three network permissions are always requested; below API 33 the storage permissions
        // are added, from 33 on the media permissions.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        String[] list = new String[permissions.size()];
        permissions.toArray(list);

        PermissionUtils.permission(list).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // On grant the export uses this activity both as receiver and as context.
                startExport(WaterValve4GActivity.this, WaterValve4GActivity.this, titles, filePath, jsonData, sheetName);
            }

            @Override
            public void onDenied() {
                showToast("请开启读写权限！");
                // On denial the user is sent to this app's system settings page to grant the
                // permissions by hand.
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                // When a rationale is due the request is repeated at once.
                shouldRequest.again(true);
            }
        }).request();
    }

    public static void startExport(WaterValve4GActivity activity, Context context, String[] titles, String filePath, List<TableBean.JsonDataBean> jsonData, String sheetName) {
        activity.exportExcelFile(context, titles, filePath, jsonData, sheetName);
    }

    public final <T> void exportExcelFile(Context context, String[] titles,
                                     String filePath, List<T> jsonData, String sheetName_) {

        // Files go to the app-specific external files directory under the FarmNetExcel folder,
        // created with its parents when absent.
        final String fileDir = context.getExternalFilesDir(null).getAbsolutePath()
                + "/FarmNetExcel";
        Timber.d("保存文件路径:" + fileDir);
        File appDir = new File(fileDir);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }


        //Excel文件转换
        final String fileName = fileDir + filePath;
        ExcelExporterWithTitles excelExporterWithTitles = new ExcelExporterWithTitles();
        // The loading view stays up until the exporter reports success or failure; success also
        // opens the export history screen.
        showLoading();
        excelExporterWithTitles.setListener(new ExcelExporterWithTitles.ExportListener() {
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

        // The file is first created with its titles and sheet name, then the rows are written to
        // the same fileName.
        ExcelExporterWithTitles.exportExcel(WaterValve4GActivity.this, fileName, filePath, titles, sheetName_);
        ExcelExporterWithTitles.writeListToExcel(jsonData, fileName, context);
    }


    public void setLogoVisibility(String dataJson) {
        // dataJson is inserted as is as the JavaScript argument, so it must be a valid expression:
        // "{\"show\":1}" becomes hideShowLogo({"show":1}).
        String script = "hideShowLogo(" + dataJson + ")";
        x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //返回Js函数的返回值
                Timber.d("返回值:" + value);
            }
        });
    }


    public final void startTimer() {//开始计时器
        String dataJson = "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}";

        // Calls the page's starTimer function; the null check skips the call once the bindings
        // have cleared x5Webview.
        String script = "starTimer" + "(" + dataJson + ")";
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }


    }

    public final void stopTimer() {//定时器停止
        String dataJson = "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}";

        // Calls the page's stopTimer function with the fixed code 0 and msg "stop" object, skipped
        // if the web view is gone.
        String script = "stopTimer" + "(" + dataJson + ")";
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }
}
