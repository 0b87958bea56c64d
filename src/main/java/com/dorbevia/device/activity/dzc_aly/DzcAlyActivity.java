/*
 * Shows the device-control web page in an X5WebView and lets that page call back into the app
 * through the androidInfo bridge. onCreateView builds the start url from the device number and
 * auth code, then initView wires up back handling, the state view and the web client, and loads
 * the page. From the page, script can request an Excel export (after a storage permission
 * request), overwrite the device fields in MyApplication, or open the video screen. In the other
 * direction, the activity calls page functions through evaluateJavascript. It uses them to stop
 * and restart a page timer across pause and resume, and to tell the page before leaving. The
 * paused flag ensures the timer restarts only after a real pause.
 */
package com.dorbevia.device.activity.dzc_aly;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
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
import com.dorbevia.device.activity.bw.ExcelHistoryActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.activity.ActivityStackManager;
import app.excel.ExcelExporterWithTitles;
import app.util.ExcelExporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import debug.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

@Route(path = "/device/DzcAlyActivity")
public class DzcAlyActivity extends BaseActivity {
    /**
     * Filled from the layout by DzcAlyActivity_ViewBinding; null until that binding has run.
     */
    @BindView(R.id.x5_webview)
    X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private RelativeLayout titleBar;
    private LinearLayout backLayout;
    private TextView titleText;
    /**
     * Also the reference host for shouldOverrideUrlLoading, and it carries the auth code as a
     * query parameter.
     */
    private String url = "";//首页地址
    /**
     * Set in onPause and cleared in onResume, so startWebTimer runs only when resuming after a
     * pause.
     */
    private boolean paused = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_fd;
    }

    /**
     * With no web history left, the page is first sent toFinishPage({}). After 200 ms,
     * ActivityStackManager is asked to finish its top activity; this replaces the default back
     * behaviour.
     */
    private void goToBack() {
        Timber.e("Web_" + x5Webview.getOriginalUrl());
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            finishWebPage("{}");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityStackManager.getInstance().finishTop();
                }
            }, 200);
        }
    }

    /**
     * Writes the list with ExcelExporterWithTitles to the FarmNetExcel folder under the app's
     * external files directory. fileName is appended directly to that path, so it must start with
     * a slash. A loading dialog stays up until the listener reports success, which also opens the
     * export history screen, or failure.
     */
    private <T> void writeExcelFile(Context context, String[] titles, String fileName, List<T> list, String sheetName) {
        String filePath = context.getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";
        Timber.e("保存文件路径:" + filePath);
        File directory = new File(filePath);
        if (!directory.exists()) {
            directory.mkdirs(); // 创建目录及其子目录
        }
        String filename = filePath + fileName;
        ExcelExporterWithTitles excelExporter = new ExcelExporterWithTitles();
        showLoading();
        excelExporter.setListener(new ExcelExporterWithTitles.ExportListener() {
            @Override
            public void success() {
                dismiss();
                ARouter.getInstance().build("/device/ExcelHistoryActivity").navigation();
            }

            @Override
            public void onFailure() {
                dismiss();
            }
        });
        // Initialisation must come before writing: exportExcel first, then writeListToExcel with
        // the same path.
        ExcelExporterWithTitles.exportExcel(this, filename, fileName, titles, sheetName);//初始化
        ExcelExporterWithTitles.writeListToExcel(list, filename, context);//保存文件
    }

    /**
     * Expects JSON such as {"header":["A","B"],"name":"report","excelData":[...]}. A missing key
     * or a wrong type throws JSONException, which is only printed, so no file is written. With
     * name "report" and a current time of 1000 ms, the file is FarmNetExcel/report_1000.xls.
     */
    public void exportExcelFile(String excelJson) {
        Timber.e("导出xlsx=" + excelJson);
        List<String> titleList = new ArrayList<>(); // 对应您的标题
        try {
            JSONObject jsonObject = new JSONObject(excelJson);
            // 获取 "header" 对应的值
            JSONArray headerArray = jsonObject.getJSONArray("header");
            // 获取 "excelData" 对应的值
            JSONArray excelDataArray = jsonObject.getJSONArray("excelData");
            String fileName = jsonObject.getString("name");//文件名
            // The leading slash lets this be appended directly to the directory path. The
            // millisecond timestamp gives each export its own name.
            String fileSuffix = "/" + fileName + "_" + new Date().getTime() + ".xls"; // 文件名
            // 遍历数组并单独处理每个值
            for (int i = 0; i < headerArray.length(); i++) {
                String headerValue = headerArray.getString(i);
                titleList.add(headerValue);
            }
            String[] titles = titleList.toArray(new String[0]);
            // The directory is created on first use; the result of mkdirs is not checked.
            String filePath = getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";
            File directory = new File(filePath);
            if (!directory.exists()) {
                directory.mkdirs(); // 创建目录及其子目录
            }
            String filename = filePath + fileSuffix;

            // The callback is set on the shared ExcelExporter instance before every export. On
            // success it opens ExcelHistoryActivity.
            ExcelExporter.getInstance().setCallback(new ExcelExporter.ExportCallback() {
                @Override
                public void success() {
                    Intent intent_excel = new Intent(DzcAlyActivity.this, ExcelHistoryActivity.class);
                    startActivity(intent_excel);
                }
            });
            // The workbook is initialised with the titles and a sheet named after the raw name,
            // and then the JSON rows are written. The header list is passed to both steps.
            ExcelExporter.getInstance().exportToExcel(this, filename, fileSuffix, titles, fileName);//初始化
            ExcelExporter.getInstance().writeJsonArrayToExcel(titleList, excelDataArray, filename, this);//保存文件
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initHardwareAccelerate() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {
        }
    }

    private void initView() {
        //返回
        backLayout = findViewById(R.id.lin_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBack();
            }
        });
        titleBar = findViewById(R.id.bar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(MyApplication.deviceName);

        //stateView
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }
        });

        // The bridge is registered before loadUrl so page script can reach androidInfo on the
        // first load.
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");

        x5Webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView webView, String s) {
                super.onPageFinished(webView, s);
                Timber.e("加载页面====" + s);
                // Once the landing page has finished, the 500 ms delay is followed by clearing
                // history. That makes the landing page the bottom of the stack, so goToBack then
                // takes the finish path.
                if (s.contains("dzc_aly/main")) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            webView.clearHistory();
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            titleText.setText("");
                            titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                    }, 500);

                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }

            // The host is parsed before the scheme check, but the link stays in the web view only
            // when it is http/https and its host equals the start url's host, ignoring case. Every
            // other link goes to an external ACTION_VIEW intent. If that fails, the error is
            // logged and the link is still consumed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                String host = Uri.parse(url).getHost();
                if ((url.startsWith("http:") || url.startsWith("https:")) && host != null
                        && host.equalsIgnoreCase(Uri.parse(DzcAlyActivity.this.url).getHost())) {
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

    @Override
    public void onBackPressed() {
        goToBack();
    }

    @Override
    public void onCreateView() {
        // Device number and auth code are concatenated into the query without encoding.
        url = "https://www.agriportal.example/h5/#/pages/home/deviceRouter/deviceRouter?comeType=0&deviceNO=" + MyApplication.deviceNum + "&authCode=" + MyApplication.authCode;//设备控制
        // 日志中不输出authCode
        DebugLog.log("网页地址：" + url.substring(0, url.indexOf("&authCode=")));
        initHardwareAccelerate();
        initView();
    }

    /**
     * Every method here is callable from page script as androidInfo.<name>.
     */
    public class JsBridge {
        @JavascriptInterface
        public void androidExportExcel(String json) {
            // Exports go through the permission request first; the file is only written once
            // access is confirmed.
            exportExcelFromJs(DzcAlyActivity.this, json);
        }

        //配置和设备控制通用1
        @JavascriptInterface
        public void sendDvNumToAndroid(String language, String deviceType, String deviceNumber, String deviceId, String comeType, String zoom) {
            if (comeType.equals("0")) {//设备控制
                sendDeviceInfo(DzcAlyActivity.this, language, deviceType, deviceNumber, deviceId, zoom);
                EventBus.getDefault().post(new MapEvent(3, "打开设备控制"), "MapEvent");
            } else {//配置
                sendDeviceInfo(DzcAlyActivity.this, language, deviceType, deviceNumber, deviceId, zoom);
            }
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String videoSerial, String videoChannel) {
            Timber.e("视频参数DeviceSerial：" + videoSerial);
            Timber.e("视频参数ChannelNo：" + videoChannel);
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", videoSerial)
                    .withInt("ChannelNo", Integer.parseInt(videoChannel))
                    .navigation();
        }
    }

    /**
     * Below API 33 it requests the legacy external-storage read and write permissions, and from
     * API 33 the media read permissions, in both cases alongside the network permissions. On API
     * 30 and above, granting them is not enough: without all-files access the settings page opens
     * and nothing is exported, so the page has to request the export again afterwards. A denial
     * shows a toast and opens this app's details in system settings.
     */
    void requestStoragePermission(String excelJson) {
        List<String> permissions = new ArrayList<>();
        // 添加所有权限到列表
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // 添加 READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, READ_MEDIA_VIDEO 权限到列表
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        }

        // 将权限列表转换为字符串数组
        String[] permissionsArray = new String[permissions.size()];
        permissions.toArray(permissionsArray);
        PermissionUtils.permission(permissionsArray).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//增加兼容
                    boolean permissionA = Environment.isExternalStorageManager();
                    if (!permissionA) {
                        //打开页面信息
                        Intent permission = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(permission);
                    } else {
                        exportExcelFile(excelJson);
                    }
                } else {
                    exportExcelFile(excelJson);
                }
            }

            @Override
            public void onDenied() {
                showToast("请开启读写权限！");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            public void rationale(@NonNull final UtilsTransActivity activity, @NonNull final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // The rationale step always asks again, with no explanation shown.
                shouldRequest.again(true);
            }
        }).request();
    }

    /**
     * Static entry point used by the bridge; it only forwards to the instance permission request.
     */
    public static void exportExcelFromJs(DzcAlyActivity activity, String excelJson) {//导出Excel方法
        activity.requestStoragePermission(excelJson);
    }

    /**
     * json is placed into the script as is, so it must be a valid JavaScript expression. For
     * example, {"show":true} gives hideShowLogo({"show":true}).
     */
    public void setLogoVisible(String json) {
        String script = "hideShowLogo(" + json + ")";
        x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Timber.e("返回值:" + s);
            }
        });
    }

    /**
     * Fields are written in order. If type, id or zoom is not a decimal integer, parseInt throws,
     * and any fields already written keep their new values; for example, a bad type leaves only
     * deviceName changed.
     */
    private void saveDeviceConfig(String language, String type, String deviceNumber, String id, String zoom) {
        MyApplication.deviceName = language;
        MyApplication.deviceType = Integer.parseInt(type);//设备类型
        MyApplication.deviceNum = deviceNumber;//设备编号
        MyApplication.deviceId = Integer.parseInt(id);//设备id
        MyApplication.deviceVersion = Integer.parseInt(zoom);
        Timber.e("设备类型=" + MyApplication.deviceType);
        Timber.e("设备编号=" + MyApplication.deviceNum);
        Timber.e("设备ID=" + MyApplication.deviceId);
    }

    public static void sendDeviceInfo(DzcAlyActivity activity, String language, String type, String deviceNumber, String id, String zoom) {
        activity.saveDeviceConfig(language, type, deviceNumber, id, zoom);
    }

    /**
     * Calls the page's starTimer with a fixed JSON object and ignores the result. The null check
     * covers calls before the view is bound.
     */
    private void startWebTimer() {
        String time = "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}";
        String script = "starTimer(" + time + ")";

        if (x5Webview != null) {
            x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Calls the page's stopTimer with a fixed JSON object; the result is ignored.
     */
    private void stopWebTimer() {
        String time = "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}";
        String script = "stopTimer(" + time + ")";
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * json is inserted raw into the call; goToBack passes "{}", giving toFinishPage({}).
     */
    public void finishWebPage(String json) {
        String script = "toFinishPage(" + json + ")";
        x5Webview.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Timber.e("返回值:" + s);
            }
        });
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * stopWebTimer runs before the superclass pause, while the web view is still available.
     */
    @Override
    public void onPause() {
        Timber.e("WebView==========onPause");
        paused = true;
        stopWebTimer();//暂停
        super.onPause();
    }

    /**
     * The first resume after creation does not start the timer because paused is still false; only
     * a resume that follows onPause does.
     */
    @Override
    public void onResume() {
        if (paused) {
            startWebTimer();//开始
            paused = false;
        }
        super.onResume();

    }
}
