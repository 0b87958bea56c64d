package com.dorbevia.device.activity.hsmart_a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.hsmart_a.area.A_AreaDetailActivity;
import com.dorbevia.device.fragment.hsmart_a.A_AreaFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/**
 * The H-Smart A32 controller (type 19) as the home screen's device list opens it: its main screen
 * with the zones the cloud holds and the live state the controller pushes, and a zone's page.
 */
@RunWith(RobolectricTestRunner.class)
public class A_HSmartMainActivityTest {

    /**
     * Set once in servers and shared by every test; the server and controller also receive sensors
     * and offline records that tests add.
     */
    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    static CloudServer.Device controller;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-1";
        controller = server.addDevice(server.addUnit(server.addFarm(user, "示例农场"), "一号棚"), 19, "A32001", "一号温室");
        controller.zones.put(1, "一区");
        controller.zones.put(2, "二区");
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /** What the device list sets before it opens the controller (ChoseSystemPopup, version 30). */
    static void open(Host host) throws Exception {
        // Must run before the service starts and the screen opens, so the screen finds the
        // session, version and device when it starts.
        host.grantPermissions();
        MyApplication.authCode = user.authCode;
        MyApplication.deviceVersion = 30;
        DeviceScreens.openDevice("farmer", 19, "A32001", controller.id, "一号温室");
    }

    static boolean fail(String why) {
        throw new AssertionError(why);
    }

    @Test
    public void mainScreenShowsTabsZonesLiveStateBannerAndAlarmBadge() throws Exception {
        // Held before the service starts. Zone T 24.5 and S1 开窗 are what the zone fragment must
        // hold, and the alarm entry lights the menu tab's dot.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001");
        device.put("getStatusTopic", null, "{\"ZoneList\":[{\"N\":\"一区\",\"T\":24.5,\"S1\":\"开窗\",\"C1\":30,\"S2\":\"\",\"C2\":-100}],"
                + "\"AlarmingList\":[{\"A1\":1,\"A2\":4}]}");
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        // Holds the second service so that finally can destroy it as well.
        ServiceController<MyQmttEventService> again = null;
        try {
            ARouter.getInstance().build("/device/A_HSmartMainActivity").navigation(host.app);
            Activity main = host.run(500);
            // The instanceof check gives a message naming whatever did open, rather than a bare
            // ClassCastException.
            assertTrue(String.valueOf(main), main instanceof A_HSmartMainActivity);
            A_HSmartMainActivity screen = (A_HSmartMainActivity) main;
            assertEquals(5, screen.tabLayout.getTabCount());
            List<String> texts = host.screenTexts();
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("一号温室", "区域", "手动强制", "天气", "视频", "主菜单")));
            // Zones from the cloud's configuration.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(main.getWindow().getDecorView()).containsAll(List.of("一区", "二区")), 3000));

            // The controller's live state reaches the zone and its alarm lights the menu tab's dot.
            A_AreaFragment area = (A_AreaFragment) screen.fragments.get(0);
            // Checks the fragment's model rather than the views; comparing 24.5f with == is exact
            // because 24.5 is exactly representable as a float.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> area.zoneList.get(0).getT() == 24.5f));
            assertEquals("开窗", area.zoneList.get(0).getS1());
            assertTrue(DeviceScreens.waitFor(() -> screen.tabLayout.getTabAt(4).getCustomView()
                    .findViewById(R.id.iv_tab_red).getVisibility() == View.VISIBLE, 2000));

            // The service connects again while the screen is up: the banner says so.
            again = DeviceScreens.mqttService();
            assertTrue(DeviceScreens.waitFor(() -> "连接MQTT服务器,成功!".contentEquals(screen.tvTips.getText())
                    && screen.tvTips.getVisibility() == View.VISIBLE, 2000));
        } finally {
            service.destroy();
            if (again != null) {
                again.destroy();
            }
            device.disconnect();
        }
    }

    @Test
    public void alarmsFromTheMenuStopCurrentAndClearRecords() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001");
        // The current alarm has a start time and a detail; the detail 一区高温 is what the stop
        // message must carry.
        device.put("getStatusTopic", null, "{\"ZoneList\":[],\"AlarmingList\":[{\"STA\":\"2024-05-01 10:00\",\"DET\":\"一区高温\"}]}");
        // The record list the records tab shows; clearing must remove 二区低温.
        device.put("getAlarmRecordTopic", null, "{\"AlarmedList\":[{\"STA\":\"2024-04-30 08:00\",\"END\":\"2024-04-30 09:00\",\"DET\":\"二区低温\"}]}");
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_HSmartMainActivity").navigation(host.app);
            A_HSmartMainActivity main = (A_HSmartMainActivity) host.run(500);
            // The menu tab's alarm log.
            main.fragments.get(4).getView().findViewById(R.id.lin_bj).performClick();
            Activity alarms = host.run(500);
            // The log is hosted in a generic fragment activity; its tabs fragment is found by the
            // tag a_alarmFragment.
            assertTrue(String.valueOf(alarms), alarms instanceof com.dorbevia.device.activity.hsmart_a.base.HSA32_BaseFragmentActivity);
            View root = alarms.getWindow().getDecorView();
            assertTrue(DeviceScreens.texts(root).contains("报警日志"));

            // Current: the alarms in the controller's status; a long press stops one.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(root).contains("一区高温")));
            ((View) DeviceScreens.<View>shown(R.id.tv_reason).getParent()).performLongClick();
            DeviceScreens.<View>shown(R.id.btn_sure).performClick();
            assertTrue(DeviceScreens.waitFor(() -> device.received().stream().anyMatch(m -> m.get("MsgType").getAsString().equals("stopAlarmTopic")
                    && m.getAsJsonObject("Data").get("AlarmDetails").getAsString().equals("一区高温")), 3000));

            // Records: the controller's record list; clearing it empties the list.
            com.dorbevia.device.fragment.hsmart_a.A_AlarmFragment tabs = (com.dorbevia.device.fragment.hsmart_a.A_AlarmFragment)
                    ((androidx.fragment.app.FragmentActivity) alarms).getSupportFragmentManager().findFragmentByTag("a_alarmFragment");
            // Page 1 holds the records; page 2, used in a later test, holds dropped records.
            tabs.viewpager.setCurrentItem(1);
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).contains("二区低温"), 4000));
            // btn_clear must empty the list and send clearAlarmTopic.
            tabs.fragments.get(1).getView().findViewById(R.id.btn_clear).performClick();
            assertTrue(DeviceScreens.waitFor(() -> !DeviceScreens.texts(root).contains("二区低温"), 4000));
            assertTrue(device.received().stream().anyMatch(m -> m.get("MsgType").getAsString().equals("clearAlarmTopic")));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /** Picks the item at index on the picker the screen shows and submits it. */
    static void pick(Activity screen, int index) throws Exception {
        // Found by class name and called by reflection, so no wheel type is needed at compile
        // time; "submit" is the picker's confirm tag.
        View wheel = findWheel(screen.getWindow().getDecorView());
        wheel.getClass().getMethod("setCurrentItem", int.class).invoke(wheel, index);
        screen.getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    static View findWheel(View view) {
        // Matches any class whose simple name is WheelView, and only if it is shown, so a hidden
        // picker left in the tree is skipped. The search is depth-first and returns null when none
        // is found.
        if (view.getClass().getSimpleName().equals("WheelView") && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findWheel(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void manualControlForcesAnOutputAndTheControllerHoldsIt() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        // Every output kind except WIND, each with an empty list, so the manual tab must show 通风窗
        // and leave out kinds such as 帘幕.
        String empty = "\"ALARM\":[],\"BACK\":[],\"CO2\":[],\"COOL\":[],\"CURT\":[],\"DOU\":[],\"FAN\":[],\"FOG\":[],\"HEAT\":[],"
                + "\"LIGHT\":[],\"MIX\":[],\"PUMP\":[],\"ROLL\":[],\"SIN\":[],\"SOIL\":[]";
        // WIND's P holds the name, the mode and two further values. Mode "0" shows as 自动的 and the
        // 40 shows as 40%.
        device.put("getParamTopic", "{\"Id\":20}", "{\"Data\":{\"Id\":20,\"Zone\":0},\"Param\":{\"Set\":{" + empty
                + ",\"WIND\":[{\"P\":[\"天窗\",\"0\",\"40\",\"60\"],\"T\":[]}]}}}");
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_HSmartMainActivity").navigation(host.app);
            A_HSmartMainActivity main = (A_HSmartMainActivity) host.run(500);
            // The manual tab lists the kinds of output the controller has.
            main.tabLayout.getTabAt(1).select();
            View manual = main.fragments.get(1).getView();
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(manual).contains("通风窗"), 6000)
                    || fail(DeviceScreens.texts(manual) + " " + device.received()));
            assertTrue(!DeviceScreens.texts(manual).contains("帘幕"));
            // tapRow from the zone detail test clicks the row that shows this text; 500 ms then
            // lets the outputs screen start.
            com.dorbevia.device.activity.hsmart_a.area.A_AreaDetailActivityTest.tapRow(main, "通风窗");
            Activity outputs = host.run(500);
            assertTrue(String.valueOf(outputs), outputs instanceof com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseManualActivity);
            View root = outputs.getWindow().getDecorView();
            assertTrue(DeviceScreens.texts(root).toString(), DeviceScreens.texts(root).containsAll(List.of("通风窗", "控制方式", "自动的", "40%")));

            // Forced: the whole block goes back with modifyParamTopic and the controller holds it.
            com.dorbevia.device.activity.hsmart_a.area.A_AreaDetailActivityTest.tapRow(outputs, "自动的");
            // Wheel index 1 is the forced mode, shown as 强制的; after the save the held block's P[1]
            // must read "1".
            pick(outputs, 1);
            assertTrue(DeviceScreens.texts(root).contains("强制的"));
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> device.received().stream().anyMatch(m -> m.get("MsgType").getAsString().equals("modifyParamTopic")), 3000));
            assertEquals("1", device.get("getParamTopic", "{\"Id\":20}").getAsJsonObject().getAsJsonObject("Param")
                    .getAsJsonObject("Set").getAsJsonArray("WIND").get(0).getAsJsonObject().getAsJsonArray("P").get(1).getAsString());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void powerChartsFromTheMenuShowTheControllersConsumption() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        // Two days of two outputs' consumption, and today's hours.
        device.put("getPowerTopic", "{\"Zone\":0}", "{\"Data\":{\"Id\":0,\"Zone\":0},\"Param\":{\"Days\":[[\"1\",\"2\"],[\"3\",\"4\"]],"
                + "\"Dev\":[0,1],\"Hour\":[\"0.5\",\"1.5\"]}}");
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_HSmartMainActivity").navigation(host.app);
            A_HSmartMainActivity main = (A_HSmartMainActivity) host.run(500);
            main.fragments.get(4).getView().findViewById(R.id.lin_dnxh).performClick();
            Activity power = host.run(500);
            assertTrue(String.valueOf(power), power instanceof com.dorbevia.device.activity.hsmart_a.area.chart.A_HSmartPowerChartActivity);
            com.base.ui.view.charting.charts.BarChart bars = power.findViewById(R.id.chartBar);
            // Asked once the cloud's zones are in; each day's bar is the sum of its outputs.
            assertTrue(DeviceScreens.waitFor(() -> bars.getData() != null, 6000)
                    || fail(device.received().toString()));
            com.base.ui.view.charting.data.DataSet<?> days = (com.base.ui.view.charting.data.DataSet<?>) bars.getData().getDataSetByIndex(0);
            // Day 0 is 1 + 2 = 3 and day 1 is 3 + 4 = 7.
            assertEquals(3f, days.getEntryForIndex(0).getY(), 0.001f);
            assertEquals(7f, days.getEntryForIndex(1).getY(), 0.001f);
            // Each output's share of the whole.
            com.base.ui.view.charting.charts.PieChart pie = power.findViewById(R.id.chartPie);
            com.base.ui.view.charting.data.DataSet<?> shares = (com.base.ui.view.charting.data.DataSet<?>) pie.getData().getDataSetByIndex(0);
            // Output 0's share is 1 + 3 = 4 and output 1's is 2 + 4 = 6, the columns of Days
            // summed.
            assertEquals(4f, ((com.base.ui.view.charting.data.PieEntry) shares.getEntryForIndex(0)).getValue(), 0.001f);
            assertEquals(6f, ((com.base.ui.view.charting.data.PieEntry) shares.getEntryForIndex(1)).getValue(), 0.001f);
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void configureZonesRenamesAZoneAndRefusesAnEmptyName() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        // NUM "2" with two names gives the count 2个 and the rows 区域1名称 and 区域2名称; the other lists
        // are empty.
        device.put("getParamTopic", "{\"Id\":22}", "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"ZoneCfg\":{\"NUM\":\"2\",\"NAME\":[\"一区\",\"二区\"]},"
                + "\"Ch32\":[],\"Sensor\":[],\"Ap224\":[],\"Ch16\":[],\"SensorType\":[]}}");
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_HSmartMainActivity").navigation(host.app);
            A_HSmartMainActivity main = (A_HSmartMainActivity) host.run(500);
            main.fragments.get(4).getView().findViewById(R.id.lin_kzqpz).performClick();
            Activity zones = host.run(500);
            assertTrue(String.valueOf(zones), zones instanceof com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAreaActivity);
            View root = zones.getWindow().getDecorView();
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("控制区配置", "2个", "区域1名称", "一区", "区域2名称", "二区")), 6000)
                    || fail(DeviceScreens.texts(root) + " " + device.received()));

            // An empty name is refused with the popup's message; a name is taken.
            com.dorbevia.device.activity.hsmart_a.area.A_AreaDetailActivityTest.tapRow(zones, "一区");
            // The input pop-up opens holding the current name.
            android.widget.EditText name = DeviceScreens.shown(R.id.et_time);
            assertEquals("一区", name.getText().toString());
            // A lone space is refused like an empty name, and the row keeps 一区.
            name.setText(" ");
            DeviceScreens.<View>shown(R.id.btn_sure).performClick();
            assertEquals("内容为空!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(DeviceScreens.texts(root).contains("一区"));
            name.setText("东区");
            DeviceScreens.<View>shown(R.id.btn_sure).performClick();
            assertTrue(DeviceScreens.texts(root).contains("东区"));

            // Saved: the whole block goes back with modifyParamTopic and the controller holds it.
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> device.received().stream().anyMatch(m -> m.get("MsgType").getAsString().equals("modifyParamTopic")), 3000));
            // NAME[0] is zone 1's name, which now reads 东区 in the held block.
            assertEquals("东区", device.get("getParamTopic", "{\"Id\":22}").getAsJsonObject().getAsJsonObject("Param")
                    .getAsJsonObject("ZoneCfg").getAsJsonArray("NAME").get(0).getAsString());
            // The controller's acknowledgement is shown before the screen goes.
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 3000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void zoneConfigSavedBeforeTheControllerAnswersSendsNothing() throws Exception {
        // No block 22 is held, so the controller never answers; pressing 确定 must then send no
        // modifyParamTopic, and 300 ms gives any send time to arrive.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001");
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            Activity zones = openConfig(host, R.id.lin_kzqpz);
            assertTrue(String.valueOf(zones), zones instanceof com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAreaActivity);
            host.click("确定");
            host.run(300);
            assertTrue(device.received().stream().noneMatch(m -> m.get("MsgType").getAsString().equals("modifyParamTopic")));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void latitudeShowsTheControllersCoordinatesAndSunTimes() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001");
        // Shown as 8, 116.40 and 39.90: the coordinates take two decimals.
        device.put("getTimeZoneTopic", null, "{\"TimeZone\":8,\"Summer\":false,\"Longitude\":116.4,\"Latitude\":39.9}");
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            Activity latitude = openConfig(host, R.id.lin_jw);
            assertTrue(String.valueOf(latitude), latitude instanceof com.dorbevia.device.activity.hsmart_a.area.other.A_LatitudeSetActivity);
            View root = latitude.getWindow().getDecorView();
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("8", "116.40", "39.90")), 6000)
                    || fail(DeviceScreens.texts(root) + " " + device.received()));
            TextView sunrise = latitude.findViewById(R.id.tv_rc);
            // Only the HH:mm form of the sunrise text is checked, not its value.
            assertTrue(sunrise.getText().toString(), sunrise.getText().toString().matches("\\d\\d:\\d\\d.*"));
            assertTrue(!latitude.isFinishing());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void latitudeSavedBeforeTheControllerAnswersSendsNothing() throws Exception {
        // Nothing held for getTimeZoneTopic: the controller does not answer.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001");
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            Activity latitude = openConfig(host, R.id.lin_jw);
            assertTrue(String.valueOf(latitude), latitude instanceof com.dorbevia.device.activity.hsmart_a.area.other.A_LatitudeSetActivity);
            // The title bar's save (its label is one of the screen's blank strings here).
            latitude.findViewById(R.id.right_text).performClick();
            host.run(300);
            // The screen stays open and sends no modifyTimeZoneTopic, because it never had the
            // controller's values.
            assertTrue(!latitude.isFinishing());
            assertTrue(device.received().stream().noneMatch(m -> m.get("MsgType").getAsString().equals("modifyTimeZoneTopic")));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void historyChartHostFromTheMenuShowsTodaysReadingsFromTheServer() throws Exception {
        // Sensor class 1 with kind 1 named 温度, which the chart labels 温度(℃).
        CloudServer.Kind temp = server.addKind(server.addSensor(controller, "室内温湿度", 1), 1, "温度", "℃");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Two readings today, at 00:10 and 00:20. The wait accepts two or more entries, so the
        // last entry is read, not index 1, and must be 19.5.
        temp.readings.add(new CloudServer.Reading(today + " 00:10:00", 18f));
        temp.readings.add(new CloudServer.Reading(today + " 00:20:00", 19.5f));
        Host host = new Host();
        open(host);
        MyApplication.farmId = controller.farmId;
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_HSmartMainActivity").navigation(host.app);
            A_HSmartMainActivity main = (A_HSmartMainActivity) host.run(500);
            main.fragments.get(4).getView().findViewById(R.id.lin_cgsj).performClick();
            Activity charts = host.run(500);
            assertTrue(String.valueOf(charts), charts instanceof com.dorbevia.device.activity.hsmart_a.area.chart.A_HSmartChartActivity);
            assertTrue(DeviceScreens.texts(charts.getWindow().getDecorView()).contains("传感数据"));
            com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment chart = (com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment)
                    ((androidx.fragment.app.FragmentActivity) charts).getSupportFragmentManager().findFragmentByTag("BaseHistoryChartFragment");
            assertTrue(DeviceScreens.waitFor(() -> chart.lineData.getDataSetCount() == 1
                    && chart.lineData.getDataSetByIndex(0).getEntryCount() >= 2, 5000));
            assertEquals("温度(℃)", chart.lineData.getDataSetByIndex(0).getLabel());
            int n = chart.lineData.getDataSetByIndex(0).getEntryCount();
            assertEquals(19.5f, chart.lineData.getDataSetByIndex(0).getEntryForIndex(n - 1).getY(), 0.001f);
        } finally {
            service.destroy();
        }
    }

    @Test
    public void droppedRecordsInTheAlarmLogAreDeletedOnTheServer() throws Exception {
        // Yesterday is now minus 86400000 ms, one day; the row's text must end with the record's
        // end time.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        CloudServer.Offline offline = new CloudServer.Offline();
        offline.serial = "S1";
        offline.time = yesterday + " 08:00:00";
        offline.endTime = yesterday + " 09:30:00";
        // Added to the shared controller, so the server's delete shows up as controller.offline
        // becoming empty.
        controller.offline.add(offline);
        Host host = new Host();
        open(host);
        // The session the login leaves in the settings.
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        MyApplication.farmId = controller.farmId;
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_HSmartMainActivity").navigation(host.app);
            A_HSmartMainActivity main = (A_HSmartMainActivity) host.run(500);
            main.fragments.get(4).getView().findViewById(R.id.lin_bj).performClick();
            Activity alarms = host.run(500);
            com.dorbevia.device.fragment.hsmart_a.A_AlarmFragment tabs = (com.dorbevia.device.fragment.hsmart_a.A_AlarmFragment)
                    ((androidx.fragment.app.FragmentActivity) alarms).getSupportFragmentManager().findFragmentByTag("a_alarmFragment");
            // Page 2 is the dropped-records list.
            tabs.viewpager.setCurrentItem(2);
            View dropped = tabs.fragments.get(2).getView();
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(dropped).stream().anyMatch(t -> t.endsWith(yesterday + " 09:30:00")), 4000)
                    || fail(DeviceScreens.texts(dropped).toString()));
            // A long press offers deletion; the server drops the record and the list reloads.
            ((View) dropped.findViewById(R.id.tv_start).getParent()).performLongClick();
            DeviceScreens.<View>shown(R.id.lin_u1).performClick();
            assertTrue(DeviceScreens.waitFor(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 4000));
            assertTrue(controller.offline.isEmpty());
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(dropped).stream().noneMatch(t -> t.endsWith(yesterday + " 09:30:00")), 4000));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void converterEditorRefusesADuplicateNameAndSavesANewOne() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        // The first CU row is enabled and named 液位一 and the other three are blank. The first PU
        // row is named 流量一, which the rename below collides with.
        String cu = "[\"1\",\"液位一\",\"0\",\"5\",\"m\"],[\"0\",\"\",\"0\",\"0\",\"\"],[\"0\",\"\",\"0\",\"0\",\"\"],[\"0\",\"\",\"0\",\"0\",\"\"]";
        String pu = "[\"1\",\"流量一\",\"m3/H\",\"0\",\"1.0\"],[\"0\",\"\",\"m3/H\",\"0\",\"1.0\"]";
        device.put("getParamTopic", "{\"Id\":22}", "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"ZoneCfg\":{\"NUM\":\"1\",\"NAME\":[\"一区\"]},"
                + "\"Ch32\":[],\"Sensor\":[],\"Ch16\":[],\"SensorType\":[],\"Ap224\":[{\"STA\":[\"1\"],\"CU\":[" + cu + "],\"PU\":[" + pu + "]}]}}");
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_HSmartMainActivity").navigation(host.app);
            A_HSmartMainActivity main = (A_HSmartMainActivity) host.run(500);
            main.fragments.get(4).getView().findViewById(R.id.lin_mnlzhqap224).performClick();
            Activity list = host.run(500);
            assertTrue(String.valueOf(list), list instanceof com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAP244Activity);
            // The list draws btn_e only after block 22 arrives.
            assertTrue(DeviceScreens.waitFor(() -> list.findViewById(R.id.btn_e) != null, 5000)
                    || fail(DeviceScreens.texts(list.getWindow().getDecorView()) + " " + device.received()));
            list.findViewById(R.id.btn_e).performClick();
            Activity editor = host.run(500);
            assertTrue(String.valueOf(editor), editor instanceof com.dorbevia.device.activity.hsmart_a.area.other.A_Ap244DetailActivity);
            View root = editor.getWindow().getDecorView();
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("转换器编辑", "液位", "液位一")), 5000)
                    || fail(DeviceScreens.texts(root).toString()));

            // A name another port already has is refused with the code's message.
            com.dorbevia.device.activity.hsmart_a.area.A_AreaDetailActivityTest.tapRow(editor, "液位一");
            android.widget.EditText name = DeviceScreens.shown(R.id.et_time);
            name.setText("流量一");
            DeviceScreens.<View>shown(R.id.btn_sure).performClick();
            assertEquals("名称不能重复！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(DeviceScreens.texts(root).contains("液位一"));
            com.dorbevia.device.activity.hsmart_a.area.A_AreaDetailActivityTest.tapRow(editor, "液位一");
            DeviceScreens.<android.widget.EditText>shown(R.id.et_time).setText("液位二");
            DeviceScreens.<View>shown(R.id.btn_sure).performClick();
            assertTrue(DeviceScreens.texts(root).contains("液位二"));

            // Saved whole; the controller holds the new name.
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> device.received().stream().anyMatch(m -> m.get("MsgType").getAsString().equals("modifyParamTopic")), 3000));
            // CU[0][1] is the first port's name.
            assertEquals("液位二", device.get("getParamTopic", "{\"Id\":22}").getAsJsonObject().getAsJsonObject("Param")
                    .getAsJsonArray("Ap224").get(0).getAsJsonObject().getAsJsonArray("CU").get(0).getAsJsonArray().get(1).getAsString());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /** Opens the menu tab's entry on a controller that holds this parameter block 22. */
    static Activity openConfig(Host host, int item) throws Exception {
        // The caller must already have run open and started the service; item is the menu tab's
        // view id to click.
        ARouter.getInstance().build("/device/A_HSmartMainActivity").navigation(host.app);
        A_HSmartMainActivity main = (A_HSmartMainActivity) host.run(500);
        main.fragments.get(4).getView().findViewById(item).performClick();
        return host.run(500);
    }

    /**
     * Block 22 with two zones and empty Ch16, SensorType and Ap224. rest supplies Sensor, Ch32 and
     * Ch32_STA as each test needs them.
     */
    static String block22(String rest) {
        return "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"ZoneCfg\":{\"NUM\":\"2\",\"NAME\":[\"一区\",\"二区\"]},"
                + "\"Ch16\":[],\"SensorType\":[],\"Ap224\":[]," + rest + "}}";
    }

    /** Types into the shown input pop-up's field and confirms. */
    static void input(Host host, int field, String text) throws Exception {
        // 100 ms first lets the pop-up appear and 100 ms after lets the row redraw. The tests pass
        // et_time for names and et for numbers.
        host.run(100);
        DeviceScreens.<android.widget.EditText>shown(field).setText(text);
        DeviceScreens.<View>shown(R.id.btn_sure).performClick();
        host.run(100);
    }

    @Test
    public void outputConfigShowsTheCh32OutputsRefusesARepeatedNameAndStoresAChangedPower() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic");
        // Row 0 reads zone 1 as 二区 (NAME[1]), type 3 as 加温设备, name 热风机, points 1 and 2 as FN-CH32
        // Y2 and Y3, and power 1.5 as 1.5kw. Row 1, 天窗, is in the same zone, and Ch32_STA true
        // shows as online.
        device.put("getParamTopic", "{\"Id\":22}", block22("\"Sensor\":[],\"Ch32_STA\":true,"
                + "\"Ch32\":[[\"1\",\"3\",\"热风机\",\"\",\"1\",\"2\",\"1.5\"],[\"1\",\"0\",\"天窗\",\"\",\"3\",\"4\",\"0.5\"]]"));
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            Activity screen = openConfig(host, R.id.lin_kzqpzch32);
            assertTrue(String.valueOf(screen), screen instanceof com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAddDvActivity);
            androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(R.id.recyclerView);
            View root = screen.getWindow().getDecorView();
            // The first output: zone, type, name, open and close points, power.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("online", "控制器配置CH32", "二区", "加温设备",
                    "热风机", "FN-CH32 Y2", "FN-CH32 Y3", "1.5kw", "天窗")), 10000) || fail(DeviceScreens.texts(root) + " " + device.received()));

            // The zone's other output has the name: refused with the code's message.
            rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.lin_parent).performClick();
            input(host, R.id.et_time, "天窗");
            assertEquals("名称不能重复！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(DeviceScreens.texts(rows.getLayoutManager().findViewByPosition(2)).contains("热风机"));

            // Position 5 is the power row; 2.2 must show as 2.2kw and replace the last field of
            // row 0.
            rows.getLayoutManager().findViewByPosition(5).findViewById(R.id.lin_parent).performClick();
            input(host, R.id.et, "2.2");
            assertTrue(DeviceScreens.texts(rows).contains("2.2kw"));
            // Saved whole: the controller holds the changed output and the other as it was.
            host.click("确定");
            // The whole Ch32 array comes back with only row 0's power changed.
            assertTrue(DeviceScreens.waitFor(() -> "[[\"1\",\"3\",\"热风机\",\"\",\"1\",\"2\",\"2.2\"],[\"1\",\"0\",\"天窗\",\"\",\"3\",\"4\",\"0.5\"]]"
                    .equals(device.get("getParamTopic", "{\"Id\":22}").getAsJsonObject().getAsJsonObject("Param").getAsJsonArray("Ch32").toString()), 10000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void sensorConfigRefusesARepeatedNameOrAddressAndStoresANewAddress() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic");
        // Rows hold type code, name, zone and address. Here zone "1" shows as 一区 because 0 is
        // outdoors, unlike Ch32, where "1" shows as 二区.
        device.put("getParamTopic", "{\"Id\":22}", block22("\"Ch32\":[],\"Ch32_STA\":false,"
                + "\"Sensor\":[[\"768\",\"北土\",\"1\",\"5\"],[\"768\",\"南土\",\"2\",\"6\"]]"));
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            Activity screen = openConfig(host, R.id.lin_cgq);
            assertTrue(String.valueOf(screen), screen instanceof com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAddSNActivity);
            androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(R.id.recyclerView);
            View root = screen.getWindow().getDecorView();
            // Type (the built-in name of code 768), name, zone (0 is outdoors), address.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(rows).containsAll(List.of("单层土壤传感器", "北土", "一区", "5")), 10000)
                    || fail(DeviceScreens.texts(root) + " " + device.received()));

            // The other sensor's name, then its address: each refused with the code's message.
            rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.lin_parent).performClick();
            input(host, R.id.et_time, "南土");
            assertEquals("名称不能重复！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            rows.getLayoutManager().findViewByPosition(3).findViewById(R.id.lin_parent).performClick();
            // Address 6 belongs to 南土, a sensor of the same type, so it is refused.
            input(host, R.id.et, "6");
            assertEquals("同类型传感器地址不能重复！！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(DeviceScreens.texts(rows).containsAll(List.of("北土", "5")));

            // A free address is taken; saved whole, the controller holds it.
            rows.getLayoutManager().findViewByPosition(3).findViewById(R.id.lin_parent).performClick();
            // 7 is free; the array comes back with row 0's address at 7 and row 1 unchanged.
            input(host, R.id.et, "7");
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> "[[\"768\",\"北土\",\"1\",\"7\"],[\"768\",\"南土\",\"2\",\"6\"]]".equals(device.get("getParamTopic", "{\"Id\":22}")
                    .getAsJsonObject().getAsJsonObject("Param").getAsJsonArray("Sensor").toString()), 10000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void extenderConfigShowsTheCe16OutputsRefusesANameTheCh32ZoneHasAndStoresAChangedPower() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic");
        // One extender, STA true, with one CFG row in zone 1 (二区); the Ch32 row 天窗 is in zone 1
        // too, so names are checked across CH32 and CE16. Points 0 and 1 show as FN-CE16 Y1 and
        // Y2.
        device.put("getParamTopic", "{\"Id\":22}", "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"ZoneCfg\":{\"NUM\":\"2\",\"NAME\":[\"一区\",\"二区\"]},"
                + "\"SensorType\":[],\"Ap224\":[],\"Sensor\":[],\"Ch32\":[[\"1\",\"0\",\"天窗\",\"\",\"3\",\"4\",\"0.5\"]],"
                + "\"Ch16\":[{\"STA\":true,\"CFG\":[[\"1\",\"3\",\"热风机\",\"\",\"0\",\"1\",\"1.5\"]]}]}}");
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            Activity screen = openConfig(host, R.id.lin_kzqpzce16);
            assertTrue(String.valueOf(screen), screen instanceof com.dorbevia.device.activity.hsmart_a.area.other.A_ConfigAddDv16Activity);
            androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(R.id.recyclerView);
            View root = screen.getWindow().getDecorView();
            // One extender, online; its output's zone, type, name, points and power.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("扩展器配置CE16", "1个扩展", "online", "二区", "加温设备",
                    "热风机", "FN-CE16 Y1", "FN-CE16 Y2")), 10000) || fail(DeviceScreens.texts(root) + " " + device.received()));

            // The CH32 output of the same zone has the name: refused with the code's message.
            rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.lin_parent).performClick();
            input(host, R.id.et_time, "天窗");
            assertEquals("名称不能重复！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

            // The power row lies below the screen's fold.
            rows.scrollToPosition(5);
            host.run(50);
            assertTrue(DeviceScreens.texts(rows.getLayoutManager().findViewByPosition(5)).contains("1.5kw"));
            rows.getLayoutManager().findViewByPosition(5).findViewById(R.id.lin_parent).performClick();
            input(host, R.id.et, "2.2");
            assertTrue(DeviceScreens.texts(rows.getLayoutManager().findViewByPosition(5)).contains("2.2kw"));
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> "[\"1\",\"3\",\"热风机\",\"\",\"0\",\"1\",\"2.2\"]".equals(device.get("getParamTopic", "{\"Id\":22}").getAsJsonObject()
                    .getAsJsonObject("Param").getAsJsonArray("Ch16").get(0).getAsJsonObject().getAsJsonArray("CFG").get(0).toString()), 10000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void addedSensorWithATakenAddressIsRefusedAndOnAFreeOneIsStoredOnTheController() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic");
        // One weather station: type 0, zone 0 (outdoors), address 1.
        device.put("getParamTopic", "{\"Id\":22}", block22("\"Ch32\":[],\"Ch32_STA\":false,\"Sensor\":[[\"0\",\"一号气象站\",\"0\",\"1\"]]"));
        Host host = new Host();
        open(host);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            Activity sensors = openConfig(host, R.id.lin_cgq);
            View list = sensors.getWindow().getDecorView();
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(list).contains("一号气象站"), 10000)
                    || fail(DeviceScreens.texts(list) + " " + device.received()));
            // iv_add opens the add screen for a new sensor.
            sensors.findViewById(R.id.iv_add).performClick();
            Activity add = host.run(500);
            assertTrue(String.valueOf(add), add instanceof com.dorbevia.device.activity.hsmart_a.area.other.A_BaseAddDvActivity);
            // A new weather station at address 1, which the first one holds: refused.
            assertTrue(DeviceScreens.texts(add.getWindow().getDecorView()).containsAll(List.of("添加传感设备", "室外气象站", "地址")));
            host.click("确定");
            assertEquals("同类型传感器地址不能重复！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // The address is changed to 2, after which the add screen's save shows 操作成功 and
            // returns to the list.
            com.dorbevia.device.activity.hsmart_a.area.A_AreaDetailActivityTest.tapRow(add, "地址");
            input(host, R.id.et, "2");
            host.click("确定");
            assertEquals("操作成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            host.run(300);

            // Back on the list, saved whole with the sensor it had.
            assertTrue(DeviceScreens.texts(list).contains("室外气象站"));
            com.dorbevia.device.activity.hsmart_a.area.A_AreaDetailActivityTest.tapRow(sensors, "确定");
            // The new row is appended after the existing one: type 0, name 室外气象站, zone 0, address
            // 2.
            assertTrue(DeviceScreens.waitFor(() -> "[[\"0\",\"一号气象站\",\"0\",\"1\"],[\"0\",\"室外气象站\",\"0\",\"2\"]]".equals(device.get("getParamTopic", "{\"Id\":22}")
                    .getAsJsonObject().getAsJsonObject("Param").getAsJsonArray("Sensor").toString()), 10000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }
}
