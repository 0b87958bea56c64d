/*
 * Robolectric tests for HSmartAWebActivity, opened through its ARouter route after
 * DeviceScreens.openDevice has recorded a type-19 controller. Each test reaches the page's WebView
 * through the fragment's x5Webview. The tests check the JSON that the "androidInfo" JavaScript
 * interface returns, that its androidBack call finishes the activity, that the fragment is back
 * after a re-creation, and which URLs the WebViewClient keeps in the view and which it hands to an
 * ACTION_VIEW intent. The server and broker are shared by all tests: they start once before the
 * first test and stop after the last.
 */
package com.dorbevia.device.activity.hsmart_a.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The web version of the H-Smart A32 controller screen (type 19) as the home screen opens it: the
 * page reads the controller's session through its JS bridge, and its back closes the host.
 */
@RunWith(RobolectricTestRunner.class)
public class HSmartAWebActivityTest {

    /**
     * Started in servers and stopped in stop, so every test of the class talks to the same server.
     */
    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // Both URLs go into system properties before any test opens a screen.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @Test
    public void webScreenHandsThePageTheControllersSessionAndGoesBack() throws Exception {
        Host host = new Host();
        host.grantPermissions();
        // The bridge's authCode is compared with this value, "session-1", further down.
        MyApplication.authCode = "session-1";
        MyApplication.farmId = 3;
        // The arguments come back from getJson as strings: 19 becomes DevType "19", 5 becomes
        // deviceId "5", and "A32001" becomes DisplayNo.
        DeviceScreens.openDevice("farmer", 19, "A32001", 5, "一号温室");

        ARouter.getInstance().build("/device/HSmartAWebActivity").withInt("type", 0).navigation(host.app);
        HSmartAWebActivity page = (HSmartAWebActivity) host.run(500);
        // The fragment's view is cast to android.webkit.WebView so that Robolectric's shadow can
        // hand back the object registered under the name "androidInfo".
        Object bridge = shadowOf((android.webkit.WebView) page.hSmartAWebFragment.x5Webview.getView()).getJavascriptInterface("androidInfo");
        JsonObject json = JsonParser.parseString((String) call(bridge, "getJson")).getAsJsonObject();
        assertEquals("A32001", json.get("DisplayNo").getAsString());
        assertEquals("19", json.get("DevType").getAsString());
        assertEquals("5", json.get("deviceId").getAsString());
        assertEquals("一号温室", json.get("deviceName").getAsString());
        assertEquals("session-1", json.get("authCode").getAsString());
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());

        call(bridge, "androidBack");
        host.run(300);
        // The 300 ms run lets the back request take effect before isFinishing is checked.
        assertTrue(page.isFinishing());
    }

    @Test
    public void webScreenComesBackAfterARotation() throws Exception {
        Host host = new Host();
        host.grantPermissions();
        DeviceScreens.openDevice("farmer", 19, "A32001", 5, "一号温室");

        ARouter.getInstance().build("/device/HSmartAWebActivity").withInt("type", 0).navigation(host.app);
        host.run(500);
        // The system re-creates the screen and the fragment it holds from the saved state.
        HSmartAWebActivity page = (HSmartAWebActivity) host.current.recreate().get();
        host.run(300);
        // instanceof is false on null, so this also fails when no fragment was restored under the
        // tag "hSmartAWebFragment".
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("hSmartAWebFragment") instanceof HSmartAWebFragment);
    }

    @Test
    public void aLinkOffThePagesHostOpensInTheBrowser() throws Exception {
        Host host = new Host();
        host.grantPermissions();
        DeviceScreens.openDevice("farmer", 19, "A32001", 5, "一号温室");

        ARouter.getInstance().build("/device/HSmartAWebActivity").withInt("type", 0).navigation(host.app);
        HSmartAWebActivity page = (HSmartAWebActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) page.hSmartAWebFragment.x5Webview.getView();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // The page's own pages stay in the view that carries the bridge.
        assertTrue(!client.shouldOverrideUrlLoading(web, page.hSmartAWebFragment.url + "/dev5/h_smart_a/index"));
        // Robolectric's getNextStartedActivity removes the intent it returns. A null here means
        // that no intent was started for the page's own URL.
        assertTrue(shadowOf(host.app).getNextStartedActivity() == null);
        // Another site goes to the browser, away from the bridge and its session.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/news"));
        android.content.Intent opened = shadowOf(host.app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://elsewhere.example/news", opened.getDataString());
    }

    /**
     * Reflective call of a public bridge method that takes exactly as many String parameters as
     * arguments are given, so no arguments finds the no-argument method. The Object[] cast passes
     * the strings as the argument list instead of as a single argument.
     */
    private static Object call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(name, types);
        return m.invoke(bridge, (Object[]) args);
    }
}
