/*
 * Walks each H5 device screen in SCREENS the way the app opens a device: DeviceScreens.openDevice
 * sets the current device, ARouter opens the route, and host.run returns the activity then in
 * front. Each test finds the screen's WebView by searching the decor view. It then reaches the
 * JavaScript bridge registered as "androidInfo" through Robolectric's WebView shadow and calls its
 * methods by reflection, checking what the page was given and what the app did in return. Screens
 * run one after another in one Host, and each is finished before the next opens.
 */
package com.dorbevia.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.start.Host;

/**
 * The H5 device screens of the other device types, each opened on the route the home screen's
 * device grid takes for its type (NewHomeFragment.newWay): the page gets the device it shows (from
 * the bridge's getJson or in its address), a device the page picks becomes the app's device, a
 * table the page hands over is exported to Excel, and where the bridge has a back call, it closes
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class H5DeviceScreensTest {

    /**
     * Pairs of device type and route, read as (Integer) screen[0] and (String) screen[1]; the type
     * also seeds each screen's device number and id below, so every entry gets its own values.
     */
    private static final Object[][] SCREENS = {
            {-19, "/device/CqMlWebActivity"}, {27, "/device/WebViewDzcActivity"}, {28, "/device/WebViewSoilActivity"},
            {30, "/device/GetWayActivity"}, {31, "/device/BwActivity"}, {33, "/device/SensorWebActivity"},
            {41, "/device/WaterValve4GActivity"}, {42, "/device/MCarWebActivity"}, {43, "/device/Valve4GValveActivity"},
            {48, "/device/FCHWebActivity"}, {49, "/device/FCH3WebActivity"},
    };

    /**
     * Depth-first search from the given view; returns the first WebView met in child order, or
     * null when the tree holds none, which the caller reports as "no page".
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Looks a bridge method up by name alone among the class's public methods, inherited ones
     * included, and takes the first match whatever its parameters; null means the bridge lacks
     * that call, and the test then skips that step or takes the other branch.
     */
    private static java.lang.reflect.Method method(Object bridge, String name) {
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Gives null both for a missing key and for an explicit JSON null, so assertEquals reports
     * either case as a mismatch instead of throwing.
     */
    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    @Test
    public void eachScreenHandsItsPageTheDeviceTakesItsPickedDeviceAndTableAndGoesBack() throws Exception {
        Host host = new Host();
        host.grantPermissions();
        // The phone's shared storage, which the all-files access check looks at.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        for (Object[] screen : SCREENS) {
            int type = (Integer) screen[0];
            // For type 27 the number is "DV127" and the id 227; for -19 they are "DV81" and 181,
            // and getJson or the loaded address must echo them back.
            String number = "DV" + (100 + type);
            DeviceScreens.openDevice("farmer", type, number, 200 + type, "设备" + type);
            ARouter.getInstance().build((String) screen[1]).navigation(host.app);
            // Runs the app for 500 and returns the activity now in front, the screen just routed
            // to.
            Activity shown = host.run(500);
            // Prefix for every failure message, so a failing assertion names the route.
            String what = screen[1] + ": ";
            WebView web = webView(shown.getWindow().getDecorView());
            assertNotNull(what + "no page", web);
            // Every screen must load the common H5 home path; the message shows the address
            // actually loaded.
            assertTrue(what + shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/h5/#/pages/home/"));
            Object bridge = shadowOf(web).getJavascriptInterface("androidInfo");
            assertNotNull(what + "no bridge", bridge);

            java.lang.reflect.Method getJson = method(bridge, "getJson");
            // Screens with getJson pass the device in that JSON; the others must carry it in the
            // loaded address, and the trailing & means DV127 cannot match as the start of a longer
            // number.
            if (getJson != null) {
                JsonObject json = JsonParser.parseString((String) getJson.invoke(bridge)).getAsJsonObject();
                assertEquals(what + json, number, text(json, "DisplayNo"));
                assertEquals(what + json, String.valueOf(type), text(json, "DevType"));
                assertEquals(what + json, String.valueOf(200 + type), text(json, "deviceId"));
            } else {
                assertTrue(what + shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("deviceNO=" + number + "&"));
            }
            // A device the page picks (name, type, number, id, 1: not opened, series) becomes the app's device.
            java.lang.reflect.Method pick = method(bridge, "sendDvNumToAndroid");
            if (pick != null) {
                // All arguments go as strings; the app must store "12" and "77" as the ints 12 and
                // 77 and keep the number as given.
                pick.invoke(bridge, "子设备", "12", "HK" + type, "77", "1", "1");
                assertEquals(what, "HK" + type, MyApplication.deviceNum);
                assertEquals(what, 12, MyApplication.deviceType);
                assertEquals(what, 77, MyApplication.deviceId);
            }

            // The page's table goes to an Excel file under FarmNetExcel (the bridge names it one of three ways; the
            // substrate monitor's page hands its table in its own form).
            for (String name : new String[] {"androidVideo", "androidExportExcel", "androidExportTable"}) {
                // A bridge may have one, several or none of the three export calls, and each one
                // present is checked the same way.
                java.lang.reflect.Method export = method(bridge, name);
                if (export != null) {
                    java.io.File dir = new java.io.File(host.app.getExternalFilesDir(null), "FarmNetExcel");
                    // Earlier exports, including those of the previous screen, are deleted so the
                    // count of one below belongs to this call; a folder that does not exist is
                    // treated as empty, because listFiles would return null.
                    for (java.io.File old : dir.exists() ? dir.listFiles() : new java.io.File[0]) {
                        old.delete();
                    }
                    // androidExportExcel takes a name, a header list and row objects; the other
                    // two take a table name, a header map from field to title, and rows; both
                    // forms carry the value 0.32 that the workbook must hold.
                    export.invoke(bridge, name.equals("androidExportExcel")
                            ? "{\"name\":\"数据" + type + "\",\"header\":[\"时间\",\"数值\"],\"excelData\":[{\"time\":\"2024-05-01 10:00\",\"value\":\"0.32\"}]}"
                            : "{\"tableName\":\"数据" + type + "\",\"headerName\":{\"time\":\"时间\",\"value\":\"数值\"},"
                            + "\"jsonData\":[{\"time\":\"2024-05-01 10:00\",\"value\":\"0.32\"}]}");
                    // Polls up to 50 times with host.run(100) until the folder exists and holds a
                    // file, in case the workbook is written after the call returns.
                    for (int i = 0; i < 50 && (dir.listFiles() == null || dir.listFiles().length == 0); i++) {
                        host.run(100);
                    }
                    assertEquals(what + name, 1, dir.listFiles().length);
                    host.run(200);
                    // findCell returns null when no cell holds 0.32, so this proves the row
                    // reached the first sheet.
                    assertNotNull(what + name, jxl.Workbook.getWorkbook(dir.listFiles()[0]).getSheet(0).findCell("0.32"));
                    host.run(300);
                    // An export can bring another screen to the front; that screen is closed so
                    // the back check below acts on the device screen.
                    if (host.current.get() != shown) {
                        host.current.get().finish();
                        host.run(100);
                    }
                }
            }

            // Where the bridge has androidBack, calling it must leave the screen finishing;
            // otherwise the test finishes the screen so it does not stay under the next one.
            java.lang.reflect.Method back = method(bridge, "androidBack");
            if (back != null) {
                back.invoke(bridge);
                host.run(300);
                assertTrue(what + "still open", shown.isFinishing());
            } else {
                shown.finish();
                host.run(100);
            }
        }
    }

    @Test
    public void linksToOtherSitesOpenInTheBrowserAndThePagesOwnStayInThePage() throws Exception {
        Host host = new Host();
        // The routes of SCREENS without types 27, 28 and 41.
        Object[][] screens = {
                {30, "/device/GetWayActivity"}, {31, "/device/BwActivity"}, {33, "/device/SensorWebActivity"},
                {42, "/device/MCarWebActivity"}, {43, "/device/Valve4GValveActivity"},
                {48, "/device/FCHWebActivity"}, {49, "/device/FCH3WebActivity"}, {-19, "/device/CqMlWebActivity"},
        };
        // Collects every route whose client kept the outside link, so one run reports all of them
        // at once in the final comparison with an empty list.
        java.util.List<String> keptInside = new java.util.ArrayList<>();
        for (Object[] screen : screens) {
            int type = (Integer) screen[0];
            DeviceScreens.openDevice("farmer", type, "DV" + (100 + type), 200 + type, "设备" + type);
            ARouter.getInstance().build((String) screen[1]).navigation(host.app);
            Activity shown = host.run(500);
            WebView web = webView(shown.getWindow().getDecorView());
            android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
            String page = shadowOf(web).getLastLoadedUrl();
            // Another page of the page's own site loads in place.
            assertFalse(screen[1] + "", client.shouldOverrideUrlLoading(web, page.substring(0, page.indexOf('#')) + "#/pages/home/help"));
            // A link to another site (a manual, a maker's page) opens in the browser.
            String other = "https://www.example.org/manual";
            // true means the client handled the link itself; it must then have started an
            // ACTION_VIEW intent for exactly that address, read back as the next started activity.
            if (client.shouldOverrideUrlLoading(web, other)) {
                Intent browser = shadowOf(host.app).getNextStartedActivity();
                assertEquals(screen[1] + "", Intent.ACTION_VIEW, browser.getAction());
                assertEquals(screen[1] + "", other, browser.getDataString());
            } else {
                keptInside.add((String) screen[1]);
            }
            shown.finish();
            host.run(100);
        }
        assertEquals(java.util.Collections.emptyList(), keptInside);
    }

    @Test
    public void carAndWeatherStationPagesComeBackAfterARotation() throws Exception {
        Host host = new Host();
        // Type 6 is not in SCREENS; both screens are expected to hold their page fragment under
        // the same tag, "mCarWebFragment".
        Object[][] screens = {{42, "/device/MCarWebActivity"}, {6, "/device/MQxzWebActivity"}};
        for (Object[] screen : screens) {
            int type = (Integer) screen[0];
            DeviceScreens.openDevice("farmer", type, "DV" + (100 + type), 200 + type, "设备" + type);
            ARouter.getInstance().build((String) screen[1]).navigation(host.app);
            host.run(500);
            // The system re-creates the screen and the page fragment it holds from the saved state.
            Activity shown = host.current.recreate().get();
            host.run(300);
            // findFragmentByTag returns null if the re-created screen did not restore or re-add
            // its page under that tag.
            assertNotNull(screen[1] + "", ((androidx.fragment.app.FragmentActivity) shown).getSupportFragmentManager()
                    .findFragmentByTag("mCarWebFragment"));
            shown.finish();
            host.run(100);
        }
    }
}
