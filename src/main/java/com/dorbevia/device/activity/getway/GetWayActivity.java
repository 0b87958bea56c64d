/*
 * Shows a fixed web page inside an embedded web view and lets that page call native features.
 * onCreateView builds a JSON string from app-wide device and user fields held in MyApplication,
 * stores it with the page address, and then initView sets up the view, the page client and the
 * JavaScript bridge and loads the page. The page calls back through JsBridge to read that JSON,
 * open the camera screen, export a table to Excel, or overwrite the device fields in
 * MyApplication. Exporting first asks for permissions and writes the file only once they are
 * granted. onPause tells the page to stop its timer, and onResume restarts it only after a pause.
 */
package com.dorbevia.device.activity.getway;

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

import app.activity.ActivityStackManager;
import app.excel.ExcelExporterWithTitles;
import app.util2.DateUtils;

import debug.DebugLog;

import event2.ApiConfig;
import event2.GlobalState;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.EventBus;

@Route(path = "/device/GetWayActivity")
public class GetWayActivity extends BaseActivity {

    @BindView(R2.id.x5_webview)
    X5WebView x5Webview;


    /**
     * Set in onCreateView before initView runs, because isPageHost compares each link's host with
     * this address and loadUrl uses it.
     */
    private String url = "";
    /**
     * Built in onCreateView from the MyApplication fields and handed back unchanged by
     * JsBridge.getJson.
     */
    private String json = "";
    /**
     * Set in onPause and cleared in onResume after resumeTimer, so the first onResume after
     * creation sends no start command to the page.
     */
    private boolean paused = false;
    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;
    private TextView titleView;
    private RelativeLayout barLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_getway;
    }

    // 创建文件夹 和 文件
    private <T> void writeExcelFile(Context context, String[] title, String fileName, List<T> list,
                                    String tableName) {

        // The folder sits in the app's own external files directory, for example
        // ".../files/FarmNetExcel"; it is created if it does not exist yet.
        String filePath = context.getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";
        Timber.e("保存文件路径:" + filePath);
        File file = new File(filePath);
        // 判断路径是否存在
        if (!file.exists()) {
            // 创建路径
            file.mkdirs();
        }

        // fileName is expected to start with "/", as androidExportTable builds it, so the folder
        // and the name join as ".../FarmNetExcel/传感器数据...xls".
        final String mFileName = filePath + fileName;

        ExcelExporterWithTitles excelExporterWithTitles = new ExcelExporterWithTitles();
        // Both listener callbacks dismiss this loading view; only success then opens the export
        // history screen.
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
        // The title row and file name go to exportExcel before the rows are passed to
        // writeListToExcel, and this call order is kept.
        ExcelExporterWithTitles.exportExcel(this, mFileName, fileName, title, tableName);
        ExcelExporterWithTitles.writeListToExcel(list, mFileName, context);
    }

    /**
     * 申请读写权限，授权后导出Excel
     */
    @SuppressLint("WrongConstant")
    private void requestStoragePermission(GetWayActivity getWayActivity, String[] title, String fileName,
                                          List<TableBean.JsonDataBean> list, String tableName) {

        // The network permissions are always requested; the storage entries added below depend on
        // the API level.
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionList.add(Manifest.permission.INTERNET);
        permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);
        // Below API 33 the legacy external-storage read and write permissions are requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // From API 33 on, the media read permissions are requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        String[] permissions = new String[permissionList.size()];// 定义一个String字符串的数组，数组的长度是集合的长度
        // 将集合转换为数组
        permissions = permissionList.toArray(permissions);
        // On grant the export runs. On denial a toast is shown and the app's system settings page
        // opens so the user can grant the permissions there.
        PermissionUtils.permission(permissions)
                //请求回调函数
                .callback(new PermissionUtils.SimpleCallback() {
                    //授权
                    @Override
                    public void onGranted() {
                        //导出文件
                        writeExcelFile(GetWayActivity.this, title, fileName, list, tableName);
                    }

                    //拒绝
                    @Override
                    public void onDenied() {
                        showToast("请开启读写权限！");
                        Intent mIntent = new Intent();
                        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        mIntent.setData(uri);
                        startActivity(mIntent);
                    }
                    //强制授权
                })
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity,
                            @NonNull ShouldRequest shouldRequest) {
                        // When a rationale would be shown, the request simply continues without
                        // extra UI.
                        shouldRequest.again(true);
                    }
                }).request();
    }

    private void initHardwareAccelerate() {
        try {
            // The SDK string is parsed to an int; any exception is swallowed, so on failure the
            // window keeps its default flags.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {
        }
    }

    private void initView() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.lin_back);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area closes the top activity tracked by the stack manager, not
                // necessarily through this activity's own finish.
                ActivityStackManager.getInstance().finishTop();
            }
        });
        barLayout = findViewById(R.id.bar);
        barLayout.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        titleView = findViewById(R.id.tv_title);
        // The device name is shown only until the gateway page finishes loading, when the title is
        // cleared and the bar turns transparent.
        titleView.setText(MyApplication.deviceName);
        // The view stays in the loading state until onPageFinished sees a URL containing
        // "data_gateway"; onRetry is empty, so a retry does nothing.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {

            @Override
            public void onRetry() {

            }
        });
        // Page scripts reach the JsBridge methods as window.androidInfo.
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String cururl) {
                super.onPageFinished(view, cururl);
                Timber.e("加载页面====" + cururl);
                if (cururl.contains("data_gateway")) {
                    // Clearing history here means back navigation inside the web view cannot
                    // return to pages loaded before the gateway page.
                    view.clearHistory();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    titleView.setText("");
                    barLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                    SslError sslError) {
                // 证书无效时不继续加载
                sslErrorHandler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if ((!s.startsWith("http:") && !s.startsWith("https:")) || !isPageHost(s)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
                        startActivity(intent);
                    } catch (Exception e) {
                        // When no app can handle the intent, the error is only logged, and the
                        // link is still consumed.
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                }
                return false;
            }
        });
        x5Webview.loadUrl(url);
    }

    private boolean isPageHost(String link) {
        // Hosts are compared ignoring case; a link without a host, such as "mailto:a", gives null
        // and so false.
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * @description：定义与JS交互的JavaScript接口
     */
    public class JsBridge {
        public JsBridge() {
        }

        /**
         * 返回json字符串
         */
        @JavascriptInterface
        public String getJson() {
            return json;
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);

            // ChannelNo must be numeric text; Integer.parseInt throws otherwise, and navigation
            // does not happen.
            ARouter.getInstance().build("/device/NewMapCameraActivity").withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo)).navigation();
        }

        @JavascriptInterface
        public void androidExportTable(String json) {
            Timber.e("接收到web指令" + json);
            // The name includes the current day, hour and minute, so two exports in the same
            // minute produce the same file name.
            TableBean tableBean = JsonUtil.fromJson(json, TableBean.class);
            String fileName = "/传感器数据" + DateUtils.formatNow("dd日HH时mm分") + ".xls";
            // Each declared field of headerName becomes one column title, read reflectively; a
            // field that cannot be read leaves a null entry in title.
            Field[] declaredFields = tableBean.headerName.getClass().getDeclaredFields();//获取所有属性
            String[] title = new String[declaredFields.length];
            for (int i = 0; i < declaredFields.length; i++) {
                Field field = declaredFields[i];
                try {
                    System.out.println("属性名：" + field.getName() + ",属性值：" + field.get(tableBean.headerName));
                    title[i] = String.valueOf(field.get(tableBean.headerName));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // The export itself happens only in the permission callback, after the permissions are
            // granted.
            requestStoragePermission(GetWayActivity.this, title, fileName,
                    tableBean.jsonData, tableBean.tableName);
        }

        @JavascriptInterface
        public void andoridHistoryTable() {

        }

        @JavascriptInterface
        public void sendDvNumToAndroid(String dvName, String dvType, String dvSerial, String dvId,
                String open1_close0, String dvFarmId) {
            // For "0" the device fields are stored and a MapEvent with code 3 is posted under the
            // tag "MapEvent"; any other value only stores the fields.
            if (open1_close0.equals("0")) {
                storeDeviceInfo(dvName, dvType, dvSerial, dvId, dvFarmId);
                EventBus.getDefault().post(new MapEvent(3, "打开设备控制"), "MapEvent");
            } else {
                storeDeviceInfo(dvName, dvType, dvSerial, dvId, dvFarmId);
            }
        }
    }

    /**
     * dvName is stored first, so a non-numeric dvType, dvId or dvFarmId makes parseInt throw after
     * some fields have already been updated.
     */
    private void storeDeviceInfo(String dvName, String dvType, String dvSerial, String dvId, String dvFarmId) {
        MyApplication.deviceName = dvName;
        MyApplication.deviceType = Integer.parseInt(dvType);
        MyApplication.deviceNum = dvSerial;
        MyApplication.deviceId = Integer.parseInt(dvId);
        MyApplication.farmId = Integer.parseInt(dvFarmId);
        Timber.e("设备类型=" + MyApplication.deviceType);
        Timber.e("设备编号=" + MyApplication.deviceNum);
        Timber.e("设备ID=" + MyApplication.deviceId);
    }

    @Override
    public void onPause() {
        Timber.e("WebView==========onPause");
        paused = true;
        // The page is told to stop its timer before super.onPause runs.
        pauseTimer();
        super.onPause();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    private void resumeTimer() {
        // Runs the page function starTimer with an object holding code 0; the callback ignores the
        // result.
        String cmdJson = "starTimer(" + "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}" + ")";//回调指令
        // The null check skips the call when the web view has not been bound.
        if (null != x5Webview) {
            x5Webview.evaluateJavascript(cmdJson, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    private void pauseTimer() {
        String cmdJson = "stopTimer(" + "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}" + ")";//回调指令
        if (null != x5Webview) {
            x5Webview.evaluateJavascript(cmdJson, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        if (paused) {
            resumeTimer();
            paused = false;
        }
        super.onResume();
    }

    /**
     * @description 设置logo显示隐藏
     */
    public void setLogoVisible(String visible) {
        // visible is inserted verbatim into the script, so it must be a valid JavaScript value;
        // for example "true" runs hideShowLogo(true).
        String cmdJson = "hideShowLogo(" + visible + ")";
        x5Webview.evaluateJavascript(cmdJson, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //处理返回值
                Timber.e("返回值:" + value);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // The base address gets a trailing "/" and is passed to the page inside the JSON, along
        // with the device fields and the numbers converted to text.
        String baseUrl = ApiConfig.createInstance(GetWayActivity.this).baseUrl + "/";
        WebBean webBean =
                new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount,
                        MyApplication.farmId + "",
                        MyApplication.deviceId + "", MyApplication.deviceType + "",
                        MyApplication.deviceNum,
                        MyApplication.defaultLocation, baseUrl, GlobalState.smId + "");
        // json is assigned before initView loads the page, so getJson already returns it when the
        // page asks.
        json = JsonUtil.toJson(webBean);
        url = "https://h5.webapp.example/h5/#/pages/home/dvRoute/dvRoute";
        DebugLog.log("网页地址：" + url);
        // Hardware acceleration is set before the web view is set up and loaded.
        initHardwareAccelerate();
        initView();
    }
}
