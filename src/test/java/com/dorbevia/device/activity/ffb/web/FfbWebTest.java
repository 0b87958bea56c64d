/*
 * Drives the type-46 web screen under Robolectric. Each test sets the open device through
 * DeviceScreens, routes to the screen with ARouter and lets Host run the main looper until the
 * screen is current, then works through the WebView's shadow. The first test calls the page's
 * JavaScript bridge by reflection in a fixed order: read the device, open a camera, come back,
 * then press back. The second asks the screen's WebViewClient which URLs it keeps and which it
 * hands to another app.
 */
package com.dorbevia.device.activity.ffb.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.activity.newmap.camera.NewMapCameraActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import stub.start.Host;

/**
 * An H5 device screen of the activity-plus-fragment kind (type 46): the page reads the device it
 * shows through getJson, hands a camera over to the video screen, and its back closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FfbWebTest {

    @Test
    public void pageReadsItsDeviceOpensTheCameraAndGoesBack() throws Exception {
        Host host = new Host();
        host.grantPermissions();
        DeviceScreens.openDevice("farmer", 46, "FFB01", 21, "一号风机");
        ARouter.getInstance().build("/device/FfbWebActivity").withInt("type", 0).navigation(host.app);
        FfbWebActivity screen = (FfbWebActivity) host.run(500);
        // The shadow returns the object registered on the WebView under "androidInfo", so the test
        // can call the same methods the page's script would call.
        Object bridge = shadowOf((android.webkit.WebView) screen.contentFragment.x5Webview.getView()).getJavascriptInterface("androidInfo");

        // getJson returns a JSON string. Every value checked comes from the openDevice call above,
        // and the numbers 46 and 21 come back as strings.
        JsonObject json = JsonParser.parseString((String) call(bridge, "getJson")).getAsJsonObject();
        assertEquals("FFB01", json.get("DisplayNo").getAsString());
        assertEquals("46", json.get("DevType").getAsString());
        assertEquals("21", json.get("deviceId").getAsString());
        assertTrue(json.get("isNoStatusBar").getAsBoolean());

        // Both arguments go as strings, as a script passes them; the channel "2" is read back from
        // the camera intent as the int 2.
        call(bridge, "sendVideoInfoToAndroid", "C12345678", "2");
        NewMapCameraActivity camera = (NewMapCameraActivity) host.run(500);
        assertEquals("C12345678", camera.getIntent().getStringExtra("DeviceSerial"));
        assertEquals(2, camera.getIntent().getIntExtra("ChannelNo", 0));
        // The camera screen is finished and the looper run so the web screen is current again
        // before its back is called.
        camera.finish();
        host.run(200);

        call(bridge, "androidBack");
        host.run(300);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void linksToOtherSitesOpenInTheBrowser() throws Exception {
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 46, "FFB01", 21, "一号风机");
        ARouter.getInstance().build("/device/FfbWebActivity").withInt("type", 0).navigation(host.app);
        FfbWebActivity screen = (FfbWebActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) screen.contentFragment.x5Webview.getView();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // The loaded URL is cut at its first '#' to build another route of the same page, so the
        // loaded URL must contain a '#'; indexOf returns -1 otherwise and substring throws.
        String url = shadowOf(web).getLastLoadedUrl();
        // Another page of the page's own site loads in place.
        assertEquals(false, client.shouldOverrideUrlLoading(web, url.substring(0, url.indexOf('#')) + "#/pages/home/help"));
        // A link to another site (a manual, a maker's page) opens in the browser.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
        // A true return means the client handled the link itself; the shadow application keeps the
        // intent it started, which is read here.
        android.content.Intent browser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/manual", browser.getDataString());
        screen.finish();
        host.run(100);
    }

    /**
     * Looks up a public method on the bridge's runtime class with one String parameter per
     * argument, so both the name and the argument count must match exactly. The invoke result is
     * the method's return value, or null for a void method such as androidBack.
     */
    private static Object call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(name, types);
        return m.invoke(bridge, (Object[]) args);
    }
}
