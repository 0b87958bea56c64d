/*
 * Tests drive DzcAlyActivity through ARouter on a Robolectric host, then read its WebView through
 * ShadowWebView to check the URL it loaded and to fetch the "androidInfo" bridge object. Each test
 * calls the bridge's sendDvNumToAndroid reflectively with six strings, then checks the device
 * fields now held in MyApplication statics and whether a MapEvent reached a listener registered on
 * the default EventBus. The listener is unregistered in finally so it cannot collect events in
 * later tests.
 */
package com.dorbevia.device.activity.dzc_aly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.dorbevia.device.DeviceScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import stub.start.Host;

/**
 * An older H5 device screen (the scale, type -19 page kind): the page opens for the device in
 * MyApplication, and its bridge hands the device it picks back to the app and asks the map to
 * open that device's control.
 */
@RunWith(RobolectricTestRunner.class)
public class DzcAlyTest {

    /** Stands where the map screen listens for its "MapEvent" posts. */
    public static class MapListener {
        /**
         * Filled only by onMapEvent; the tests read its size and first element to see what the
         * bridge posted.
         */
        final List<MapEvent> events = new ArrayList<>();

        @Subscriber(tag = "MapEvent")
        public void onMapEvent(MapEvent event) {
            events.add(event);
        }
    }

    @Test
    public void pageOpensForTheDeviceAndItsBridgeSetsTheDeviceAndOpensControl() throws Exception {
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 31, "DZC01", 9, "一号地磅");
        MyApplication.authCode = "session-1";
        ARouter.getInstance().build("/device/DzcAlyActivity").navigation(host.app);
        DzcAlyActivity screen = (DzcAlyActivity) host.run(300);
        WebView web = (WebView) screen.x5Webview.getView();
        ShadowWebView shadow = shadowOf(web);
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().endsWith("deviceNO=DZC01&authCode=session-1"));
        assertEquals(4, screen.multiStateView.getViewState());

        MapListener map = new MapListener();
        // Registered only after the page has opened, so events posted while it loads are not
        // counted and the list holds only what the bridge call posts.
        EventBus.getDefault().register(map);
        try {
            Object bridge = shadow.getJavascriptInterface("androidInfo");
            // Arguments in order: name, type, number, id, a flag and version; the numeric strings
            // come back as the int, double and type values asserted below.
            bridge.getClass().getMethod("sendDvNumToAndroid", String.class, String.class, String.class,
                    String.class, String.class, String.class).invoke(bridge, "二号地磅", "-19", "DZC02", "12", "0", "3");
            // The assertion holds only if waitFor reports that exactly one event arrived within
            // the given bound.
            assertTrue(DeviceScreens.waitFor(() -> map.events.size() == 1, 2000));
            assertEquals(3, map.events.get(0).getCode());
            assertEquals("二号地磅", MyApplication.deviceName);
            assertEquals(-19, MyApplication.deviceType);
            assertEquals("DZC02", MyApplication.deviceNum);
            assertEquals(12, MyApplication.deviceId);
            // The last bridge argument "3" ends up as the double 3.0, compared with zero
            // tolerance.
            assertEquals(3.0, MyApplication.deviceVersion, 0.0);
        } finally {
            EventBus.getDefault().unregister(map);
        }
    }

    @Test
    public void aDevicePickedForConfigurationSetsTheDeviceButOpensNoControl() throws Exception {
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 31, "DZC01", 9, "一号地磅");
        ARouter.getInstance().build("/device/DzcAlyActivity").navigation(host.app);
        DzcAlyActivity screen = (DzcAlyActivity) host.run(300);
        MapListener map = new MapListener();
        EventBus.getDefault().register(map);
        try {
            Object bridge = shadowOf((WebView) screen.x5Webview.getView()).getJavascriptInterface("androidInfo");
            bridge.getClass().getMethod("sendDvNumToAndroid", String.class, String.class, String.class,
                    String.class, String.class, String.class).invoke(bridge, "三号地磅", "31", "DZC03", "14", "1", "1");
            // The result is ignored; the wait only gives any stray event time to arrive before the
            // emptiness check.
            DeviceScreens.waitFor(() -> !map.events.isEmpty(), 500);
            assertTrue(map.events.isEmpty());
            assertEquals("DZC03", MyApplication.deviceNum);
            assertEquals(14, MyApplication.deviceId);
        } finally {
            EventBus.getDefault().unregister(map);
        }
    }
}
