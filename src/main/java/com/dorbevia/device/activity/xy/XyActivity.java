/*
 * Android screen that shows a web page in an X5 WebView and lets that page call back into native
 * code. The page's JavaScript talks to the host through a JsBridge registered as "androidInfo": it
 * can go back, export tables to Excel after a runtime permission request, save device details into
 * MyApplication's static fields, or open a camera screen. onCreateView must run ARouter injection
 * before initView, because initView loads targetUrl. Excel files are written to a "FarmNetExcel"
 * folder in the app's external files directory, and a history screen opens on success.
 */
package com.dorbevia.device.activity.xy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.dorbevia.device.activity.bw.ExcelHistoryActivity;
import com.dorbevia.device.bean.getway.TableBean;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util2.DateUtils;
import app.excel.ExcelExporterWithTitles;
import app.util.ExcelExporter;
import json.JsonUtil;
import timber.log.Timber;
import app.activity.ActivityStackManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

@Route(path = "/device/XyActivity")
public class XyActivity extends BaseActivity {
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * These three are looked up by id in initView rather than bound, so they stay null until
     * initView has run.
     */
    public TextView titleView;
    public LinearLayout backButton;
    public RelativeLayout barLayout;
    /**
     * Returned unchanged to the page by getJson; it starts as an empty string.
     */
    public String jsonData = "";
    @Autowired(name = "url")
    public String targetUrl;

    @BindView(R.id.container)
    public LinearLayout container;


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_sensor;
    }

    /**
     * The page's own history is used first; once onPageFinished has cleared history, this falls
     * through to the activity's normal back handling.
     */
    public final void goToBack() {
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    //开启硬件加速
    public final void initHardwareAccelerate() {

        // Build.VERSION.SDK is a string, so it is parsed here; any parse error is swallowed and
        // the window keeps its default acceleration.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

    }

    public final void initView() {
        // The back arrow closes whatever activity is on top of ActivityStackManager's stack rather
        // than walking the page's history the way goToBack does.
        backButton = findViewById(R.id.lin_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStackManager.getInstance().finishTop();
            }
        });
        barLayout = findViewById(R.id.bar);
        // The bar is hidden and then colored, so the theme color only shows if something later
        // makes it visible again.
        barLayout.setVisibility(View.GONE);
        barLayout.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        titleView = findViewById(R.id.tv_title);
        titleView.setText(MyApplication.deviceName);
        // The loading state is shown until a finished URL contains "xy"; onRetry does nothing, so
        // retry gives no reload.
        if (null != multiStateView) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                }
            });
        }


        // Page scripts reach JsBridge's annotated methods through the global name "androidInfo",
        // for example androidInfo.androidBack().
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                Timber.e("加载页面====" + s);

                // Only URLs containing "xy" count as the landing page: history is cleared so back
                // leaves the screen, the content view replaces the loading view, and the bar is
                // emptied and hidden.
                if (s.contains("xy")) {
                    webView.clearHistory();
                    if (null != multiStateView) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    titleView.setText("");
                    getBarLayout(XyActivity.this).setBackgroundColor(getResources().getColor(R.color.transparent));
                    getBarLayout(XyActivity.this).setVisibility(View.GONE);
                }

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Pages with certificate errors are cancelled, not loaded.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // http and https links stay inside the WebView (false); any other scheme, such as
                // tel:, is handed to the system as ACTION_VIEW, and true is returned even when no
                // app can handle it and the exception is only logged.
                if (s.startsWith("http:") || s.startsWith("https:")) {
                    return false;
                }

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    startActivity(intent);
                } catch (Exception ex) {
                    Timber.e(" Exception is ==== >>> " + ex);
                }
                return true;
            }
        });

        // targetUrl must already be filled by ARouter injection at this point.
        x5Webview.loadUrl(targetUrl);


    }

    /**
     * The static helpers below only forward to instance methods; the bridge's posted runnables
     * call them with XyActivity.this.
     */
    public static RelativeLayout getBarLayout(XyActivity activity) {
        return activity.barLayout;
    }

    public static void goBackStatic(XyActivity activity) {
        activity.goToBack();
    }

    public static void exportExcelWithPermission(XyActivity activity, String json) {
        activity.requestStoragePermission(json);
    }

    public static void saveTableWithPermission(XyActivity activity, XyActivity context, String[] header, String fileName, List<TableBean.JsonDataBean> dataList, String sheetName) {
        activity.requestPermissionAndSave(context, header, fileName, dataList, sheetName);
    }

    public static void applyDeviceSettingsStatic(XyActivity activity, String farmingTypeId, String deviceNoHexStr, String farmNum, String deviceStr2, String platformType) {
        activity.applyDeviceSettings(farmingTypeId, deviceNoHexStr, farmNum, deviceStr2, platformType);
    }

    public static void saveExcelFileStatic(XyActivity activity, Context context, String[] header, String fileName, List<TableBean.JsonDataBean> dataList, String sheetName) {
        activity.saveExcelFile(context, header, fileName, dataList, sheetName);
    }


    public class JsBridge {


        @JavascriptInterface
        public String getJson() {
            // Returns jsonData as is, so the page receives an empty string until something assigns
            // it.
            return jsonData;
        }

        @JavascriptInterface
        public void androidBack() {
            // Posting runs goToBack on the UI thread, where WebView history calls must be made.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goBackStatic(XyActivity.this);
                }
            });


        }

        @JavascriptInterface
        public void androidExportExcel(String json) {
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    exportExcelWithPermission(XyActivity.this, json);
                }
            });
        }

        @JavascriptInterface
        public void androidVideo(String json) {
            Timber.e("接收到web指令" + json);

            // The header row is built from the values of headerName's declared fields.
            // Class.getDeclaredFields returns fields in no guaranteed order, so the column order
            // follows whatever order the runtime reports. The file name is "/" plus a fixed
            // prefix, the current time formatted as day, hour and minute, and ".xls"; two exports
            // within the same minute produce the same name.
            TableBean entity = JsonUtil.fromJson(json, TableBean.class);
            String time = DateUtils.formatNow("dd日HH时mm分");
            String fileName = "/传感器数据" + time + ".xls";

            //字段转数组
            Field[] fields = entity.headerName.getClass().getDeclaredFields();
            // One slot per declared field; a field that throws IllegalAccessException leaves its
            // slot null.
            String[] headerArr = new String[fields.length];

            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                try {
                    System.out.println("属性名：" + field.getName() + "," + "属性值：" + field.get(entity.headerName));
                    headerArr[i] = String.valueOf(field.get(entity.headerName));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // Parsing and reflection run on the bridge thread; only the permission request and
            // save are moved to the UI thread.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    saveTableWithPermission(XyActivity.this, XyActivity.this, headerArr, fileName, entity.jsonData, entity.tableName);
                }
            });
        }

        @JavascriptInterface
        public void andoridHistoryTable() {
        }

        @JavascriptInterface
        public void sendDvNumToAndroid(String farmingTypeId, String deviceNoHexStr, String farmNum, String deviceStr2, String platformType, String deviceStr) {

            // Both branches store the same values, passing deviceStr where the last parameter is
            // expected; only platformType "0" also posts a MapEvent with code 3 under the tag
            // "MapEvent". A null platformType throws NullPointerException here.
            if (platformType.equals("0")) {
                applyDeviceSettingsStatic(XyActivity.this, farmingTypeId, deviceNoHexStr, farmNum, deviceStr2, deviceStr);
                EventBus.getDefault().post(new MapEvent(3, "打开设备控制"), "MapEvent");
            } else {
                applyDeviceSettingsStatic(XyActivity.this, farmingTypeId, deviceNoHexStr, farmNum, deviceStr2, deviceStr);
            }

        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String channelNo) {

            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + channelNo);

            // channelNo must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException before navigation starts.
            ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控").withString("DeviceSerial", DeviceSerial).withInt("ChannelNo", Integer.parseInt(channelNo)).navigation();

        }
    }

    /**
     * 调用页面的 hideShowLogo 函数
     */
    public void callHideShowLogo(String data) {
        // data is spliced into the script unquoted, so it must already be a valid JavaScript
        // expression: a JSON literal works, while plain text needs its own quotes.
        String javascript = "hideShowLogo(" + data + ")";
        x5Webview.evaluateJavascript(javascript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    /**
     * fileName is appended directly to the folder path, so it must start with "/". showLoading is
     * called before the exporter starts and dismissed by either listener callback. The listener is
     * attached before both exporter calls so that their result is reported; the two calls then run
     * in this order against the same path.
     */
    public final <T> void saveExcelFile(Context context, String[] headerArr, String fileName, List<T> dataList, String sheetName) {
        String strFilePath = context.getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";

        Timber.e("保存文件路径:" + strFilePath);

        File file = new File(strFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        String path = strFilePath + fileName;
        ExcelExporterWithTitles exporter = new ExcelExporterWithTitles();

        showLoading();

        exporter.setListener(new ExcelExporterWithTitles.ExportListener() {

            @Override
            public void onFailure() {
                dismiss();
            }

            @Override
            public void success() {
                dismiss();
                // On success the history screen is opened through its ARouter path.
                ARouter.getInstance().build("/device/ExcelHistoryActivity").navigation();
            }
        });
        //导出excel
        ExcelExporterWithTitles.exportExcel(this, path, fileName, headerArr, sheetName);
        //写入excel
        ExcelExporterWithTitles.writeListToExcel(dataList, path, context);
    }

    /**
     * 导出excel
     */
    public void exportExcel(String json) {

        Timber.e("导出xlsx=" + json);
        List<String> headerList = new ArrayList<>();
        try {
            // The JSON must carry a "header" array, an "excelData" array and a "name" string. If
            // any is missing or has the wrong type, a JSONException is thrown, caught and printed
            // below, and nothing is exported.
            JSONObject jsonObject = new JSONObject(json);

            // 获取 "header" 数组
            JSONArray headerArray = jsonObject.getJSONArray("header");

            // 获取 "excelData" 数组
            JSONArray excelDataArray = jsonObject.getJSONArray("excelData");

            //获取sheetName
            String sheetName = jsonObject.getString("name");

            // A sheet named "Sheet1" exported at time 1700000000000 becomes
            // "/Sheet1_1700000000000.xls", so the path ends in
            // ".../FarmNetExcel/Sheet1_1700000000000.xls".
            String fileName = "/" + sheetName + "_" + new Date().getTime() + ".xls";


            // 将 "header" 数组转换为 String[] 数组
            for (int i = 0; i < headerArray.length(); i++) {
                headerList.add(headerArray.getString(i));
            }

            String[] headerArr = headerList.toArray(new String[0]);

            String strFilePath = getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";

            File file = new File(strFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }

            String path = strFilePath + fileName;

            // The sheet name comes from the page, so a name such as "../x" would give
            // ".../FarmNetExcel/../x_123.xls", whose canonical path lies outside the folder; such
            // names are logged and the export stops.
            if (!isInsideFolder(file, new File(path))) {
                Timber.e("文件名无效:" + fileName);
                return;
            }

            //具备导出历史记录功能
            ExcelExporter.getInstance().setCallback(new ExcelExporter.ExportCallback() {
                @Override
                public void success() {
                    // The callback is set on ExcelExporter's shared instance, so each export
                    // replaces the previous one, and a successful write opens ExcelHistoryActivity
                    // directly.
                    Intent intent = new Intent(XyActivity.this, ExcelHistoryActivity.class);
                    startActivity(intent);
                }
            });

            //导出excel
            ExcelExporter.getInstance().exportToExcel(this, path, fileName, headerArr, sheetName);

            //写入excel
            ExcelExporter.getInstance().writeJsonArrayToExcel(headerList, excelDataArray, path, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The separator is appended so that a sibling such as ".../FarmNetExcelOld/a.xls" does not
     * pass a bare prefix test. If resolving either path throws IOException, the result is false
     * and the export is rejected.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public final void requestStoragePermission(String json) {

        // The permission list is rebuilt and requested on every export, so an already granted set
        // goes straight to onGranted.
        List<String> permissionList = new ArrayList<>();


        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionList.add(Manifest.permission.INTERNET);
        permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);


        // Below API 33 (TIRAMISU) the legacy storage permissions are requested; from 33 on, the
        // media permissions are requested instead. The network permissions are requested on every
        // version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        }


        String[] array = new String[permissionList.size()];
        permissionList.toArray(array);

        // Granting every permission runs exportExcel; denying shows a toast and opens this app's
        // system settings page so the user can grant access there.
        PermissionUtils.permission(array)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // 导出到应用外部文件目录，无需所有文件访问权限
                        exportExcel(json);
                    }

                    @Override
                    public void onDenied() {
                        showToast("请开启读写权限！");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                        // When a rationale would be shown, the request is simply repeated without
                        // any explanation to the user.
                        shouldRequest.again(true);
                    }
                }
        ).request();
    }

    @SuppressLint("WrongConstant")
    public final void requestPermissionAndSave(XyActivity activity, String[] headerArr, String fileName, List<TableBean.JsonDataBean> dataList, String sheetName) {

        List<String> permissionList = new ArrayList<>();

        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionList.add(Manifest.permission.INTERNET);
        permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        }


        String[] array = new String[permissionList.size()];
        permissionList.toArray(array);

        PermissionUtils.permission(array)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        saveExcelFileStatic(XyActivity.this, XyActivity.this, headerArr, fileName, dataList, sheetName);
                    }

                    @Override
                    public void onDenied() {
                        showToast("请开启读写权限！");
                    }
                }).rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }
        ).request();
    }


    /**
     * Writes straight into MyApplication's static fields, which other code reads as the current
     * device. deviceNoHexStr, deviceStr2 and platformType are parsed as decimal, so "0x1A" or "1A"
     * throws NumberFormatException. Fields assigned before the failing parse, such as deviceName,
     * keep their new values.
     */
    public final void applyDeviceSettings(String farmingTypeId, String deviceNoHexStr, String farmNum, String deviceStr2, String platformType) {
        MyApplication.deviceName = farmingTypeId;
        MyApplication.deviceType = Integer.parseInt(deviceNoHexStr);
        MyApplication.deviceNum = farmNum;
        MyApplication.deviceId = Integer.parseInt(deviceStr2);
        MyApplication.deviceVersion = Integer.parseInt(platformType);
        Timber.e("设备类型=" + MyApplication.deviceType);
        Timber.e("设备编号=" + MyApplication.deviceNum);
        Timber.e("设备ID=" + MyApplication.deviceId);

    }


    @Override
    public void onCreateView() {
        // Injection comes first so that targetUrl holds the "url" extra before initView calls
        // loadUrl.
        ARouter.getInstance().inject(this);
        container.setVisibility(View.GONE);
        initHardwareAccelerate();
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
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

    public final void startWebTimer() {
        // Calls the page's starTimer with an object literal whose msg is "stop"; the null check
        // covers calls made before the WebView is bound, and the result is ignored.
        String json = "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}";
        String javascript = "starTimer(" + json + ")";
        if (null != x5Webview) {
            x5Webview.evaluateJavascript(javascript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }

    }

    /**
     * Same payload as startWebTimer, sent to the page's stopTimer function.
     */
    public final void stopWebTimer() {
        String json = "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}";
        String javascript = "stopTimer(" + json + ")";
        if (null != x5Webview) {
            x5Webview.evaluateJavascript(javascript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }

    }

}
