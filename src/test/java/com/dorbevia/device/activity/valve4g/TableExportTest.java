/*
 * Exercises table export and link handling on Valve4GActivity, opened through its ARouter route.
 * The first test calls the page's "androidInfo" bridge by reflection with a table JSON and waits
 * for ExcelHistoryActivity. It then reads the written .xls back with jxl and drives the list's
 * share and clear actions. The second test asks the web view client whether a link loads in place
 * or leaves for the browser.
 */
package com.dorbevia.device.activity.valve4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.bw.ExcelHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;
import stub.start.Host;

/**
 * An older H5 device screen (4G valve, type 37) exports the table its page hands over: the page
 * calls the bridge, the rows land in an .xls under FarmNetExcel and the exported-file list opens,
 * where a file is shared and all are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class TableExportTest {

    @Test
    public void pageTableIsExportedListedSharedAndDeleted() throws Exception {
        Host host = new Host();
        host.grantPermissions();
        ARouter.getInstance().build("/device/Valve4GActivity").navigation(host.app);
        Valve4GActivity screen = (Valve4GActivity) host.run(500);
        Object bridge = shadowOf((android.webkit.WebView) screen.x5Webview.getView()).getJavascriptInterface("androidInfo");

        // The JSON carries the sheet title, a headerName map and one jsonData object per row; the
        // cell checks below follow the headerName key order time, sensorName, value, unit.
        bridge.getClass().getMethod("androidVideo", String.class).invoke(bridge,
                "{\"tableName\":\"阀门数据\",\"headerName\":{\"time\":\"时间\",\"sensorName\":\"传感器\",\"value\":\"数值\",\"unit\":\"单位\"},"
                        + "\"jsonData\":[{\"time\":\"2024-05-01 10:00\",\"sensorName\":\"压力\",\"value\":\"0.32\",\"unit\":\"MPa\"},"
                        + "{\"time\":\"2024-05-01 11:00\",\"sensorName\":\"流量\",\"value\":\"12.5\",\"unit\":\"m³/h\"}]}");
        // Polls up to 50 times for the export to finish and the list screen to come to the top; if
        // it never does, the lines after fail.
        for (int i = 0; i < 50 && !(host.current.get() instanceof ExcelHistoryActivity); i++) {
            host.run(100);
        }
        ExcelHistoryActivity list = (ExcelHistoryActivity) host.current.get();

        File dir = new File(host.app.getExternalFilesDir(null), "FarmNetExcel");
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("传感器数据"));
        // jxl's getCell takes (column, row): row 0 holds the table name, row 1 the header titles
        // and rows 2 onward the data. So (1, 1) is the sensorName title and (2, 3) is the value of
        // the second reading, 12.5.
        Sheet sheet = Workbook.getWorkbook(files[0]).getSheet(0);
        assertEquals("阀门数据", sheet.getCell(0, 0).getContents());
        assertEquals("传感器", sheet.getCell(1, 1).getContents());
        assertEquals("12.5", sheet.getCell(2, 3).getContents());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(DeviceScreens.texts(rows).contains(files[0].getName()));

        // The first row is the one exported file; its share icon starts a chooser whose
        // EXTRA_INTENT is the ACTION_SEND carrying the file as EXTRA_STREAM.
        rows.getChildAt(0).findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(host.app).getNextStartedActivity();
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        host.click("清空Excel");
        host.run(300);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(DeviceScreens.texts(rows).isEmpty());
        // Either outcome passes: the folder removed, or left with no files.
        assertTrue(!dir.exists() || dir.listFiles().length == 0);
    }

    @Test
    public void linksToOtherSitesOpenInTheBrowser() throws Exception {
        Host host = new Host();
        ARouter.getInstance().build("/device/Valve4GActivity").navigation(host.app);
        Valve4GActivity screen = (Valve4GActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) screen.x5Webview.getView();
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(web).getWebViewClient();
        // The loaded address must contain '#', because the next assertion cuts it at that
        // character; without one, substring would throw.
        String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        // Another page of the page's own site loads in place.
        assertEquals(false, client.shouldOverrideUrlLoading(web, page.substring(0, page.indexOf('#')) + "#/pages/home/help"));
        // A link to another site (a manual, a maker's page) opens in the browser.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
        // Returning true for the outside link goes with an ACTION_VIEW intent for that exact
        // address.
        android.content.Intent browser = org.robolectric.Shadows.shadowOf(host.app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/manual", browser.getDataString());
    }
}
