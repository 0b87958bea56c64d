/*
 * Drives the data-card recharge screen and an H5 device screen through the JavaScript bridge their
 * WebViews register as "androidInfo", calling its methods by reflection with String arguments. The
 * card screen is opened by ARouter with iccid and dvNum extras. The tests then check what getJson
 * returns, the intent a payment request starts, the JavaScript run after a pay result, link
 * handling, and state after re-creation. The picture test goes from a bridge call to the gallery
 * intent, hands a result back, and checks the cover stored on the CloudServer.
 */
package com.dorbevia.device.activity.baseWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.activity.baseWeb.fragment.NetCardFragment;
import com.dorbevia.device.activity.hsmart.web.HSmartWebActivity;
import com.dorbevia.farmnet.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The data-card recharge page (H5 host) from its route: the page reads the card and the session
 * through getJson, asks for a WeChat payment, and hears WeChat's answer. And a device's H5 page
 * having a picture uploaded through its bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class NetCardActivityTest {

    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @Test
    public void thePageReadsTheCardPaysThroughWeChatAndHearsTheResult() throws Exception {
        Host host = new Host();
        // getJson must echo this session code back as authCode.
        MyApplication.authCode = "session-1";
        // WeChat is installed on the phone.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        // where the installed WeChat takes pay requests (its manifest's meta-data)
        weChat.applicationInfo.metaData = new android.os.Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.pay.PayEntry");
        // Registers the package with Robolectric's package manager, so the app finds WeChat
        // installed, together with the pay entry class named in its meta-data.
        shadowOf(host.app.getPackageManager()).installPackage(weChat);

        // Binds the route to the activity before the navigation below.
        DeviceScreens.deviceRoutes("/device/NetCardActivity", NetCardActivity.class);
        // The iccid extra comes back as iccid and dvNum as DisplayNo in getJson.
        ARouter.getInstance().build("/device/NetCardActivity").withString("iccid", "89860012345678901234")
                .withString("dvNum", "HS0001").navigation();
        NetCardActivity page = (NetCardActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) page.netCardFragment.x5Webview.getView();
        Object bridge = shadowOf(web).getJavascriptInterface("androidInfo");

        JsonObject json = JsonParser.parseString((String) call(bridge, "getJson")).getAsJsonObject();
        assertEquals("89860012345678901234", json.get("iccid").getAsString());
        assertEquals("HS0001", json.get("DisplayNo").getAsString());
        assertEquals("session-1", json.get("authCode").getAsString());
        // The page also receives net_card_recharge as logicName, although no extra sets it.
        assertEquals("net_card_recharge", json.get("logicName").getAsString());

        // Five payment fields go as strings; the second one, the prepay id, must reach WeChat as
        // the _wxapi_payreq_prepayid extra.
        call(bridge, "toPayWx", "1900000109", "wx2017033010242291fcfe0db70013231072", "5K8264ILTKCH16CQ2502SI8ZNMTM67VS",
                "1490840662", "C380BEC2BFD727A4B6845133519F3AD6");
        Intent toWeChat = shadowOf(host.app).getNextStartedActivity();
        assertNotNull(toWeChat);
        // The started intent must target the package and class registered for WeChat above.
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("com.tencent.mm.pay.PayEntry", toWeChat.getComponent().getClassName());
        assertEquals("wx2017033010242291fcfe0db70013231072", toWeChat.getStringExtra("_wxapi_payreq_prepayid"));

        // WeChat answers through the app's pay result page; the page hears it.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 is delivered to a separately built WXPayEntryActivity; the recharge page's
        // WebView must then evaluate its finish call with true.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        host.run(100);
        assertEquals("payOederAndroidFinish(true)", ((ShadowWebView) shadowOf(web)).getLastEvaluatedJavascript());
    }

    @Test
    public void theRechargePageOpensLinksToOtherSitesInTheBrowser() throws Exception {
        Host host = new Host();
        DeviceScreens.deviceRoutes("/device/NetCardActivity", NetCardActivity.class);
        ARouter.getInstance().build("/device/NetCardActivity").withString("iccid", "89860012345678901234")
                .withString("dvNum", "HS0001").navigation();
        NetCardActivity page = (NetCardActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) page.netCardFragment.x5Webview.getView();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        String loaded = shadowOf(web).getLastLoadedUrl();
        // Another page of the page's own site loads in place.
        assertEquals(false, client.shouldOverrideUrlLoading(web, loaded.substring(0, loaded.indexOf('#')) + "#/pages/home/help"));
        // A link to another site (a manual, a maker's page) opens in the browser.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
        // The override must have started an ACTION_VIEW intent for the same address.
        Intent browser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/manual", browser.getDataString());
    }

    @Test
    public void theRechargePageComesBackWithItsCardAfterARotation() throws Exception {
        Host host = new Host();
        DeviceScreens.deviceRoutes("/device/NetCardActivity", NetCardActivity.class);
        ARouter.getInstance().build("/device/NetCardActivity").withString("iccid", "89860012345678901234")
                .withString("dvNum", "HS0001").navigation();
        host.run(500);
        // The system re-creates the screen and the page it holds from the saved state.
        NetCardActivity shown = (NetCardActivity) host.current.recreate().get();
        host.run(300);
        // Every fragment the re-created manager holds is cast to NetCardFragment, so any other
        // fragment there fails the test with a ClassCastException; each must still give the card
        // and number from the original extras.
        for (androidx.fragment.app.Fragment fragment : shown.getSupportFragmentManager().getFragments()) {
            android.webkit.WebView web = (android.webkit.WebView) ((NetCardFragment) fragment).x5Webview.getView();
            JsonObject json = JsonParser.parseString((String) call(shadowOf(web).getJavascriptInterface("androidInfo"), "getJson")).getAsJsonObject();
            assertEquals("89860012345678901234", json.get("iccid").getAsString());
            assertEquals("HS0001", json.get("DisplayNo").getAsString());
        }
    }

    @Test
    public void aDevicePageHasThePictureThePersonPicksUploadedAsTheCameraCoverThenRefreshes() throws Exception {
        Host host = new Host();
        host.grantPermissions();
        // A fresh user and farm whose camera account id, 47, is the first argument of the upload
        // call below.
        CloudServer.User user = server.addUser("h5user", "123456", "13700000000", "网页用户");
        CloudServer.Farm farm = server.addFarm(user, "网页农场");
        server.setVideoAccount(farm, "ez-app-key", "ez-token", 47);
        CloudServer.Camera camera = server.addCamera(farm, "C300", "温室摄像头", "东门");
        // The current device is set before routing, so the H5 screen opens on it.
        DeviceScreens.openDevice("h5user", 16, "1600009", 9, "环控九");
        ARouter.getInstance().build("/device/HSmartWebActivity").navigation(host.app);
        HSmartWebActivity screen = (HSmartWebActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) screen.webFragment.x5Webview.getView();
        Object bridge = shadowOf(web).getJavascriptInterface("androidInfo");

        // The page asks for a picture for channel 1 of camera C300 of the camera account 47.
        call(bridge, "upLoadImage", "47", "C300", "1");
        // The upload call opens the picture picker; its intent is kept so the result can be
        // delivered against it.
        Intent gallery = shadowOf(host.app).getNextStartedActivity();
        // An 8 by 8 PNG in the screen's cache folder is the picked file; marking the media as
        // compressed with that path makes the result point at it.
        java.io.File picture = new java.io.File(screen.getCacheDir(), "gate.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setCompressed(true);
        picked.setCompressPath(picture.getPath());
        // putIntentResult packs the picked list into result data in the form the screen reads
        // back.
        shadowOf(screen).receiveResult(gallery, android.app.Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.List.of(picked))));
        // Gives the upload 1500 to reach the server and the page time to be told.
        host.run(1500);

        // Channel 1 is the first entry in channels, and the cover path joins the camera serial and
        // the channel as C300_1.
        assertEquals("cover/C300_1.jpg", camera.channels.get(0).coverUrl);
        assertTrue(camera.channels.get(0).coverBase64.length() > 0);
        assertEquals("refreshPageH5()", ((ShadowWebView) shadowOf(web)).getLastEvaluatedJavascript());
    }

    /**
     * Same lookup as the other test classes use: the method must take exactly as many Strings as
     * are passed, or getMethod throws.
     */
    private static Object call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(name, types);
        return m.invoke(bridge, (Object[]) args);
    }
}
