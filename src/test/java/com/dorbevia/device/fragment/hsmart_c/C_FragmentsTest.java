package com.dorbevia.device.fragment.hsmart_c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The CS16 controller's pages (alarms, zone, manual, menu) as its screens open them, against the
 * device stand-in on the type-20 topics these pages use.
 */
@RunWith(RobolectricTestRunner.class)
public class C_FragmentsTest {

    /**
     * Static and started once, so users, farms and devices added by one test stay for later ones;
     * the two chart tests therefore use different user names and farms.
     */
    static CloudServer server;
    static MqttBroker broker;

    DeviceStandIn device;
    Host host;
    ServiceController<MyQmttEventService> service;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // The two URLs are set here, once, before any test opens a screen.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        // Stops in the reverse order of starting: broker first, then server.
        broker.stop();
        server.stop();
    }

    @Before
    public void controller() throws Exception {
        // Built in each setup, so replies put by one test do not carry into the next; it connects
        // as type 20 under the id CS001 that openDevice below also uses.
        device = DeviceStandIn.connect(broker.url(), 20, "CS001").wholeMessages("getParamTopic");
        DeviceScreens.openDevice("farmer", 16, "CS001", 9, "一号CS16");
        host = new Host();
        service = DeviceScreens.mqttService();
    }

    @After
    public void end() throws Exception {
        service.destroy();
        device.disconnect();
    }

    static List<String> texts(android.app.Activity activity) {
        // Reads texts from the activity's window decor view, so it covers everything drawn in that
        // activity's own window.
        return DeviceScreens.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void alarmsShowCurrentOnesToStopAndRecordsToClear() throws Exception {
        // The status reply carries one current alarm, and the record reply carries one finished
        // alarm with an END time.
        device.put("getStatusTopic", null, "{\"AlarmingList\":[{\"STA\":\"2024-05-03 12:00\",\"DET\":\"2区低温\",\"TP\":2}]}");
        device.put("getAlarmRecordTopic", null, "{\"AlarmedList\":[{\"STA\":\"2024-05-01 10:00\",\"END\":\"2024-05-01 10:30\",\"DET\":\"1区高温\",\"TP\":1}]}");
        // The alarm pages only publish and listen to status: the controller's replies come on the
        // topic the main screen's zone tab subscribed earlier in the session.
        mqtt2.MqttEventDispatcher.postTopicUnsubscribe(mqtt2.TopicPaths20.appPath());
        // The menu's alarm row opens the alarm screen so.
        ARouter.getInstance().build("/device/CS16_BaseFragmentActivity").withString("title", "报警记录").withInt("type", 0).navigation();
        // host.run gives back the activity the navigation started, and its fragment is then looked
        // up by the tag "alarmFragment".
        android.app.Activity screen = host.run(300);
        C_AlarmFragment alarms = (C_AlarmFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("alarmFragment");

        // Now: the alarms in the status the controller pushes; a long press stops one.
        assertTrue(DeviceScreens.pushStatusUntil(device, () -> texts(screen).contains("2区低温")));
        // findRow climbs from the text view to its first clickable or long-clickable ancestor, so
        // the long press reaches the row's own listener.
        View row = findRow(screen.getWindow().getDecorView(), "2区低温");
        row.performLongClick();
        // Lets the confirmation dialog appear before its btn_sure button is looked up and pressed.
        host.run(100);
        DeviceScreens.<View>shown(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject stop = last(device.received());
        assertEquals("stopAlarmTopic", stop.get("MsgType").getAsString());
        assertEquals("2区低温", stop.getAsJsonObject("Data").get("AlarmDetails").getAsString());

        // Records: the answer to getAlarmRecordTopic; clearing empties them.
        alarms.viewpager.setCurrentItem(1);
        // The END time 10:30 only exists in the record reply, so seeing it proves the records tab
        // has loaded and not just the current list.
        assertTrue(DeviceScreens.waitFor(() -> texts(screen).containsAll(List.of("1区高温", "2024-05-01 10:30")), 10000));
        // Clears the earlier 操作成功 toast from the stop, otherwise the next wait would pass at once
        // without the clear taking place.
        ShadowToast.reset();
        alarms.fragments.get(1).getView().findViewById(R.id.btn_clear).performClick();
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("clearAlarmTopic", last(device.received()).get("MsgType").getAsString());
        // After clearing, the record text must be gone from the window.
        assertTrue(!texts(screen).contains("1区高温"));
    }

    @Test
    public void zoneShowsItsLiveParametersRefreshedAndOpensItsSettingsMenu() throws Exception {
        // The reply is stored under the request key {"Id":0}, so only a getParamTopic request for
        // Id 0 gets it; the zone and Id match the arguments below.
        device.put("getParamTopic", "{\"Id\":0}", "{\"Data\":{\"Id\":0,\"Zone\":0},\"Param\":{\"T\":[\"1\",\"23.5\",\"61\"],"
                + "\"WIND\":[{\"N\":\"东侧风口\",\"V\":40}],\"HEAT\":\"true\",\"FOG\":\"false\",\"FAN\":\"\",\"CUSTOM_DEV\":\"\","
                + "\"CUSTOM_PRO\":[{\"EN\":true,\"ON\":true}]}}");
        // The zone tab takes its zone from its arguments (its $$ARouter$$Autowired reads them).
        C_AreaDetailFragment zone = new C_AreaDetailFragment();
        // Zone 0 here must agree with the Zone in the seeded reply.
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("zone", 0);
        zone.setArguments(args);
        android.app.Activity main = DeviceScreens.show(zone).get();
        // The wind outlet's value 40 has to show as 40%, which proves the reply was parsed into
        // the rows.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(zone.getView()).containsAll(List.of("东侧风口", "40%")), 10000));
        List<String> shown = DeviceScreens.texts(zone.getView());
        // The shown list is passed as the failure message, so a failing run prints every text the
        // page had.
        assertTrue(shown.toString(), shown.contains("运行中") && shown.contains("(时段2)"));

        // The controller's state changes; the page asks again every 6 s and shows it.
        JsonObject held = device.get("getParamTopic", "{\"Id\":0}").getAsJsonObject();
        held.getAsJsonObject("Param").getAsJsonArray("WIND").get(0).getAsJsonObject().addProperty("V", 55);
        // 9000 ms covers one 6 s refresh with margin; 55% can only come from a later request.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(zone.getView()).contains("55%"), 9000));

        // Its control strategy card opens that page's settings menu for this zone.
        zone.cTime.performClick();
        // The settings menu must open as C_BaseSetActivity with pageType 1.
        android.app.Activity menu = host.run(300);
        assertEquals("com.dorbevia.device.activity.hsmart_c.set.C_BaseSetActivity", menu.getClass().getName());
        assertEquals(1, menu.getIntent().getExtras().getInt("pageType"));
    }

    @Test
    public void menuShowsTheAlarmBadgeWhenTheControllerReportsAlarms() throws Exception {
        // Same status reply as the alarm test, so the menu has one alarm to report.
        device.put("getStatusTopic", null, "{\"AlarmingList\":[{\"STA\":\"2024-05-03 12:00\",\"DET\":\"2区低温\",\"TP\":2}]}");
        C_MenuFragmentH menu = new C_MenuFragmentH();
        DeviceScreens.show(menu);
        // The badge starts hidden before any status arrives; only a pushed status with an alarm
        // may show it.
        assertEquals(View.GONE, menu.ivAlarm.getVisibility());
        assertTrue(DeviceScreens.pushStatusUntil(device, () -> menu.ivAlarm.getVisibility() == View.VISIBLE));
    }

    @Test
    public void weatherPageOpensTheSensorStateAndTheReport() throws Exception {
        // One report with four values per key; in the whole string "31" occurs only once, as the
        // first T value.
        String report = "{\"T\":[\"31\",\"12\",\"21\",\"22\"],\"H\":[\"95\",\"40\",\"66\",\"70\"],\"L\":[\"1\",\"2\",\"3\",\"4\"],"
                + "\"R\":[\"1\",\"2\",\"3\",\"4\"],\"F\":[\"1\",\"2\",\"3\",\"4\"]}";
        // The three reports differ only in that first value: replace turns T into
        // ["29","12","21","22"] and ["33","12","21","22"], while 12 is shared by all three.
        device.put("getParamTopic", "{\"Id\":21}", "{\"Data\":{\"Id\":21,\"Zone\":0},\"Param\":{\"Config\":[\"0\"],\"Alarm\":[],"
                + "\"Status\":[\"18.5\",\"63\",\"12.3\",\"2.5\",\"90\",\"1\"],\"H_Status\":[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"],"
                + "\"Report\":[" + report + "," + report.replace("31", "29") + "," + report.replace("31", "33") + "]}}");
        C_WeatherFragment weather = new C_WeatherFragment();
        DeviceScreens.show(weather);
        // weatherParam being set shows the Id 21 reply was parsed, so the rows below have data to
        // pass on.
        assertTrue(DeviceScreens.waitFor(() -> weather.weatherParam != null, 10000));

        weather.getView().findViewById(R.id.lin_zt).performClick();
        android.app.Activity state = host.run(300);
        assertEquals("C_BaseDvStateActivity", state.getClass().getSimpleName());
        List<String> shown = DeviceScreens.texts(state.getWindow().getDecorView());
        // The state screen must show the status values with their units, such as 18.5 as 18.5°C
        // and 63 as 63%.
        assertTrue(shown.toString(), shown.containsAll(List.of("18.5°C", "63%", "12.3klux", "2.5m/s", "东风")));

        weather.getView().findViewById(R.id.lin_bg).performClick();
        android.app.Activity report21 = host.run(300);
        assertEquals("C_WeatherReportActivity", report21.getClass().getSimpleName());
        List<String> reported = DeviceScreens.texts(report21.getWindow().getDecorView());
        // The report screen must show all three first temperatures plus the shared 12°C.
        assertTrue(reported.toString(), reported.containsAll(List.of("31°C", "29°C", "33°C", "12°C")));
    }

    @Test
    public void weatherPageChartRowShowsTheDevicesSensorsOfTodayFromTheServer() throws Exception {
        CloudServer.User user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        // The session code is set by hand so the app's authCode below can match it on the server.
        user.authCode = "session-1";
        CloudServer.Device controller = server.addDevice(server.addUnit(server.addFarm(user, "示例农场"), "一号棚"), 16, "CS001", "一号CS16");
        CloudServer.Kind temp = server.addKind(server.addSensor(controller, "气象站", 1), 1, "室外温度", "℃");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Yesterday is now minus 86400000 ms, one day, formatted to its date.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        // With readings at yesterday 23:00 (17), today 00:10 (18) and 00:20 (19.5), today's view
        // has two entries with 19.5 second, and the three-day view starts at 17.
        temp.readings.add(new CloudServer.Reading(yesterday + " 23:00:00", 17f));
        temp.readings.add(new CloudServer.Reading(today + " 00:10:00", 18f));
        temp.readings.add(new CloudServer.Reading(today + " 00:20:00", 19.5f));
        // These application statics give the chart screen its session, farm and device.
        com.base.MyApplication.authCode = user.authCode;
        com.base.MyApplication.farmId = controller.farmId;
        com.base.MyApplication.deviceId = controller.id;
        C_WeatherFragment weather = new C_WeatherFragment();
        DeviceScreens.show(weather);

        // The chart row opens the data/state chart for the whole device (pageType -1: its sensors).
        weather.getView().findViewById(R.id.lin_chart).performClick();
        com.dorbevia.device.activity.hsmart_c.chart.C_HSmartDataStateChartActivity chart =
                (com.dorbevia.device.activity.hsmart_c.chart.C_HSmartDataStateChartActivity) host.run(300);
        // Waits until the first data set has at least the two readings from today.
        assertTrue(DeviceScreens.waitFor(() -> chart.chart.getData() != null && chart.chart.getData().getDataSetCount() >= 1
                && chart.chart.getData().getDataSetByIndex(0).getEntryCount() >= 2, 10000));
        // The label joins the kind name and its unit in brackets.
        assertEquals("室外温度(℃)", chart.chart.getData().getDataSetByIndex(0).getLabel());
        assertEquals(19.5f, chart.chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001f);

        // The date-type picker's second tab: the last three days, yesterday's reading first.
        chart.tableBar.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv).performClick();
        // The second tab widens the range, so yesterday's 17 becomes entry 0 and there are at
        // least three entries.
        assertTrue(DeviceScreens.waitFor(() -> chart.chart.getData().getDataSetByIndex(0).getEntryCount() >= 3
                && chart.chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() == 17f, 10000));
    }

    @Test
    public void dataStateChartAsksNoHistoryWhenTheDeviceHasNoSensorToPreselect() throws Exception {
        // A separate user and farm, since the static server still holds the farmer added by the
        // earlier chart test.
        CloudServer.User user = server.addUser("grower", "123456", "13900000000", "示例用户");
        user.authCode = "session-2";
        CloudServer.Device controller = server.addDevice(server.addUnit(server.addFarm(user, "二号农场"), "二号棚"), 16, "CS001", "二号CS16");
        com.base.MyApplication.authCode = user.authCode;
        com.base.MyApplication.farmId = controller.farmId;
        com.base.MyApplication.deviceId = controller.id;
        // No zone is selected, and the device has no sensor added, so nothing can be preselected.
        com.base.MyApplication.selectedZoneId = -1;
        // Opens the chart with the same pageType -1 the weather page's chart row uses.
        ARouter.getInstance().build("/device/C_HSmartDataStateChartActivity").withInt("pageType", -1).navigation();
        com.dorbevia.device.activity.hsmart_c.chart.C_HSmartDataStateChartActivity chart =
                (com.dorbevia.device.activity.hsmart_c.chart.C_HSmartDataStateChartActivity) host.run(300);
        // The screen must ask the user to choose a data source instead of loading data.
        assertTrue(DeviceScreens.waitFor(() -> "请选择数据源".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        // An empty id string and a null history both show that no history was requested.
        assertEquals("", chart.dataTypeIds);
        assertTrue(chart.historyData == null);
    }

    /**
     * Every output group except HEAT, each empty, so in the manual reply heating is the only group
     * with a device.
     */
    static final String EMPTY_SETS = "\"WIND\":[],\"CURT\":[],\"COOL\":[],\"FOG\":[],\"FAN\":[],\"SOIL\":[],\"LIGHT\":[],"
            + "\"CO2\":[],\"BACK\":[],\"SIN\":[],\"DOU\":[],\"ALARM\":[],\"MIX\":[],\"PUMP\":[]";

    @Test
    public void manualControlShowsTheOutputsAndSendsTheChangedModeBack() throws Exception {
        // The heater's P holds its name and two fields set to "0"; its one T row has the times
        // 08:00 and 10:00.
        device.put("getParamTopic", "{\"Id\":20}", "{\"Data\":{\"Id\":20,\"Zone\":0},\"Param\":{\"Set\":{" + EMPTY_SETS + ","
                + "\"HEAT\":[{\"P\":[\"1号加热\",\"0\",\"0\"],\"T\":[[\"0\",\"08:00\",\"0\",\"10:00\",\"30\"]]}]}}}");
        // The manual tab of the main screen; the replies come on the topic its zone tab subscribed.
        mqtt2.MqttEventDispatcher.postTopicUnsubscribe(mqtt2.TopicPaths20.appPath());
        C_ManualFragment manual = new C_ManualFragment();
        android.app.Activity main = DeviceScreens.show(manual).get();
        // paramId20 is set once the Id 20 reply has been parsed.
        assertTrue(DeviceScreens.waitFor(() -> manual.paramId20 != null, 10000));
        List<String> rows = DeviceScreens.texts(manual.getView());
        // Only the heating group is listed, and the text of R.string.tfc must not appear.
        assertTrue(rows.toString(), rows.contains("加热设备") && !rows.contains(main.getString(R.string.tfc)));

        findRow(manual.getView(), "加热设备").performClick();
        com.dorbevia.device.activity.hsmart_c.set.base.C_BaseManualActivity control =
                (com.dorbevia.device.activity.hsmart_c.set.base.C_BaseManualActivity) host.run(300);
        android.view.View decor = control.getWindow().getDecorView();
        // The control screen shows the heater's name and its current mode 自动档.
        assertTrue(DeviceScreens.texts(decor).containsAll(List.of("1号加热", "自动档")));

        // Mode: turned to 强制开 on the picker and confirmed; 确定 sends the whole block.
        findRow(decor, "自动档").performClick();
        host.run(100);
        // findType returns the first WheelView, found depth-first, within the picker opened on the
        // decor.
        com.contrarywind.view.WheelView wheel = (com.contrarywind.view.WheelView) findType(decor, com.contrarywind.view.WheelView.class);
        // Item 1 on the wheel is 强制开; the view tagged submit confirms the picker.
        wheel.setCurrentItem(1);
        decor.findViewWithTag("submit").performClick();
        assertTrue(DeviceScreens.texts(decor).contains("强制开"));
        // The button with the text of R.string.qd sends the block back to the controller.
        host.click(control.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject sent = last(device.received());
        assertEquals("modifyParamTopic", sent.get("MsgType").getAsString());
        JsonObject held = device.get("getParamTopic", "{\"Id\":20}").getAsJsonObject();
        JsonObject heat = held.getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("HEAT").get(0).getAsJsonObject();
        assertEquals("1", heat.getAsJsonArray("P").get(1).getAsString());
        assertEquals("10:00", heat.getAsJsonArray("T").get(0).getAsJsonArray().get(3).getAsString());
    }

    /**
     * Pre-order depth-first search that checks the root itself first and returns null if no view
     * matches; unlike find, it also enters hidden views.
     */
    static View findType(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findType(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JsonObject last(List<JsonObject> received) {
        // Expects at least one message; on an empty list get(-1) throws IndexOutOfBoundsException.
        return received.get(received.size() - 1);
    }

    /** The row (clickable ancestor) of the shown text. */
    static View findRow(View root, String text) {
        // Climbs through parents until a view accepts a click or a long click; if the text is not
        // found, it returns null.
        View view = find(root, text);
        while (view != null && !view.isLongClickable() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View find(View view, String text) {
        // A view that is INVISIBLE or GONE ends the search of its whole subtree, so hidden copies
        // of the text never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of the view's CharSequence, so styled text matches
        // as well as plain strings.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
