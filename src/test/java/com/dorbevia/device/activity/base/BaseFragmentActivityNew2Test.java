/*
 * Logs in through the app's real launch flow against a CloudServer and an MqttBroker started once
 * for the class, then opens the push settings page from the "我的" tab and checks it through its
 * JavaScript bridge. The server and broker addresses reach the app through the system properties
 * farmnet.server and farmnet.mqtt, which are set before any Host starts.
 */
package com.dorbevia.device.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorbevia.device.DeviceScreens;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/**
 * The generic web page host as "我的" opens it (type 1, the alarm push settings page): the page
 * reads the session through getJson, and its back closes the host at the page's start.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityNew2Test {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // The login below types this user's name and password, and getJson must hand back this
        // user's authCode.
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    Host host;

    @After
    public void endRun() {
        // Runs after each test to close the app that the test's Host started.
        DeviceScreens.closeApp(host);
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @Test
    public void myCenterOpensThePushSettingsPageWhichReadsTheSessionAndGoesBack() throws Exception {
        host = new Host();
        // Set on the app's settings before launch, so the launched app starts with debug mode on.
        UserManager.getInstance(host.app).getSettings().setDebugMode(true);
        host.launch();
        host.run(1000);
        Activity login = host.current.get();
        ((EditText) login.findViewById(R.id.et_userName)).setText("farmer");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        host.click("登录");
        MainActivity main = (MainActivity) host.run(2000);
        host.click("我的");
        host.run(300);

        // The route must be registered before the tap below navigates to it.
        DeviceScreens.deviceRoutes("/device/BaseFragmentActivityNew2", BaseFragmentActivityNew2.class);
        main.findViewById(R.id.lin_tz).performClick();
        BaseFragmentActivityNew2 page = (BaseFragmentActivityNew2) host.run(500);
        // Only the push fragment is used for this entry; the device detail fragment stays unset.
        assertNull(page.webDeviceDetailFragment);
        assertTrue(shadowOf((android.webkit.WebView) page.pushWebFragment.x5Webview.getView()).getLastLoadedUrl()
                .startsWith(server.url() + "/h5/#/pages/dev/fismart/fragment/child/alarm_notify_activity"));
        Object bridge = shadowOf((android.webkit.WebView) page.pushWebFragment.x5Webview.getView()).getJavascriptInterface("androidInfo");
        JsonObject json = JsonParser.parseString((String) call(bridge, "getJson")).getAsJsonObject();
        assertEquals(user.authCode, json.get("authCode").getAsString());
        // apiUrl must be the server address followed by a trailing slash.
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());

        call(bridge, "androidBack");
        host.run(300);
        assertTrue(page.isFinishing());
    }

    /**
     * Looks up a public method whose parameters are exactly args.length Strings and invokes it; a
     * missing or differently typed method throws NoSuchMethodException, which fails the test.
     */
    private static Object call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(name, types);
        return m.invoke(bridge, (Object[]) args);
    }
}
