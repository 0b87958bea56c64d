/*
 * Starts the whole app with a Host, signs in on the login screen with the user the server holds,
 * opens the map tab and checks the H5 page there: the URL it loads and its androidInfo JavaScript
 * interface. The interface's methods are called by reflection through call(), as the page's script
 * would: getJson must return the session, and sendVideoInfoToAndroid must open the live camera
 * page on the page's camera and channel. The app is closed after each test, while the servers live
 * for the whole class.
 */
package com.dorbevia.device.fragment.base.webmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.activity.newmap.camera.NewMapCameraActivity;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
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
 * The main screen's map tab: an H5 page (the host) asks the app for its session through the
 * androidInfo bridge, and hands a camera over to the live view, which plays the farm's camera
 * from the server's camera list.
 */
@RunWith(RobolectricTestRunner.class)
public class WebMapTest {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        CloudServer.Farm farm = server.addFarm(user, "示例农场");
        server.addUnit(farm, "一号棚");
        server.setVideoAccount(farm, "ez-app-key", "ez-token", 31);
        server.addCamera(farm, "C100", "大门", "门口");
        server.addCamera(farm, "C200", "一号棚摄像头", "棚内东", "棚内西");
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    Host host;

    @After
    public void endRun() {
        DeviceScreens.closeApp(host);
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @Test
    public void thePageGetsTheSessionAndItsCameraOpensInTheLiveView() throws Exception {
        host = new Host();
        // Set on the stored settings before launch, so it is in place when the first screen
        // starts.
        UserManager.getInstance(host.app).getSettings().setDebugMode(true);
        host.launch();
        host.run(1000);
        Activity login = host.current.get();
        ((EditText) login.findViewById(R.id.et_userName)).setText("farmer");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        // Buttons and tabs are clicked by their shown text.
        host.click("登录");
        // host.run returns the activity on top after sign-in, which must be MainActivity.
        MainActivity main = (MainActivity) host.run(2000);
        host.click("地图");
        host.run(300);

        // The page comes from the server the app is pointed at.
        assertTrue(shadowOf((android.webkit.WebView) main.webMap.x5Webview.getView()).getLastLoadedUrl()
                .startsWith(server.url() + "/h5/#/pages/home/dvRoute/dvRoute"));
        // The object the page reaches as androidInfo, taken from the WebView's shadow.
        Object bridge = shadowOf((android.webkit.WebView) main.webMap.x5Webview.getView()).getJavascriptInterface("androidInfo");
        // getJson returns the session as a JSON string, parsed here into an object.
        JsonObject session = JsonParser.parseString((String) call(bridge, "getJson")).getAsJsonObject();
        assertEquals(user.authCode, session.get("authCode").getAsString());
        // The API base is the server URL with a trailing slash.
        assertEquals(server.url() + "/", session.get("apiUrl").getAsString());

        // Registered before the bridge call, since that call navigates to this route.
        DeviceScreens.deviceRoutes("/device/NewMapCameraActivity", NewMapCameraActivity.class);
        // The bridge takes the serial and the channel number as strings.
        call(bridge, "sendVideoInfoToAndroid", "C200", "2");
        Activity live = host.run(1500);
        assertTrue(live instanceof NewMapCameraActivity);
        assertTrue(host.screenTexts().containsAll(java.util.List.of("视频监控", "一号棚摄像头", "棚内东", "棚内西")));
        // It plays the page's channel of the page's camera, with the farm's camera account.
        CameraFragment camera = (CameraFragment) ((NewMapCameraActivity) live).getSupportFragmentManager()
                .findFragmentByTag("cameraFragment");
        // The fragment keeps the serial and the channel as the page passed them, the channel still
        // the string 2.
        assertEquals("C200", camera.deviceSerial);
        assertEquals("2", camera.channelNo);
        assertEquals(1, camera.status);
    }

    /**
     * Looks up the public method with args.length String parameters and calls it: call(bridge,
     * "getJson") finds getJson(), and two arguments find a method taking (String, String). A name
     * with no such method fails with NoSuchMethodException, and an exception thrown inside the
     * method comes back wrapped in InvocationTargetException.
     */
    private static Object call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(name, types);
        // The cast passes the strings as the argument array itself rather than as one single
        // argument.
        return m.invoke(bridge, (Object[]) args);
    }
}
