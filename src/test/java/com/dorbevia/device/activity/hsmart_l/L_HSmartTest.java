package com.dorbevia.device.activity.hsmart_l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.Taps;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.hsmart_l.area.L_AreaDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/**
 * H-Smart Lite controllers (type 20), each screen opened as the app opens it, against the device
 * stand-in through the app's MQTT service and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class L_HSmartTest {

    /**
     * Started once in servers() and stopped in stop(); the app reaches it through the
     * farmnet.server property set below.
     */
    static CloudServer server;
    static MqttBroker broker;
    /**
     * The account the app acts as; open() copies its auth code into MyApplication and the user
     * settings, and the web bridge test expects the same code back from the page bridge.
     */
    static CloudServer.User user;
    /**
     * The only controller, serial L001, with zones 1 and 2. It is shared by every test: the alarm
     * log test adds two dropped records to its offline list and deletes one, so later tests in the
     * class still see the remaining record.
     */
    static CloudServer.Device lite;

    /**
     * Connected fresh for each test as L001 of type 20 and disconnected in close(). Tests put the
     * blocks it replies with, then read back what it received or what it now holds.
     */
    DeviceStandIn device;
    Host host;
    /**
     * Set only by tests that start the app's MQTT service through DeviceScreens.mqttService(); it
     * stays null otherwise, and close() destroys it only when set.
     */
    org.robolectric.android.controller.ServiceController<com.base.mqtt.service.MyQmttEventService> mqtt;

    /**
     * Runs once before any test. The zone, chart and dropped-record screens show what is built
     * here, and the alarm log test adds to it.
     */
    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-20";
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        // Type 20 under serial L001; zones are numbered from 1, matching the zone extra the routed
        // screens get and MyApplication.selectedZoneId.
        lite = server.addDevice(unit, 20, "L001", "一号Lite");
        lite.zones.put(1, "东区");
        lite.zones.put(2, "西区");
        // Zone 1's own values (class 0: kinds 0 and 3) and a soil sensor in it (class 1), read today.
        CloudServer.Sensor own = server.addSensor(lite, "东区", 0);
        // The soil sensor is class 1 and the zone's own values class 0; both are tied to zone 1
        // through area below. Zone 2 is left with no sensors, which the chart-without-readings
        // test relies on.
        CloudServer.Sensor soil = server.addSensor(lite, "土壤传感器", 1);
        own.area = 1;
        soil.area = 1;
        // The chart tests expect these readings under today's date, so the date comes from the
        // clock rather than being fixed.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Row t is hour t+1 and column k is kinds[k]. So the indoor kind reads 20, 21, 22.5 and
        // the soil kind 15, 15.5, 16; the chart tests check the last of these at entry index 2.
        float[][] values = {{20f, 25f, 15f}, {21f, 25f, 15.5f}, {22.5f, 26f, 16f}};
        CloudServer.Kind[] kinds = {server.addKind(own, 0, "室内温度", "℃"), server.addKind(own, 3, "设定温度", "℃"),
                server.addKind(soil, 1, "土壤温度", "℃")};
        for (int t = 0; t < 3; t++) {
            for (int k = 0; k < 3; k++) {
                // Builds the times 01:00:00 to 03:00:00; the single leading zero only holds
                // because t never goes past 2.
                kinds[k].readings.add(new CloudServer.Reading(today + " 0" + (t + 1) + ":00:00", values[t][k]));
            }
        }
        // Both addresses exist only once the servers above have started, which is why they are set
        // last.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @Before
    public void open() throws Exception {
        // Connected before the Host is built, so the controller is already on the broker when any
        // screen of the test opens.
        device = DeviceStandIn.connect(broker.url(), 20, "L001");
        host = new Host();
        // The user has granted what the manifest asks for (the camera tab asks for the microphone).
        host.grantPermissions();
        // open() does not go through the login screen, so the session state a login would leave is
        // set directly on the app's statics and settings. These statics outlive a single test in
        // the JVM, which is why each test sets them again.
        MyApplication.authCode = user.authCode;
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        MyApplication.farmId = lite.farmId;
        MyApplication.deviceVersion = 30;
        MyApplication.ready = false;
        // Opens the controller as the home screen would for account farmer; each test then routes
        // to the screen it checks.
        DeviceScreens.openDevice("farmer", 20, "L001", lite.id, "一号Lite");
    }

    @After
    public void close() throws Exception {
        // The screen goes away with the run (its listeners too).
        if (host.current != null) {
            host.current.pause().stop().destroy();
        }
        DeviceScreens.closeApp(host);
        // Null when the test never started the service.
        if (mqtt != null) {
            mqtt.destroy();
        }
        device.disconnect();
    }

    /** The app's MQTT service as MainActivity starts it, then the screen by its route. */
    Activity route(String path) throws Exception {
        // Starts the service before navigating, as MainActivity does on its own start, so the
        // routed screen finds it already running.
        mqtt = DeviceScreens.mqttService();
        ARouter.getInstance().build(path).navigation(host.app);
        // Runs the looper for 600 ms of app time and returns the activity then in front; callers
        // cast it to the screen they expect.
        return host.run(600);
    }

    /**
     * Wraps the checked ReflectiveOperationException of screenTexts() in an AssertionError, so the
     * call fits inside waitFor lambdas, which cannot throw it.
     */
    List<String> texts() {
        try {
            return host.screenTexts();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void mainScreenShowsTabsZonesWithLiveStateAndAlarmBadgeAndOpensAZonesParameters() throws Exception {
        // Put before routing. The zone's T of 23.5 is what the gauge must show, and the one entry
        // in AlarmingList is what lights the menu badge.
        device.put("getStatusTopic", null, "{\"ZoneList\":[{\"N\":\"东区\",\"T\":23.5,\"S1\":\"湿度\",\"C1\":61,\"S2\":\"\",\"C2\":-100}],"
                + "\"AlarmingList\":[{\"type\":1,\"time\":\"2024-05-01 10:00\"}]}");
        L_HSmartMainActivity main = (L_HSmartMainActivity) route("/device/L_HSmartMainActivity");

        // Called directly here because the test method declares throws Exception.
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("一号Lite", "区域", "手动强制", "天气", "视频", "主菜单")));
        // The five names checked above are the five tabs; index 4 is the menu tab whose custom
        // view carries the badge checked below.
        assertEquals(5, main.tabLayout.getTabCount());
        // The zones the server holds, then the live values the controller pushes.
        com.dorbevia.device.fragment.hsmart_l.L_AreaFragment area = (com.dorbevia.device.fragment.hsmart_l.L_AreaFragment) main.fragments.get(0);
        // The zone names come from the server's zone map, not from the controller's status.
        assertTrue(DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("东区", "西区")), 5000));
        assertTrue(DeviceScreens.pushStatusUntil(device, () -> texts().contains("湿度")));
        com.lib.fastkit.ui.view.progress.circleprogress.ZPArcProgress gauge =
                area.recyclerView.getChildAt(0).findViewById(R.id.zp_progress);
        // The 0.01 tolerance absorbs float rounding of the 23.5 sent in the status.
        assertEquals(23.5f, gauge.getProgress(), 0.01f);
        // The alarm in the status lights the menu tab's badge.
        View badge = main.tabLayout.getTabAt(4).getCustomView().findViewById(R.id.iv_tab_red);
        assertEquals(View.VISIBLE, badge.getVisibility());

        // The zone card opens that zone's parameters (block Id 0), refreshed as the controller changes.
        device.wholeMessages("getParamTopic");
        // Zone 1's block Id 0. T1 0 and T2 2 become the label 时段1-时段3, the TEMP S of 25 and HUMID
        // C of 5 show as 25 and 5%, and the one window at V 30 shows as 30%.
        StringBuilder zone = new StringBuilder("{\"Data\":{\"Id\":0,\"Zone\":1},\"Param\":{\"T1\":0,\"T2\":2,"
                + "\"TEMP\":{\"V\":\"23.5\",\"S\":\"25\",\"H\":\"18\"},\"HUMID\":{\"V\":\"61\",\"S\":\"70\",\"C\":\"5\"},"
                + "\"WIND\":[{\"N\":\"天窗1\",\"V\":30}]");
        // Each other output kind gets an empty list, leaving the window as the block's only
        // output.
        for (String kind : new String[] {"COOL", "CURT", "HEAT", "FOG", "FAN", "CO2", "ROLL", "LIGHT", "CUSTOM_DEV", "CUSTOM_PRO"}) {
            zone.append(",\"").append(kind).append("\":[]");
        }
        device.put("getParamTopic", "{\"Id\":0,\"Zone\":1}", zone.append("}}").toString());
        // lin_top is the card's clickable header; clicking it opens the zone's detail screen,
        // which run(600) then returns.
        area.recyclerView.getChildAt(0).findViewById(R.id.lin_top).performClick();
        L_AreaDetailActivity detail = (L_AreaDetailActivity) host.run(600);
        // The detail screen takes zone 1 from the card it was opened from.
        assertEquals(1, detail.zone);
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("时段1-时段3", "25", "5%", "天窗1", "30%")), 5000));
        device.get("getParamTopic", JsonParser.parseString("{\"Id\":0,\"Zone\":1}")).getAsJsonObject()
                .getAsJsonObject("Param").getAsJsonObject("TEMP").addProperty("S", "27");
        assertTrue(DeviceScreens.waitFor(() -> "27".contentEquals(detail.tvWd1.getText()), 8000));
    }

    @Test
    public void connectionBannerShowsTheServiceConnectingAndHidesOnceConnected() throws Exception {
        // An empty status, so the screen has something to show while only the banner is checked.
        device.put("getStatusTopic", null, "{\"ZoneList\":[],\"AlarmingList\":[]}");
        // The screen is up while the app's MQTT service connects.
        ARouter.getInstance().build("/device/L_HSmartMainActivity").navigation(host.app);
        // Navigates before the service exists, the reverse of route(), so the banner is on screen
        // while the service connects.
        L_HSmartMainActivity main = (L_HSmartMainActivity) host.run(300);
        mqtt = DeviceScreens.mqttService();
        // The 3000 ms wait covers the connection. The next wait of 4500 ms covers the 3 s the
        // banner stays, with 1.5 s to spare.
        assertTrue(DeviceScreens.waitFor(() -> main.tvTips.getVisibility() == View.VISIBLE
                && "连接MQTT服务器,成功!".contentEquals(main.tvTips.getText()), 3000));
        // Hidden 3 s after it shows the connection.
        assertTrue(DeviceScreens.waitFor(() -> main.tvTips.getVisibility() == View.GONE, 4500));
    }

    @Test
    public void alarmLogShowsCurrentAlarmsStopsOneAndClearsTheRecords() throws Exception {
        // One current alarm. NM names it T1 and DET carries its details; the stop request checked
        // below must carry DET, not NM.
        device.put("getStatusTopic", null, "{\"ZoneList\":[],\"AlarmingList\":[{\"STA\":\"2024-05-03 12:00\",\"DET\":\"1区高温\",\"NM\":\"T1\"}]}");
        // One finished record with start and end times, shown on the second page.
        device.put("getAlarmRecordTopic", null, "{\"AlarmedList\":[{\"STA\":\"2024-05-01 10:00\",\"END\":\"2024-05-01 10:05\",\"DET\":\"2区低温\"}]}");
        mqtt = DeviceScreens.mqttService();
        // As the main menu's alarm log entry opens it.
        ARouter.getInstance().build("/device/HSLite_BaseFragmentActivity")
                .withString("title", host.app.getString(R.string.bjrz_)).withInt("type", 0).navigation(host.app);
        host.run(600);

        // Now: the alarms the controller reports in its status; a long press stops one by its name.
        assertTrue(DeviceScreens.waitFor(() -> texts().contains("1区高温"), 5000));
        // shown() returns the on-screen view with this id; lin_parent is the row of the single
        // current alarm.
        View now = DeviceScreens.shown(R.id.lin_parent);
        now.performLongClick();
        host.run(200);
        // The confirm button of the dialog the long press opened.
        View sure = DeviceScreens.shown(R.id.btn_sure);
        sure.performClick();
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject stop = last("stopAlarmTopic");
        assertEquals("1区高温", stop.getAsJsonObject("Data").get("AlarmDetails").getAsString());

        // History: the records the controller holds; clearing them empties the list.
        ((androidx.viewpager.widget.ViewPager) DeviceScreens.shown(R.id.viewpager)).setCurrentItem(1);
        assertTrue(DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("2区低温", "2024-05-01 10:05")), 5000));
        // Clears the toast left from stopping the alarm, so only a toast that follows the clear
        // can satisfy the wait below.
        ShadowToast.reset();
        // Reaches the history page through the alarm fragment's own child list, index 1, because
        // the clear button belongs to that child fragment.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.current.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dorbevia.device.fragment.hsmart_l.L_AlarmFragment) {
                ((com.dorbevia.device.fragment.hsmart_l.alarm.HSLite_AlarmRecordFragment)
                        ((com.dorbevia.device.fragment.hsmart_l.L_AlarmFragment) f).fragments.get(1)).btnClear.performClick();
            }
        }
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Checked once, right after the toast, without waiting.
        assertTrue(!texts().contains("2区低温"));
        last("clearAlarmTopic");

        // Dropped off the network: the server's records of this device, one deleted by a long press.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Two drops today, D1 at 01:00 for 20 minutes and D2 at 02:00 for 5, added straight to the
        // server's records of this controller.
        for (String[] drop : new String[][] {{"D1", today + " 01:00:00", today + " 01:20:00"}, {"D2", today + " 02:00:00", today + " 02:05:00"}}) {
            CloudServer.Offline offline = new CloudServer.Offline();
            offline.serial = drop[0];
            offline.time = drop[1];
            offline.endTime = drop[2];
            lite.offline.add(offline);
        }
        ((androidx.viewpager.widget.ViewPager) DeviceScreens.shown(R.id.viewpager)).setCurrentItem(2);
        ((View) DeviceScreens.shown(R.id.tv_search)).performClick();
        // The label each row shows before a drop's start time; rows are matched by this label
        // followed by the time.
        String started = host.app.getString(R.string.dxkssj);
        com.dorbevia.device.fragment.hsmart_l.alarm.HSLite_DroppedRecordsFragment drops = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.current.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dorbevia.device.fragment.hsmart_l.L_AlarmFragment) {
                // Index 2 of the alarm fragment's children is the dropped-records page; the loop
                // keeps the last alarm fragment found.
                drops = (com.dorbevia.device.fragment.hsmart_l.alarm.HSLite_DroppedRecordsFragment) ((com.dorbevia.device.fragment.hsmart_l.L_AlarmFragment) f).fragments.get(2);
            }
        }
        // Copied into an effectively final local so the lambdas below can capture it.
        com.dorbevia.device.fragment.hsmart_l.alarm.HSLite_DroppedRecordsFragment dropped = drops;
        // The newest first.
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> dropped.recordList.size() == 2
                && texts().contains(started + today + " 02:00:00"), 5000));
        // Starts at the row's text and climbs to the first long-clickable ancestor, the view that
        // takes the long press.
        View row = withText(host.current.get().getWindow().getDecorView(), started + today + " 02:00:00");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        host.run(200);
        ((View) DeviceScreens.shown(R.id.lin_u1)).performClick();
        // After the delete, only D1 remains on screen and on the server, so the delete reached the
        // server as well as the list.
        assertTrue(DeviceScreens.waitFor(() -> dropped.recordList.size() == 1
                && texts().contains(started + today + " 01:00:00"), 5000));
        assertEquals(1, lite.offline.size());
        assertEquals("D1", lite.offline.get(0).serial);
    }

    @Test
    public void webControllerScreenHandsThePageTheDeviceAndGoesBack() throws Exception {
        // The home screen's card of a type-20 controller.
        ARouter.getInstance().build("/device/HSmartLWebActivity").withString("title", MyApplication.deviceName)
                .withInt("type", 0).navigation(host.app);
        // run(500) returns the web screen in front; its bridge is the object the page reaches as
        // androidInfo.
        com.dorbevia.device.activity.hsmart_l.web.HSmartLWebActivity web =
                (com.dorbevia.device.activity.hsmart_l.web.HSmartLWebActivity) host.run(500);
        // Robolectric's WebView shadow keeps the JavaScript interfaces added to the view. The
        // bridge's methods are then called by name through reflection, as the page calls them.
        Object bridge = shadowOf((android.webkit.WebView) web.webFragment.x5Webview.getView()).getJavascriptInterface("androidInfo");
        JsonObject json = JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        assertEquals("L001", json.get("DisplayNo").getAsString());
        assertEquals("20", json.get("DevType").getAsString());
        assertEquals(user.authCode, json.get("authCode").getAsString());
        // The API url handed to the page is the server's url with a trailing slash.
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());
        // The page's back call finishes the screen, as checked after the looper runs.
        bridge.getClass().getMethod("androidBack").invoke(bridge);
        host.run(300);
        assertTrue(web.isFinishing());
    }

    @Test
    public void fogParametersShowTheControllersBlockAndAnEditIsSentBackWholeAndHeld() throws Exception {
        // Eleven fields a stage. The 40 at index 6 is the threshold the test edits, and it is the
        // only 40 in the string, so the replace below changes just that field.
        String stage = "[\"1\",\"0\",\"08:00\",\"50\",\"60\",\"120\",\"40\",\"30\",\"80\",\"25\",\"70\"]";
        device.wholeMessages("getParamTopic");
        // Four stages, the second with 45 in place of 40; Status T of 1 selects that second stage,
        // shown as 阶段2. The report's three MOVE entries with T of 60, 120 and 180 s show as
        // 00:01:00 to 00:03:00, and P of the last, 0.3, as the energy.
        device.put("getParamTopic", "{\"Id\":8,\"Zone\":1}", "{\"Data\":{\"Id\":8,\"Zone\":1},\"Param\":{"
                + "\"Set\":{\"FT\":\"30\",\"LL\":\"10\",\"HL\":\"50\",\"TIME\":[" + stage + "," + stage.replace("\"40\"", "\"45\"") + "," + stage + "," + stage + "]},"
                + "\"Status\":{\"T\":1,\"FT\":\"0\",\"MH\":\"0\",\"DEV\":[{\"N\":\"喷雾1\",\"S\":\"运行\"}]},\"Report\":[{\"RS\":false,\"RSD\":\"2024-05-01\",\"SC\":\"12\",\"SP\":\"3.5\",\"ST\":\"3600\",\"MOVE\":[{\"T\":\"60\",\"C\":\"1\",\"P\":\"0.1\"},{\"T\":\"120\",\"C\":\"2\",\"P\":\"0.2\"},{\"T\":\"180\",\"C\":\"3\",\"P\":\"0.3\"}]}]}}");
        mqtt = DeviceScreens.mqttService();
        // As a zone's page opens its fog card.
        ARouter.getInstance().build("/device/L_BaseSetActivity").withInt("pageType", 8).withString("title", "迷雾")
                .withInt("zone", 1).withString("timeStr", "").navigation(host.app);
        host.run(600);
        // The controller's current stage (T=1) on the status row.
        assertTrue(DeviceScreens.waitFor(() -> texts().contains("阶段2"), 5000));

        // Its state page: the fog outputs and the stage the controller runs.
        Activity hub = host.current.get();
        // tap() acts on the screen in front. The report and settings taps below go to the saved
        // hub through tapIn instead, since the state page opens over it.
        tap("状态");
        host.run(600);
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("喷雾1", "当前阶段", "阶段2")), 3000));

        // Its report page: the output's last three runs (time, actions, energy).
        tapIn(hub, "报告");
        host.run(600);
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList(
                "喷雾1开启时长", "00:01:00", "00:02:00", "00:03:00", "喷雾1电能消耗", "0.3kw.h")), 3000));

        tapIn(hub, "设置");
        host.run(600);
        com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseParamSetActivity page =
                (com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseParamSetActivity) host.current.get();
        // The stage the controller runs (T=1), as it holds it; the user scrolls down to its thresholds.
        assertTrue(texts().containsAll(Arrays.asList("阶段2", "开始时间", "08:00")));
        // Scrolls so the threshold row gets bound; a RecyclerView only lays out rows near the
        // visible ones, so its text cannot be found before.
        page.recyclerView.scrollToPosition(5);
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("迷雾启动当湿度低于", "45%")), 2000));
        // Opens the value dialog; its field and button are found by id because they are on screen
        // only while it shows.
        tap("迷雾启动当湿度低于");
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et)).setText("35");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        // Sends the page once the dialog's own confirm has changed the value.
        tap("确定");
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Sent back whole (the other stages and set fields too), and the controller holds the edit.
        JsonObject sent = last("modifyParamTopic");
        assertEquals(8, sent.getAsJsonObject("Data").get("Id").getAsInt());
        assertEquals("30", sent.getAsJsonObject("Param").getAsJsonObject("Set").get("FT").getAsString());
        JsonObject held = device.get("getParamTopic", JsonParser.parseString("{\"Id\":8,\"Zone\":1}")).getAsJsonObject();
        com.google.gson.JsonArray time = held.getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("TIME");
        // Still four stages, and only the second one's field 6 changed, to 35; the first keeps its
        // 40.
        assertEquals(4, time.size());
        assertEquals(35, time.get(1).getAsJsonArray().get(6).getAsDouble(), 0.001);
        assertEquals("40", time.get(0).getAsJsonArray().get(6).getAsString());
    }

    @Test
    public void manualTabForcesAnOutputOnAndTheControllerHoldsIt() throws Exception {
        // Every output kind of the manual block, each empty except COOL, whose one output has P of
        // a name and mode 0.
        StringBuilder set = new StringBuilder("{");
        for (String kind : new String[] {"ALARM", "BACK", "CO2", "CURT", "DOU", "FAN", "FOG", "HEAT", "LIGHT", "PUMP", "ROLL", "SIN", "SOIL", "WIND"}) {
            set.append('"').append(kind).append("\":[],");
        }
        set.append("\"COOL\":[{\"P\":[\"湿帘1\",\"0\"],\"T\":[]}]}");
        device.wholeMessages("getParamTopic");
        device.put("getParamTopic", "{\"Id\":20,\"Zone\":0}", "{\"Data\":{\"Id\":20,\"Zone\":0},\"Param\":{\"Set\":" + set + "}}");
        L_HSmartMainActivity main = (L_HSmartMainActivity) route("/device/L_HSmartMainActivity");
        // The user taps the tab.
        main.tabLayout.getTabAt(1).select();
        com.dorbevia.device.fragment.hsmart_l.L_ManualFragment manual = (com.dorbevia.device.fragment.hsmart_l.L_ManualFragment) main.fragments.get(1);
        // On failure the message adds the requests received, the pager's page, the fragment's
        // resume state and its zone count.
        assertTrue(texts() + " " + device.received() + main.viewPager.getCurrentItem() + manual.isResumed() + manual.zoneList.size(), DeviceScreens.waitFor(() -> texts().contains("降温设备"), 5000));
        tap("降温设备");
        host.run(600);
        // The cooling group the controller holds, in its mode.
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("湿帘1", "控制方式", "自动的")), 3000));
        tap("控制方式");
        host.run(200);
        // find() takes the first WheelView in the picker's tree. Item 1 is the forced mode, shown
        // below as 强制开.
        com.contrarywind.view.WheelView wheel = find(host.current.get().getWindow().getDecorView(), com.contrarywind.view.WheelView.class);
        wheel.setCurrentItem(1);
        // The picker's confirm button is found by its submit tag.
        host.current.get().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertTrue(texts().contains("强制开"));
        tap("确定");
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject held = device.get("getParamTopic", JsonParser.parseString("{\"Id\":20,\"Zone\":0}")).getAsJsonObject();
        // P field 1 is the mode, now 1 on the block the controller holds.
        assertEquals("1", held.getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("COOL").get(0)
                .getAsJsonObject().getAsJsonArray("P").get(1).getAsString());
    }

    @Test
    public void outputConfigShowsTheControllersOutputsRefusesARepeatedNameAndStoresAChangedPower() throws Exception {
        device.wholeMessages("getParamTopic");
        // Each Ch32 row is an output. In the first row, zone 1 shows as the second name 西区, and
        // open and close points 0 and 1 show as Y1 and Y2. Its last field, 1.5, is the power shown
        // as 1.5kw.
        device.put("getParamTopic", "{\"Id\":22,\"Zone\":0}", "{\"Data\":{\"Id\":22,\"Zone\":0},"
                + "\"Param\":{\"ZoneCfg\":{\"NUM\":\"2\",\"NAME\":[\"东区\",\"西区\"]},\"Ch16\":[],"
                + "\"Ch32\":[[\"1\",\"3\",\"热风机\",\"\",\"0\",\"1\",\"1.5\"],[\"1\",\"0\",\"天窗\",\"\",\"2\",\"3\",\"0.5\"]]}}");
        mqtt = DeviceScreens.mqttService();
        // As the main menu's output entry opens it.
        ARouter.getInstance().build("/device/L_ConfigAddDvActivity").withString("title", "设备配置").navigation(host.app);
        com.dorbevia.device.activity.hsmart_l.area.other.L_ConfigAddDvActivity outputs =
                (com.dorbevia.device.activity.hsmart_l.area.other.L_ConfigAddDvActivity) host.run(600);
        // The first output: zone, type, name, its open and close points, power.
        assertTrue(texts() + " " + device.received(), DeviceScreens.waitFor(() -> DeviceScreens.texts(outputs.recyclerView)
                .containsAll(Arrays.asList("西区", "加温设备", "热风机", "Y1", "Y2", "1.5kw")), 5000));
        // Position 2 below is the first output's name row; renaming it to 天窗, the name of the
        // other output in the same zone, is refused.
        assertTrue(texts().contains("天窗"));

        // Another output of the zone has the name: refused with the code's message.
        outputs.recyclerView.getLayoutManager().findViewByPosition(2).findViewById(R.id.lin_parent).performClick();
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et_time)).setText("天窗");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        // Checked at once with no wait: the refusal comes from the click itself, with nothing
        // sent.
        assertEquals("名称不能重复！", ShadowToast.getTextOfLatestToast());

        // Position 5 is the first output's power row.
        outputs.recyclerView.getLayoutManager().findViewByPosition(5).findViewById(R.id.lin_parent).performClick();
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et)).setText("2.2");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        // The list shows the new power before anything is sent.
        assertTrue(DeviceScreens.texts(outputs.recyclerView).contains("2.2kw"));
        tap("确定");
        // Only the last field changes, from 1.5 to 2.2; the rest of the row comes back as it was
        // put.
        assertTrue(DeviceScreens.waitFor(() -> "[\"1\",\"3\",\"热风机\",\"\",\"0\",\"1\",\"2.2\"]".equals(device.get("getParamTopic",
                JsonParser.parseString("{\"Id\":22,\"Zone\":0}")).getAsJsonObject().getAsJsonObject("Param").getAsJsonArray("Ch32").get(0).toString()), 10000));
        assertEquals("modifyParamTopic", last("modifyParamTopic").get("MsgType").getAsString());
    }

    @Test
    public void zoneConfigRenamesAZoneOnTheControllerAndLeavesTheCountToTheDevice() throws Exception {
        device.wholeMessages("getParamTopic");
        // Two zones named in ZoneCfg, with one Ch32 row that must come back untouched after the
        // rename.
        device.put("getParamTopic", "{\"Id\":22,\"Zone\":0}", "{\"Data\":{\"Id\":22,\"Zone\":0},"
                + "\"Param\":{\"ZoneCfg\":{\"NUM\":\"2\",\"NAME\":[\"东区\",\"西区\"]},\"Ch32\":[[\"1\"]]}}");
        mqtt = DeviceScreens.mqttService();
        // As the main menu's zone entry opens it.
        ARouter.getInstance().build("/device/L_ConfigAreaActivity").withString("title", "控制区配置").navigation(host.app);
        host.run(600);
        assertTrue(texts() + " " + device.received(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("2个", "区域2名称", "西区")), 5000));

        // The count is set on the device only.
        tap("2个");
        // A tap on the count only shows a toast; no dialog opens and nothing is sent.
        assertEquals("请在设备上进行区域设置！", ShadowToast.getTextOfLatestToast());

        // Taps the first zone's name to open its rename dialog.
        tap("东区");
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et_time)).setText("北区");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        tap("确定");
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject held = device.get("getParamTopic", JsonParser.parseString("{\"Id\":22,\"Zone\":0}")).getAsJsonObject();
        JsonObject cfg = held.getAsJsonObject("Param").getAsJsonObject("ZoneCfg");
        assertEquals("[\"北区\",\"西区\"]", cfg.getAsJsonArray("NAME").toString());
        // Ch32 is sent back with the renamed zones, so the block is written whole.
        assertEquals("[[\"1\"]]", held.getAsJsonObject("Param").getAsJsonArray("Ch32").toString());
    }

    @Test
    public void powerChartsShowEachOutputsShareOfTheDaysTheControllerReports() throws Exception {
        device.wholeMessages("getPowerTopic");
        // Dev lists outputs 0 and 1, and Days holds one row a day with a value for each output.
        // Totals are 1.5+2 = 3.5 and 0.5+1 = 1.5, out of 5, so the first output takes 70%. Hour
        // holds three hourly values.
        device.put("getPowerTopic", null, "{\"Data\":{\"Id\":0,\"Zone\":1},\"Param\":{\"Dev\":[0,1],"
                + "\"Days\":[[\"1.5\",\"0.5\"],[\"2\",\"1\"]],\"Hour\":[\"0.2\",\"0.4\",\"0.1\"]}}");
        mqtt = DeviceScreens.mqttService();
        // As the main menu's power entry opens it.
        ARouter.getInstance().build("/device/L_HSmartPowerChartActivity").navigation(host.app);
        com.dorbevia.device.activity.hsmart_l.area.chart.L_HSmartPowerChartActivity power =
                (com.dorbevia.device.activity.hsmart_l.area.chart.L_HSmartPowerChartActivity) host.run(600);
        // powerTopic is set once the reply has arrived; the checks below read the charts built
        // from it.
        assertTrue(DeviceScreens.waitFor(() -> power.powerTopic != null, 5000));
        // Asked for the period the screen shows.
        assertEquals(power.startDate, last("getPowerTopic").getAsJsonObject("Data").get("S_Date").getAsString());
        // Pie: each output's total over the days (3.5 and 1.5 of 5).
        com.base.ui.view.charting.data.PieDataSet pie = (com.base.ui.view.charting.data.PieDataSet) power.chartPie.getData().getDataSet();
        // One pie entry for each output in Dev.
        assertEquals(2, pie.getEntryCount());
        assertEquals(3.5f, pie.getEntryForIndex(0).getValue(), 0.001f);
        // The label starts with the share, 3.5 of 5 being 70.
        assertTrue(pie.getEntryForIndex(0).getLabel(), pie.getEntryForIndex(0).getLabel().startsWith("70"));
        // Line: the day's hours after the 00:00 origin.
        assertEquals(4, power.lineData.getDataSetByIndex(0).getEntryCount());
        // Index 0 is the 00:00 origin, so index 2 is the second hour's 0.4.
        assertEquals(0.4f, power.lineData.getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);
    }

    @Test
    public void liteP16WebScreenOpensLinksToOtherSitesInTheBrowser() throws Exception {
        // The home screen's card of a type-39 controller.
        MyApplication.deviceType = 39;
        // The screen is picked by the deviceType set just above.
        ARouter.getInstance().build("/device/HsmartLiteP16").navigation(host.app);
        Activity screen = host.run(500);
        // The first WebView in the screen's tree carries the page.
        android.webkit.WebView web = find(screen.getWindow().getDecorView(), android.webkit.WebView.class);
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(web).getWebViewClient();
        // Cutting at '#' keeps the page's own address and drops its in-page route, so the help
        // route built from it is on the same site.
        String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        // Another page of the page's own site loads in place.
        assertEquals(false, client.shouldOverrideUrlLoading(web, page.substring(0, page.indexOf('#')) + "#/pages/home/help"));
        // A link to another site (a manual, a maker's page) opens in the browser.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
        // The screen hands the link to an ACTION_VIEW intent, which Robolectric records as the
        // app's next started activity.
        android.content.Intent browser = org.robolectric.Shadows.shadowOf(host.app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/manual", browser.getDataString());
    }

    @Test
    public void liteP16WebScreenExportsThePagesTableToExcel() throws Exception {
        // The home screen's card of a type-39 controller.
        MyApplication.deviceType = 39;
        ARouter.getInstance().build("/device/HsmartLiteP16").navigation(host.app);
        com.dorbevia.device.activity.hsmart_litep16.HsmartLiteP16 web =
                (com.dorbevia.device.activity.hsmart_litep16.HsmartLiteP16) host.run(500);
        android.webkit.WebView view = find(web.getWindow().getDecorView(), android.webkit.WebView.class);
        // Same bridge name as the type-20 web screen, and the same DisplayNo is handed over.
        Object bridge = shadowOf(view).getJavascriptInterface("androidInfo");
        JsonObject json = JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        assertEquals("L001", json.get("DisplayNo").getAsString());

        // The page hands over its table; the app writes it as an Excel file and opens the export list.
        bridge.getClass().getMethod("androidExportTable", String.class, String.class).invoke(bridge, "历史数据",
                "{\"tableName\":\"一号Lite\",\"headerName\":{\"time\":\"时间\",\"sensorName\":\"传感器\",\"value\":\"数值\",\"unit\":\"单位\"},"
                        + "\"jsonData\":[{\"time\":\"2024-05-01 08:00\",\"sensorName\":\"温度\",\"value\":\"23.5\",\"unit\":\"℃\"}]}");
        // 1500 ms lets the file be written and the export list open in front.
        Activity list = host.run(1500);
        assertEquals("ExcelHistoryActivity", list.getClass().getSimpleName());
        // The export folder under the app's external files dir. Exactly one file there means this
        // export wrote the only file in this test's app.
        java.io.File[] files = new java.io.File(host.app.getExternalFilesDir(null), "FarmNetExcel").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().startsWith("历史数据"));
        // Reads the first sheet with jxl and flattens every row's cells, so the check below does
        // not depend on cell positions.
        jxl.Sheet sheet = jxl.Workbook.getWorkbook(files[0]).getSheet(0);
        List<String> cells = new java.util.ArrayList<>();
        for (int r = 0; r < sheet.getRows(); r++) {
            for (jxl.Cell c : sheet.getRow(r)) {
                cells.add(c.getContents());
            }
        }
        assertTrue(cells.toString(), cells.containsAll(Arrays.asList("一号Lite", "时间", "传感器", "2024-05-01 08:00", "温度", "23.5", "℃")));
    }

    @Test
    public void sensorConfigRefusesATakenAddressOfTheSameTypeAndSavesANewSensorOnTheController() throws Exception {
        device.wholeMessages("getParamTopic");
        // The one sensor row holds type 0, a name, zone 0 and address 1. SensorType maps type 0 to
        // 气象站, the type shown beside it.
        device.put("getParamTopic", "{\"Id\":22,\"Zone\":0}", "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{"
                + "\"ZoneCfg\":{\"NUM\":\"2\",\"NAME\":[\"东区\",\"西区\"]},\"Ap224\":[],\"Ch16\":[],\"Ch32\":[],"
                + "\"SensorType\":[{\"T\":0,\"N\":\"气象站\"},{\"T\":1,\"N\":\"温湿度\"}],"
                + "\"Sensor\":[[\"0\",\"一号气象站\",\"0\",\"1\"]]}}");
        mqtt = DeviceScreens.mqttService();
        // As the main menu's sensor entry opens it.
        ARouter.getInstance().build("/device/L_ConfigAddSNActivity").withString("title", "传感器").navigation(host.app);
        Activity sensors = host.run(600);
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("一号气象站", "气象站")), 5000));

        // Opens the page for a new sensor.
        sensors.findViewById(R.id.iv_add).performClick();
        host.run(600);
        // A new weather station defaults to address 1, which the first one holds.
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("传感器名称", "室外气象站", "地址")));
        // Refused because the new weather station defaults to address 1, which the existing one of
        // the same type holds.
        tap("确定");
        assertEquals("同类型传感器地址不能重复！", ShadowToast.getTextOfLatestToast());
        tap("地址");
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et)).setText("2");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        tap("确定");
        // Checked at once: this page keeps the new sensor on the list without sending it to the
        // controller.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        host.run(300);

        // Saved on the controller with the sensor it had.
        tapIn(sensors, "确定");
        // Both conditions are needed, since the toast alone could be the one just left by the
        // new-sensor page.
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())
                && device.received().stream().anyMatch(r -> "modifyParamTopic".equals(r.get("MsgType").getAsString())), 5000));
        JsonObject held = device.get("getParamTopic", JsonParser.parseString("{\"Id\":22,\"Zone\":0}")).getAsJsonObject();
        // The existing sensor is kept first and the new one, type 0 at address 2, is added after
        // it.
        assertEquals("[[\"0\",\"一号气象站\",\"0\",\"1\"],[\"0\",\"室外气象站\",\"0\",\"2\"]]",
                held.getAsJsonObject("Param").getAsJsonArray("Sensor").toString());
    }

    @Test
    public void chartShowsThePagesDefaultTypesAndTheTypesPickedInItsPopup() throws Exception {
        device.wholeMessages("getParamTopic");
        // Block 2 of zone 1 with empty sensor and value lists; the chart reads its history from
        // the server.
        device.put("getParamTopic", "{\"Id\":2,\"Zone\":1}", "{\"Data\":{\"Id\":2,\"Zone\":1},\"Param\":{"
                + "\"Status\":{\"T1\":0,\"T2\":1,\"SNSR\":[],\"PARAM\":[]},\"Alarm\":[],\"Report\":[]}}");
        // The zone grid notes the zone it opens.
        MyApplication.selectedZoneId = 1;
        mqtt = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/L_BaseSetActivity").withInt("pageType", 2).withString("title", "温度")
                .withInt("zone", 1).withString("timeStr", "").navigation(host.app);
        com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity menu =
                (com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity) host.run(600);
        // param2 is set once the controller's reply has been read; the chart button needs it.
        assertTrue(DeviceScreens.waitFor(() -> menu.param2 != null, 10000));
        tap("图表");
        com.dorbevia.device.activity.hsmart_l.area.chart.L_HSmartDataStateChartActivity screen =
                (com.dorbevia.device.activity.hsmart_l.area.chart.L_HSmartDataStateChartActivity) host.run(800);
        com.base.ui.view.charting.charts.LineChart chart = screen.chart;
        // The temperature page's own types (0 and 3), today's readings from the cloud, then a
        // blank line that pads the x axis to the day's end.
        assertTrue(DeviceScreens.waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() == 3, 10000));
        // The data sets follow the page's type order, 0 then 3.
        assertEquals("室内温度(℃)", chart.getData().getDataSetByIndex(0).getLabel());
        assertEquals("设定温度(℃)", chart.getData().getDataSetByIndex(1).getLabel());
        // 22.5 is the indoor reading at hour 3, row 2 of the server's values.
        assertEquals(22.5f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);

        // The type picker: the soil sensor ticked, the set point unticked.
        screen.findViewById(R.id.lin_searchType).performClick();
        host.run(200);
        // The picker's list, found by id while the popup shows.
        androidx.recyclerview.widget.RecyclerView types = DeviceScreens.shown(R.id.recyclerView);
        // Position 1 is the set point, pressed to untick it, and position 2 is the soil sensor,
        // pressed to tick it.
        Taps.press(types.getLayoutManager().findViewByPosition(1).findViewById(R.id.cb));
        Taps.press(types.getLayoutManager().findViewByPosition(2).findViewById(R.id.cb));
        DeviceScreens.<View>shown(R.id.btn_sure).performClick();
        // Still three sets: indoor, soil and the blank padding set, with soil taking index 1.
        assertTrue(DeviceScreens.waitFor(() -> chart.getData().getDataSetCount() == 3
                && "土壤温度(℃)".equals(chart.getData().getDataSetByIndex(1).getLabel()), 10000));
        assertEquals("室内温度(℃)", chart.getData().getDataSetByIndex(0).getLabel());
        // 16 is the soil reading at hour 3.
        assertEquals(16f, chart.getData().getDataSetByIndex(1).getEntryForIndex(2).getY(), 0.001f);
    }

    @Test
    public void customProgramEditorTemperatureRowsDoNotCrashOnAReplyWithoutWeatherRows() throws Exception {
        device.wholeMessages("getParamTopic");
        // L_GetParamId15 reads NM, TIM, STA, TYPE, FORCE and DEV: no weather rows for the six temperature rows.
        device.put("getParamTopic", "{\"Id\":15,\"Zone\":1}", "{\"Data\":{\"Id\":15,\"Zone\":1},\"Param\":{\"Status\":[],\"Set\":{"
                + "\"TYPE\":[\"无\",\"室内温度\",\"室内湿度\"],\"DEV\":[\"卷帘0\"],\"NM\":[\"程序一\"],"
                + "\"STA\":[[\"室内湿度\",\"0\",\"室内温度\",\"30\",\"0\",\"室内温度\",\"1\",\"室内湿度\",\"20\"]],"
                + "\"FORCE\":[[[\"卷帘0\",\"40\"],[\"无\",\"0\"],[\"无\",\"0\"],[\"无\",\"0\"]]],"
                + "\"TIM\":[[\"1\",\"08:00\",\"18:00\",\"60\",\"30\"]]}}}");
        // Zone 1 as the zone grid would note it before opening the page.
        MyApplication.selectedZoneId = 1;
        mqtt = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/L_BaseSetActivity").withInt("pageType", 15).withString("title", "自定义程序")
                .withInt("zone", 1).withString("timeStr", "").navigation(host.app);
        com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity menu =
                (com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity) host.run(600);
        // param15 is set once the controller's reply has been read.
        assertTrue(DeviceScreens.waitFor(() -> menu.param15 != null, 10000));
        tap("设置");
        com.dorbevia.device.activity.hsmart_l.area.set.child.L_ZDYCXBaseSetActivity editor =
                (com.dorbevia.device.activity.hsmart_l.area.set.child.L_ZDYCXBaseSetActivity) host.run(300);
        // 40% is the forced value of the first FORCE pair of the program.
        assertEquals("40%", editor.tvSbV1.getText().toString());
        // Each of the six temperature rows opens its picker in turn, with 100 ms of app time after
        // each.
        for (int id : new int[]{R.id.linWdT1, R.id.linWdC1, R.id.linWdV1, R.id.linWdT2, R.id.linWdC2, R.id.linWdV2}) {
            editor.findViewById(id).performClick();
            host.run(100);
        }
        // The editor must still be open after all six taps, since the reply has no weather rows
        // for them to read.
        assertTrue(!editor.isFinishing());
        // 30 is the fourth STA value of the program's first row.
        assertEquals("30", editor.tvV1.getText().toString());
    }

    @Test
    public void rollerConfigShowsEachRollersTimesAndSendsAClampedEditBackWhole() throws Exception {
        device.wholeMessages("getParamTopic");
        // Two rollers: Set gives opening time OT and closing time CT for each, 30/40 s for the
        // first and 50/60 s for the second.
        device.put("getParamTopic", "{\"Id\":13,\"Zone\":1}", "{\"Data\":{\"Id\":13,\"Zone\":1},\"Param\":{"
                + "\"Status\":[{\"N\":\"卷被机1\",\"RP\":\"0\",\"CP\":\"0\",\"S\":\"0\"},{\"N\":\"卷被机2\",\"RP\":\"0\",\"CP\":\"0\",\"S\":\"0\"}],"
                + "\"Set\":[{\"N\":\"卷被机1\",\"OT\":\"30\",\"CT\":\"40\"},{\"N\":\"卷被机2\",\"OT\":\"50\",\"CT\":\"60\"}],\"Report\":[]}}");
        mqtt = DeviceScreens.mqttService();
        // As a zone's page opens its roller card.
        ARouter.getInstance().build("/device/L_BaseSetActivity").withInt("pageType", 13).withString("title", "卷被机")
                .withInt("zone", 1).withString("timeStr", "").navigation(host.app);
        com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity menu =
                (com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity) host.run(600);
        assertTrue(DeviceScreens.waitFor(() -> menu.param13 != null, 5000));
        tap("配置");
        host.run(600);
        // The first roller is shown by default, its OT 30 and CT 40 as 30S and 40S.
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("卷被机1", "卷被机2", "打开时间", "30S", "关闭时间", "40S")));

        // The second roller's opening time, past the editor's 80000 s: held at the limit.
        tap("卷被机2");
        host.run(100);
        // After the tap, the second roller's opening time is shown.
        assertTrue(texts().toString(), texts().contains("50S"));
        tap("打开时间");
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et)).setText("90000");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        tap("确定");
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // 90000 is cut to the editor's 80000. The held Set lists CT before OT, the order of the
        // app's write rather than of the block put above, so the app's block has replaced the
        // original.
        JsonObject held = device.get("getParamTopic", JsonParser.parseString("{\"Id\":13,\"Zone\":1}")).getAsJsonObject();
        assertEquals("[{\"N\":\"卷被机1\",\"CT\":\"40\",\"OT\":\"30\"},{\"N\":\"卷被机2\",\"CT\":\"60\",\"OT\":\"80000\"}]",
                held.getAsJsonObject("Param").getAsJsonArray("Set").toString());
    }

    @Test
    public void rollerManualForcesTheShownRollerClosedAndSendsTheBlockBack() throws Exception {
        // Each roller's P holds a name, mode, position, a fourth field and a fifth. Only the first
        // roller has a time segment.
        String roll = "{\"Data\":{\"Id\":20,\"Zone\":1},\"Param\":{\"Set\":{\"ROLL\":[{\"P\":[\"卷被机1\",\"0\",\"40\",\"1\",\"1\"],"
                + "\"T\":[[\"0\",\"08:00:00\",\"1\",\"18:00:00\",\"50\"]]},{\"P\":[\"卷被机2\",\"0\",\"20\",\"0\",\"1\"],\"T\":[]}]}}}";
        device.wholeMessages("getParamTopic");
        device.put("getParamTopic", "{\"Id\":20,\"Zone\":1}", roll);
        mqtt = DeviceScreens.mqttService();
        // By its route (nothing in the app opens it), with the manual block the controller sent.
        ARouter.getInstance().build("/device/L_JbjManualActivity").withInt("dvType", 13).withInt("zone", 1).withString("title", "卷被机")
                .withObject("getParamId20", json.JsonUtil.fromJson(roll, com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId20.class))
                .navigation(host.app);
        // The block is handed to the screen as an extra, so the screen has it before any request.
        host.run(600);
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("卷被机1", "卷被机2", "控制方式", "自动的")));

        // Forced, to close.
        tap("自动的");
        host.run(200);
        // Item 1 of the mode picker is the forced mode, shown as 强制的.
        find(host.current.get().getWindow().getDecorView(), com.contrarywind.view.WheelView.class).setCurrentItem(1);
        host.current.get().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertTrue(texts().contains("强制的"));
        // Taps 关闭 to pick closing, then sends the block.
        tap("关闭");
        tap("确定");
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject held = device.get("getParamTopic", JsonParser.parseString("{\"Id\":20,\"Zone\":1}")).getAsJsonObject();
        com.google.gson.JsonArray rollers = held.getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("ROLL");
        // The shown roller's mode becomes 1 and its fourth field 2 for closing. The second roller
        // comes back as it was put.
        assertEquals("[\"卷被机1\",\"1\",\"40\",\"2\",\"1\"]", rollers.get(0).getAsJsonObject().getAsJsonArray("P").toString());
        assertEquals("[\"卷被机2\",\"0\",\"20\",\"0\",\"1\"]", rollers.get(1).getAsJsonObject().getAsJsonArray("P").toString());
    }

    @Test
    public void weatherReportsRainTabShowsEachReportsRainNotItsWind() throws Exception {
        // Three reports, each with its wind (F) and its rain (R).
        String report = "{\"T\":[\"31\",\"12\",\"21\",\"22\"],\"H\":[\"95\",\"40\",\"66\",\"70\"],\"L\":[\"1\",\"2\",\"06:00\",\"18:00\"],"
                + "\"F\":[\"5.5\",\"0.5\"],\"R\":[\"120\"]}";
        // The replace only changes R, because 120 appears nowhere else in the report; the three
        // rain values are 120, 90 and ----.
        String block = "{\"Data\":{\"Id\":21,\"Zone\":0},\"Param\":{\"Report\":[" + report + "," + report.replace("120", "90") + ","
                + report.replace("120", "----") + "]}}";
        // As the weather page opens its report, with the block the controller sent.
        ARouter.getInstance().build("/device/L_WeatherReportActivity").withInt("pageType", 21).withString("title", "报告")
                .withObject("getParamId21", json.JsonUtil.fromJson(block, com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId21.class))
                .navigation(host.app);
        host.run(600);
        // Switches to the rain tab.
        tap("降雨报告");
        host.run(100);
        // All three rain values show, and the first report's wind of 5.5 does not.
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("降雨时长", "120", "90", "----")) && !texts().contains("5.5"));
    }

    @Test
    public void converterConfigAddsAConverterFromTheTemplateAndSavesItOnTheController() throws Exception {
        device.wholeMessages("getParamTopic");
        // One converter with one current row and one pulse row.
        device.put("getParamTopic", "{\"Id\":22,\"Zone\":0}", "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"Ap224\":[{\"STA\":[\"1\"],"
                + "\"CU\":[[\"1\",\"一号电流\",\"0\",\"0\",\"\"]],\"PU\":[[\"1\",\"一号流量\",\"m3/H\",\"0\",\"1.0\"]]}]}}");
        // The main menu's converter entry.
        L_HSmartMainActivity main = (L_HSmartMainActivity) route("/device/L_HSmartMainActivity");
        // Index 4 is the menu tab; its fragment holds the converter entry clicked below.
        main.tabLayout.getTabAt(4).select();
        host.run(300);
        ((com.dorbevia.device.fragment.hsmart_l.L_MenuFragmentH) main.fragments.get(4)).linMnlzhqap224.performClick();
        Activity screen = host.run(600);
        // The list starts with one converter, as the block holds.
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("模拟量转换器", "1个", "1转换器")), 5000));

        tap("1个");
        host.run(200);
        // Item 2 of the count wheel, which the next check shows as two converters.
        find(screen.getWindow().getDecorView(), com.contrarywind.view.WheelView.class).setCurrentItem(2);
        screen.getWindow().getDecorView().findViewWithTag("submit").performClick();
        host.run(100);
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("2个", "1转换器", "2转换器")));
        // Unsaved: a converter's editor is refused with the code's message.
        screen.findViewById(R.id.btn_e).performClick();
        // The editor is refused until the new count has been saved.
        assertEquals("请保存配置后再进行操作！", ShadowToast.getTextOfLatestToast());

        tap("确定");
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        com.google.gson.JsonArray held = device.get("getParamTopic", JsonParser.parseString("{\"Id\":22,\"Zone\":0}")).getAsJsonObject()
                .getAsJsonObject("Param").getAsJsonArray("Ap224");
        assertEquals(2, held.size());
        // The first converter is sent back as it was held.
        assertEquals("一号电流", held.get(0).getAsJsonObject().getAsJsonArray("CU").get(0).getAsJsonArray().get(1).getAsString());
        // The template's sensors, named after the converter they follow.
        assertEquals("电流传感器1_1", held.get(1).getAsJsonObject().getAsJsonArray("CU").get(0).getAsJsonArray().get(1).getAsString());
        // The second converter's sensors come from the template, not from the first converter's
        // rows.
        assertEquals("流量传感器1_2", held.get(1).getAsJsonObject().getAsJsonArray("PU").get(1).getAsJsonArray().get(1).getAsString());
    }

    @Test
    public void temperatureStateShowsThePeriodsTheSensorsAndTheComputedValuesTheControllerReports() throws Exception {
        device.wholeMessages("getParamTopic");
        // T1 0 and T2 2 give periods 1 to 3. There is one sensor reading of 22.5, and two values:
        // type 0 at 23.5 and type 3 at 40.
        device.put("getParamTopic", "{\"Id\":2,\"Zone\":1}", "{\"Data\":{\"Id\":2,\"Zone\":1},\"Param\":{\"Status\":{\"T1\":0,\"T2\":2,"
                + "\"SNSR\":[{\"N\":\"一号温度\",\"V\":\"22.5\"}],\"PARAM\":[{\"T\":0,\"V\":\"23.5\"},{\"T\":3,\"V\":\"40\"}]},\"Alarm\":[],\"Report\":[]}}");
        mqtt = DeviceScreens.mqttService();
        // As a zone's page opens its temperature card.
        ARouter.getInstance().build("/device/L_BaseSetActivity").withInt("pageType", 2).withString("title", "温度")
                .withInt("zone", 1).withString("timeStr", "").navigation(host.app);
        com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity menu =
                (com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity) host.run(600);
        assertTrue(DeviceScreens.waitFor(() -> menu.param2 != null, 5000));
        // Opens the state page of the temperature hub.
        tap("状态");
        host.run(600);
        // Periods 1 to 3 (T1..T2, zero-based), the sensor's reading, each value with its type's name and unit.
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList(
                "时段1-时段3", "一号温度", "22.5°C", "温度测量值", "23.5°C", "降温需求", "40%")), 3000));
    }

    @Test
    public void historyChartHostFromTheMenuShowsTodaysReadingsFromTheServer() throws Exception {
        // No blocks are put: this chart reads only the server.
        L_HSmartMainActivity main = (L_HSmartMainActivity) route("/device/L_HSmartMainActivity");
        main.tabLayout.getTabAt(4).select();
        host.run(300);
        ((com.dorbevia.device.fragment.hsmart_l.L_MenuFragmentH) main.fragments.get(4)).linCgsj.performClick();
        Activity charts = host.run(600);
        // The menu's chart entry opens this screen.
        assertTrue(String.valueOf(charts), charts instanceof com.dorbevia.device.activity.hsmart_l.area.chart.L_HSmartChartActivity);
        assertTrue(texts().contains("传感数据"));
        com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment chart = (com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment)
                ((androidx.fragment.app.FragmentActivity) charts).getSupportFragmentManager().findFragmentByTag("BaseHistoryChartFragment");
        // The first zone's own readings of today, as the server holds them.
        assertTrue(DeviceScreens.waitFor(() -> chart.lineData != null && chart.lineData.getDataSetCount() == 2
                && chart.lineData.getDataSetByIndex(0).getEntryCount() == 3, 5000));
        // Two sets here, with no blank padding set; the zone page chart has three sets with one.
        assertEquals("室内温度(℃)", chart.lineData.getDataSetByIndex(0).getLabel());
        assertEquals("设定温度(℃)", chart.lineData.getDataSetByIndex(1).getLabel());
        assertEquals(22.5f, chart.lineData.getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);
    }

    @Test
    public void converterStateShowsEachInputScaledToItsSensorsUnit() throws Exception {
        device.wholeMessages("getParamTopic");
        // STA holds the readings 12 (current) and 30 (pulse frequency). The current row is a 0 to
        // 1.6 MPa input, and the pulse row a flow of 10 pulses a litre in L/Min.
        device.put("getParamTopic", "{\"Id\":22,\"Zone\":0}", "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"Ap224\":[{"
                + "\"STA\":[\"1\",\"12\",\"4\",\"4\",\"4\",\"30\",\"0\"],"
                + "\"CU\":[[\"3\",\"管道压力\",\"0\",\"1.6\",\"\"],[\"0\",\"\",\"0\",\"0\",\"\"],[\"0\",\"\",\"0\",\"0\",\"\"],[\"0\",\"\",\"0\",\"0\",\"\"]],"
                + "\"PU\":[[\"2\",\"主管流量\",\"L/Min\",\"0\",\"10\"],[\"0\",\"\",\"L/Min\",\"0\",\"1.0\"]]}]}}");
        // The main menu's converter entry, then the first converter's state.
        L_HSmartMainActivity main = (L_HSmartMainActivity) route("/device/L_HSmartMainActivity");
        main.tabLayout.getTabAt(4).select();
        host.run(300);
        ((com.dorbevia.device.fragment.hsmart_l.L_MenuFragmentH) main.fragments.get(4)).linMnlzhqap224.performClick();
        Activity list = host.run(600);
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().contains("1转换器"), 5000));
        // btn_s opens the first converter's state screen.
        list.findViewById(R.id.btn_s).performClick();
        com.dorbevia.device.activity.hsmart_l.area.other.L_Ap244StateActivity state =
                (com.dorbevia.device.activity.hsmart_l.area.other.L_Ap244StateActivity) host.run(600);
        // 12 mA on a 4-20 mA 0-1.6 MPa input.
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList(
                "已连接", "1#电流接口", "电流:12", "0.8MPa")), 5000));
        // Scrolled down: 30 pulses at 10 pulses a litre, per minute.
        state.recyclerView.scrollToPosition(6);
        // 12 mA on a 4 to 20 mA input gives (12 − 4) / 16 × 1.6 = 0.8 MPa. 30 pulses at 10 a litre
        // is 3 litres, times 60 gives 180.0 L/Min.
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("1#脉冲接口", "频率:30", "180.0L/Min")), 2000));
    }


    @Test
    public void converterEditorSavedBeforeTheControllerAnswersSendsNothing() throws Exception {
        // The converter's editor as its list opens it; the controller holds no block 22, so no reply comes.
        mqtt = DeviceScreens.mqttService();
        // dataIndex 0 opens the first converter; no block 22 was put, so no reply arrives.
        ARouter.getInstance().build("/device/L_Ap244DetailActivity").withString("title", "转换器编辑").withInt("dataIndex", 0).navigation(host.app);
        Activity editor = host.run(600);
        assertTrue(String.valueOf(editor), editor instanceof com.dorbevia.device.activity.hsmart_l.area.other.L_Ap244DetailActivity);
        tap("确定");
        host.run(300);
        // Saving without the controller's block sends no modify request.
        assertTrue(device.received().stream().noneMatch(m -> "modifyParamTopic".equals(m.get("MsgType").getAsString())));
    }

    @Test
    public void converterEditorLeftBeforeTheControllerAnswersOutlivesItsTimeout() throws Exception {
        mqtt = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/L_Ap244DetailActivity").withString("title", "转换器编辑").withInt("dataIndex", 0).navigation(host.app);
        Activity editor = host.run(600);
        assertTrue(String.valueOf(editor), editor instanceof com.dorbevia.device.activity.hsmart_l.area.other.L_Ap244DetailActivity);
        // Back before the controller answers; the app goes on past the editor's 5 s wait.
        editor.finish();
        // Gives the finish 100 ms to reach destroy before the check.
        host.run(100);
        assertTrue(editor.isDestroyed());
        // No assertion follows: the test passes if the app runs 5.5 s, past the editor's 5 s wait,
        // without throwing.
        host.run(5500);
    }

    /** Taps the row that shows this text as the user's finger does: the clickable view around it. */
    void tap(String text) throws Exception {
        // Acts on whichever activity is in front; tapIn takes another screen, such as a hub left
        // behind a newer screen.
        tapIn(host.current.get(), text);
    }

    /**
     * Finds the first visible view with exactly this text, then climbs to the nearest ancestor
     * with a click listener and clicks it.
     */
    void tapIn(Activity screen, String text) throws Exception {
        View root = screen.getWindow().getDecorView();
        View v = withText(root, text);
        // Fails with every text on screen, so the message shows what was there instead.
        if (v == null) {
            throw new AssertionError("no view shows " + text + ": " + texts());
        }
        // Stops at the root, whose parent is not a View. If no ancestor has a listener, the root
        // itself gets the click.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null. A subtree whose root is not VISIBLE is skipped whole, so hidden pages
     * and dialogs never match.
     */
    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares a CharSequence by content, so styled text matches the same as a
        // plain String.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, returning the first view of the type, the root itself included. Unlike withText
     * it does not check visibility.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest request of this type the controller got. */
    JsonObject last(String msgType) {
        // Scans from the newest request back, so the latest of the type is returned when there are
        // several.
        List<JsonObject> got = device.received();
        for (int i = got.size() - 1; i >= 0; i--) {
            if (msgType.equals(got.get(i).get("MsgType").getAsString())) {
                return got.get(i);
            }
        }
        throw new AssertionError("no " + msgType + " in " + got);
    }

    @Test
    public void chartOfAZoneWithoutReadingsOutlivesTheControllersLiveStatus() throws Exception {
        device.wholeMessages("getParamTopic");
        // Zone 2's block 2; on the server zone 2 has no sensors, so the chart gets no history.
        device.put("getParamTopic", "{\"Id\":2,\"Zone\":2}", "{\"Data\":{\"Id\":2,\"Zone\":2},\"Param\":{"
                + "\"Status\":{\"T1\":0,\"T2\":1,\"SNSR\":[],\"PARAM\":[]},\"Alarm\":[],\"Report\":[]}}");
        // The live status the chart polls for: sensors beside Data, each zone's values in RunList.
        device.statusAtTopLevel(true).put("getStatusTopic", null,
                "{\"SensorList\":[],\"Data\":{\"RunList\":[[20.5],[21.5],[22.5]],\"DevList\":[]}}");
        // Zone 2 has no sensors on the server, so its chart has no history.
        MyApplication.selectedZoneId = 2;
        // Zone 2 is set both here and as the route's zone extra.
        mqtt = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/L_BaseSetActivity").withInt("pageType", 2).withString("title", "温度")
                .withInt("zone", 2).withString("timeStr", "").navigation(host.app);
        com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity menu =
                (com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity) host.run(600);
        // param2 is set once the controller's reply has been read.
        assertTrue(DeviceScreens.waitFor(() -> menu.param2 != null, 10000));
        tap("图表");
        com.dorbevia.device.activity.hsmart_l.area.chart.L_HSmartDataStateChartActivity screen =
                (com.dorbevia.device.activity.hsmart_l.area.chart.L_HSmartDataStateChartActivity) host.run(800);

        // Two polls answered by the controller while the chart holds no history.
        assertTrue(DeviceScreens.waitFor(() -> device.received().stream()
                .filter(m -> "getStatusTopic".equals(m.get("MsgType").getAsString())).count() >= 2, 8000));
        // Gives the last poll's answer time to be handled before the checks.
        host.run(500);
        // Passes whether the history was never loaded, loaded without data, or loaded empty.
        assertTrue(screen.historyData == null || screen.historyData.getData() == null
                || screen.historyData.getData().getData().isEmpty());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void temperatureAlarmsOpenWhenTheControllerHoldsFewerAlarmsThanRows() throws Exception {
        // One sensor (AD) gives two rows, the cooling alarm and the sensor's; the controller holds only the first alarm.
        device.wholeMessages("getParamTopic");
        // One sensor in Config AD gives two alarm rows, but Alarm holds only one entry, with HV
        // 35, shown as 35°C.
        device.put("getParamTopic", "{\"Id\":2,\"Zone\":1}", "{\"Data\":{\"Id\":2,\"Zone\":1},\"Param\":{\"Status\":{\"T1\":0,\"T2\":2,"
                + "\"SNSR\":[],\"PARAM\":[]},\"Config\":{\"N\":\"\",\"AD\":[{\"N\":\"1\",\"V\":\"\"}]},"
                + "\"Alarm\":[{\"N\":\"\",\"HV\":\"35\",\"LV\":\"\",\"T\":1}],\"Report\":[]}}");
        mqtt = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/L_BaseSetActivity").withInt("pageType", 2).withString("title", "温度")
                .withInt("zone", 1).withString("timeStr", "").navigation(host.app);
        com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity menu =
                (com.dorbevia.device.activity.hsmart_l.area.set.L_BaseSetActivity) host.run(600);
        assertTrue(DeviceScreens.waitFor(() -> menu.param2 != null, 5000));
        // Opens the alarm page of the temperature hub.
        tap("报警");
        Activity alarms = host.run(600);
        assertTrue(String.valueOf(alarms), alarms instanceof com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseAlarmActivity);
        // The first row shows the one alarm the controller holds.
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("降温温度报警", "35°C", "无声报警")));
    }
}
