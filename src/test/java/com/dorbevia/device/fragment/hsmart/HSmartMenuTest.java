package com.dorbevia.device.fragment.hsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.hsmart.HSmartMainActivity;
import com.dorbevia.device.activity.hsmart.area.other.ConfigAreaActivity;
import com.dorbevia.device.activity.hsmart.area.other.LatitudeSetActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/**
 * What the B32 controller's (type 16) menu tab opens, each against the device stand-in: zone
 * layout, latitude and time zone, and the alarm log.
 */
@RunWith(RobolectricTestRunner.class)
public class HSmartMenuTest {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    static CloudServer.Device controller;

    /**
     * Set by openFromMenu in each test and released by end(), so every test has to go through
     * openFromMenu.
     */
    Host host;
    DeviceStandIn device;
    ServiceController<MyQmttEventService> service;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-1";
        controller = server.addDevice(server.addUnit(server.addFarm(user, "示例农场"), "一号棚"), 16, "B32001", "一号控制器");
        controller.zones.put(1, "一区");
        // The two readings feed the history-chart test, which expects the later one, 21.5, as the
        // curve's last point.
        CloudServer.Kind temp = server.addKind(server.addSensor(controller, "一区温湿度", 1), 1, "温度", "℃");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        temp.readings.add(new CloudServer.Reading(today + " 00:10:00", 20f));
        temp.readings.add(new CloudServer.Reading(today + " 00:20:00", 21.5f));
        // Two offline records with serials 11 and 12, the second starting later at 03:00; the
        // dropped list shows it first, and deleting it leaves 11.
        for (String[] o : new String[][]{{"11", today + " 01:00:00", today + " 01:20:00"}, {"12", today + " 03:00:00", today + " 03:05:00"}}) {
            CloudServer.Offline dropped = new CloudServer.Offline();
            dropped.serial = o[0];
            dropped.time = o[1];
            dropped.endTime = o[2];
            controller.offline.add(dropped);
        }
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @After
    public void end() throws Exception {
        service.destroy();
        device.disconnect();
    }

    /**
     * The controller's main screen as the device picker opens it, then its menu tab's item; the
     * controller holds its status (an alarm going on) and what seed gives it.
     */
    private Activity openFromMenu(int item, java.util.function.Consumer<DeviceStandIn> seed) throws Exception {
        host = new Host();
        host.grantPermissions();
        DeviceScreens.openDevice("farmer", 16, "B32001", controller.id, "一号控制器");
        MyApplication.authCode = user.authCode;
        // The session code goes both into the static field and into the stored settings.
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        MyApplication.farmId = controller.farmId;
        MyApplication.deviceVersion = 32.1;
        device = DeviceStandIn.connect(broker.url(), 16, "B32001").wholeMessages("getParamTopic");
        // The status every test starts with: no zones and one alarm whose END is empty, so it is
        // still on; the alarm-log test stops it.
        device.put("getStatusTopic", null, "{\"ZoneList\":[],\"AlarmingList\":[{\"STA\":\"2024-05-03 12:00\",\"END\":\"\",\"DET\":\"一区高温\",\"A2\":1,\"A3\":0}]}");
        // The test's seed runs after the base status, so a seed can add its own blocks or handlers
        // or replace the status.
        seed.accept(device);
        service = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/HSmartMainActivity").navigation(host.app);
        HSmartMainActivity main = (HSmartMainActivity) host.run(1000);
        // Tab index 4 is the menu tab, and fragments.get(4) below is that tab's fragment, in whose
        // view the item is clicked.
        main.tabLayout.getTabAt(4).select();
        host.run(300);
        main.fragments.get(4).getView().findViewById(item).performClick();
        // Returns the activity on top after the click, the screen the item opened.
        return host.run(1000);
    }

    private static String held(DeviceStandIn device, String getType, Object key, String... path) {
        JsonObject o = device.get(getType, key).getAsJsonObject();
        for (int i = 0; i < path.length - 1; i++) {
            o = o.getAsJsonObject(path[i]);
        }
        return o.get(path[path.length - 1]).toString();
    }

    /** Types into the shown input pop-up's field and confirms. */
    private void input(int field, String text) throws Exception {
        // Waits first so the pop-up is shown before its field is looked up; the run after the
        // confirm lets the page take the value.
        host.run(100);
        ((EditText) DeviceScreens.shown(field)).setText(text);
        DeviceScreens.<View>shown(R.id.btn_sure).performClick();
        host.run(100);
    }

    @Test
    public void zoneLayoutShowsTheZonesAndARenamedZoneIsStoredOnTheController() throws Exception {
        // The key of parameter block 22 for zone 0; the same key seeds the block and reads it
        // back.
        String id22 = "{\"Id\":22,\"Zone\":0}";
        ConfigAreaActivity config = (ConfigAreaActivity) openFromMenu(R.id.lin_kzqpz, d -> d.put("getParamTopic", id22,
                "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"ZoneCfg\":{\"NUM\":\"2\",\"NAME\":[\"一区\",\"二区\"]},"
                        + "\"Ch32\":[],\"Ch32_STA\":false,\"Sensor\":[],\"SensorType\":[],\"Ap224\":[],\"Ch16\":[]}}"));
        View root = config.getWindow().getDecorView();
        // The count text comes from NUM 2 and the names from the NAME array; the screen texts go
        // into the failure message.
        assertTrue(host.screenTexts().toString(), DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("2个", "区域1名称", "一区")), 5000));
        // Only laid-out rows are searched, so the list is scrolled to the second zone before its
        // texts are checked.
        config.recyclerView.scrollToPosition(1);
        host.run(100);
        assertTrue(DeviceScreens.texts(root).containsAll(List.of("区域2名称", "二区")));

        // Row 1 is the second zone's name; tapping it opens the name pop-up that input() fills.
        config.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.lin_parent).performClick();
        input(R.id.et_time, "东区");
        // The page's confirm, clicked by its text, sends the changed names to the controller.
        host.click("确定");
        // The stored array equals the seed with only the second name changed.
        assertTrue(DeviceScreens.waitFor(() -> "[\"一区\",\"东区\"]".equals(held(device, "getParamTopic", id22, "Param", "ZoneCfg", "NAME")), 3000));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 3000));
    }

    @Test
    public void latitudeShowsSunTimesComputedForThePlaceAndAChangeIsStoredOnTheController() throws Exception {
        LatitudeSetActivity latitude = (LatitudeSetActivity) openFromMenu(R.id.lin_jw, d -> d.put("getTimeZoneTopic", null,
                "{\"TimeZone\":8,\"Summer\":false,\"Longitude\":116.4,\"Latitude\":39.9}"));
        // The sun times are computed once the time-zone block arrives, so a non-empty sunrise
        // shows the page is filled.
        assertTrue(DeviceScreens.waitFor(() -> latitude.tvRc.getText().length() > 0, 5000));
        // Longitude and latitude are shown with two decimals: 116.4 becomes 116.40.
        assertEquals("116.40", latitude.tvJd.getText().toString());
        assertEquals("39.90", latitude.tvWd.getText().toString());
        assertTrue(latitude.tvSq.getText().toString(), latitude.tvSq.getText().toString().contains("8"));
        // Beijing, UTC+8: sunrise before 8:00, sunset after 16:00, whatever the day.
        String sunrise = latitude.tvRc.getText().toString();
        String sunset = latitude.tvRl.getText().toString();
        // Plain string comparison orders these times correctly as long as they are zero-padded
        // HH:mm, so 05:12 lies between 04:00 and 08:00.
        assertTrue(sunrise, sunrise.compareTo("04:00") > 0 && sunrise.compareTo("08:00") < 0);
        assertTrue(sunset, sunset.compareTo("16:00") > 0 && sunset.compareTo("20:00") < 0);

        // Further south the day is computed again; the confirm stores the new latitude.
        latitude.findViewById(R.id.lin_wd).performClick();
        // The latitude pop-up opened by lin_wd uses the field et; 20.5 lies south of the seeded
        // 39.9.
        input(R.id.et, "20.5");
        // The sunrise changes as soon as the new latitude is entered, before anything is sent.
        assertNotEquals(sunrise, latitude.tvRc.getText().toString());
        host.click("确定");
        assertTrue(DeviceScreens.waitFor(() -> "20.5".equals(held(device, "getTimeZoneTopic", null, "Latitude")), 3000));
        // The time zone goes back unchanged, still 8, alongside the new latitude.
        assertEquals("8", held(device, "getTimeZoneTopic", null, "TimeZone"));
    }

    @Test
    public void alarmLogShowsCurrentAlarmsAndRecordsStopsOneAndClearsTheRecords() throws Exception {
        Activity log = openFromMenu(R.id.lin_bj, d -> {
            d.put("getAlarmRecordTopic", null, "{\"AlarmedList\":[{\"STA\":\"2024-05-01 10:00\",\"END\":\"2024-05-01 10:30\",\"DET\":\"二区低温\",\"A2\":1,\"A3\":0}]}");
            // What the commands do on the controller.
            d.on("clearAlarmTopic", r -> d.get("getAlarmRecordTopic", null).getAsJsonObject().add("AlarmedList", new JsonArray()));
            d.on("stopAlarmTopic", r -> d.get("getStatusTopic", null).getAsJsonObject().add("AlarmingList", new JsonArray()));
        });
        // AlarmFragment holds three pages in fragments and viewpager: current alarms, records and
        // dropped connections, in that order.
        AlarmFragment alarms = (AlarmFragment) ((androidx.fragment.app.FragmentActivity) log).getSupportFragmentManager().findFragmentByTag("alarmFragment");
        View root = log.getWindow().getDecorView();
        assertTrue(host.screenTexts().contains("报警日志"));

        // Now: the alarm going on; a long press and the confirm stop it.
        assertTrue(host.screenTexts().toString(), DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("2024-05-03 12:00", "一区高温")), 5000));
        // recyclerView2 on page 0 lists the current alarms; its first row is the seeded alarm.
        RecyclerView now = alarms.fragments.get(0).getView().findViewById(R.id.recyclerView2);
        now.getChildAt(0).findViewById(R.id.lin_parent).performLongClick();
        host.run(100);
        host.click("确定");
        assertTrue(DeviceScreens.waitFor(() -> device.get("getStatusTopic", null).getAsJsonObject().getAsJsonArray("AlarmingList").size() == 0, 3000));
        List<JsonObject> received = device.received();
        // The stop command carries the alarm's details in its Data.
        assertTrue(received.stream().anyMatch(m -> m.get("MsgType").getAsString().equals("stopAlarmTopic")
                && m.get("Data").toString().contains("一区高温")));

        // Records: the controller's log; clearing empties it there and here.
        alarms.viewpager.setCurrentItem(1);
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("2024-05-01 10:30", "二区低温")), 5000));
        alarms.fragments.get(1).getView().findViewById(R.id.btn_clear).performClick();
        assertTrue(DeviceScreens.waitFor(() -> !DeviceScreens.texts(root).contains("二区低温"), 3000));
        assertEquals(0, device.get("getAlarmRecordTopic", null).getAsJsonObject().getAsJsonArray("AlarmedList").size());

        // Dropped: the cloud's records of the controller going offline, newest first; one deleted.
        alarms.viewpager.setCurrentItem(2);
        RecyclerView dropped = alarms.fragments.get(2).getView().findViewById(R.id.recyclerView);
        assertTrue(DeviceScreens.waitFor(() -> dropped.getAdapter().getItemCount() == 2, 5000));
        host.run(100);
        // The first row is the later record, starting at 03:00.
        assertTrue(DeviceScreens.texts(dropped.getChildAt(0)).stream().anyMatch(t -> t.endsWith(" 03:00:00")));
        dropped.getChildAt(0).findViewById(R.id.lin_parent).performLongClick();
        host.run(100);
        // lin_u1 in the long-press pop-up deletes the record.
        DeviceScreens.<View>shown(R.id.lin_u1).performClick();
        // Both the server's list and the shown list drop to one entry.
        assertTrue(DeviceScreens.waitFor(() -> controller.offline.size() == 1 && dropped.getAdapter().getItemCount() == 1, 5000));
        // Deleting the first row removed serial 12 on the server, leaving 11.
        assertEquals("11", controller.offline.get(0).serial);
    }

    @Test
    public void powerChartsShowTheControllersConsumptionPerDayDeviceAndHour() throws Exception {
        // Days holds one row per day with one value per device in Dev: the day sums are 2 + 6 = 8
        // and 1 + 1 = 2, and the device totals 3 and 7 of 10 show in the pie as 30.00% and 70.00%.
        com.dorbevia.device.activity.hsmart.area.chart.HSmartPowerChartActivity power =
                (com.dorbevia.device.activity.hsmart.area.chart.HSmartPowerChartActivity) openFromMenu(R.id.lin_dnxh,
                        d -> d.wholeMessages("getPowerTopic").put("getPowerTopic", null, "{\"Data\":{\"Id\":0,\"Zone\":1},"
                                + "\"Param\":{\"Dev\":[0,8],\"Days\":[[\"2\",\"6\"],[\"1\",\"1\"]],\"Hour\":[\"0.5\",\"1.5\",\"2\"]}}"));
        // The pie's data being set marks the reply as drawn.
        assertTrue(DeviceScreens.waitFor(() -> power.chartPie.getData() != null, 5000));
        // Asked over the dates the screen shows.
        JsonObject asked = device.received().stream().filter(m -> m.get("MsgType").getAsString().equals("getPowerTopic"))
                .findFirst().get().getAsJsonObject("Data");
        // The request's start date is the one shown on screen.
        assertEquals(power.tvStartTime.getText().toString(), asked.get("S_Date").getAsString());

        // Per day: the sum of the devices; per device: its share of the whole; per hour: as sent.
        assertEquals(8f, power.chartBar.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(2f, power.chartBar.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals("通风窗30.00%", power.chartPie.getData().getDataSet().getEntryForIndex(0).getLabel());
        assertEquals("补光设备70.00%", power.chartPie.getData().getDataSet().getEntryForIndex(1).getLabel());
        assertEquals(4, power.chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void historyChartHostShowsTheControllersSensorCurvesFromTheCloud() throws Exception {
        // The local name host shadows the field, so the field is reached as this.host.
        Activity host = openFromMenu(R.id.lin_cgsj, d -> { });
        assertTrue(this.host.screenTexts().contains("传感数据"));
        com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment chart = (com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment)
                ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("BaseHistoryChartFragment");
        // lineData stays null until the history arrives, hence the null check inside the wait.
        assertTrue(DeviceScreens.waitFor(() -> chart.lineData != null && chart.lineData.getDataSetCount() == 1
                && chart.lineData.getDataSetByIndex(0).getEntryCount() >= 2, 5000));
        assertEquals("温度(℃)", chart.lineData.getDataSetByIndex(0).getLabel());
        int n = chart.lineData.getDataSetByIndex(0).getEntryCount();
        // The last point is the latest reading, 21.5.
        assertEquals(21.5f, chart.lineData.getDataSetByIndex(0).getEntryForIndex(n - 1).getY(), 0.001f);
    }

    @Test
    public void outputConfigShowsTheControllersOutputsAndAChangedPowerIsStoredOnIt() throws Exception {
        String id22 = "{\"Id\":22,\"Zone\":0}";
        // Traced through the rows checked below: zone value 1 picks the second zone name, type 3
        // gives the heating label, channels 1 and 2 show as Y2 and Y3, and power 1.5 shows as
        // 1.5kw.
        com.dorbevia.device.activity.hsmart.area.other.ConfigAddDvActivity outputs =
                (com.dorbevia.device.activity.hsmart.area.other.ConfigAddDvActivity) openFromMenu(R.id.lin_kzqpzch32, d -> d.put("getParamTopic", id22,
                        "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"ZoneCfg\":{\"NUM\":\"2\",\"NAME\":[\"一区\",\"二区\"]},"
                                + "\"Ch32\":[[\"1\",\"3\",\"热风机\",\"\",\"1\",\"2\",\"1.5\"]],\"Ch32_STA\":true,"
                                + "\"Sensor\":[],\"SensorType\":[],\"Ap224\":[],\"Ch16\":[]}}"));
        View root = outputs.getWindow().getDecorView();
        RecyclerView rows = outputs.recyclerView;
        // Zone, type, name, the two channels, power: one row each.
        String[] expected = {"二区", "加热设备", "热风机", "FN-CH32 Y2", "FN-CH32 Y3", "1.5kw"};
        // online appears once the block has loaded; only then are the rows checked.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).contains("online"), 5000));
        for (int i = 0; i < expected.length; i++) {
            // findViewByPosition finds only laid-out rows, so each row is scrolled to and given 50
            // ms before it is read.
            rows.scrollToPosition(i);
            host.run(50);
            assertTrue(i + " " + expected[i], DeviceScreens.texts(rows.getLayoutManager().findViewByPosition(i)).contains(expected[i]));
        }

        // Row 5 is the power row; the new value shows as 2.2kw before it is sent.
        rows.getLayoutManager().findViewByPosition(5).findViewById(R.id.lin_parent).performClick();
        input(R.id.et, "2.2");
        assertTrue(DeviceScreens.texts(rows.getLayoutManager().findViewByPosition(5)).contains("2.2kw"));
        host.click("确定");
        // The stored row equals the seed with only its last field changed, 1.5 to 2.2.
        assertTrue(DeviceScreens.waitFor(() -> "[\"1\",\"3\",\"热风机\",\"\",\"1\",\"2\",\"2.2\"]"
                .equals(device.get("getParamTopic", id22).getAsJsonObject().getAsJsonObject("Param").getAsJsonArray("Ch32").get(0).toString()), 3000));
    }

    @Test
    public void sensorConfigRefusesARepeatedNameOrAddressAndStoresANewAddressOnTheController() throws Exception {
        String id22 = "{\"Id\":22,\"Zone\":0}";
        com.dorbevia.device.activity.hsmart.area.other.ConfigAddSNActivity sensors =
                (com.dorbevia.device.activity.hsmart.area.other.ConfigAddSNActivity) openFromMenu(R.id.lin_cgq, d -> d.put("getParamTopic", id22,
                        "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"ZoneCfg\":{\"NUM\":\"2\",\"NAME\":[\"一区\",\"二区\"]},"
                                + "\"Sensor\":[[\"1\",\"北温\",\"1\",\"5\"],[\"1\",\"南温\",\"2\",\"6\"]],"
                                + "\"SensorType\":[{\"N\":\"温湿度\",\"T\":1}],\"Ch32\":[],\"Ch32_STA\":false,\"Ap224\":[],\"Ch16\":[]}}"));
        RecyclerView rows = sensors.findViewById(R.id.recyclerView);
        // Waits for the first sensor's type, name, zone and address; the screen texts go into the
        // failure message.
        assertTrue(host.screenTexts().toString(), DeviceScreens.waitFor(() -> DeviceScreens.texts(rows).containsAll(List.of("温湿度", "北温", "一区", "5")), 8000));

        // The other sensor's name, then its address: each refused with the code's message.
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.lin_parent).performClick();
        // Row 1 is the first sensor's name; the other sensor's name is refused with a toast.
        input(R.id.et_time, "南温");
        assertEquals("名称不能重复", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Row 3 is the first sensor's address; 6 is refused because the other sensor of the same
        // type holds it.
        rows.getLayoutManager().findViewByPosition(3).findViewById(R.id.lin_parent).performClick();
        input(R.id.et, "6");
        assertEquals("同类型传感器地址不能重复", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After both refusals the first sensor still shows its own name and address.
        assertTrue(DeviceScreens.texts(rows).containsAll(List.of("北温", "5")));

        // A free address is taken and stored on the controller.
        rows.getLayoutManager().findViewByPosition(3).findViewById(R.id.lin_parent).performClick();
        input(R.id.et, "7");
        host.click("确定");
        // Only the fourth field, the address, becomes 7.
        assertTrue(DeviceScreens.waitFor(() -> "[\"1\",\"北温\",\"1\",\"7\"]".equals(device.get("getParamTopic", id22)
                .getAsJsonObject().getAsJsonObject("Param").getAsJsonArray("Sensor").get(0).toString()), 3000));
    }

    @Test
    public void ap244ConverterShowsItsSensorsARepeatedNameIsRefusedAndItsStateIsScaled() throws Exception {
        String id22 = "{\"Id\":22,\"Zone\":0}";
        // The block holds one converter: its CU rows are the current inputs, the first naming its
        // sensor 流量1 over 0 to 100, and its PU rows the pulse inputs, the first named 脉冲1.
        Activity config = openFromMenu(R.id.lin_mnlzhqap224, d -> d.put("getParamTopic", id22,
                "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"ZoneCfg\":{\"NUM\":\"1\",\"NAME\":[\"一区\"]},"
                        + "\"Ch32\":[],\"Ch32_STA\":false,\"Sensor\":[],\"SensorType\":[],\"Ch16\":[],"
                        + "\"Ap224\":[{\"STA\":[\"1\",\"12\",\"4\",\"4\",\"4\",\"0\",\"0\"],"
                        + "\"CU\":[[\"2\",\"流量1\",\"0\",\"100\",\"m3/H\"],[\"0\",\"\",\"0\",\"0\",\"\"],[\"0\",\"\",\"0\",\"0\",\"\"],[\"0\",\"\",\"0\",\"0\",\"\"]],"
                        + "\"PU\":[[\"1\",\"脉冲1\",\"m3/H\",\"0\",\"1.0\"],[\"0\",\"\",\"m3/H\",\"0\",\"1.0\"]]}]}}"));
        assertTrue(String.valueOf(config), config instanceof com.dorbevia.device.activity.hsmart.area.other.ConfigAP244Activity);
        RecyclerView converters = config.findViewById(R.id.recyclerView);
        assertTrue(host.screenTexts().toString(), DeviceScreens.waitFor(() -> DeviceScreens.texts(config.getWindow().getDecorView())
                .containsAll(List.of("1个模拟量转换器", "1转换器")), 8000));

        // The converter's editor: its first current input's sensor as the controller holds it.
        converters.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_e).performClick();
        // host.run returns the editor that btn_e opened; btn_s below opens the converter's state
        // page.
        Activity detail = host.run(1000);
        assertTrue(String.valueOf(detail), detail instanceof com.dorbevia.device.activity.hsmart.area.other.Ap244DetailActivity);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(rows).containsAll(List.of("流量", "流量1")), 8000));
        // The pulse input's name is taken: refused with the code's message.
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.lin_parent).performClick();
        // Row 1 is the first current input's name; 脉冲1 is already the pulse input's name.
        input(R.id.et_time, "脉冲1");
        assertEquals("名称不能重复", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The same row again, now with a free name, which is accepted.
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.lin_parent).performClick();
        input(R.id.et_time, "主管流量");
        host.click("确定");
        // Only the name inside the first CU row changes; the wait allows up to 10000 ms.
        assertTrue(DeviceScreens.waitFor(() -> "[\"2\",\"主管流量\",\"0\",\"100\",\"m3/H\"]".equals(device.get("getParamTopic", id22)
                .getAsJsonObject().getAsJsonObject("Param").getAsJsonArray("Ap224").get(0).getAsJsonObject().getAsJsonArray("CU").get(0).toString()), 10000));
        // The editor is closed so the converter list is on top again for the state button.
        detail.finish();
        host.run(300);

        // Its state: connected, and 12 mA on a 0-100 m3/H input is half the range.
        converters.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_s).performClick();
        Activity state = host.run(1000);
        assertTrue(String.valueOf(state), state instanceof com.dorbevia.device.activity.hsmart.area.other.Ap244StateActivity);
        // fail throws with the screen texts, so a timeout reports what the state page showed
        // instead of a bare false.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(state.getWindow().getDecorView())
                .containsAll(List.of("已连接", "电流：12", "50.0m3/H")), 8000) || fail(DeviceScreens.texts(state.getWindow().getDecorView()).toString()));
        state.finish();
        host.run(100);
    }

    @Test
    public void ap244ConverterSavedBeforeTheControllerAnswersSendsNothing() throws Exception {
        openFromMenu(R.id.lin_mnlzhqap224, d -> { });
        // The converter's editor as its list opens it; the controller holds no block 22, so no reply comes.
        ARouter.getInstance().build("/device/Ap244DetailActivity").withString("title", "转换器编辑").withInt("dataIndex", 0).navigation(host.app);
        // The editor is opened straight by its route with dataIndex 0, the way the converter list
        // opens it.
        Activity detail = host.run(600);
        assertTrue(String.valueOf(detail), detail instanceof com.dorbevia.device.activity.hsmart.area.other.Ap244DetailActivity);
        host.click("确定");
        host.run(300);
        // Saving with no data from the controller sends no modifyParamTopic message.
        assertTrue(device.received().stream().noneMatch(m -> m.get("MsgType").getAsString().equals("modifyParamTopic")));
    }

    /**
     * Declared to return boolean so it can stand in an || expression, but it always throws.
     */
    private static boolean fail(String why) {
        throw new AssertionError(why);
    }
}
