/*
 * Sets up the process-wide Application object and holds the single instance plus a set of static
 * session fields (user, farm, device, map and push state) that other code reads and writes
 * directly. Startup is split in two. onCreate captures the context, creates the API helper,
 * switches push data collection off, and starts logging and routing. initSdks then runs the
 * heavier library setup once, guarded by a flag: HTTP client, utilities, web view core, crash
 * reporting, push and BLE. The static helpers read instance or appContext, so they must run after
 * onCreate has assigned those fields. isDebuggable decides whether routing and HTTP traffic are
 * logged verbosely.
 */
package com.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.model.BleFactory;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.base.tools.ble.BleRssiDevice;
import com.base.tools.ble.MyBleWrapperCallback;
import com.blankj.utilcode.util.Utils;
import com.lib.fastkit.ui.view.webview_x5.InitIntentService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import logging2.LoggingInterceptor;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import event2.ApiConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import debug.DebugLog;

import timber.log.Timber;

import okhttp3.OkHttpClient;

/**
 * app全局
 */
public class MyApplication extends Application {

    /**
     * 应用顶层持有
     */
    public static MyApplication instance;
    /**
     * Assigned in onCreate from getApplicationContext(); it stays null before that, so static
     * helpers that pass it to SDKs must not run earlier.
     */
    public static Context appContext;
    /**
     * Created once in onCreate through ApiConfig.createInstance with this application.
     */
    public static ApiConfig appHelper;
    /**
     * 用户-角色
     */
    public static int role = -1;
    /**
     * 推送-注册id
     */
    public static String registrationId = "";
    public static int mapMode = 0;
    public static int count;
    public static boolean ready = false;
    public static int tenantId = 0;
    /**
     * 初始化记录
     */
    public static boolean initialized = false;
    public static boolean mqttServiceStarted = false;
    public static boolean mqttServiceRunning = false;
    public static String lightUnit = "klux";
    /**
     * 隐私政策
     */
    public static String privacyPolicyUrl = "https://h5.app.example/h5/#/pages/home/xy/yszc";
    /**
     * 用户协议
     */
    public static String userAgreementUrl = "https://h5.app.example/h5/#/pages/home/xy/yhxy";
    /**
     * 联系我们
     */
    public static String contactUsUrl = "https://h5.app.example/h5/#/pages/home/xy/ontact_us";
    public static double deviceVersion;
    public static boolean mapVisible;
    /**
     * 日志开关
     */
    public static boolean enabled = true;
    public static String authCode;
    public static String userName;
    public static String userAccount;
    public static String userId;
    public static String searchDeviceNum = "";
    /**
     * 用户-农场id
     */
    public static int farmId = -1;
    public static int farmIdMap = -1;
    public static int selectedZoneId = -1;
    public static String farmName;
    /**
     * 用户-单位id
     */
    public static int unityId = -1;
    public static String region = "";
    public static String deviceName = "";
    public static int dvModel = -1;
    public static int deviceId = -1;
    public static int deviceType = -1;
    public static int formVersion;
    /**
     * 绑定设备-序列号
     */
    public static String deviceNum;
    /**
     * 默认地图定位
     */
    public static String defaultLocation = "116.347927,40.005633";
    public static float latitude, longitude;
    public static int timeZone = 0;
    public static String pushAlias;
    public static String administrativeRegion;

    /**
     * 清除角标未读
     */
    public static void clearBadge() {
        // Reads instance, so it only works after onCreate has set it; zero removes the launcher
        // badge count.
        JPushInterface.setBadgeNumber(instance, 0);
    }

    /**
     * 多dex支持
     *
     * @param base 基础上下文
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here rather than in onCreate because classes in secondary dex files must be
        // loadable before any other startup code touches them.
        MultiDex.install(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because every later step and static helper reads instance or appContext.
        instance = this;

        appContext = getApplicationContext();

        appHelper = ApiConfig.createInstance(this);

        // Push data collection starts switched off; initJPush turns it back on, so collection
        // stays disabled until initSdks has run.
        JCollectionAuth.setAuth(instance, false);

        //Log
        initLogger();

        //路由
        initRouter();
    }

    /**
     * 路由
     */
    public static void initRouter() {
        // Logged at error level so it shows even with a minimal filter; it appears only because
        // initLogger has already planted a tree.
        Timber.e("初始化-Router");

        if (isDebuggable(instance)) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }

        // Routing is initialised whether or not the build is debuggable; the three calls above
        // only add logging and debug behaviour in debuggable builds.
        ARouter.init(instance);
    }

    /**
     * 日志
     */
    public static void initLogger() {
        // With enabled false no tree is planted, and every later Timber call in this class is
        // silently dropped.
        if (enabled) {
            Timber.plant(new Timber.DebugTree());
        }

        Timber.e("初始化-Timber");
    }

    /**
     * 启动开启线程服务
     */
    public final void startInitService() {
        Intent intent = new Intent(this, InitIntentService.class);

        // From Android 8.0 the system restricts starting background services, so a foreground
        // start is used there and a plain start below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * 保留方法
     */
    public static void reserved() {

    }

    /**
     * 判断是否为调试模式
     *
     * @param context 上下文
     * @return {@link Boolean}
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;

        // Any failure reading the application info leaves the result false, so the method treats
        // an unknown state as not debuggable.
        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            // The flag is a bit in the flags mask; a non-zero AND means the bit is set.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ignored) {

        }
        return debuggable;
    }

    /**
     * 初始化SDKs
     */
    public static void initSdks() {
        // The flag is set only after every step below finishes, so if one step throws, a later
        // call starts over from initOkGo.
        if (!initialized) {
            initOkGo();

            Utils.init(instance);

            initWebViewX5();

            reserved();

            // The third argument turns off the crash reporter's debug mode.
            CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID",
                    false);

            initJPush();

            // Runs last; initBluetooth is marked as needing API 21, so initSdks inherits that
            // requirement.
            initBluetooth();

            initialized = true;
        }
    }

    /**
     * 初始化OkGO
     */
    public static void initOkGo() {
        // Builds one shared client: each timeout is 15000 ms, that is 15 s, and cookies are kept
        // in SharedPreferences so they persist across restarts.
        Timber.e("初始化-OkGO");

        // 全局的请求头信息
        HttpHeaders headers = new HttpHeaders();

        // 全局的请求参数
        HttpParams params = new HttpParams();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // In debuggable builds every request and response passes through this interceptor at its most detailed level.
        if (isDebuggable(instance)) {
            builder.addInterceptor(new LoggingInterceptor(LoggingInterceptor.LogLevel.ALL));
        }

        //全局的读取超时时间
        builder.readTimeout(15000L, TimeUnit.MILLISECONDS);

        //全局的写入超时时间
        builder.writeTimeout(15000L, TimeUnit.MILLISECONDS);

        //全局的连接超时时间
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);

        //使用sp保持cookie
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(instance)));

        // NO_CACHE with a cache time of -1 means responses are never stored, and a retry count of
        // 0 means a failed request is not repeated; the headers and params objects are empty, so
        // no shared values are added.
        OkGo.getInstance().init(instance)
                .setOkHttpClient(builder.build())
                //全局的缓存模式
                .setCacheMode(CacheMode.NO_CACHE)
                //全局设置缓存时间
                .setCacheTime(-1)
                //全局超时重试次数
                .setRetryCount(0)
                //全局的请求头信息
                .addCommonHeaders(headers)
                //全局的请求参数
                .addCommonParams(params);
    }

    /**
     * 初始化极光推送
     */
    public static void initJPush() {
        Timber.e("初始化-极光推送");
        // 设置开启日志
        JPushInterface.setDebugMode(true);

        // Re-enables the collection that onCreate switched off.
        JCollectionAuth.setAuth(instance, true);
        // Logs whatever registrationId holds now, which is the empty default unless
        // fetchRegistrationId ran earlier.
        Timber.e("注册registerID=" + registrationId);
    }

    /**
     * 获取注册id
     *
     * @return {@link String}
     */
    public static String fetchRegistrationId() {
        // Caches the ID in the static field, so later readers of registrationId see the last
        // fetched value.
        registrationId = JPushInterface.getRegistrationID(appContext);
        return registrationId;
    }

    /**
     * 获取应用程序实例
     *
     * @return {@link Application}
     */
    public static Application getAppInstance() {
        return instance;
    }

    /**
     * 初始化x5WebView
     */
    public static void initWebViewX5() {
        Timber.e("初始化-WebViewX5");
        //X5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            // The core-ready callback is left empty; only the view callback below logs.
            @Override
            public void onCoreInitFinished() {
            }

            /**
             * x5内核初始化完成回调接口
             *
             * @param isX5 是否使用X5内核
             */
            @Override
            public void onViewInitFinished(boolean isX5) {
                // Logs the same message whether isX5 is true or false.
                Timber.e("x5内核加载成功!");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(appContext, cb);
    }

    /**
     * 打印用户信息日志
     */
    public static void logUserInfo() {
        // authCode is masked as three asterisks when present and printed as null when absent; the
        // other fields are printed as they are.
        String info = "userName:" + userName +
                "\nauthCode:" + (authCode == null ? null : "***") +
                "\nfarmId:" + farmId +
                "\nunityId:" + unityId +
                "\ndeviceType:" + deviceType +
                "\ndeviceId:" + deviceId +
                "\nrole:" + role +
                "\ndeviceNum:" + deviceNum +
                "\n";

        DebugLog.log(info);
    }

    /**
     * 初始化百度地图
     */
    public static void initBaiduMap() {
        // Not part of initSdks, so callers must invoke it separately before using map components.
        Timber.e("初始化-Map");

        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //初始化百度地图数据

        SDKInitializer.setAgreePrivacy(appContext, true);

        // Privacy consent is set before initialize. A failure here is only logged, and
        // setCoordType below still runs either way.
        try {
            Timber.e("Map_初始化地图中。。。。");
            //初始化SDK
            SDKInitializer.initialize(appContext);
            Timber.e("Map_初始化成功");
        } catch (BaiduMapSDKException ex) {
            Timber.e("Map_初始化地图失败:");
            Timber.e("Map_初始化地图失败:" + ex.getMessage());
        }

        //设置坐标系为百度默认坐标
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * 初始化低功耗蓝牙
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void initBluetooth() {
        Timber.e("初始化-蓝牙");

        // The 16-bit IDs are expanded to full 128-bit UUIDs. Read and notify share fff1, and
        // writes go to fff2 under service fff0. A connect timeout of 10*1000 gives 10000 ms and a
        // scan period of 12*1000 gives 12000 ms. At most one device is connected at once, and a
        // failed connect is retried up to three times.
        Ble.options()
                .setLogBleEnable(true)  //设置是否输出打印蓝牙日志
                .setThrowBleException(true)  //设置是否抛出蓝牙异常
                .setLogTAG("AndroidBLE")  //设置全局蓝牙EXCEPTION日志TAG
                .setAutoConnect(false)  //设置是否自动连接
                .setIgnoreRepeat(false)  //设置是否过滤扫描到的设备(已扫描到的不会再次扫描)
                .setConnectFailedRetryCount(3)  //连接异常时（如蓝牙协议栈错误）,重新连接次数
                .setConnectTimeout(10 * 1000)  //设置连接超时时长
                .setScanPeriod(12 * 1000)   //设置扫描时长
                .setMaxConnectNum(1)   //最大连接数量
                .setUuidService(UUID.fromString(UuidUtils.uuid16To128("fff0")))   //设置全局服务通道UUID
                .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("fff2")))  //设置全局写通道UUID
                .setUuidReadCha(UUID.fromString(UuidUtils.uuid16To128("fff1")))   //设置全局读通道UUID
                .setUuidNotifyCha(UUID.fromString(UuidUtils.uuid16To128("fff1"))) //设置全局通知通道UUID
                .setFactory(new BleFactory<BleRssiDevice>() {   //实现自定义Bean继承BleDevice
                    @Override
                    public BleRssiDevice create(String address, String name) {
                        // Each device the library creates is a BleRssiDevice, so code that
                        // receives devices can work with that subclass.
                        return new BleRssiDevice(address, name);
                    }
                })
                .setBleWrapperCallback(new MyBleWrapperCallback())
                .create(instance, new Ble.InitCallback() {
                    @Override
                    public void failed(int failedCode) {
                        // Failure is only logged with its code; nothing retries initialisation.
                        BleLog.e("蓝牙===========", "初始化失败：" + failedCode);
                    }

                    @Override
                    public void success() {
                        BleLog.e("蓝牙===========", "初始化成功");
                    }
                });


    }
}
