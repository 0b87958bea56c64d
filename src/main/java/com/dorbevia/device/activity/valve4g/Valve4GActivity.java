/*
 * Hosts the valve control web page in an X5 WebView and connects it to native features.
 * onCreateView hides container, turns the current device context into json and loads url. The page
 * calls back through the WebBridge methods registered as androidInfo. These calls can read json,
 * go back, update the shared MyApplication device fields, open a camera screen or export a table.
 * An export runs androidVideo, which builds header labels by reflection, then
 * requestPermissionsAndExport, which asks for storage or media permissions, then saveExcel, which
 * writes the file. onPageFinished shows or hides the title bar by page URL, and back input steps
 * through web history before leaving the screen.
 */
package com.dorbevia.device.activity.valve4g;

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
import com.dorbevia.device.bean.getway.TableBean;
import com.dorbevia.device.bean.web.WebBean;

import com.alibaba.android.arouter.launcher.ARouter;

import app.excel.ExcelExporterWithTitles;

import app.util2.DateUtils;

import event2.ApiConfig;
import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

import debug.DebugLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 阀门控制
 */
@Route(path = "/device/Valve4GActivity")
public class Valve4GActivity extends BaseActivity {

    /**
     * Entry page address. isPageHost compares each link's host with this URL's host.
     */
    public String url = "";
    public TextView titleView;
    /**
     * Valve4GActivity_ViewBinding fills x5Webview, multiStateView and container from these ids.
     * They must be bound before onCreateView runs, because it uses container right away.
     */
    @BindView(R.id.x5_webview)
    public X5WebView x5Webview;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    public RelativeLayout barLayout;
    public LinearLayout backButton;
    /**
     * Device-context JSON that WebBridge.getJson returns to the page. It stays empty until
     * onCreateView builds it.
     */
    public String json = "";
    @BindView(R.id.container)
    public LinearLayout container;


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_4g;
    }

    @Override
    public void onCreateView() {

        container.setVisibility(View.GONE);

        String location = ApiConfig.createInstance(this).baseUrl+"/";
        //发送数据到页面

        WebBean data = new WebBean(MyApplication.deviceName,
                MyApplication.authCode,//必传
                MyApplication.userAccount,//必传
                MyApplication.farmId+"",//必传
                MyApplication.deviceId+"",//必传
                MyApplication.deviceType+"",//必传
                MyApplication.deviceNum,
                MyApplication.defaultLocation,
                location,
                GlobalState.smId+"");
        // Set before the bean is turned into JSON, so this flag is part of what the page reads.
        data.setNoStatusBar(true);
        json = JsonUtil.toJson(data);


        url = "http://h5.example/h5/#/pages/home/dvRoute/dvRoute";
        DebugLog.log("网页地址："+url);
        // 在SDK 版本不小于11的设备上，手动开启硬件加速。
        initHardwareAccelerate();
        // Must follow the assignment of json and url, because initView registers the bridge and
        // loads url.
        initView();
    }

    public final void goToBack() {
        // If web history is left, back steps the page. Otherwise the base back handling closes the
        // activity. onBackPressed routes here, so the call to super is what ends the chain.
        if (x5Webview.canGoBack()) {
            x5Webview.goBack();
        } else {
            super.onBackPressed();

        }
    }


    //拦截返回键
    @Override
    public void onBackPressed() {
        goToBack();
    }



    /**
     * 保存表格到本地文件
     */
    public final <T> void saveExcel(Context context,String[] headers,String fileName, List<T> jsonData,String title) {
        //获取文件件路径
        String FlieDir = context.getExternalFilesDir(null).getAbsolutePath()+"/FarmNetExcel";
        Timber.e("保存文件路径:" + FlieDir);
        // Exports go into a FarmNetExcel folder under the app-specific external files directory,
        // and mkdirs creates that folder when it is missing.
        File file_dir = new File(FlieDir);
        if (!file_dir.exists()) {
            file_dir.mkdirs();
        }
        // Plain string concatenation, so fileName must start with a separator. androidVideo builds
        // names that begin with "/", which gives .../FarmNetExcel/name.xls.
        String path = FlieDir + fileName;
        ExcelExporterWithTitles exportMgr = new ExcelExporterWithTitles();
        // The loading indicator shown here is dismissed by the listener on both success and
        // failure. On success the listener also opens the export history screen.
        showLoading();
        exportMgr.setListener(new ExcelExporterWithTitles.ExportListener() {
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
        //写入excel文件名
        ExcelExporterWithTitles.exportExcel(Valve4GActivity.this, path, fileName, headers, title);
        // Writes the rows to the same path after exportExcel has been given the file name, headers
        // and title.
        ExcelExporterWithTitles.writeListToExcel(jsonData, path, context);
    }


    @Override
    public int setStatusBarColor() {
        return R.color.wordBlack;
    }


    /**
     * 网页调用的接口
     */
    public class WebBridge {

        /**
         * Page script calls these methods as androidInfo.*. androidBack and androidVideo post
         * their work to x5Webview, so it runs on the view's thread.
         */
        @JavascriptInterface
        public String getJson() {
            return json;
        }

        /**
         * 返回按钮
         */
        @JavascriptInterface
        public void androidBack() {
            // goToBack touches the WebView and may finish the activity, so it is posted to the
            // view instead of running inside the bridge call.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    goToBack();
                }
            });
        }

        /**
         * 导出表格到Excel
         */
        @JavascriptInterface
        public void androidVideo(String info) {
            Timber.e("接收到web指令" + info);
            // info is the table JSON. TableBean supplies headerName, jsonData and tableName.
            TableBean tableBean = JsonUtil.fromJson(info, TableBean.class);

            // Name with a timestamp that starts with a separator, which saveExcel appends to its
            // folder path.
            String fileName = "/传感器数据" +
                    DateUtils.formatNow("dd日HH时mm分") + ".xls";
            Class<?> demo = tableBean.headerName.getClass();
            // One header per declared field of headerName's class, with each field's value as the
            // label. Column order therefore follows the order getDeclaredFields returns.
            Field[] fields = demo.getDeclaredFields();
            String[] strings = new String[fields.length];

            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                try {
                    //获得属性的名字,后面就是通过反射来获得属性的值。
                    System.out.println("属性名：" + f.getName() + "," +
                            "属性值：" + f.get(tableBean.headerName));
                    // String.valueOf turns a null value into "null". A field that cannot be read
                    // leaves its slot in strings null.
                    strings[i] = String.valueOf(f.get(tableBean.headerName));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // The permission request and the export start on the view's thread.
            x5Webview.post(new Runnable() {
                @Override
                public void run() {
                    requestPermissionsAndExport(Valve4GActivity.this, strings, fileName, tableBean.jsonData,tableBean.tableName);
                }
            });
        }

        @JavascriptInterface
        public void andoridHistoryTable() {
        }

        //全局广播，设备编号
        @JavascriptInterface
        public void sendDvNumToAndroid(String language, String dvType, String dvNum, String deviceId, String deviceSerial,
                                       String cameraChannel) {
            // deviceSerial must be non-null. A value of "0" updates the device fields and posts
            // MapEvent code 3 on the "MapEvent" tag. Any other value only updates the fields.
            if (deviceSerial.equals("0")){
                // Arguments pass by position. language becomes deviceName, and cameraChannel fills
                // the fifth slot, which is parsed into deviceVersion.
                setDeviceInfo(language, dvType, dvNum, deviceId, cameraChannel);
                EventBus.getDefault().post(new MapEvent(3,"打开设备控制"), "MapEvent");
            }else {

                setDeviceInfo(language, dvType, dvNum, deviceId, cameraChannel);
            }
        }

        //视频信息
        @JavascriptInterface
        public void sendVideoInfoToAndroid(String deviceSerial, String cameraChannel) {
            // cameraChannel must be a decimal integer string, or Integer.parseInt throws before
            // navigation starts.
            Timber.e("视频参数DeviceSerial：" + deviceSerial);
            Timber.e("视频参数ChannelNo：" + cameraChannel);

            //跳到视频页面
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", deviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(cameraChannel))
                    .navigation();
        }
    }



    /**
     * 权限判断
     */
    @SuppressLint("WrongConstant")
    public final void requestPermissionsAndExport(Valve4GActivity context, String[] headers, String fileName,
                                             List<TableBean.JsonDataBean> jsonData, String title) {
        // 声明权限
        List<String> permissions = new ArrayList<>();
        // Network permissions are always requested. Storage read and write are added below Android
        // 13 (TIRAMISU), and media image, audio and video on 13 and above, so exactly one of the
        // two groups is added.
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU){
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        // 转成数组
        String[] array = new String[permissions.size()];
        permissions.toArray(array);
        // When permissions are granted, saveExcel runs with the data passed in. When they are
        // denied, a toast is shown and the app's system details page opens. The rationale callback
        // always asks again.
        PermissionUtils.permission(array).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                saveExcel(Valve4GActivity.this, headers, fileName, jsonData,title);
            }

            @Override
            public void onDenied() {
                showToast("请开启读写权限！");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).request();
    }


    public final void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string. If parsing it throws, the catch leaves acceleration
            // unset.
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
                goToBack();
            }
        });
        barLayout = findViewById(R.id.bar);
        barLayout.setBackgroundColor(
                getResources().getColor(R.color.colorTheme));
        titleView = findViewById(R.id.tv_title);
        titleView.setText(MyApplication.deviceName);
        // Stays in the loading state until onPageFinished reaches the index page. The retry
        // callback does nothing.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry () {
            }
        });

        // Registered before loadUrl so that the first page can already call the bridge.
        x5Webview.addJavascriptInterface(new WebBridge(), "androidInfo");


        x5Webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                Timber.e("加载页面====" + s);
                // The index check comes first because index URLs also contain vavel4g. The index
                // page hides the bar, clears history so back leaves the activity, and shows
                // content. Other vavel4g pages show the bar again, and any other URL changes
                // nothing.
                if (s.contains("vavel4g/index")) {
                    barLayout.setVisibility(View.GONE);
                    view.clearHistory();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    titleView.setText("");
                    barLayout.setBackgroundColor(
                            getResources().getColor(R.color.transparent));

                } else if (s.contains("vavel4g")) {
                    barLayout.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links that pass isPageHost return false and load in the view. Any
                // other link goes to an ACTION_VIEW intent, and returning true stops the view from
                // loading it.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                }
                // Otherwise (other schemes, or hosts other than the page's) allow the OS to handle it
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
        // A link with no host, such as mailto:, gives null and returns false. Hosts that differ
        // only in letter case count as a match.
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public void hideLogo(String json) {
        String methodName = "hideShowLogo";
        // json is placed into the call text as its argument, so it must be a valid script
        // expression such as a JSON object.
        String javaScript = methodName + "(" + json + ")";
        x5Webview.evaluateJavascript(javaScript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

                //此处为 js 返回的结果

                Timber.e("返回值:" + value);
            }
        });

    }

    /**
     * 接收web参数
     */
    public final void setDeviceInfo(String fname, String dvType, String dvNum, String dvId, String deviceSerial) {
        // Writes the shared device fields that other screens read. dvType, dvId and deviceSerial
        // must be decimal integers; if a parse throws, the fields assigned before it keep their
        // new values.
        MyApplication.deviceName = fname;
        MyApplication.deviceType = Integer.parseInt(dvType);
        MyApplication.deviceNum = dvNum;
        MyApplication.deviceId = Integer.parseInt(dvId);
        MyApplication.deviceVersion = Integer.parseInt(deviceSerial);
        Timber.e("设备类型=" + MyApplication.deviceType);
        Timber.e("设备编号=" + MyApplication.deviceNum);
        Timber.e("设备ID=" + MyApplication.deviceId);
    }
    public final void startTimer() {
        String methodName = "starTimer";

        // Passes a fixed object to the page's starTimer function. The result callback ignores the
        // value, and the call is skipped when x5Webview is null.
        String datas = "{\n    \"code\":0,\n    \"msg\":\"stop\"\n   \n}";

        String javaScript = methodName + "(" + datas + ")";
        if (x5Webview != null)
            x5Webview.evaluateJavascript(javaScript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
    }
    public final void stopTimer() {
        String methodName = "stopTimer";

        // Passes the same fixed object to the page's stopTimer function. The call is skipped when
        // x5Webview is null.
        String datas = "{\n    \"code\":0,\n    \"msg\":\"stop\"\n   \n}";

        String javaScript = methodName + "(" + datas + ")";
        if (x5Webview != null)
            x5Webview.evaluateJavascript(javaScript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
    }

    @Override
    public boolean noStatusBar() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key before onBackPressed. A web step consumes the event. Otherwise
        // super runs the normal back path, which reaches goToBack with no history.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (x5Webview != null && x5Webview.canGoBack()) {
                x5Webview.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
}
