/*
 * Hosts a web page in a full-screen web view and links it to native code. onCreateView turns the
 * shared device and user values in MyApplication into json and sets url; initView then wires the
 * back button, title bar and loading state and loads url. The page calls back through JsBridge,
 * registered as androidInfo, to read that json, go back, update the shared device fields, open a
 * video screen or export a table, posting view work to the web view. Export goes through
 * checkPermissionAndExport, which calls exportExcel only once permissions are granted; native code
 * calls page functions through evaluateJavascript.
 */
package com.dorbevia.device.activity.valve4g_valve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.dorbevia.device.bean.getway.TableBean;
import com.dorbevia.device.bean.web.WebBean;

import com.alibaba.android.arouter.launcher.ARouter;

import debug.DebugLog;

import event2.ApiConfig;
import event2.GlobalState;

import app.excel.ExcelExporterWithTitles;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import org.simple.eventbus.EventBus;

import app.util2.DateUtils;

/**
 * Registered under this path so ARouter can open the screen by path rather than by class.
 */
@Route(path = "/device/Valve4GValveActivity")
public class Valve4GValveActivity extends BaseActivity {

    /**
     * Injected by Valve4GValveActivity_ViewBinding, which also sets it back to null on unbind.
     */
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.container)
    public LinearLayout container;
    /**
     * Looked up in initView rather than injected, so these stay null until initView runs.
     */
    public LinearLayout backLayout;
    public RelativeLayout barLayout;
    public TextView titleView;
    /**
     * Both are set in onCreateView before initView; url is also the reference host for isPageHost,
     * and json is what the page reads through getJson.
     */
    public String url = "";
    public String json = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_4g;
    }

    @Override
    public boolean noStatusBar() {
        return true;
    }

    @Override
    public void onCreateView() {
        container.setVisibility(View.GONE);
        // The API base address plus a trailing slash is passed to the page inside WebBean.
        String uri = ApiConfig.createInstance(this).baseUrl + "/";
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode
                , MyApplication.userAccount, MyApplication.farmId + "", MyApplication.deviceId + "", MyApplication.deviceType + ""
                , MyApplication.deviceNum, MyApplication.defaultLocation, uri, GlobalState.smId + "");
        //隐藏标题栏
        webBean.setNoStatusBar(true);
        // Built once here, so later changes to MyApplication fields, for example by
        // setDeviceParams, do not reach json unless this runs again.
        json = JsonUtil.toJson(webBean);
        url = "http://h5.example/h5/#/pages/home/dvRoute/dvRoute";
        DebugLog.log("网页地址：" + url);
        //加载页面
        initHardwareAccelerate();
        // Must run after url is set, since initView loads it and isPageHost compares links against
        // it.
        initView();
    }

    /**
     * Steps back through the page history first and leaves the activity only when the page has
     * none; because onPageFinished clears history on the home page, back from there closes the
     * screen.
     */
    public final void goToBack() {
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            // Calls super directly because onBackPressed here is overridden to call goToBack.
            super.onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        goToBack();
    }

    /*
     *  返回按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the web view can go back; otherwise the default key handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (x5Webview != null && x5Webview.canGoBack()) {
                x5Webview.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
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

    /**
     * Each JavascriptInterface method is callable from page script as androidInfo plus its name
     * and is not invoked on the UI thread, which is why view work is posted to x5Webview.
     */
    public class JsBridge {
        @JavascriptInterface
        public void androidVideo(final String value) {
            Timber.e("接收到web指令" + value);
            // value must be a TableBean JSON string carrying headerName, jsonData and tableName.
            TableBean tableBean = JsonUtil.fromJson(value, TableBean.class);
            // Starts with a slash because exportExcel appends it straight to the folder path; the
            // time part has minute resolution, so two exports in the same minute get the same
            // name.
            String fileName = "/传感器数据" + DateUtils.formatNow("dd日HH时mm分") + ".xls";
            //通过反射读取表头
            Field[] declaredFields = tableBean.headerName.getClass().getDeclaredFields();
            String[] tableHead = new String[declaredFields.length];
            for (int i = 0; i < declaredFields.length; i++) {
                Field field = declaredFields[i];
                try {
                    System.out.println("属性名：" + field.getName() + ",属性值：" + field.get(tableBean.headerName));
                    // A field that cannot be read leaves its slot null, and a null field value
                    // becomes the text "null".
                    tableHead[i] = String.valueOf(field.get(tableBean.headerName));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // Posted because the permission request and loading dialog that follow run from the UI
            // side.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    checkPermissionAndExport(Valve4GValveActivity.this, tableHead, fileName, tableBean.jsonData, tableBean.tableName);
                }
            });
        }

        @JavascriptInterface
        public void andoridHistoryTable() {

        }

        //h5使用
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

        @JavascriptInterface
        public String getJson() {
            // Returns the snapshot built in onCreateView.
            return json;
        }

        @JavascriptInterface
        public void sendDvNumToAndroid(String mLanguage, String mDeviceType, String mDeviceNum, String mDeviceId, String mStatus, String mRatio) {
            // Both branches store the parameters; status "0" also posts MapEvent 3 under the
            // MapEvent tag, and a null mStatus throws here.
            if (mStatus.equals("0")) {
                setDeviceParams(mLanguage, mDeviceType, mDeviceNum, mDeviceId, mRatio);
                //跳转设备控制页面
                EventBus.getDefault().post(new MapEvent(3, "打开设备控制"), "MapEvent");
            } else {
                setDeviceParams(mLanguage, mDeviceType, mDeviceNum, mDeviceId, mRatio);
            }
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String DeviceSerial, String ChannelNo) {

            Timber.e("视频参数DeviceSerial：" + DeviceSerial);
            Timber.e("视频参数ChannelNo：" + ChannelNo);
            // ChannelNo must be an integer string: "1" gives 1, while "" throws
            // NumberFormatException before navigation.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title","视频监控")
                    .withString("DeviceSerial",DeviceSerial)
                    .withInt("ChannelNo",Integer.parseInt(ChannelNo)).navigation();

        }


    }


    public final void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is the API level as text; a parse failure is swallowed and the
            // window keeps its default flags.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception localException) {

        }

    }

    public final void initView() {
        //返回按钮
        backLayout = findViewById(R.id.lin_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBack();
            }
        });
        barLayout = findViewById(R.id.bar);
        barLayout.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        titleView = findViewById(R.id.tv_title);
        titleView.setText(MyApplication.deviceName);


        // Shows the loading state until onPageFinished reports the home page.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {

            }
        });


        // Added before loadUrl so the first page can already call androidInfo.
        x5Webview.addJavascriptInterface(new JsBridge(), "androidInfo");
        x5Webview.setWebViewClient(new WebViewClient() {
            /**证书校验失败时取消加载*/
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                // Cancelling stops the load on any certificate error instead of continuing.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ((!url.startsWith("http:") && !url.startsWith("https:")) || !isPageHost(url)) {
                    try { // Otherwise allow the OS to handle it
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    // true tells the web view not to load the link itself.
                    return true;
                }
                return false;
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                Timber.e("加载页面====" + url);
                // The home page is matched by substring of the full URL, hash part included; it
                // hides the bar and clears history so back then leaves the activity.
                if (url.contains("vavel4g_valve/index")) { //主页
                    barLayout.setVisibility(View.GONE);
                    //清除历史记录
                    webView.clearHistory();
                    // Only this branch leaves the loading state, so a page that never matches
                    // stays in loading.
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    titleView.setText("");
                    //设置透明
                    barLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    // Other pages whose URL contains this segment show the bar; pages outside it
                    // keep the bar's last visibility.
                    if (url.contains("vavel4g_valve")) {
                        barLayout.setVisibility(View.VISIBLE);
                    }
                }


            }
        });
        x5Webview.loadUrl(url);

    }

    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        // Hosts compare case-insensitively; a link with no host, such as a bare path, gives false.
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    //申请读写权限后导出excel表格
    @SuppressLint("WrongConstant")
    public final void checkPermissionAndExport(Valve4GValveActivity activity, String[] tableHead, String fileName, List<TableBean.JsonDataBean> jsonData, String tableName) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add("android.permission.ACCESS_NETWORK_STATE");
        permissionList.add("android.permission.INTERNET");
        permissionList.add("android.permission.ACCESS_WIFI_STATE");
        int sdkInt = Build.VERSION.SDK_INT;
        // Storage permissions are asked below API 33 and media permissions from 33 on, so exactly
        // one of the two groups is added.
        if (sdkInt < 33) {
            permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (sdkInt >= 33) {
            permissionList.add("android.permission.READ_MEDIA_IMAGES");
            permissionList.add("android.permission.READ_MEDIA_AUDIO");
            permissionList.add("android.permission.READ_MEDIA_VIDEO");
        }
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        // onGranted runs only when all listed permissions are granted; otherwise onDenied opens
        // this app's settings page.
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onDenied() {
                showToast("请开启读写权限！");
                //跳转应用设置页面
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onGranted() {
                exportExcel(Valve4GValveActivity.this, tableHead, fileName, jsonData, tableName);
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity transActivity,
                                  @NonNull PermissionUtils.OnRationaleListener.ShouldRequest request) {
                // Asks again at once without showing any rationale of its own.
                request.again(true);
            }
        }).request();
    }


    //隐藏logo
    public void toggleLogo(String isTrue) {
        // isTrue is spliced into the script unquoted, so "true" produces hideShowLogo(true).
        String command = "hideShowLogo(" + isTrue + ")";
        x5Webview.evaluateJavascript(command, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.e("返回值:" + value);
            }
        });
    }


    //导出excel表格
    public final <T> void exportExcel(Context mContext, String tableHead[], String fileName, List<T> jsonData, String tableName) {
        //定义文件夹名称
        String path = mContext.getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";
        // Files go under the app-specific external folder, which needs no storage permission on
        // recent API levels.
        Timber.e("保存文件路径:" + path);
        File file = new File(path);
        if (!file.exists()) {
            //生成这样的一个文件夹名
            file.mkdirs();
        }
        //生成文件名
        String filePath = path + fileName;
        final ExcelExporterWithTitles excelExporterWithTitles = new ExcelExporterWithTitles();
        // The loading dialog stays until the exporter reports success or failure through the
        // listener.
        showLoading();
        excelExporterWithTitles.setListener(new ExcelExporterWithTitles.ExportListener() {
            @Override
            public void onFailure() {
                dismiss();
            }

            @Override
            public void success() {
                dismiss();
                //跳转表格页面
                ARouter.getInstance().build("/device/ExcelHistoryActivity").navigation();
            }
        });
        //开始实际导出
        ExcelExporterWithTitles.exportExcel(this, filePath, fileName, tableHead, tableName);
        // Runs after the call above, which receives the same filePath along with the titles and
        // table name.
        ExcelExporterWithTitles.writeListToExcel(jsonData, filePath, mContext);
    }

    @Override
    public int setStatusBarColor() {
        return R.color.wordBlack;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    //开启计数功能
    public final void startTimer() {
        // Builds a page call whose argument is a JSON object literal; the page function name is
        // used as spelled.
        String command = "starTimer(" + "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}" + ")";
        // Skipped when the web view has been unbound.
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(command, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }

    }

    //通过Android停止定时器
    public final void stopTimer() {
        String command = "stopTimer(" + "{\n" +
                "    \"code\":0,\n" +
                "    \"msg\":\"stop\"\n" +
                "   \n" +
                "}" + ")";
        if (x5Webview != null) {
            x5Webview.evaluateJavascript(command, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });

        }

    }

    /**
     * Writes into shared application state; each numeric argument must parse as an int, so "12"
     * gives 12, while "1.0" throws and leaves the fields assigned before it already changed.
     */
    public final void setDeviceParams(String mLanguage, String mDeviceType, String mDeviceNum, String mDeviceId, String mRatio) {
        //切换标题语言
        MyApplication.deviceName = mLanguage;
        MyApplication.deviceType = Integer.parseInt(mDeviceType);
        MyApplication.deviceNum = mDeviceNum;
        MyApplication.deviceId = Integer.parseInt(mDeviceId);
        MyApplication.deviceVersion = Integer.parseInt(mRatio);
        Timber.e("设备类型=" + MyApplication.deviceType);
        Timber.e("设备编号=" + MyApplication.deviceNum);
        Timber.e("设备ID=" + MyApplication.deviceId);
    }


}
