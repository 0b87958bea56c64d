/*
 * Drives the screens of a type-19 controller's zone under Robolectric, against a cloud server and
 * an MQTT broker started once for the whole class. Each test connects the controller through
 * DeviceStandIn.connect and uses put to register the reply for one getParamTopic request, keyed by
 * its Id and Zone JSON. It then opens a screen by its ARouter route and checks the texts that
 * appear in the view tree, or what the controller holds after a save. The statics built in
 * servers() are shared by all tests, and the two system properties point the app at the server and
 * broker. Most tests follow the same order: connect and register replies, open(), start the MQTT
 * service, navigate, assert, and in finally destroy the service and disconnect the controller.
 */
package com.dorbevia.device.activity.hsmart_a.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.Taps;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.hsmart_a.area.set.A_BaseSetActivity;
import com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseAlarmActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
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
 * An H-Smart A32 controller's zone (type 19): its parameters as the controller sends them, the
 * settings menu of one of its parameter pages and an editor that sends the block back whole.
 */
@RunWith(RobolectricTestRunner.class)
public class A_AreaDetailActivityTest {

    /**
     * Started once in servers() and shared by every test. It holds the user, farm, unit,
     * controller, sensors and the readings that the chart tests load.
     */
    static CloudServer server;
    /**
     * Each test's controller connects to broker.url(), and the same address is handed to the app
     * through the farmnet.mqtt property.
     */
    static MqttBroker broker;
    /**
     * The chart tests copy this account's authCode into MyApplication.authCode so that the
     * screen's cloud requests carry the session created here.
     */
    static CloudServer.User user;
    /**
     * Only the chart tests pass controller.id to openDevice. open() passes 1, which is enough for
     * screens that only talk to the controller over MQTT.
     */
    static CloudServer.Device controller;

    /**
     * The zone's Id 0 block. The first test expects T1 0 and T2 2 to show as 时段1-时段3, and T2
     * changed to 0 to leave 时段1. The single WIND entry supplies the 天窗 and 40% texts, and TEMP.V
     * 24.5 is the value the French-locale test reads from the temperature progress. Every other
     * device kind is an empty array.
     */
    static final String PARAM0 = "{\"T1\":0,\"T2\":2,\"TEMP\":{\"S\":\"25\",\"V\":\"24.5\",\"H\":\"18\"},"
            + "\"HUMID\":{\"C\":\"60\",\"S\":\"70\",\"V\":\"65\"},\"MIX\":[],\"CO2\":[],\"LIGHT\":[],\"HEAT\":[],\"COOL\":[],"
            + "\"FOG\":[],\"WIND\":[{\"N\":\"天窗\",\"V\":40}],\"FAN\":[],\"CURT\":[],\"CUSTOM_DEV\":[],\"CUSTOM_PRO\":[]}";
    /** The temperature page's block (Id 2), whole as the controller sends it: alarm, config, report and status. */
    static final String PARAM2 = "{\"Alarm\":[{\"N\":\"\",\"HV\":\"35\",\"LV\":\"5\",\"T\":1}],\"Config\":{\"N\":\"\",\"AD\":[]},"
            + "\"Report\":[" + report("32", "12") + "," + report("31", "11") + "," + report("28", "") + "],"
            + "\"Status\":{\"T1\":0,\"T2\":1,\"SNSR\":[{\"N\":\"一号温度\",\"V\":\"23.5\",\"U\":true}],"
            + "\"PARAM\":[{\"T\":1,\"V\":\"26\",\"name\":\"降温温度\",\"unity\":\"°C\"}]}}";

    /**
     * Builds all cloud data before any test runs. That is a user with a farm, a unit and the
     * controller, two sensors in area 1, three hourly readings for each of three kinds dated
     * today, and four extra soil kinds. The two URLs are published as system properties only after
     * this data exists.
     */
    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        // The web test expects this same literal in the bridge's JSON, and it sets
        // MyApplication.authCode to it directly.
        user.authCode = "session-1";
        // The calls nest: the farm belongs to the user, the unit to the farm, and the controller
        // to the unit. Type 19, number A32001 and name 一号温室 must match what the tests pass to
        // DeviceStandIn.connect and openDevice.
        controller = server.addDevice(server.addUnit(server.addFarm(user, "示例农场"), "一号棚"), 19, "A32001", "一号温室");
        // Zone 1's own values (class 0: kinds 0 and 3) and a soil sensor in it (class 1).
        CloudServer.Sensor own = server.addSensor(controller, "一区", 0);
        // Sensor class 1, unlike class 0 above. Its kind 1 is the curve that the chart test adds
        // through the type picker.
        CloudServer.Sensor soil = server.addSensor(controller, "土壤传感器", 1);
        // Area 1 matches zone 1 in the routes and MyApplication.selectedZoneId = 1 in the chart
        // tests, so both sensors count as belonging to the zone being viewed.
        own.area = 1;
        soil.area = 1;
        // The readings are dated today because the chart draws the current day. Each timestamp is
        // this date plus " 0N:00:00".
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Rows are hours 01 to 03 and columns follow the order of kinds. For example, indoor
        // temperature gets 20, 21 and 22.5, and the soil temperature gets 15, 15.5 and 16. The
        // chart test reads entry 2 of each curve, so it expects 22.5 and later 16.
        float[][] values = {{20f, 25f, 15f}, {21f, 25f, 15.5f}, {22.5f, 26f, 16f}};
        CloudServer.Kind[] kinds = {server.addKind(own, 0, "室内温度", "℃"), server.addKind(own, 3, "设定温度", "℃"),
                server.addKind(soil, 1, "土壤温度", "℃")};
        // t runs 0 to 2, so (t + 1) stays a single digit and " 0" + digit forms 01, 02 and 03.
        for (int t = 0; t < 3; t++) {
            for (int k = 0; k < 3; k++) {
                // Example: t = 2 and k = 2 add a reading at today's 03:00:00 with value 16f to the
                // soil temperature kind.
                kinds[k].readings.add(new CloudServer.Reading(today + " 0" + (t + 1) + ":00:00", values[t][k]));
            }
        }
        // More of the soil sensor's values, not picked by the page.
        String[] more = {"土壤湿度", "土壤EC", "土壤PH", "土壤氮"};
        // Adds kinds 2 to 5 to the soil sensor. Each gets one 01:00 reading whose value is its
        // index k (0 to 3) and an empty unit. The five-source test ticks picker rows up to
        // position 6, so the picker needs these rows beyond the three kinds above.
        for (int k = 0; k < more.length; k++) {
            // addKind returns the kind, so its readings list is filled in the same expression.
            server.addKind(soil, 2 + k, more[k], "").readings.add(new CloudServer.Reading(today + " 01:00:00", k));
        }
        // Both properties are set after the data is built. The first test's failure message prints
        // MyApplication.appHelper.mqttUrl next to broker.url(), which shows whether the app took
        // up this address.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    /**
     * Runs after every test has already disconnected its controller in its own finally. The broker
     * is stopped before the server.
     */
    @AfterClass
    public static void stop() {
        // Stops the broker.
        broker.stop();
        // Stops the server last.
        server.stop();
    }

    /**
     * Each test gets a fresh Host with permissions granted, deviceVersion 30, and the controller
     * opened under user farmer. The tests call this after registering the controller's replies and
     * before starting the MQTT service.
     */
    static Host open() throws Exception {
        Host host = new Host();
        host.grantPermissions();
        // A static field, so it is set again on every open() rather than once for the class.
        MyApplication.deviceVersion = 30;
        // Id 1 here. The chart tests open the device a second time with controller.id, because
        // their readings come from the cloud server, which knows the device by that id.
        DeviceScreens.openDevice("farmer", 19, "A32001", 1, "一号温室");
        return host;
    }

    /** Taps the row showing this text (the nearest clickable view around it). */
    public static void tapRow(Activity screen, String text) {
        // The search starts at the decor view, so views of the whole window are searched, not just
        // the content layout.
        View view = find(screen.getWindow().getDecorView(), text);
        // Climbs from the matched TextView up the parents until one has a click listener. The
        // decor view's parent is not a View, so the climb ends in null when no ancestor is
        // clickable.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // A missing row fails with every text on the screen, which shows at a glance what was
        // there instead.
        if (view == null) {
            throw new AssertionError("no row shows " + text + ": " + DeviceScreens.texts(screen.getWindow().getDecorView()));
        }
        // performClick runs the listener at once. Callers then call host.run to give the screen
        // that opens time to appear.
        view.performClick();
    }

    /**
     * Declared to return boolean only so that it can stand on the right of || inside assertTrue.
     * It always throws, so assertTrue(cond || fail(msg)) builds and reports the costly diagnostic
     * message only when cond is false.
     */
    static boolean fail(String why) {
        throw new AssertionError(why);
    }

    /**
     * Depth-first, pre-order search. It returns the first TextView whose text equals the given
     * text character for character and which isShown, meaning it and all its ancestors are visible
     * and attached. It returns null when nothing matches.
     */
    public static View find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        // A matching view that is hidden, for example on a collapsed part, is passed over.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        // Only ViewGroups are descended into. A plain View that is not a TextView ends its branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Returns as soon as one child's subtree holds a match, so later siblings are
                // never searched.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no shown TextView carries the text.
        return null;
    }

    @Test
    public void zoneParametersMenuAndAlarmEditorSendTheBlockBackWhole() throws Exception {
        // Connects the controller as type 19, number A32001. The put calls that follow each
        // register the reply for one getParamTopic request: the request key is the Id and Zone
        // JSON, and the reply echoes them in Data beside the Param block.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        device.put("getParamTopic", "{\"Id\":0,\"Zone\":1}", "{\"Data\":{\"Id\":0,\"Zone\":1},\"Param\":" + PARAM0 + "}");
        device.put("getParamTopic", "{\"Id\":2,\"Zone\":1}", "{\"Data\":{\"Id\":2,\"Zone\":1},\"Param\":" + PARAM2 + "}");
        // open() comes after the replies are registered and before the MQTT service starts, the
        // same order every MQTT test uses.
        Host host = open();
        // The failure messages below read service.get().subscribedTopics, and the finally destroys
        // this service.
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // The zone's page (as a zone card opens it) shows the Id 0 block of its zone.
            ARouter.getInstance().build("/device/A_AreaDetailActivity").withInt("zone", 1).navigation(host.app);
            // host.run(300) is given time for the navigation before its result, the screen now
            // open, is checked.
            Activity zone = host.run(300);
            assertTrue(String.valueOf(zone), zone instanceof A_AreaDetailActivity);
            View root = zone.getWindow().getDecorView();
            // The long failure message dumps the screen texts, every message the controller
            // received, the service's topics, the client's connection state and both MQTT
            // addresses. Together these tell whether the request left the app and whether the
            // reply came back.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("时段1-时段3", "天窗", "40%")), 5000)
                    || fail(DeviceScreens.texts(root) + " " + device.received() + " " + service.get().subscribedTopics + " " + MyQmttEventService.getClient().isConnected() + " " + MyApplication.appHelper.mqttUrl + " " + broker.url()));
            // Refreshed: the controller's new values show on the next request (every 6 s).
            device.get("getParamTopic", "{\"Id\":0,\"Zone\":1}").getAsJsonObject().getAsJsonObject("Param").addProperty("T2", 0);
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).contains("时段1"), 8000));

            // The temperature card opens its parameter page's settings menu.
            zone.findViewById(R.id.c_wd).performClick();
            Activity menu = host.run(300);
            assertTrue(String.valueOf(menu), menu instanceof A_BaseSetActivity);
            // The five texts are the page title and its chart, status, report and alarm rows.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(menu.getWindow().getDecorView())
                    .containsAll(List.of("温度", "图表", "状态", "报告", "报警")), 4000)
                    || fail(DeviceScreens.texts(menu.getWindow().getDecorView()) + " " + device.received()));

            // The alarm editor shows the block; a limit above the range (-100..100 °C) is held at its top.
            tapRow(menu, "报警");
            Activity editor = host.run(300);
            assertTrue(String.valueOf(editor), editor instanceof A_BaseAlarmActivity);
            // The editor shows Alarm[0] and the PARAM entry of PARAM2: HV 35 shows as 35°C beside
            // the name from PARAM.
            assertTrue(DeviceScreens.texts(editor.getWindow().getDecorView()).containsAll(List.of("降温温度报警", "如果测量温度高于", "35°C", "无声报警")));
            // lin1 opens the input dialog for the upper limit. DeviceScreens.shown(R.id.et)
            // fetches its EditText, which is prefilled with HV.
            editor.findViewById(R.id.lin1).performClick();
            EditText input = DeviceScreens.shown(R.id.et);
            assertEquals("35", input.getText().toString());
            // 150 is above the range given in the comment above, so the value shown must be the
            // top of that range.
            input.setText("150");
            DeviceScreens.<View>shown(R.id.btn_sure).performClick();
            // The clamped value shows with one decimal as 100.0°C, the same 100.0 string that the
            // held block is later checked for.
            assertTrue(DeviceScreens.texts(editor.getWindow().getDecorView()).contains("100.0°C")
                    || fail(DeviceScreens.texts(editor.getWindow().getDecorView()).toString()));

            // Saved: the whole block goes back with modifyParamTopic and the controller holds it.
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 4000));
            List<JsonObject> received = device.received();
            // received is read in arrival order, so its last entry is the modify message sent by
            // the save.
            JsonObject sent = received.get(received.size() - 1);
            assertEquals("modifyParamTopic", sent.get("MsgType").getAsString());
            // Data.Id 2 ties the modify message to the temperature block.
            assertEquals(2, sent.getAsJsonObject("Data").get("Id").getAsInt());
            // Reads the reply now held for Id 2. HV has become 100.0, while LV is still 5, which
            // shows that the block went back whole and the untouched fields kept their values.
            JsonObject held = device.get("getParamTopic", "{\"Id\":2,\"Zone\":1}").getAsJsonObject();
            assertEquals("100.0", held.getAsJsonObject("Param").getAsJsonArray("Alarm").get(0).getAsJsonObject().get("HV").getAsString());
            assertEquals("5", held.getAsJsonObject("Param").getAsJsonArray("Alarm").get(0).getAsJsonObject().get("LV").getAsString());
        } finally {
            // Runs even when an assertion fails. It stops the service and disconnects the
            // controller so the next test's connect starts clean.
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void aZoneOnAPhoneSetToFrenchShowsItsTemperatureWithADecimal() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        device.put("getParamTopic", "{\"Id\":0,\"Zone\":1}", "{\"Data\":{\"Id\":0,\"Zone\":1},\"Param\":" + PARAM0 + "}");
        // Locale.setDefault is global to the JVM, so the old default is kept here and restored in
        // finally. Otherwise later tests would also run in French.
        java.util.Locale system = java.util.Locale.getDefault();
        // The phone's own language, whose numbers take a decimal comma.
        java.util.Locale.setDefault(java.util.Locale.FRENCH);
        Host host = open();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_AreaDetailActivity").withInt("zone", 1).navigation(host.app);
            A_AreaDetailActivity zone = (A_AreaDetailActivity) host.run(300);
            // The window row from PARAM0 showing means the Id 0 reply has been applied.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(zone.getWindow().getDecorView()).contains("天窗"), 5000));
            // 24.5 is TEMP.V of PARAM0. A zero delta makes the check exact, so a value cut to 24
            // or dropped to 0 fails.
            assertEquals(24.5f, zone.wdProgress.getProgress(), 0f);
            // The screen is finished and its teardown given time before the finally resets the
            // locale and destroys the service.
            zone.finish();
            host.run(100);
        } finally {
            java.util.Locale.setDefault(system);
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * Builds one entry of PARAM2's Report list. HT and LT come from the arguments, and T1 to T4,
     * DT and NT are fixed strings. For example, report("28", "") gives an entry whose LT is empty,
     * which is the blank-cell case.
     */
    static String report(String high, String low) {
        return "{\"HT\":\"" + high + "\",\"LT\":\"" + low + "\",\"T1\":\"20\",\"T2\":\"21\",\"T3\":\"22\",\"T4\":\"19\",\"DT\":\"24\",\"NT\":\"15\"}";
    }

    @Test
    public void reportPageShowsTheControllersReportOfThePage() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        device.put("getParamTopic", "{\"Id\":2,\"Zone\":1}", "{\"Data\":{\"Id\":2,\"Zone\":1},\"Param\":" + PARAM2 + "}");
        Host host = open();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // The temperature page's menu as the zone page opens it, then its report.
            ARouter.getInstance().build("/device/A_BaseSetActivity").withInt("pageType", 2).withString("title", "温度")
                    .withInt("zone", 1).withString("timeStr", "时段1").navigation(host.app);
            Activity menu = host.run(300);
            // param2 turns non-null once the Id 2 reply has been read, so the report row is tapped
            // only after the block arrived.
            assertTrue(DeviceScreens.waitFor(() -> ((A_BaseSetActivity) menu).param2 != null, 8000)
                    || fail(device.received() + " " + MyQmttEventService.getClient().isConnected() + " " + MyApplication.appHelper.mqttUrl + " " + broker.url()));
            tapRow(menu, "报告");
            Activity report = host.run(300);
            // The report row leads to A_BaseReportActivity.
            assertTrue(String.valueOf(report), report instanceof com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseReportActivity);
            List<String> texts = DeviceScreens.texts(report.getWindow().getDecorView());
            // The first two reports' HT and LT values (32/12 and 31/11) show with the unit, along
            // with the third's HT 28. The third report's empty LT must not appear as a bare unit.
            assertTrue(texts.toString(), texts.containsAll(List.of("报告", "最高温度", "32°C", "31°C", "28°C", "最低温度", "12°C", "11°C")));
            // An empty value leaves its cell blank rather than a lone unit.
            assertTrue(!texts.contains("°C"));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void statePageShowsTheSensorsAndStateAndRefreshes() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        device.put("getParamTopic", "{\"Id\":2,\"Zone\":1}", "{\"Data\":{\"Id\":2,\"Zone\":1},\"Param\":" + PARAM2 + "}");
        Host host = open();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // Same route and extras as the report test.
            ARouter.getInstance().build("/device/A_BaseSetActivity").withInt("pageType", 2).withString("title", "温度")
                    .withInt("zone", 1).withString("timeStr", "时段1").navigation(host.app);
            Activity menu = host.run(300);
            // Waits for the Id 2 block before the status row is tapped.
            assertTrue(DeviceScreens.waitFor(() -> ((A_BaseSetActivity) menu).param2 != null, 5000)
                    || fail(device.received().toString()));
            tapRow(menu, "状态");
            Activity state = host.run(300);
            // The status row leads to A_BaseStateActivity.
            assertTrue(String.valueOf(state), state instanceof com.dorbevia.device.activity.hsmart_a.area.set.base.A_BaseStateActivity);
            View root = state.getWindow().getDecorView();
            // Traced from PARAM2's Status: T1 0 and T2 1 give 时段1-时段2, SNSR[0] gives its name and
            // 23.5°C, and PARAM[0] gives its name followed by 计算值 and 26°C.
            assertTrue(DeviceScreens.texts(root).toString(), DeviceScreens.texts(root).containsAll(
                    List.of("时段1-时段2", "一号温度", "23.5°C", "降温温度计算值", "26°C")));
            // Refreshed every 5 s from the controller.
            device.get("getParamTopic", "{\"Id\":2,\"Zone\":1}").getAsJsonObject().getAsJsonObject("Param")
                    .getAsJsonObject("Status").getAsJsonArray("SNSR").get(0).getAsJsonObject().addProperty("V", "24.0");
            // After SNSR[0].V is changed to 24.0, the text must show within 7000 ms, which covers
            // the 5 s refresh. It is shown as sent, as 24.0 rather than 24.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).contains("24.0°C"), 7000)
                    || fail(DeviceScreens.texts(root).toString()));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void chartShowsThePagesDefaultTypesAndTheTypesPickedInItsPopup() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        device.put("getParamTopic", "{\"Id\":2,\"Zone\":1}", "{\"Data\":{\"Id\":2,\"Zone\":1},\"Param\":" + PARAM2 + "}");
        Host host = open();
        // Reopens the device under controller.id so the chart's cloud queries name the device the
        // server holds readings for. The session and zone set next are read from MyApplication
        // statics, so they must be set before the route opens the menu.
        DeviceScreens.openDevice("farmer", 19, "A32001", controller.id, "一号温室");
        MyApplication.authCode = user.authCode;
        // The zone grid notes the zone it opens.
        MyApplication.selectedZoneId = 1;
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_BaseSetActivity").withInt("pageType", 2).withString("title", "温度")
                    .withInt("zone", 1).withString("timeStr", "时段1").navigation(host.app);
            Activity menu = host.run(300);
            // param2 non-null means the menu has the Id 2 block before its chart row is tapped.
            assertTrue(DeviceScreens.waitFor(() -> ((A_BaseSetActivity) menu).param2 != null, 10000)
                    || fail(device.received().toString()));
            tapRow(menu, "图表");
            // The chart screen is given a longer run than the other screens.
            Activity screen = host.run(800);
            assertTrue(String.valueOf(screen), screen instanceof com.dorbevia.device.activity.hsmart_a.area.chart.A_HSmartDataStateChartActivity);
            com.base.ui.view.charting.charts.LineChart chart =
                    ((com.dorbevia.device.activity.hsmart_a.area.chart.A_HSmartDataStateChartActivity) screen).chart;
            // The temperature page's own types (0 and 3), today's readings from the cloud, then a
            // blank line that pads the x axis to the day's end.
            assertTrue(DeviceScreens.waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() == 3, 10000));
            assertEquals("室内温度(℃)", chart.getData().getDataSetByIndex(0).getLabel());
            assertEquals("设定温度(℃)", chart.getData().getDataSetByIndex(1).getLabel());
            // Entry 2 of the indoor temperature curve is its 03:00 reading, values[2][0] = 22.5.
            assertEquals(22.5f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);

            // The type picker: the soil sensor ticked, the set point unticked.
            screen.findViewById(R.id.lin_searchType).performClick();
            host.run(200);
            androidx.recyclerview.widget.RecyclerView types = DeviceScreens.shown(R.id.recyclerView);
            // Rows 1 and 2 are toggled, which per the comment above ticks the soil sensor and
            // unticks the set point. Each row must be laid out, or findViewByPosition returns
            // null.
            Taps.press(types.getLayoutManager().findViewByPosition(1).findViewById(R.id.cb));
            Taps.press(types.getLayoutManager().findViewByPosition(2).findViewById(R.id.cb));
            DeviceScreens.<View>shown(R.id.btn_sure).performClick();
            // Still three sets, but set 1 is now the soil temperature. Its entry 2 is values[2][2]
            // = 16, and indoor temperature stays first.
            assertTrue(DeviceScreens.waitFor(() -> chart.getData().getDataSetCount() == 3
                    && "土壤温度(℃)".equals(chart.getData().getDataSetByIndex(1).getLabel()), 10000));
            assertEquals("室内温度(℃)", chart.getData().getDataSetByIndex(0).getLabel());
            assertEquals(16f, chart.getData().getDataSetByIndex(1).getEntryForIndex(2).getY(), 0.001f);
            screen.finish();
            host.run(100);
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void windowsAdvancedSettingOpensTheWebPageWhoseBridgeHandsItTheBlockTheDeviceSent() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        // A window block without Set: the windward, leeward and non-directional pages, and H_Set's windward lists.
        device.put("getParamTopic", "{\"Id\":4,\"Zone\":1}", "{\"Data\":{\"Id\":4,\"Zone\":1},\"Param\":{"
                + "\"WindSet\":{},\"H_Set\":{\"WIND\":[\"30\",\"60\"]}}}");
        Host host = open();
        MyApplication.authCode = "session-1";
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_BaseSetActivity").withInt("pageType", 4).withString("title", "开窗")
                    .withInt("zone", 1).withString("timeStr", "时段1").navigation(host.app);
            Activity menu = host.run(300);
            // param4 non-null means the menu has read the Id 4 block.
            assertTrue(DeviceScreens.waitFor(() -> ((A_BaseSetActivity) menu).param4 != null, 10000)
                    || fail(device.received().toString()));
            // Gives the menu more looper time after the block arrives, before its
            // advanced-settings row is looked up.
            host.run(200);
            tapRow(menu, "高级设置");
            Activity screen = host.run(500);
            assertTrue(String.valueOf(screen), screen instanceof com.dorbevia.device.activity.hsmart_a.web.child.A_KcHSetActivity_web);
            com.dorbevia.device.activity.hsmart_a.web.child.A_KcHSetActivity_web web =
                    (com.dorbevia.device.activity.hsmart_a.web.child.A_KcHSetActivity_web) screen;
            // ShadowWebView exposes the JavaScript interface registered as androidInfo. Its
            // methods are invoked by reflection, by name, as the page's script would call them.
            Object bridge = shadowOf((android.webkit.WebView) web.x5Webview.getView()).getJavascriptInterface("androidInfo");
            // getParam returns a JSON string with setType 1, pageType 4, the title, and pageData
            // carrying the block the controller sent, including H_Set.WIND as ["30","60"].
            JsonObject param = com.google.gson.JsonParser.parseString((String) bridge.getClass().getMethod("getParam").invoke(bridge)).getAsJsonObject();
            assertEquals(1, param.get("setType").getAsInt());
            assertEquals(4, param.get("pageType").getAsInt());
            assertEquals("高级设置", param.get("title").getAsString());
            assertEquals("[\"30\",\"60\"]", param.getAsJsonObject("pageData").getAsJsonObject("Param")
                    .getAsJsonObject("H_Set").getAsJsonArray("WIND").toString());
            // getJson returns the controller's display number and the session's authCode.
            JsonObject page = com.google.gson.JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
            assertEquals("A32001", page.get("DisplayNo").getAsString());
            assertEquals("session-1", page.get("authCode").getAsString());

            // The page's back closes the screen.
            bridge.getClass().getMethod("androidBack").invoke(bridge);
            host.run(300);
            assertTrue(web.isFinishing());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void advancedSettingPageOpensLinksToOtherSitesInTheBrowser() throws Exception {
        // No controller or MQTT service is used: this test only loads the page and asks its
        // WebViewClient about links.
        Host host = open();
        // Opened straight by route with setType 1 and pageType 4, and without any block.
        ARouter.getInstance().build("/device/A_KcHSetActivity_web").withInt("setType", 1).withInt("pageType", 4)
                .withString("title", "高级设置").navigation(host.app);
        com.dorbevia.device.activity.hsmart_a.web.child.A_KcHSetActivity_web screen =
                (com.dorbevia.device.activity.hsmart_a.web.child.A_KcHSetActivity_web) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) screen.x5Webview.getView();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // The last URL the WebView loaded. The assertion below cuts it at its first '#' to build
        // another route on the same page, so it relies on that URL having a fragment; without one,
        // substring(0, -1) would throw.
        String page = shadowOf(web).getLastLoadedUrl();
        // Another page of the page's own site loads in place.
        assertEquals(false, client.shouldOverrideUrlLoading(web, page.substring(0, page.indexOf('#')) + "#/pages/home/help"));
        // A link to another site (a manual, a maker's page) opens in the browser.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
        // shouldOverrideUrlLoading returned true and started an activity. The intent it recorded
        // must be ACTION_VIEW on the same link.
        android.content.Intent browser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/manual", browser.getDataString());
        // With no finish call, the screen is paused, stopped and destroyed through host.current so
        // it does not outlive the test.
        host.current.pause().stop().destroy();
    }

    @Test
    public void chartRefusesMoreThanFiveSourcesAndKeepsItsCurves() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        Host host = open();
        // As in the chart test, the cloud id, session and zone are set before the chart opens.
        DeviceScreens.openDevice("farmer", 19, "A32001", controller.id, "一号温室");
        MyApplication.authCode = user.authCode;
        MyApplication.selectedZoneId = 1;
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // The chart by its route, as the temperature page's menu opens it.
            ARouter.getInstance().build("/device/A_HSmartDataStateChartActivity").withInt("pageType", 2).withString("title", "图表")
                    .withInt("zone", 1).navigation(host.app);
            com.dorbevia.device.activity.hsmart_a.area.chart.A_HSmartDataStateChartActivity screen =
                    (com.dorbevia.device.activity.hsmart_a.area.chart.A_HSmartDataStateChartActivity) host.run(800);
            // Three data sets before anything is picked: the page's two kinds plus padding.
            assertTrue(DeviceScreens.waitFor(() -> screen.chart.getData() != null && screen.chart.getData().getDataSetCount() == 3, 10000));

            // Two picked by the page, four more ticked: six is over the five the chart draws.
            screen.findViewById(R.id.lin_searchType).performClick();
            host.run(200);
            androidx.recyclerview.widget.RecyclerView types = DeviceScreens.shown(R.id.recyclerView);
            // Ticks rows 3 to 6, four more on top of the page's two. Each row is scrolled to and
            // given 50 ms first, because findViewByPosition returns null for a row not yet laid
            // out.
            for (int i = 3; i <= 6; i++) {
                types.scrollToPosition(i);
                host.run(50);
                Taps.press(types.getLayoutManager().findViewByPosition(i).findViewById(R.id.cb));
            }
            DeviceScreens.<View>shown(R.id.btn_sure).performClick();
            // Gives the confirm click time to raise its toast.
            host.run(300);
            // Six sources is over five, so the exact refusal text must be the latest toast.
            assertEquals("最多同时选择5条数据源!", ShadowToast.getTextOfLatestToast());
            // Not asked for: the chart keeps the page's two curves.
            assertEquals(3, screen.chart.getData().getDataSetCount());
            assertEquals("设定温度(℃)", screen.chart.getData().getDataSetByIndex(1).getLabel());
            screen.finish();
            host.run(100);
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void fogAdvancedSettingShowsEachOutputsValuesClampsAPriorityAndSendsTheBlockBack() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        String id8 = "{\"Id\":8,\"Zone\":1}";
        // Id 8: Status lists two outputs, and H_Set holds one pair per output. The screen shows
        // the first pair [100, 1] as 100% and priority 1, and the second pair [80, 2] as 80% and
        // priority 2.
        device.put("getParamTopic", id8, "{\"Data\":{\"Id\":8,\"Zone\":1},\"Param\":{"
                + "\"Status\":{\"T\":0,\"FT\":\"0\",\"MH\":\"0\",\"DEV\":[{\"N\":\"喷雾1\"},{\"N\":\"喷雾2\"}]},"
                + "\"H_Set\":[[100,1],[80,2]]}}");
        Host host = open();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_BaseSetActivity").withInt("pageType", 8).withString("title", "迷雾")
                    .withInt("zone", 1).withString("timeStr", "").navigation(host.app);
            Activity menu = host.run(300);
            // param8 non-null means the Id 8 block has arrived.
            assertTrue(DeviceScreens.waitFor(() -> ((A_BaseSetActivity) menu).param8 != null, 10000)
                    || fail(device.received().toString()));
            // More looper time before the advanced row is looked up, as in the window test.
            host.run(200);
            tapRow(menu, "高级设置");
            Activity screen = host.run(500);
            // The fog menu's advanced row leads to A_MwHSetActivity.
            assertTrue(String.valueOf(screen), screen instanceof com.dorbevia.device.activity.hsmart_a.area.set.child.A_MwHSetActivity);
            View root = screen.getWindow().getDecorView();
            // The screen starts on the first output, showing its 100% and priority 1.
            assertTrue(DeviceScreens.texts(root).toString(), DeviceScreens.texts(root).containsAll(List.of("喷雾1", "喷雾2", "持续时长调整", "100%", "优先级", "1")));

            // The second output's priority: 150 is above its range (0-100) and is held at 100.
            tapRow(screen, "喷雾2");
            host.run(100);
            assertTrue(DeviceScreens.texts(root).toString(), DeviceScreens.texts(root).containsAll(List.of("80%", "2")));
            // Taps the first shown text that equals 2, which opens the priority's input dialog.
            tapRow(screen, "2");
            host.run(100);
            ((EditText) DeviceScreens.shown(R.id.et)).setText("150");
            DeviceScreens.<View>shown(R.id.btn_sure).performClick();
            // 150 is above the 0 to 100 range, so 100 shows.
            assertTrue(DeviceScreens.texts(root).toString(), DeviceScreens.texts(root).contains("100"));
            host.click("确定");
            // The held H_Set must become [[100,1],[80,100]]: only the second pair's priority
            // changes, the first pair is untouched, and the values stay JSON numbers.
            assertTrue(DeviceScreens.waitFor(() -> "[[100,1],[80,100]]".equals(device.get("getParamTopic", id8)
                    .getAsJsonObject().getAsJsonObject("Param").getAsJsonArray("H_Set").toString()), 10000)
                    || fail(device.received().toString()));
            screen.finish();
            host.run(100);
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void hotWaterPeriodSettingShowsThePeriodsWaterTemperaturesAndSendsAnEditBack() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        String id13 = "{\"Id\":13,\"Zone\":1}";
        // A period template. TM is the start time, and each DEV row is a name, a highest water
        // temperature and a lowest one; the screen shows them as 45°C and 30°C.
        String period = "{\"EN\":true,\"TM\":\"06:00\",\"TY\":0,\"TA\":30,\"DEV\":[[\"热水阀1\",\"45\",\"30\"]]}";
        // TIME holds four periods. The second is the template with 12:00 and 50. Replacing the
        // quoted "45" leaves the unquoted TA 30 and the lowest temperature "30" as they are.
        device.put("getParamTopic", id13, "{\"Data\":{\"Id\":13,\"Zone\":1},\"Param\":{"
                + "\"Status\":{\"DEV\":[[\"热水阀1\"]]},\"Set\":{\"TIME\":[" + period + ","
                + period.replace("06:00", "12:00").replace("\"45\"", "\"50\"") + "," + period + "," + period + "]}}}");
        Host host = open();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_BaseSetActivity").withInt("pageType", 13).withString("title", "热水")
                    .withInt("zone", 1).withString("timeStr", "").navigation(host.app);
            Activity menu = host.run(300);
            // param13 non-null means the Id 13 block has arrived.
            assertTrue(DeviceScreens.waitFor(() -> ((A_BaseSetActivity) menu).param13 != null, 10000)
                    || fail(device.received().toString()));
            tapRow(menu, "设置");
            Activity screen = host.run(500);
            // The settings row leads to A_HHFSetActivity.
            assertTrue(String.valueOf(screen), screen instanceof com.dorbevia.device.activity.hsmart_a.area.set.child.A_HHFSetActivity);
            View root = screen.getWindow().getDecorView();
            // The first period is shown by default: its start time and the valve's two
            // temperatures.
            assertTrue(DeviceScreens.texts(root).toString(), DeviceScreens.texts(root).containsAll(
                    List.of("时段一", "开始时间", "06:00", "热水阀1最高水温", "45°C", "热水阀1最低水温", "30°C")));

            // The second period's highest water temperature.
            tapRow(screen, "时段二");
            host.run(100);
            // After the second period's tab is tapped, its 12:00 start and 50°C highest
            // temperature show.
            assertTrue(DeviceScreens.texts(root).toString(), DeviceScreens.texts(root).containsAll(List.of("12:00", "50°C")));
            // Tapping the 50°C value opens the input dialog for that temperature.
            tapRow(screen, "50°C");
            host.run(100);
            ((EditText) DeviceScreens.shown(R.id.et)).setText("55");
            // Confirms the dialog with 55. The confirm button pressed next saves the whole block.
            DeviceScreens.<View>shown(R.id.btn_sure).performClick();
            host.click("确定");
            // startsWith accepts 55 however many decimals the screen writes. The element checked
            // is TIME[1].DEV[0][1].
            assertTrue(DeviceScreens.waitFor(() -> device.get("getParamTopic", id13).getAsJsonObject().getAsJsonObject("Param")
                    .getAsJsonObject("Set").getAsJsonArray("TIME").get(1).getAsJsonObject().getAsJsonArray("DEV").get(0)
                    .getAsJsonArray().get(1).getAsString().startsWith("55"), 10000) || fail(device.received().toString()));
            // The first period's highest temperature is still 45, so the edit touched only the
            // second period.
            assertEquals("45", device.get("getParamTopic", id13).getAsJsonObject().getAsJsonObject("Param")
                    .getAsJsonObject("Set").getAsJsonArray("TIME").get(0).getAsJsonObject().getAsJsonArray("DEV").get(0)
                    .getAsJsonArray().get(1).getAsString());
            screen.finish();
            host.run(100);
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2400dp")  // a screen tall enough for the menu and the report
    public void hotWaterReportSendsThePumpResetChosenOnItBack() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        String id13 = "{\"Id\":13,\"Zone\":1}";
        // One row per valve group, whose first field is the valve name. Report lists three such
        // groups under MIX and three under WATER.
        String group = "[[\"热水阀1\",\"45\",\"30\",\"40\"]]";
        // The PUMP row has six fields. Field 4, 0, is the reset flag the screen shows as 否, and
        // the test expects it to come back as the string 1.
        device.put("getParamTopic", id13, "{\"Data\":{\"Id\":13,\"Zone\":1},\"Param\":{\"Status\":{\"DEV\":[[\"热水阀1\"]]},"
                + "\"Set\":{\"TIME\":[]},\"Report\":{\"MIX\":[" + group + "," + group + "," + group + "],"
                + "\"WATER\":[" + group + "," + group + "," + group + "],\"PUMP\":[[\"1号水泵\",\"60\",\"3\",\"1.5\",\"0\",\"\"]]}}}");
        Host host = open();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_BaseSetActivity").withInt("pageType", 13).withString("title", "热水")
                    .withInt("zone", 1).withString("timeStr", "").navigation(host.app);
            Activity menu = host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> ((A_BaseSetActivity) menu).param13 != null, 10000)
                    || fail(device.received().toString()));
            tapRow(menu, "报告");
            Activity screen = host.run(500);
            // The report row of the hot-water menu leads to A_HHFDvReportActivity.
            assertTrue(String.valueOf(screen), screen instanceof com.dorbevia.device.activity.hsmart_a.area.set.child.A_HHFDvReportActivity);
            View root = screen.getWindow().getDecorView();

            // The pump's reset flag, turned from 否 to 是, then confirmed.
            tapRow(screen, "否");
            host.run(100);
            com.contrarywind.view.WheelView wheel = null;
            // After 否 is tapped, a breadth-first walk from the decor view finds the first
            // WheelView, which is the picker it opened.
            java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(root));
            while (wheel == null && !views.isEmpty()) {
                View v = views.poll();
                if (v instanceof com.contrarywind.view.WheelView) {
                    wheel = (com.contrarywind.view.WheelView) v;
                } else if (v instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                        views.add(((ViewGroup) v).getChildAt(i));
                    }
                }
            }
            // Fails plainly if no picker appeared in this window's tree.
            assertTrue("no picker", wheel != null);
            // Item 1, the second option, is 是 per the comment above.
            wheel.setCurrentItem(1);
            // The picker's view tagged submit accepts the choice, and 确定 then saves the block.
            root.findViewWithTag("submit").performClick();
            host.click("确定");
            // Waits until PUMP[0][4] in the held block is the string 1.
            assertTrue(DeviceScreens.waitFor(() -> "1".equals(device.get("getParamTopic", id13).getAsJsonObject().getAsJsonObject("Param")
                    .getAsJsonObject("Report").getAsJsonArray("PUMP").get(0).getAsJsonArray().get(4).getAsString()), 10000)
                    || fail(device.received().toString()));
            screen.finish();
            host.run(100);
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void weatherReportsRainTabShowsEachReportsRainNotItsWind() throws Exception {
        // Three reports, each with its wind (F) and its rain (R).
        String report = "{\"T\":[\"31\",\"12\",\"21\",\"22\"],\"H\":[\"95\",\"40\",\"66\",\"70\"],\"L\":[\"1\",\"2\",\"06:00\",\"18:00\"],"
                + "\"F\":[\"5.5\",\"0.5\"],\"R\":[\"120\"]}";
        // Three reports differing only in rain: 120, 90 and ----. Replacing the string 120 only
        // touches R, since no other field holds it.
        String block = "{\"Data\":{\"Id\":21,\"Zone\":0},\"Param\":{\"Report\":[" + report + "," + report.replace("120", "90") + ","
                + report.replace("120", "----") + "]}}";
        Host host = open();
        // As the weather page opens its report, with the block the controller sent.
        ARouter.getInstance().build("/device/A_WeatherReportActivity").withInt("pageType", 21).withString("title", "报告")
                .withObject("getParamId21", json.JsonUtil.fromJson(block, com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId21.class))
                .navigation(host.app);
        Activity screen = host.run(300);
        // Switches to the rain tab.
        tapRow(screen, "降雨报告");
        host.run(100);
        List<String> texts = DeviceScreens.texts(screen.getWindow().getDecorView());
        // Each report's rain value shows, including ---- as sent, while the wind value 5.5 from F
        // must not.
        assertTrue(texts.toString(), texts.containsAll(List.of("降雨时长", "120", "90", "----")) && !texts.contains("5.5"));
        screen.finish();
        host.run(100);
    }

    @Test
    public void customProgramEditorTemperatureRowsDoNotCrashOnAParameterReplyWithoutWeatherRows() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 19, "A32001").wholeMessages("getParamTopic").wholeMessages("getPowerTopic");
        String id15 = "{\"Id\":15,\"Zone\":1}";
        // The Id 15 block as A_GetParamId15 reads it: TYPE, DEV, NM, STA, FORCE and TIM, no weather rows.
        device.put("getParamTopic", id15, "{\"Data\":{\"Id\":15,\"Zone\":1},\"Param\":{\"Status\":[],\"Set\":{"
                + "\"TYPE\":[\"无\",\"室内温度\",\"室内湿度\"],\"DEV\":[\"卷帘0\"],\"NM\":[\"程序一\"],"
                + "\"STA\":[[\"室内湿度\",\"0\",\"室内温度\",\"30\",\"0\",\"室内温度\",\"1\",\"室内湿度\",\"20\"]],"
                + "\"FORCE\":[[[\"卷帘0\",\"40\"],[\"无\",\"0\"],[\"无\",\"0\"],[\"无\",\"0\"]]],"
                + "\"TIM\":[[\"1\",\"08:00\",\"18:00\",\"60\",\"30\"]]}}}");
        Host host = open();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/A_BaseSetActivity").withInt("pageType", 15).withString("title", "自定义程序")
                    .withInt("zone", 1).withString("timeStr", "").navigation(host.app);
            Activity menu = host.run(300);
            // param15 non-null means the Id 15 block has arrived.
            assertTrue(DeviceScreens.waitFor(() -> ((A_BaseSetActivity) menu).param15 != null, 10000)
                    || fail(device.received().toString()));
            // More looper time before the settings row is looked up.
            host.run(200);
            tapRow(menu, "设置");
            Activity screen = host.run(500);
            // The settings row of the custom program page leads to A_ZDYCXBaseSetActivity.
            assertTrue(String.valueOf(screen), screen instanceof com.dorbevia.device.activity.hsmart_a.area.set.child.A_ZDYCXBaseSetActivity);
            View root = screen.getWindow().getDecorView();
            // Texts from the reply: the device name, 40%, and 30.
            assertTrue(DeviceScreens.texts(root).toString(), DeviceScreens.texts(root).containsAll(List.of("卷帘0", "40%", "30")));

            // Each of the six temperature rows is tapped: the reply holds nothing for them to edit.
            for (int id : new int[]{R.id.linWdT1, R.id.linWdC1, R.id.linWdV1, R.id.linWdT2, R.id.linWdC2, R.id.linWdV2}) {
                // Taps one temperature row. The reply has nothing for it to edit.
                screen.findViewById(id).performClick();
                // Each tap gets 100 ms for whatever it starts to run.
                host.run(100);
            }
            // After all six taps the screen must still be open and still show the same texts.
            assertTrue(!screen.isFinishing() && DeviceScreens.texts(root).containsAll(List.of("卷帘0", "40%", "30")));
            screen.finish();
            host.run(100);
        } finally {
            service.destroy();
            device.disconnect();
        }
    }
}
