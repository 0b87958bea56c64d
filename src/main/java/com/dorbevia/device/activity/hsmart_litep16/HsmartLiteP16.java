/*
 * Hosts a device web page inside an X5 web view and links it to native features. onCreateView
 * turns the current session's device and user fields into JSON and sets the start address.
 * initView then builds the web view, wires the back button, registers a JsBridge object as
 * androidInfo and loads the page. Through that bridge the page reads the JSON and a cached sensor
 * choice, and can ask for back navigation, a camera screen, an Excel export or a WeChat payment.
 * Export passes through a permission request into exportExcel, and an event bus message with code
 * 109 reaches the page through notifyPayFinished.
 */
package com.dorbevia.device.activity.hsmart_litep16;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.base.BaseActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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

import debug.DebugLog;

import event2.ApiConfig;
import event2.ApiResult;
import event2.GlobalState;

import json.JsonUtil;

import timber.log.Timber;

import user.UserManager;

import app.util2.DateUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * <p>
 * LiteP16
 *
 */

@Route(path = "/device/HsmartLiteP16")
public class HsmartLiteP16 extends BaseActivity {
    /**
     * Created in code rather than read from the layout, then added to webViewContainer; it stays
     * null until initView runs, which is why onKeyDown checks it.
     */
    private X5WebView webView;

    private FrameLayout webViewContainer;
    private long timestamp = 0L;
    private MultiStateView stateView;
    private RelativeLayout titleBar;
    private LinearLayout backButton;
    /**
     * Start address, assigned in onCreateView before initView loads it; isPageHost compares the
     * host of each followed link with this address's host.
     */
    private String url = "";
    private TextView titleText;
    /**
     * JSON that the page reads through JsBridge.getJson; it is empty until onCreateView fills it.
     */
    private String webBeanJson = "";



    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_litep16;
    }

    /**
     * Steps back through the web view's own history first, and only when that history is empty
     * falls through to the base activity's back handling. Calling super here, rather than this
     * class's onBackPressed, keeps the two from calling each other endlessly.
     */
    private void goToBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 加速视频渲染
     */
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is the API level held as a string; if parsing fails, the empty
            // catch leaves the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    private void initView() {
        webViewContainer = findViewById(R.id.x5_webviewF);
        webView = new X5WebView(this);
        webViewContainer.addView(webView);

        stateView = findViewById(R.id.multiStateView);
        // The loading overlay stays until onPageFinished sees the index page; the retry callback
        // is empty, so retrying from the overlay reloads nothing.
        stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        stateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
            }


        });
        //titlebar+statusbar
        titleBar = findViewById(R.id.bar);
        backButton = findViewById(R.id.lin_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBack();
            }


        });
        titleText = findViewById(R.id.tv_title);
        titleText.setText(MyApplication.deviceName);
        // The bar starts in the theme colour and shows the device name; both are replaced once the
        // index page has loaded.
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorTheme));
        //注册方法给前端
        webView.addJavascriptInterface(new JsBridge(), "androidInfo");
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.e("访问页面====" + url);
                // Only a page whose URL contains the index path triggers this; after 500 ms the
                // history is cleared, so pressing back on the index leaves the activity instead of
                // returning to the earlier routing page, and the bar turns transparent with an
                // empty title.
                if (url.contains("dev4/hsmart_litep16/index")) {
                    new Handler().postDelayed(new Runnable() {

                        @Override

                        public void run() {
                            view.clearHistory();
                            stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            titleText.setText("");
                            titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }

                    }, 500);


                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of continuing.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link stays in the web view only when it is http or https and on the start
                // host; anything else, such as a tel: link or another host, goes to the system as
                // ACTION_VIEW. If no app can take it, the exception is logged and the link is
                // still consumed by returning true.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(" Exception is ==== >>> " + e);
                    }
                    return true;
                }


            }
        });
        //显示网页
        webView.loadUrl(url);

    }

    /**
     * Compares hosts without regard to case; a link with no host, such as an opaque URI, gives
     * null and counts as a foreign host.
     */
    private boolean isPageHost(String link) {
        String host = Uri.parse(link).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public class JsBridge {
        @JavascriptInterface
        public String getJson() {
            return webBeanJson;
        }

        @JavascriptInterface
        public String getSensorChose() {
            return UserManager.getInstance(HsmartLiteP16.this).getDeviceCache().getSensorChose();
        }

        @JavascriptInterface
        public void androidBack() {
            // goToBack touches the web view, so the call is moved off the bridge thread onto the
            // web view's thread.
            webView.post(new Runnable() {
                @Override
                public void run() {

                    goToBack();


                }
            });

        }

        @JavascriptInterface
        public void setSensorChose(String sensorChose) {
            UserManager.getInstance(HsmartLiteP16.this).getDeviceCache().setSensorChose(sensorChose);
        }

        @JavascriptInterface
        public void sendVideoInfoToAndroid(String paramDeviceSerial, String paramChannelNo) {
            Timber.e("视频参数DeviceSerial：" + paramDeviceSerial);
            Timber.e("视频参数ChannelNo：" + paramChannelNo);
            // ChannelNo is parsed with Integer.parseInt, so a non-numeric value throws before
            // navigation starts.
            ARouter.getInstance().build("/device/NewMapCameraActivity")
                    .withString("title", "视频监控")
                    .withString("DeviceSerial", paramDeviceSerial)
                    .withInt("ChannelNo", Integer.parseInt(paramChannelNo))
                    .navigation();

        }

        @JavascriptInterface
        public void androidExportTable(String fileSuffix, String tableInfo) {
            Timber.e("接收到web指令" + tableInfo);
            // Expects tableInfo to be TableBean JSON with headerName, jsonData and tableName. The
            // file name is the suffix plus the current day, hour and minute; for example, "report"
            // at 09:05 on the 3rd gives "/report03日09时05分.xls".
            TableBean tableBean = JsonUtil.fromJson(tableInfo, TableBean.class);
            String fileName = "/" + fileSuffix + DateUtils.formatNow("dd日HH时mm分") + ".xls";
            // Gives one header per declared field of headerName, each read through reflection and
            // turned into a string.
            Field[] properties = tableBean.headerName.getClass().getDeclaredFields();
            String[] CHINKEYS = new String[properties.length];
            for (int i = 0; i < properties.length; i++) {
                Field field = properties[i];
                try {
                    System.out.println("属性名：" + field.getName() + ",属性值：" + field.get(tableBean.headerName));
                    CHINKEYS[i] = String.valueOf(field.get(tableBean.headerName));
                } catch (IllegalAccessException e) {
                    // A field that cannot be read leaves its header slot null.
                    e.printStackTrace();
                }
            }
            // Posted so that the permission request and the export start on the UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    requestPermissionsAndExport(HsmartLiteP16.this, CHINKEYS, fileName, tableBean.jsonData, tableBean.tableName);
                }
            });


        }

        //调用微信
        @JavascriptInterface
        public void toPayWx(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
            Timber.e("AndroidInfo执行toPayWx");

            // Builds a pay request from the values the page supplies, with a fixed package value,
            // and hands it to the WeChat API.
            IWXAPI api = WXAPIFactory.createWXAPI(HsmartLiteP16.this, "YOUR_WECHAT_APP_ID", false);

            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.packageValue = "Sign=WXPay";
            req.sign = sign;
            api.sendReq(req);
        }

    }

    @SuppressLint("WrongConstant")
    /*导出excel表格*/
    private void requestPermissionsAndExport(Activity context, String[] CHINKEYS, String fileSuffix, List<TableBean.JsonDataBean> expList, String tableName) {
        // Network and Wi-Fi state are always requested. Storage read and write are added below API
        // 33 (TIRAMISU) and the media read permissions from 33 up; exactly one of the two branches
        // applies.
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
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);



        // Export runs only when every listed permission is granted. Otherwise a toast is shown and
        // the app's system settings page opens. The rationale callback always asks again.
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        exportExcel(HsmartLiteP16.this, CHINKEYS, fileSuffix, expList, tableName);
                    }

                    @Override
                    public void onDenied() {
                        showToast("请开启读写权限！");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .request();
    }

    /**
     * 导出excel
     */
    private <T> void exportExcel(Context mContext, String[] CHINKEYS, String fileName, List<T> exportList, String TableName) {
        // Exports go into a FarmNetExcel folder under the app-specific external files directory,
        // created on first use.
        String path = mContext.getExternalFilesDir(null).getAbsolutePath() + "/FarmNetExcel";
        Timber.e("保存文件路径:" + path);
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // fileName starts with "/", so joining gives the folder path, then the name.
        path = path + fileName;
        // The canonical-path check rejects names that leave the folder; for example, a suffix of
        // "../x" resolves beside FarmNetExcel, so the export logs and stops without showing
        // loading.
        if (!isInsideDir(fileDir, new File(path))) {
            Timber.e("无效的文件路径:" + path);
            return;
        }

        ExcelExporterWithTitles exporter = new ExcelExporterWithTitles();
        // Loading is shown before the exporter starts; both callbacks dismiss it, and success also
        // opens the export history screen.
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
        // The title and header call comes first, then the rows are written, both to the same path.
        ExcelExporterWithTitles.exportExcel(this, path, fileName, CHINKEYS, TableName);
        ExcelExporterWithTitles.writeListToExcel(exportList, path, mContext);
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator makes a sibling such as FarmNetExcelOld fail the prefix test;
            // an IOException counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    //通知h5页面支付结果
    public void notifyPayFinished(final boolean result) {
        // The boolean is joined into the script, for example payOederAndroidFinish(true), which
        // calls that function in the page; its return value is only logged.
        String script = "payOederAndroidFinish(" + result + ")";
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                //此处为 js 返回的结果
                Timber.e("返回值:" + s);
            }
        });
    }


    @Override
    public void onBackPressed() {

        goToBack();
    }

    @Override
    public void onCreateView() {
        // This local url shadows the field; the API base address plus "/" only goes into WebBean,
        // while the field gets the page address below.
        String url = ApiConfig.createInstance(this).baseUrl + "/";
        // Numeric session values become strings through "" + before they are serialized.
        WebBean webBean = new WebBean(MyApplication.deviceName, MyApplication.authCode, MyApplication.userAccount, "" + MyApplication.farmId, "" + MyApplication.deviceId, "" + MyApplication.deviceType, MyApplication.deviceNum, MyApplication.defaultLocation, url, "" + GlobalState.smId);

        webBeanJson = JsonUtil.toJson(webBean);
        this.url = "http://h5.example/h5/#/pages/home/dvRoute/dvRoute";
        DebugLog.log("网页地址：" + this.url);
        // JSON and address must be set before initView, because initView loads the page at once
        // and the page may call getJson straight away.
        initHardwareAccelerate();
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through web history first; otherwise super.onKeyDown runs the
        // normal back path, which reaches onBackPressed and goToBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Child views are cleared and the web view destroyed before the activity's own
            // teardown.
            webView.removeAllViews();

        }
        webView.destroy();
        super.onDestroy();


    }

    @Subscriber(tag = "PayActivity")
    public void onEventBusMessage(ApiResult message) {
        Timber.e("PayActivity=" + JsonUtil.toJson(message));
        // Only code 109 is handled; its data is cast to Boolean, so any other payload type throws
        // ClassCastException.
        switch (message.getCode()) {
            case 109:
                notifyPayFinished((Boolean) message.getData());
                break;
            default:
                break;
        }
    }


    @Override
    public int setStatusBarColor() {
        // Uses the theme colour for the status bar, matching the title bar's starting colour.
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        // Returns false for the black status bar text and icon option.
        return false;
    }


}
