/*
 * Opens WFActivity through its ARouter route after DeviceScreens.openDevice has set up a type 21
 * device, then works the page's "androidInfo" bridge by reflection. getJson must report the
 * device, the auth code and the API address. androidVideo must turn a table into an .xls under
 * FarmNetExcel and bring up ExcelHistoryActivity. A CloudServer and an MqttBroker are started once
 * for the class, and their addresses are set as system properties before any test runs.
 */
package com.dorbevia.device.activity.w_fismart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.io.File;
import java.lang.reflect.Method;

import jxl.Sheet;
import jxl.Workbook;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The WF web screen (type 21) as the home screen's device card opens it: the page reads the
 * device session through the JS bridge and hands back a history table, which is exported to an
 * Excel file and shown in the export list.
 */
@RunWith(RobolectricTestRunner.class)
public class WFActivityTest {

    static CloudServer server;
    static MqttBroker broker;

    /**
     * Runs once before all tests, so both properties are in place before any Host is built.
     */
    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    /**
     * Stops the broker and then the server after the last test of the class.
     */
    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @Test
    public void pageReadsTheDeviceAndItsHistoryTableIsExported() throws Exception {
        Host host = new Host();
        host.grantPermissions();
        DeviceScreens.openDevice("farmer", 21, "WF0007", 11, "一号水网");
        // Set after openDevice and before the screen opens; getJson is expected to hand this exact
        // value back as authCode.
        MyApplication.authCode = "AUTH-21";
        ARouter.getInstance().build("/device/WFActivity").navigation(host.app);
        WFActivity page = (WFActivity) host.run(300);

        Object bridge = shadowOf((android.webkit.WebView) page.x5Webview.getView()).getJavascriptInterface("androidInfo");
        JsonObject json = JsonParser.parseString((String) call(bridge, "getJson")).getAsJsonObject();
        assertEquals("WF0007", json.get("DisplayNo").getAsString());
        assertEquals("21", json.get("DevType").getAsString());
        assertEquals("AUTH-21", json.get("authCode").getAsString());
        // The API address the page receives is the CloudServer URL set in farmnet.server, plus a
        // trailing slash.
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());

        // The page's history table: headers and rows as it sends them.
        call(bridge, "androidVideo", "{\"tableName\":\"历史数据\",\"headerName\":{\"time\":\"时间\",\"sensorName\":\"传感器\","
                + "\"value\":\"数值\",\"unit\":\"单位\"},\"jsonData\":[{\"time\":\"2024-05-01 08:00\",\"sensorName\":\"1号压力\","
                + "\"value\":\"0.32\",\"unit\":\"MPa\"},{\"time\":\"2024-05-01 09:00\",\"sensorName\":\"1号压力\",\"value\":\"0.35\",\"unit\":\"MPa\"}]}");
        // The export ends on the list screen, which is matched by its class name.
        Activity shown = host.run(500);
        assertEquals("com.dorbevia.device.activity.bw.ExcelHistoryActivity", shown.getClass().getName());
        File[] files = new File(host.app.getExternalFilesDir(null), "FarmNetExcel").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().startsWith("传感器数据") && files[0].getName().endsWith(".xls"));
        Workbook book = Workbook.getWorkbook(files[0]);
        Sheet sheet = book.getSheet(0);
        java.util.List<java.util.List<String>> rows = new java.util.ArrayList<>();
        // Each sheet row is copied into a list of cell texts, so whole rows can be compared and
        // printed in failure messages.
        for (int r = 0; r < sheet.getRows(); r++) {
            java.util.List<String> row = new java.util.ArrayList<>();
            for (jxl.Cell cell : sheet.getRow(r)) {
                row.add(cell.getContents());
            }
            rows.add(row);
        }
        // Closed once the cells are copied, since only the copied lists are used afterwards.
        book.close();
        // The table's name heads the sheet, then the column titles, then one row per reading.
        assertEquals(rows.toString(), "历史数据", rows.get(0).get(0));
        assertEquals(java.util.List.of("时间", "传感器", "数值", "单位"), rows.get(1));
        // Row 0 is the title, row 1 the headers and row 2 the 08:00 reading, so row 3 is the 09:00
        // reading.
        assertEquals(java.util.List.of("2024-05-01 09:00", "1号压力", "0.35", "MPa"), rows.get(3));
    }

    /**
     * Looks up the public bridge method that takes exactly as many String parameters as strings
     * are given, so call(bridge, "getJson") resolves to the no-argument method. The array is cast
     * to Object[] so each string becomes its own argument.
     */
    private static Object call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(name, types);
        return m.invoke(bridge, (Object[]) args);
    }
}
