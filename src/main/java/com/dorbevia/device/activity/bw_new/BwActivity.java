/*
 * Shows a device web page in an X5 web view and links it with native code both ways. onCreateView
 * builds the start address from the device number and auth code in MyApplication. initView then
 * sets up the title bar, a JavaScript bridge named androidInfo and the link rules, and loads the
 * page. The page calls back to export sheets, store the chosen device or open video. Native code
 * calls page functions by evaluating script. Back presses walk the web history before the screen
 * closes, and pause and resume stop and restart the page's timer.
 */
package com.dorbevia.device.activity.bw_new;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.excel.ExcelExporterWithTitles;
import app.util.ExcelExporter;

import com.alibaba.android.arouter.launcher.ARouter;

import app.activity.ActivityStackManager;

import timber.log.Timber;

import debug.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

@Route(path = "/device/BwActivity")
public class BwActivity extends BaseActivity {
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    //标题控件
    public TextView titleView;
    //标题栏容器
    public RelativeLayout titleBar;
    //返回按钮
    public LinearLayout backLayout;
    /**
     * Stays empty until onCreateView fills it, and isPageHost compares links against its host.
     */
    public String url = "";

    // 页面是否处于暂停状态
    public boolean webPaused = false;


    /**
     * 点击返回键
     */
    public final void goToBack() {
        Timber.e("Web_" + x5Webview.getOriginalUrl());
        // Each back press pops one web page until canGoBack is false, which is also true right
        // after onPageFinished clears history on the main page.
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            // With no history left, the page is told to finish with an empty JSON object. The top
            // activity of ActivityStackManager is finished 200 ms later, after that script call
            // has been queued.
            notifyFinishPage("{}");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityStackManager.getInstance().finishTop();
                }
            }, 200);
        }
    }


    /**
     * 将列表导出为Excel文件
     *
     * @param context        上下文
     * @param headArray      表头
     * @param localWorkBooks 需要导出的文件名称
     * @param list           需要导出的列表
     * @param name           名称
     * @param <T>            列表子项的类型
     */
    public final <T> void exportExcelFile(Context context, String[] headArray, String localWorkBooks, List<T> list, String name) {

        //存储在应用的外部文件目录中
        String tmpPath = context.getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";
        Timber.e("保存文件路径:" + tmpPath);
        // 创建目标文件
        File tmpParent = new File(tmpPath);
        // The export folder is created on first use and left as is when it already exists.
        if (!tmpParent.exists()) {
            tmpParent.mkdirs();
        }

        // localWorkBooks is appended directly, so it must begin with a separator:
        // "/report_123.xls" gives ".../FarmNetExcel/report_123.xls".
        String localPath = tmpPath + localWorkBooks;
        // This rejects names that resolve outside the folder, such as "/../x.xls". The check runs
        // before the loading dialog opens, so an early return leaves no dialog to dismiss.
        if (!isInsideFolder(tmpParent, new File(localPath))) {
            Timber.e("文件路径不在导出目录中:" + localPath);
            return;
        }

        ExcelExporterWithTitles excelExporter = new ExcelExporterWithTitles();
        // The listener closes this dialog on both failure and success, and success then opens the
        // history screen by its route.
        showLoading();
        excelExporter.setListener(new ExcelExporterWithTitles.ExportListener() {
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
        // The workbook with its titles is created at localPath first, and the rows are then
        // written into that same file.
        ExcelExporterWithTitles.exportExcel(this, localPath, localWorkBooks, headArray, name);
        // 写入数据
        ExcelExporterWithTitles.writeListToExcel(list, localPath, context);
    }


    /**
     * Expects a JSON object with a header array of column titles, an excelData array of rows and a
     * name string. A missing key or a wrong type throws JSONException, which is only printed, so
     * nothing is exported.
     */
    public void exportExcel(String params) {
        Timber.e("导出xlsx=" + params);

        List<String> headerList = new ArrayList<>();
        try {
            JSONObject newJsonObject = new JSONObject(params);
            JSONArray header = newJsonObject.getJSONArray("header");
            JSONArray excelData = newJsonObject.getJSONArray("excelData");
            String fileName = newJsonObject.getString("name");

            // The name gets a millisecond timestamp, so exports with the same name differ unless
            // they fall in the same millisecond: name "report" at time 123 gives
            // "/report_123.xls".
            String localWorkBooks = "/" + fileName + "_" + (new Date()).getTime() + ".xls";

            for (int i = 0; i < header.length(); i++) {
                headerList.add(header.getString(i));

            }

            //excel表头
            String[] headArray = headerList.toArray(new String[0]);

            //存储在应用的外部文件目录中
            String tmpPath = getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";
            // 创建目标文件
            File tmpParent = new File(tmpPath);
            if (!tmpParent.exists()) {
                tmpParent.mkdirs();
            }

            String localPath = tmpPath + localWorkBooks;
            // Same check as in exportExcelFile: the name "../x" yields FarmNetExcel/../x_123.xls,
            // whose canonical path lies outside the folder, so the export stops with a log line.
            if (!isInsideFolder(tmpParent, new File(localPath))) {
                Timber.e("文件路径不在导出目录中:" + localPath);
                return;
            }

            // The callback is set on the shared ExcelExporter instance before the export calls, so
            // it is in place when success is reported. Success opens ExcelHistoryActivity by an
            // explicit intent, not by route.
            ExcelExporter.getInstance().setCallback(new ExcelExporter.ExportCallback() {
                @Override
                public void success() {
                    Intent intent = new Intent(BwActivity.this, ExcelHistoryActivity.class);
                    startActivity(intent);
                }
            });

            ExcelExporter.getInstance().exportToExcel(this, localPath, localWorkBooks,headArray,fileName );

            // 写入数据
            ExcelExporter.getInstance().writeJsonArrayToExcel(headerList, excelData, localPath, BwActivity.this);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Compares canonical paths, which resolve "." and "..". The added separator stops a sibling
     * such as FarmNetExcel2/a.xls from matching FarmNetExcel. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * H5返回键处理
     */
    public static void handleBack(BwActivity activity) {
        activity.goToBack();
    }

    // 通知H5隐藏或显示logo
    public void setLogoVisible(String params) {
        // params is pasted into the script unchanged, so it must be a valid JavaScript expression
        // such as true or an object literal. The result is only logged.
        String callFunctionName = "hideShowLogo(" + params + ")";
        x5Webview.evaluateJavascript(callFunctionName, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }


    /**
     * 拼接并加载初始网页地址
     */
    @Override
    public void onCreateView() {
        // Uses MyApplication.deviceNum and authCode as they are now. applyDeviceInfoFromJs changes
        // those fields later without rebuilding or reloading this address.
        url = "http://h5.devices.example/h5/#/pages/home/deviceRouter/deviceRouter?comeType=0&deviceNO="
                + MyApplication.deviceNum + "&authCode=" + MyApplication.authCode
                + "&pushPhoneType=" + Build.MODEL;

        // 日志中不输出authCode
        DebugLog.print("网页地址：" + url.substring(0, url.indexOf("&authCode=")));
        initHardwareAccelerate();
        initView();
    }


    //开启硬件加速
    public final void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string parsed to an int. Any exception is swallowed and
            // leaves the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }


    //WebView相关初始化
    public final void initView() {
        // The title views are looked up here, not bound, so lin_back, bar and tv_title must exist
        // in the layout. The back button goes through handleBack, like the system back key.
        backLayout = (LinearLayout) findViewById(R.id.lin_back);
        backLayout.setOnClickListener(new View.OnClickListener() {//返回事件
            @Override
            public void onClick(View v) {
                handleBack(BwActivity.this);
            }
        });
        titleBar = findViewById(R.id.bar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        titleView = (TextView) findViewById(R.id.tv_title);
        // Starts with the device name stored in MyApplication, and is blanked once the main page
        // has loaded.
        titleView.setText(MyApplication.deviceName);

        if (multiStateView != null) {
            // The loading state lasts until onPageFinished sees the main page. The retry listener
            // does nothing.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {
                }
            });
        }

        // Added before loadUrl, so scripts on the first page can already reach androidInfo.
        x5Webview.addJavascriptInterface(new AndroidJsInterface(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Timber.e("加载页面====" + s);
                // Only a URL containing "bw_new/main" ends the loading state. Any other page keeps
                // the spinner and the title.
                if (s.contains("bw_new/main")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing history 500 ms after the load makes the main page the root.
                            // The next back press then skips earlier pages and goes straight to
                            // toFinishPage and finishing.
                            webView.clearHistory();
                            if (multiStateView != null) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                            titleView.setText("");
                            getTitleBar(BwActivity.this).setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                    }, 500);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Only http or https links to the same host as url stay in the web view, and
                // returning false lets it load them. A tel: link or a link to another host goes to
                // an ACTION_VIEW intent, and returning true keeps the web view from loading it.
                if ((s.startsWith("http:") || s.startsWith("https:")) && isPageHost(s)) {
                    return false;
                } else {
                    try {
                        // When no app can take the link, startActivity throws. The error is logged
                        // and the link is still consumed.
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW, Uri.parse(s));
                        startActivity(intent);
                    } catch (Exception ex) {
                        Timber.e(" Exception is ==== >>> " + ex);
                    }
                    return true;
                }
            }
        });
        x5Webview.loadUrl(url);
    }

    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        // Hosts match without regard to case. A link with no host gives false.
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * 解析webview传回来的参数
     */
    public class AndroidJsInterface {
        /**
         * Export path: exportExcelFromJs, then checkPermissionAndExport, then the permission
         * request, then exportExcel with this same JSON string.
         */
        @JavascriptInterface
        public void androidExportExcel(final String params) {
            //读写文件
            exportExcelFromJs(BwActivity.this, params);
        }

        @JavascriptInterface
        public void sendDvNumToAndroid(String userId, String type, String number, String dvId, String numRed, String prodSeries) {
            // Both branches store the device. A numRed of "0" also posts a MapEvent with code 3
            // under the tag "MapEvent", and a null numRed throws.
            if (numRed.equals("0")) {
                applyDeviceInfoFromJs(BwActivity.this, userId, type, number, dvId, prodSeries);
                EventBus.getDefault().post(new MapEvent(3, "打开设备控制"), "MapEvent");
            } else {
                applyDeviceInfoFromJs(BwActivity.this, userId, type, number, dvId, prodSeries);
            }
        }

        /**
         * 跳转视频监控页面
         */
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {
            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);
            // ChannelNo arrives as a string and is parsed to an int, so "2" becomes 2. A
            // non-numeric value throws NumberFormatException before navigation.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", DeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(ChannelNo))
                    .navigation();
        }
    }

    /**
     * 权限申请
     */
    public final void checkPermissionAndExport(final String params) {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_NETWORK_STATE");
        permissions.add("android.permission.INTERNET");
        permissions.add("android.permission.ACCESS_WIFI_STATE");
        // The two version checks are complementary, so exactly one group is added: storage
        // permissions below API 33 and media permissions from API 33 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        String[] listStr = new String[permissions.size()];
        permissions.toArray(listStr);
        // Granting leads straight to exportExcel. Denying shows a toast and opens this app's
        // system details page, with no export.
        PermissionUtils.permission(listStr)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // 导出到应用外部文件目录，无需所有文件访问权限
                        exportExcel(params);
                    }

                    @Override
                    public void onDenied() {
                        showToast("请开启读写权限！");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // 根据包名跳转到系统自带的应用程序信息界面
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                        // When a rationale is due, the request is repeated at once without showing
                        // any explanation.
                        shouldRequest.again(true);
                    }
                })
                .request();
    }

    /**
     * Static entry point for the JavaScript bridge, which only forwards to the permission check.
     */
    public static void exportExcelFromJs(BwActivity activity, String params) {
        activity.checkPermissionAndExport(params);
    }

    public void notifyFinishPage(String params) {
        //安卓调用H5
        String callFunctionName = "toFinishPage(" + params + ")";
        // The same unchanged pasting as setLogoVisible applies here; goToBack passes "{}", an
        // empty object literal.
        x5Webview.evaluateJavascript(callFunctionName, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }

    /**
     * 保存H5传来的设备信息
     *
     * @param type     设备类型
     * @param number   设备编号
     * @param dvId     设备ID
     * @param prodSeri 产品序列
     */
    public static void applyDeviceInfoFromJs(BwActivity activity, String userId, String type, String number, String dvId, String prodSeri) {
        // userId becomes the device name, which initView shows as the title. type, dvId and
        // prodSeri must be decimal integers, so "12" becomes 12. Otherwise parseInt throws, and
        // the fields after the failing one keep their old values.
        MyApplication.deviceName = userId;
        MyApplication.deviceType = Integer.parseInt(type);
        MyApplication.deviceNum = number;
        MyApplication.deviceId = Integer.parseInt(dvId);
        MyApplication.deviceVersion = Integer.parseInt(prodSeri);
        Timber.e("设备类型=" + MyApplication.deviceType);
        Timber.e("设备编号=" + MyApplication.deviceNum);
        Timber.e("设备ID=" + MyApplication.deviceId);

    }


    /** === 安卓 调用 H5 方法，是否开启定时器刷新=====*/

    // 通知H5开启定时器
    public final void startTimer() {
        // Both timer calls send the same JSON literal; only the page function name differs.
        String varType = "{\n    \"code\":0,\n    \"msg\":\"stop\"\n   \n}";
        //安卓调用H5
        String callFunctionName = "starTimer(" + varType + ")";
        // Skipped while the web view field is null, as it is after the binding's unbind.
        if (x5Webview != null)
            x5Webview.evaluateJavascript(callFunctionName, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
    }

    // 通知H5停止定时器
    public final void stopTimer() {
        String varType = "{\n    \"code\":0,\n    \"msg\":\"stop\"\n   \n}";
        //安卓调用H5
        String callFunctionName = "stopTimer(" + varType + ")";
        if (x5Webview != null)
            x5Webview.evaluateJavascript(callFunctionName, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
    }


    /**
     * 重写Activity 中的 Back方法
     */
    @Override
    public void onBackPressed() {
        handleBack(BwActivity.this);
    }

    /**
     * 获取布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_fd;
    }


    //销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 页面暂停时记录状态并通知H5停止定时器
    @Override
    public void onPause() {
        Timber.e("WebView==========onPause");
        // The flag is set before stopTimer so that the next onResume knows to restart the page
        // timer.
        webPaused = true;
        stopTimer();
        super.onPause();

    }

    @Override
    public void onResume() {
        if (webPaused) {
            startTimer();
            webPaused = false;
        }
        super.onResume();
    }


    /**
     * 设置状态栏背景颜色
     */
    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    /**
     * 设置状态栏颜色的模式
     *
     * @return true：全黑色   false：全白色
     */
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    //获取标题View
    public static RelativeLayout getTitleBar(BwActivity activity) {
        // Used inside onPageFinished to make the title bar transparent. It returns null until
        // initView has run.
        return  activity.titleBar;
    }
}
