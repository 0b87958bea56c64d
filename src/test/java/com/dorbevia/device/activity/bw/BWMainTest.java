/*
 * Tests the substrate monitor's screens one fragment or page at a time, against two sources of
 * data. The first is status, measurements and calibration answers pushed over MQTT by a
 * DeviceStandIn connected to the class's broker; the second is logs, records and settings served
 * by the CloudServer. device() prepares the MQTT side with a fixed status and starts the app's
 * MQTT service, and onServer() registers a device on the server and gives the app its auth code.
 * Fragments are shown on their own through DeviceScreens.show, menu pages are reached by tapping
 * in the menu fragment, and checks read the laid-out texts through Taps.laidOut, polling with
 * DeviceScreens.waitFor because answers arrive asynchronously.
 */
package com.dorbevia.device.activity.bw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.Taps;
import com.dorbevia.device.fragment.bw.BWDVCalibrationFragment;
import com.dorbevia.device.fragment.bw.BWMenuFragment;
import com.dorbevia.device.fragment.bw.BWParamFragment;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The substrate monitor (type 24) opened by its route as the device card opens it, against the
 * device stand-in through the app's MQTT service.
 */
@RunWith(RobolectricTestRunner.class)
public class BWMainTest {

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

    /**
     * Connects as type 24, number BW001, and stores the status it answers with; the caller owns
     * the connection and must disconnect it, as every test does in its finally block.
     */
    static DeviceStandIn device() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 24, "BW001");
        // The monitor pushes its parameters with its status, the lists at the top level of the message.
        device.statusAtTopLevel(true);
        // DevF's fifth entry, 2.5, and DevI's first, 4, are shown as 2.5L/小时 and 4个 and sent back
        // on save; the Measure values are what the calibration pages read, for example 1.2, 850.0
        // and 23.5 on the conductivity page.
        device.put("getStatusTopic", null, "{\"DevF\":[30,20,5,6,2.5],\"DevI\":[4,8,2,1,0],\"Time\":[10,15,1],"
                + "\"Wire\":[1,2,3],"
                + "\"Measure\":[1.2,850.0,23.5,6.5,900.0,24.0,1.0,2.0,3.0,4.0,5.0,6.0,7.0,8.0,480.5,0.0,3.0],\"Pump\":[0,1,0],\"EcAdj\":[1,0],\"PhAdj\":[0,0],\"ScAdj\":[0,0,0,0,0,0,0,0]}");
        // The id 12 is not registered on the server here; tests that need server data use onServer
        // instead.
        DeviceScreens.openDevice("farmer", 24, "BW001", 12, "一号回液监测");
        DeviceScreens.mqttService();
        return device;
    }

    @Test
    public void parametersAreShownAndSavedOnTheDevice() throws Exception {
        DeviceStandIn device = device();
        try {
            // Its host BWMainActivity cannot come up: its record tab's chart parses blanked colour
            // literals (Color.parseColor("")) as it is created, so the tab is shown on its own.
            BWParamFragment param = new BWParamFragment();
            DeviceScreens.show(param);
            boolean shown = false;
            // The status is sent again, up to ten times with 700 of waiting each, so one that
            // arrives before the tab listens does not fail the test.
            for (int i = 0; i < 10 && !shown; i++) {
                device.sendStatus("server");
                shown = DeviceScreens.waitFor(() -> Taps.laidOut(param.getView()).containsAll(List.of("运行参数", "滴头流量", "2.5L/小时", "4个")), 700);
            }
            // The message dumps the tab's texts together with its list and view state, so a
            // failure shows whether data or layout was missing.
            assertTrue(Taps.laidOut(param.getView()) + " " + param.multiStateView.getViewState() + " " + param.statusTopic + " " + param.groupAdapter.getItemCount() + " " + param.getView().getWidth() + " " + param.recyclerView1.getChildCount() + " " + param.recyclerView1.getHeight() + " " + param.multiStateView.getVisibility() + " " + ((android.view.View) param.recyclerView1.getParent()).getVisibility() + " " + param.multiStateView.getHeight() + " " + param.getView().isShown(), shown);
            // Saving must publish the parameters on configTopic; Taps.sent stays null until the
            // device has received a message there.
            param.getView().findViewById(R.id.btn_save).performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "configTopic") != null, 3000));
            JsonObject config = Taps.sent(device, "configTopic");
            // Nothing was edited, so index 4 and index 0 must carry back the 2.5 and 4 from the
            // status unchanged.
            assertEquals(2.5f, config.getAsJsonArray("DevF").get(4).getAsFloat(), 0f);
            assertEquals(4, config.getAsJsonArray("DevI").get(0).getAsInt());
        } finally {
            device.disconnect();
        }
    }

    @Test
    public void calibrationOpensTheEcPageWithTheMeasuredValues() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        try {
            // The calibration tab of BWMainActivity (which cannot come up, see above), on its own.
            BWDVCalibrationFragment calibration = new BWDVCalibrationFragment();
            DeviceScreens.show(calibration);
            boolean shown = false;
            for (int i = 0; i < 10 && !shown; i++) {
                device.sendStatus("server");
                shown = DeviceScreens.waitFor(() -> Taps.laidOut(calibration.getView()).contains("1.2ms/cm"), 700);
            }
            assertTrue(Taps.laidOut(calibration.getView()).toString(), shown);
            // Tapping the conductivity value opens its detail page, which must show 850.0Ω,
            // 1.2mS/cm and 23.5C°, the first three Measure values.
            Taps.tap("1.2ms/cm");
            android.app.Activity detail = host.run(300);
            assertTrue(String.valueOf(detail), detail instanceof BWBaseDVFragmentActivity);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(detail.getWindow().getDecorView())
                    .containsAll(List.of("850.0Ω", "1.2mS/cm", "23.5C°", "已校准")), 3000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    /** A farmer's monitor on the server stand-in, opened as the device card opens it. */
    static CloudServer.Device onServer() {
        CloudServer.User farmer = server.addUser("farmer", "123456", "13800000000", "农户");
        // A new code on each call, from nanoTime, so each test runs with its own session.
        farmer.authCode = "AUTH-BW-" + System.nanoTime();
        // The server's id for the device is passed on to openDevice, so the app's server requests
        // name this device.
        CloudServer.Device monitor = server.addDevice(server.addUnit(server.addFarm(farmer, "一号农场"), "东区"), 24, "BW001", "一号回液监测");
        DeviceScreens.openDevice("farmer", 24, "BW001", monitor.id, "一号回液监测");
        // MyApplication.authCode is the code the older web screen puts in its address, as the web
        // screen test checks.
        com.base.MyApplication.authCode = farmer.authCode;
        // The app's JSON requests send the code the login stored in its settings.
        user.UserManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getSettings().setAuthCode(farmer.authCode);
        return monitor;
    }

    /**
     * Builds one server log row; endTime may be empty for an entry that has no end.
     */
    static CloudServer.Offline row(String serial, String time, String endTime, String details) {
        CloudServer.Offline o = new CloudServer.Offline();
        o.serial = serial;
        o.time = time;
        o.endTime = endTime;
        o.details = details;
        return o;
    }

    /** The menu tab (of BWMainActivity, which cannot come up, see above) on its own; a page opened by its name. */
    static android.app.Activity menuPage(Host host, String name) throws Exception {
        // Waits up to 3000 for the entry's label before tapping it, then returns the activity the
        // tap opened.
        BWMenuFragment menu = new BWMenuFragment();
        DeviceScreens.show(menu);
        assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(menu.getView()).contains(name), 3000));
        Taps.tap(name);
        return host.run(300);
    }

    @Test
    public void controlLogListsTheServersRecordsOfTheLastDays() throws Exception {
        CloudServer.Device monitor = onServer();
        String today = java.time.LocalDate.now().toString();
        monitor.log.add(row("7", today + " 08:00:00", "", "手动灌溉开始"));
        // Ten days back lies outside the span the log lists, so only today's row may show.
        monitor.log.add(row("8", java.time.LocalDate.now().minusDays(10) + " 08:00:00", "", "旧的记录"));
        Host host = new Host();
        try {
            android.app.Activity page = menuPage(host, "操作日志");
            assertTrue(String.valueOf(page), page instanceof BWBaseFragmentActivity);
            android.view.View root = page.getWindow().getDecorView();
            assertTrue(Taps.laidOut(root).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(root)
                    .containsAll(List.of(today + " 08:00:00", "手动灌溉开始")), 5000));
            assertTrue(!Taps.laidOut(root).contains("旧的记录"));
        } finally {
            Taps.close(host);
        }
    }

    @Test
    public void alarmLogListsTheServersAlarms() throws Exception {
        CloudServer.Device monitor = onServer();
        String today = java.time.LocalDate.now().toString();
        monitor.alarms.add(row("3", today + " 09:00:00", today + " 09:30:00", "基质重量过低"));
        Host host = new Host();
        try {
            android.app.Activity page = menuPage(host, "报警日志");
            assertTrue(String.valueOf(page), page instanceof BWBaseFragmentActivity);
            android.view.View root = page.getWindow().getDecorView();
            assertTrue(Taps.laidOut(root).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(root).contains("基质重量过低"), 5000));
        } finally {
            Taps.close(host);
        }
    }

    @Test
    public void systemInfoShowsTheServersNameAndVersion() throws Exception {
        CloudServer.Device monitor = onServer();
        // The page must show this version together with the device name passed to openDevice.
        monitor.version = "V02003";
        Host host = new Host();
        try {
            android.app.Activity page = menuPage(host, "系统信息");
            assertTrue(String.valueOf(page), page instanceof BWBaseFragmentActivity);
            android.view.View root = page.getWindow().getDecorView();
            assertTrue(Taps.laidOut(root).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(root)
                    .containsAll(List.of("一号回液监测", "V02003", "永久")), 5000));
        } finally {
            Taps.close(host);
        }
    }

    @Test
    public void latitudeShowsTheDevicesCoordinatesAndTimeZone() throws Exception {
        CloudServer.Device monitor = onServer();
        // The latitude must show with two decimals, 30.5 as 30.50, while the longitude 114.25
        // already has two.
        monitor.lat = "30.5";
        monitor.lng = "114.25";
        Host host = new Host();
        try {
            android.app.Activity page = menuPage(host, "时区坐标");
            assertTrue(String.valueOf(page), page instanceof BWLatitudeSetActivity);
            android.view.View root = page.getWindow().getDecorView();
            assertTrue(Taps.laidOut(root).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(root)
                    .containsAll(List.of("UTC+8", "114.25", "30.50")), 5000));
        } finally {
            Taps.close(host);
        }
    }

    /**
     * Volumes are stored as cubic metres: 0.2 is listed as 200 litres, and 0.0012 as 1.200L or
     * 1200ml.
     */
    static CloudServer.Irrigation irrigation(String start, String end, double given, double back) {
        CloudServer.Irrigation i = new CloudServer.Irrigation();
        i.start = start;
        i.end = end;
        i.irrVolume = given;
        i.backVolume = back;
        return i;
    }

    @Test
    public void recordListShowsTheServersIrrigationsOfTheChosenHours() throws Exception {
        CloudServer.Device monitor = onServer();
        // Only the second irrigation lies in the hours passed to the list below.
        monitor.irrigations.add(irrigation("2024-04-30 08:00:00", "2024-04-30 08:10:00", 0.5, 0.1));
        monitor.irrigations.add(irrigation("2024-05-01 08:00:00", "2024-05-01 08:10:00", 0.2, 0.05));
        // The list of the record tab (of BWMainActivity, which cannot come up, see above) on its own,
        // for the hours the record tab's pickers give.
        com.dorbevia.device.fragment.bw.record.BWListFragment list = new com.dorbevia.device.fragment.bw.record.BWListFragment("2024-05-01 00", "2024-05-01 23");
        DeviceScreens.show(list);
        // Given and returned in litres, and the share that came back.
        boolean shown = DeviceScreens.waitFor(() -> Taps.laidOut(list.getView()).containsAll(List.of("2024-05-01", "200", "50", "25.00%")), 5000);
        assertTrue(Taps.laidOut(list.getView()).toString(), shown);
        assertTrue(!Taps.laidOut(list.getView()).contains("2024-04-30"));
    }

    @Test
    public void recordListComesBackWithItsHoursAfterARotation() throws Exception {
        CloudServer.Device monitor = onServer();
        monitor.irrigations.add(irrigation("2024-04-30 08:00:00", "2024-04-30 08:10:00", 0.5, 0.1));
        monitor.irrigations.add(irrigation("2024-05-01 08:00:00", "2024-05-01 08:10:00", 0.2, 0.05));
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> screen =
                DeviceScreens.show(new com.dorbevia.device.fragment.bw.record.BWListFragment("2024-05-01 00", "2024-05-01 23"));
        // The system re-creates the screen and the list it holds from the saved state.
        screen.recreate();
        android.view.View root = screen.get().findViewById(android.R.id.content);
        boolean shown = DeviceScreens.waitFor(() -> Taps.laidOut(root).containsAll(List.of("2024-05-01", "200", "50", "25.00%")), 5000);
        assertTrue(Taps.laidOut(root).toString(), shown);
        assertTrue(!Taps.laidOut(root).contains("2024-04-30"));
    }

    /** The shown wheels under a view (a picker lays itself over the activity's content). */
    static List<com.contrarywind.view.WheelView> wheels(android.view.View v, List<com.contrarywind.view.WheelView> out) {
        // Collects only wheels that are shown, in view-tree order, which is the order the callers
        // index them by; a wheel's own children are not searched.
        if (v instanceof com.contrarywind.view.WheelView && v.isShown()) {
            out.add((com.contrarywind.view.WheelView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                wheels(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The record list for 1 May, once it has shown its first list (the irrigations). */
    static com.dorbevia.device.fragment.bw.record.BWListFragment firstOfMay() throws Exception {
        com.dorbevia.device.fragment.bw.record.BWListFragment list = new com.dorbevia.device.fragment.bw.record.BWListFragment("2024-05-01 00", "2024-05-01 23");
        DeviceScreens.show(list);
        // timeIrrList becomes non-null once the first list's answer has arrived; later picks wait
        // on other fields.
        assertTrue(DeviceScreens.waitFor(() -> list.timeIrrList != null, 5000));
        return list;
    }

    /** Turns the list picker (its names are blank literals) to the list at this place, confirms, and waits for the server's answer. */
    static void pickList(com.dorbevia.device.fragment.bw.record.BWListFragment list, int index, java.util.function.Supplier<Object> answer) throws Exception {
        // lin1 opens the list picker over the activity, so the wheel and the view tagged submit
        // are looked up from the decor view, not the fragment.
        list.getView().findViewById(R.id.lin1).performClick();
        android.view.View decor = list.getActivity().getWindow().getDecorView();
        wheels(decor, new java.util.ArrayList<>()).get(0).setCurrentItem(index);
        decor.findViewWithTag("submit").performClick();
        // The supplier must stay null until this pick's answer arrives; a field that is already
        // set would end the wait at once.
        assertTrue(DeviceScreens.waitFor(() -> answer.get() != null, 5000));
    }

    @Test
    public void recordListsShowTheServersDailyIrrigationWeightsAndVoltage() throws Exception {
        CloudServer.Device monitor = onServer();
        monitor.irrigations.add(irrigation("2024-04-30 08:00:00", "2024-04-30 08:10:00", 0.3, 0.1));
        monitor.irrigations.add(irrigation("2024-05-01 08:00:00", "2024-05-01 08:10:00", 0.5, 0.1));
        monitor.irrigations.add(irrigation("2024-05-01 14:00:00", "2024-05-01 14:05:00", 0.2, 0.05));
        monitor.weights.add(new CloudServer.Reading("2024-04-30 18:00:00", 9.5f));
        monitor.weights.add(new CloudServer.Reading("2024-05-01 06:00:00", 10.5f));
        monitor.weights.add(new CloudServer.Reading("2024-05-01 18:00:00", 12.25f));
        monitor.voltages.add(new CloudServer.Reading("2024-05-01 07:00:00", 87.5f));
        com.dorbevia.device.fragment.bw.record.BWListFragment list = firstOfMay();
        // The day's irrigations: time irrigated, given and returned (m³), the share returned.
        pickList(list, 2, () -> list.dayIrrList);
        assertTrue(Taps.laidOut(list.getView()).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(list.getView())
                .containsAll(List.of("00:15:00", "0.700", "0.150", "21.43%")), 5000));
        // The substrate's weights as taken, then the day's change.
        pickList(list, 3, () -> list.matrixWeightList);
        assertTrue(Taps.laidOut(list.getView()).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(list.getView())
                .containsAll(List.of("2024-05-01", "10.50", "12.25")), 5000));
        assertTrue(!Taps.laidOut(list.getView()).contains("9.50"));
        // Position 4 gives the day's change: 12.25 minus 10.50 is 1.75.
        pickList(list, 4, () -> list.matrixWeightByDay);
        assertTrue(Taps.laidOut(list.getView()).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(list.getView())
                .containsAll(List.of("2024-05-01", "1.75")), 5000));
        // The battery's charge.
        pickList(list, 5, () -> list.voltageList);
        assertTrue(Taps.laidOut(list.getView()).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(list.getView()).contains("87.50%"), 5000));
    }

    @Test
    public void timeFramesAreSetInTheIntervalPickerAndTheIrrigationsSummedByFrame() throws Exception {
        CloudServer.Device monitor = onServer();
        // Frame 1 covers 06:00 to 12:00 and frame 2 covers 06:00 to 18:00; the 05:00 irrigation
        // falls in neither.
        monitor.timeFrames.put(1, new String[]{"06:00", "12:00"});
        monitor.timeFrames.put(2, new String[]{"06:00", "18:00"});
        monitor.irrigations.add(irrigation("2024-05-01 05:00:00", "2024-05-01 05:10:00", 0.3, 0.1));
        monitor.irrigations.add(irrigation("2024-05-01 08:00:00", "2024-05-01 08:10:00", 0.5, 0.125));
        monitor.irrigations.add(irrigation("2024-05-01 14:00:00", "2024-05-01 14:05:00", 0.25, 0.125));
        com.dorbevia.device.fragment.bw.record.BWListFragment list = firstOfMay();
        // Position 6 sums by frame: frame 1 holds only the 08:00 irrigation, 500 given and 125
        // back, 25.00%; frame 2 adds the 14:00 one, giving 750 and 250, 33.33%.
        pickList(list, 6, () -> list.timerFrameIrrList);
        // Each frame's irrigations: given and returned (litres), the share returned.
        assertTrue(Taps.laidOut(list.getView()).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(list.getView())
                .containsAll(List.of("2024-05-01", "1", "500", "125", "25.00%", "2", "750", "250", "33.33%")), 5000));
        // The first frame is made to end at 15:00 in the interval picker.
        list.getView().findViewById(R.id.tv_sd).performClick();
        // The interval picker's fields show each frame's end as read from the server.
        android.widget.TextView end1 = DeviceScreens.shown(R.id.et1);
        assertEquals("12:00", end1.getText().toString());
        assertEquals("18:00", ((android.widget.TextView) DeviceScreens.shown(R.id.et2)).getText().toString());
        end1.performClick();
        android.view.View decor = list.getActivity().getWindow().getDecorView();
        List<com.contrarywind.view.WheelView> hourAndMinute = wheels(decor, new java.util.ArrayList<>());
        // Hour wheel to 15 and minute wheel to 0; the wheel positions are taken as the hour and
        // minute values themselves.
        hourAndMinute.get(0).setCurrentItem(15);
        hourAndMinute.get(1).setCurrentItem(0);
        decor.findViewWithTag("submit").performClick();
        assertEquals("15:00", end1.getText().toString());
        // Confirming saves the frames on the server and reloads the list; ending at 15:00, frame 1
        // also takes in the 14:00 irrigation, so 500 disappears and both frames show 750.
        DeviceScreens.shown(R.id.btn_sure).performClick();
        assertTrue(Taps.laidOut(list.getView()).toString(), DeviceScreens.waitFor(() -> !Taps.laidOut(list.getView()).contains("500"), 5000));
        assertEquals("15:00", monitor.timeFrames.get(1)[1]);
        // Both frames remain, in the same order, after the save.
        assertEquals(List.of(1, 2), new java.util.ArrayList<>(monitor.timeFrames.keySet()));
        List<String> shown = Taps.laidOut(list.getView());
        assertEquals(shown.toString(), 2, shown.stream().filter("750"::equals).count());
    }

    @Test
    public void excelFilesAreListedNewestFirstAndDeletedTogether() throws Exception {
        onServer();
        // The same folder the exports write to, under the app's external files directory.
        java.io.File dir = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "FarmNetExcel");
        dir.mkdirs();
        java.io.File older = new java.io.File(dir, "灌溉记录1.xls");
        java.io.File newer = new java.io.File(dir, "灌溉记录2.xls");
        java.nio.file.Files.write(older.toPath(), new byte[]{1});
        java.nio.file.Files.write(newer.toPath(), new byte[]{2});
        // The newer file's time is 3600000 later, one hour, and it must be listed above the older
        // one.
        older.setLastModified(1714521600000L);
        newer.setLastModified(1714525200000L);
        Host host = new Host();
        host.grantPermissions();
        try {
            com.dorbevia.device.fragment.bw.record.BWListFragment list = new com.dorbevia.device.fragment.bw.record.BWListFragment("2024-05-01 00", "2024-05-01 23");
            DeviceScreens.show(list);
            // ck opens the Excel history list.
            list.getView().findViewById(R.id.ck).performClick();
            android.app.Activity files = host.run(300);
            assertTrue(String.valueOf(files), files instanceof ExcelHistoryActivity);
            List<String> shown = Taps.laidOut(files.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.indexOf("灌溉记录2.xls") >= 0 && shown.indexOf("灌溉记录2.xls") < shown.indexOf("灌溉记录1.xls"));
            // Clearing must delete every file in the folder from disk, not only remove the rows
            // from the screen.
            Taps.tap("清空Excel");
            assertTrue(DeviceScreens.waitFor(() -> !Taps.laidOut(files.getWindow().getDecorView()).contains("灌溉记录1.xls"), 3000));
            assertTrue(!older.exists() && !newer.exists());
        } finally {
            Taps.close(host);
        }
    }

    @Test
    public void olderWebScreenOpensThePageAndExportsItsTableToTheExcelList() throws Exception {
        onServer();
        Host host = new Host();
        try {
            // Opened by its route; this older screen carries the device number and the auth code
            // in its address.
            android.app.Activity screen = Taps.open(host, "/device/BwActivity");
            assertTrue(String.valueOf(screen), screen instanceof com.dorbevia.device.activity.bw_new.BwActivity);
            android.webkit.WebView web = (android.webkit.WebView) ((com.dorbevia.device.activity.bw_new.BwActivity) screen).x5Webview.getView();
            org.robolectric.shadows.ShadowWebView shadow = org.robolectric.Shadows.shadowOf(web);
            assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().contains("deviceNO=BW001&authCode=" + com.base.MyApplication.authCode));
            // The user has let the app manage its files (the system settings page the app sends them to).
            org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
            // Together with the external dir added above, this is the state the app's all-files
            // access check reads.
            org.robolectric.Shadows.shadowOf(screen.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    android.os.Process.myUid(), screen.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
            // The page hands its table to the bridge; the workbook lands in the Excel list, which opens.
            Object bridge = shadow.getJavascriptInterface("androidInfo");
            // The header "时间","回液量" and one row go in; the saved file's name must start with the
            // given name and an underscore.
            bridge.getClass().getMethod("androidExportExcel", String.class).invoke(bridge,
                    "{\"name\":\"回液记录\",\"header\":[\"时间\",\"回液量\"],\"excelData\":[{\"t\":\"2024-05-01 08:00\",\"v\":\"50\"}]}");
            android.app.Activity files = host.run(300);
            assertTrue(String.valueOf(files), files instanceof ExcelHistoryActivity);
            java.io.File[] saved = new java.io.File(screen.getExternalFilesDir(null), "FarmNetExcel").listFiles((d, n) -> n.startsWith("回液记录_"));
            assertEquals(1, saved.length);
            assertTrue(Taps.laidOut(files.getWindow().getDecorView()).contains(saved[0].getName()));
            jxl.Sheet sheet = jxl.Workbook.getWorkbook(saved[0]).getSheet(0);
            // getCell takes the column first and then the row: row 1 holds the headers and row 2
            // the data, so column 1 reads 回液量 and then 50.
            assertEquals("回液量", sheet.getCell(1, 1).getContents());
            assertEquals("50", sheet.getCell(1, 2).getContents());
        } finally {
            Taps.close(host);
        }
    }

    @Test
    public void stateShowsTheServersStateAndTheDevicesMeasurementsOverIt() throws Exception {
        CloudServer.Device monitor = onServer();
        String today = java.time.LocalDate.now().toString();
        // Yesterday's irrigation has no end and must not count in today's totals.
        monitor.irrigations.add(irrigation(java.time.LocalDate.now().minusDays(1) + " 08:00:00", "", 0.002, 0.001));
        monitor.irrigations.add(irrigation(today + " 08:00:00", today + " 08:10:00", 0.0012, 0.0003));
        monitor.irrStatus = 0;
        // State 0 with an irrigation being measured since 14:05:09 must show as irrigating, with
        // 0.0005 shown as 500ml and EC 1.8 as 1.80mS/cm.
        monitor.measuring = irrigation(today + " 14:05:09", "", 0.0005, 0);
        monitor.measuring.irrEC = 1.8;
        monitor.voltages.add(new CloudServer.Reading(today + " 07:00:00", 87.5f));
        monitor.weights.add(new CloudServer.Reading(today + " 07:00:00", 12.25f));
        // No status is preset here; the tab's figures come from the server, and only the
        // measurement below comes over MQTT.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 24, "BW001");
        try {
            DeviceScreens.mqttService();
            // The state tab (of BWMainActivity, which cannot come up, see above) on its own.
            com.dorbevia.device.fragment.bw.BWStateFragment state = new com.dorbevia.device.fragment.bw.BWStateFragment();
            DeviceScreens.show(state);
            // Irrigating; today's irrigations (not yesterday's) and the last one, in litres; battery and substrate.
            assertTrue(Taps.laidOut(state.getView()).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(state.getView()).containsAll(List.of(
                    "正在灌溉", "14:05:09", "500ml", "1.80mS/cm", "1.200L", "0.300L", "25.00%", today + " 08:00:00", "1200ml", "300ml", "87.50%", "12.25KG")), 5000));
            // The monitor reports a measurement on its server topic: measure 3 is collecting the return.
            List<String> row = new java.util.ArrayList<>(List.of("2024", "5", "1", "14", "5", "9"));
            row.addAll(java.util.Collections.nCopies(21, "0"));
            row.set(21, "1.9");
            row.set(23, "2.4");
            row.set(25, "3");
            row.set(26, "1");
            JsonObject measure = new JsonObject();
            // In data, 1.5 and 0.45 show as 1500ml and 450ml, 30 shows as 30.00%, and 3 gives the
            // collecting text.
            measure.add("data", new com.google.gson.Gson().toJsonTree(List.of(List.of("1.5", "0.45", "30", "3"))));
            measure.add("irri", new com.google.gson.Gson().toJsonTree(List.of(row)));
            boolean shown = false;
            for (int i = 0; i < 10 && !shown; i++) {
                // Reported on the server topic up to ten times, 700 apart, until the tab shows it.
                device.report("server", "measureTopic", measure);
                shown = DeviceScreens.waitFor(() -> Taps.laidOut(state.getView()).containsAll(List.of("回液收集中", "1500ml", "450ml", "30.00%", "1.90mS/cm", "2.40mS/cm")), 700);
            }
            assertTrue(Taps.laidOut(state.getView()).toString(), shown);
            // That irrigation ended on the server; a refresh by hand redraws only the last irrigation.
            monitor.irrStatus = 2;
            // Had the refresh redrawn today's totals, they would read 1.2+1.5=2.700L; the check
            // expects 1.200L and the collecting text to stay.
            monitor.irrigations.add(irrigation(today + " 14:05:09", today + " 14:20:00", 0.0015, 0.00045));
            state.tv_refresh.performClick();
            assertTrue(Taps.laidOut(state.getView()).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(state.getView()).contains(today + " 14:05:09"), 5000));
            assertTrue(Taps.laidOut(state.getView()).containsAll(List.of("回液收集中", "1.200L")));
        } finally {
            device.disconnect();
        }
    }

    @Test
    public void droppedRecordsListTheServersRecordsAndOneIsDeleted() throws Exception {
        CloudServer.Device monitor = onServer();
        String today = java.time.LocalDate.now().toString();
        // Two drop records today, the later one at 02:00.
        server.addOffline(monitor, "掉线", today + " 01:00:00", today + " 01:20:00");
        server.addOffline(monitor, "掉线", today + " 02:00:00", today + " 02:05:00");
        Host host = new Host();
        try {
            android.app.Activity page = menuPage(host, "掉线记录");
            assertTrue(String.valueOf(page), page instanceof BWBaseFragmentActivity);
            com.dorbevia.device.fragment.cq.log.CQDroppedRecordsFragment dropped = (com.dorbevia.device.fragment.cq.log.CQDroppedRecordsFragment)
                    ((BWBaseFragmentActivity) page).getSupportFragmentManager().findFragmentByTag("bwDroppedRecordsFragment");
            // This string is put in front of each start time in a row's text.
            String started = page.getString(R.string.dxkssj);
            // The newest first.
            assertTrue(DeviceScreens.waitFor(() -> dropped.dataList.size() == 2
                    && Taps.laidOut(dropped.recyclerView.getChildAt(0)).contains(started + today + " 02:00:00"), 5000));
            // A long press, "delete": the server drops it and the list reloads.
            dropped.recyclerView.getChildAt(0).findViewById(R.id.lin_parent).performLongClick();
            host.run(200);
            ((android.view.View) DeviceScreens.shown(R.id.lin_u1)).performClick();
            assertTrue(DeviceScreens.waitFor(() -> dropped.dataList.size() == 1
                    && Taps.laidOut(dropped.recyclerView).contains(started + today + " 01:00:00"), 5000));
            // The server must keep only the 01:00 record.
            assertEquals(1, monitor.offline.size());
            assertEquals(today + " 01:00:00", monitor.offline.get(0).time);
        } finally {
            Taps.close(host);
        }
    }

    @Test
    public void phAndScaleCalibrationsReachTheDeviceAndItsAnswerIsShown() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        // The monitor marks what it calibrated in its status: pH 4 on the irrigation side (0x31), the scale with its tare (84).
        device.on("adjustTopic", r -> {
            // Edits the stored status in place, so the next status sent carries the mark.
            JsonObject status = device.get("getStatusTopic", null).getAsJsonObject();
            if (r.get("Type").getAsInt() == 0x31) {
                status.getAsJsonArray("PhAdj").set(0, new com.google.gson.JsonPrimitive(1));
            } else if (r.get("Type").getAsInt() == 84) {
                status.getAsJsonArray("ScAdj").set(1, new com.google.gson.JsonPrimitive(1));
            }
        });
        try {
            // The calibration tab of BWMainActivity (which cannot come up, see above), on its own.
            BWDVCalibrationFragment calibration = new BWDVCalibrationFragment();
            DeviceScreens.show(calibration);
            boolean shown = false;
            // 1.0 and 5.0g appear once the status has arrived: the pH value and a scale weight
            // from Measure.
            for (int i = 0; i < 10 && !shown; i++) {
                device.sendStatus("server");
                shown = DeviceScreens.waitFor(() -> Taps.laidOut(calibration.getView()).containsAll(List.of("1.0", "5.0g")), 700);
            }
            assertTrue(Taps.laidOut(calibration.getView()).toString(), shown);
            // pH: its millivolts and value; "pH 4" goes to the monitor, its answer marks it calibrated.
            Taps.tap("1.0");
            android.app.Activity ph = host.run(300);
            android.view.View phPage = ph.getWindow().getDecorView();
            // Before calibration the page must show 2.0mV and 1.0, and no 已校准.
            assertTrue(Taps.laidOut(phPage).toString(), Taps.laidOut(phPage).containsAll(List.of("2.0mV", "1.0")) && !Taps.laidOut(phPage).contains("已校准"));
            phPage.findViewById(R.id.tv_ph4).performClick();
            assertTrue(Taps.laidOut(phPage).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(phPage).contains("已校准"), 5000));
            assertEquals(4.0, Taps.sent(device, "adjustTopic").get("Value").getAsDouble(), 0);
            // The pH page is closed so the next tap acts on the calibration tab.
            ph.finish();
            host.run(300);
            // The scale: the weight typed in goes with the calibration (with its tare, the switch off).
            Taps.tap("5.0g");
            android.app.Activity scale = host.run(300);
            android.view.View scalePage = scale.getWindow().getDecorView();
            assertTrue(Taps.laidOut(scalePage).toString(), Taps.laidOut(scalePage).containsAll(List.of("5.0g", "480.5g", "500g", "未校准")));
            // lin3 opens the weight input, where 1000 replaces the 500 shown.
            scalePage.findViewById(R.id.lin3).performClick();
            android.widget.EditText typed = DeviceScreens.shown(R.id.et);
            typed.setText("1000");
            DeviceScreens.shown(R.id.btn_sure).performClick();
            host.run(100);
            // tv_jz sends the calibration; the page must show the typed 1000g and, once the answer
            // has come in, 已校准.
            scalePage.findViewById(R.id.tv_jz).performClick();
            assertTrue(Taps.laidOut(scalePage).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(scalePage).containsAll(List.of("1000g", "已校准")), 5000));
            JsonObject sent = Taps.sent(device, "adjustTopic");
            assertEquals(84, sent.get("Type").getAsInt());
            assertEquals(1000.0, sent.get("Value").getAsDouble(), 0);
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void totalWeightPageShowsTheSubstrateAndCalibratesTheFirstScale() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        // The monitor marks the first scale of the substrate's total weight calibrated (0x72).
        device.on("adjustTopic", r -> {
            if (r.get("Type").getAsInt() == 0x72) {
                device.get("getStatusTopic", null).getAsJsonObject().getAsJsonArray("ScAdj").set(5, new com.google.gson.JsonPrimitive(1));
            }
        });
        try {
            BWDVCalibrationFragment calibration = new BWDVCalibrationFragment();
            DeviceScreens.show(calibration);
            boolean shown = false;
            for (int i = 0; i < 10 && !shown; i++) {
                device.sendStatus("server");
                // 15.0g matches the two scale readings, 7.0 and 8.0, added together.
                shown = DeviceScreens.waitFor(() -> Taps.laidOut(calibration.getView()).contains("15.0g"), 700);
            }
            assertTrue(Taps.laidOut(calibration.getView()).toString(), shown);
            Taps.tap("15.0g");
            android.view.View page = host.run(300).getWindow().getDecorView();
            // Both scales, the calibration weights, the substrate (both less the stock) and the stock.
            assertTrue(Taps.laidOut(page).toString(), Taps.laidOut(page).containsAll(List.of("7.0g", "8.0g", "500.0g", "12.0g", "3.0g")));
            // btn1 calibrates the first scale with the 500.0 weight shown on the page.
            page.findViewById(R.id.btn1).performClick();
            assertTrue(Taps.laidOut(page).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(page).contains("已校准"), 5000));
            assertEquals(0x72, Taps.sent(device, "adjustTopic").get("Type").getAsInt());
            assertEquals(500.0, Taps.sent(device, "adjustTopic").get("Value").getAsDouble(), 0);
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void droppedRecordsShowEachRowOnceAfterLoadingMoreAndReturning() throws Exception {
        CloudServer.Device monitor = onServer();
        String today = java.time.LocalDate.now().toString();
        // Twelve records, one per hour from 01:00 to 12:00; the first page shows ten of them.
        for (int h = 1; h <= 12; h++) {
            server.addOffline(monitor, "掉线", String.format("%s %02d:00:00", today, h), String.format("%s %02d:05:00", today, h));
        }
        Host host = new Host();
        try {
            android.app.Activity page = menuPage(host, "掉线记录");
            com.dorbevia.device.fragment.cq.log.CQDroppedRecordsFragment dropped = (com.dorbevia.device.fragment.cq.log.CQDroppedRecordsFragment)
                    ((BWBaseFragmentActivity) page).getSupportFragmentManager().findFragmentByTag("bwDroppedRecordsFragment");
            assertTrue(DeviceScreens.waitFor(() -> dropped.dataList.size() == 10, 5000));
            // Pulled up at the end of the list: the second page follows the first.
            dropped.recyclerView.scrollToPosition(9);
            host.run(100);
            long t = android.os.SystemClock.uptimeMillis();
            // With the list at its end, a drag from y 400 up to 100 in 20-pixel steps asks for the
            // next page, which brings the count to 12.
            dropped.springView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
            for (int y = 380; y >= 100; y -= 20) {
                dropped.springView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            dropped.springView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
            assertTrue(String.valueOf(dropped.dataList.size()), DeviceScreens.waitFor(() -> dropped.dataList.size() == 12, 5000));
            // The farmer leaves the screen and comes back: the list reloads from its first page, no row twice.
            host.current.pause();
            host.current.resume();
            host.run(1000);
            java.util.Set<String> times = new java.util.HashSet<>();
            for (com.dorbevia.device.bean.GetOfflineList.DataBean.RowsBean row : dropped.dataList) {
                // HashSet.add returns false for a repeated time, and the assertion then fails with
                // that time as its message.
                assertTrue(row.getTime(), times.add(row.getTime()));
            }
            assertEquals(10, dropped.dataList.size());
        } finally {
            Taps.close(host);
        }
    }
}
