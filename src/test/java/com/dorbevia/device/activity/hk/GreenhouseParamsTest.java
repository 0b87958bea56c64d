/*
 * Exercises the greenhouse controller's parameter screens and battery-history views under
 * Robolectric, against a local cloud server and MQTT broker started once for the class. withDevice
 * connects a DeviceStandIn for one controller number, optionally registers its reply to the
 * parameter request, opens the device in a new Host, runs one check, and tears everything down
 * afterwards. Inside a check, open routes to a screen and waits for a field that shows a value
 * built by params. type edits one row through its pop-up. send confirms and returns the last
 * modifyAutoParamTopic payload the device received. The static device and host are reassigned by
 * every withDevice call and read by these helpers.
 */
package com.dorbevia.device.activity.hk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.hk.params.ShadeParamActivity;
import com.dorbevia.device.activity.hk.params.ThresholdSetActivity;
import com.google.gson.JsonArray;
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
import user.UserManager;

/**
 * The greenhouse controller's (type 12) automatic parameter screens not covered by GreenhouseTest:
 * shade, fill light, CO2, heating, humidity, air pump, time periods and the humidity, light and
 * CO2 thresholds. Each reads the controller's parameters, shows them, takes an edit and sends the
 * whole set back; the orders the code forbids are refused before anything is sent. Also a
 * sensor's battery-level history from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenhouseParamsTest {

    /**
     * Created once in servers and stopped in stop; the app finds it through the farmnet.server
     * property, so every test shares its users, devices and sensors.
     */
    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    /**
     * HK003 is used by the shade test and both battery tests; the other tests add their own
     * controller numbers.
     */
    static CloudServer.Device controller;
    static CloudServer.Unit unit;
    /**
     * Set by withDevice and read implicitly by open, type and send, so those helpers only work
     * inside a check.
     */
    static DeviceStandIn device;
    static Host host;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // The session code below is what withDevice writes into the app settings and the battery
        // tests copy into MyApplication.authCode.
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-1";
        unit = server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        controller = server.addDevice(unit, 12, "HK003", "三号温室");
        // The shade test expects only this equipment, and not the one added next, to appear in the
        // shade screen's device list.
        server.addEquipment(controller, 1, "外遮阳", 2, 1);
        server.addEquipment(controller, 2, "补光灯", 0, 6);
        // Both properties are set before any test builds a Host, so the app connects to the local
        // server and broker.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        // Runs after every test, including tests that failed inside withDevice.
        broker.stop();
        server.stop();
    }

    /** The controller's parameters: floatVal[i] = i, intVal[i] = 100 + i, the given frames and area data. */
    private static String params(String frames, String areaData) {
        // Each list holds 25 values, so a screen field reading floatVal[13] shows 13 and one
        // reading intVal[18] shows 118; the tests' expected texts are derived this way.
        StringBuilder f = new StringBuilder();
        StringBuilder n = new StringBuilder();
        for (int i = 0; i < 25; i++) {
            f.append(i == 0 ? "" : ",").append(i);
            n.append(i == 0 ? "" : ",").append(100 + i);
        }
        StringBuilder sets = new StringBuilder();
        // Five auto-parameter sets with Serial 0 to 4, each with one area 0 holding the same
        // areaData. They come back keyed AutoParam1 to AutoParam5: Serial 4 lands at AutoParam5,
        // and sentArea reads AutoParam1.
        for (int i = 0; i < 5; i++) {
            sets.append(i == 0 ? "" : ",").append("{\"Serial\":").append(i)
                    .append(",\"areaValue\":[{\"area\":0,\"data\":[").append(areaData).append("]}],\"openValue\":[0]}");
        }
        // strVal supplies the fill-light start "0600" shown as 06:00 and the CO2 start "0700"
        // shown as 07:00. timeZone 8 shows as UTC+8, and latitude 30.3 is the field the
        // time-period screen is awaited on.
        return "{\"publicParam\":{\"timeZone\":8,\"astTimeUsed\":false,\"longitude\":\"120.2\",\"latitude\":\"30.3\","
                + "\"timeFrameInfor\":[" + frames + "],\"boolVal\":[false,false,false,false,false,false,false,false,false],"
                + "\"intVal\":[" + n + "],\"floatVal\":[" + f + "],"
                + "\"strVal\":[\"0600\",\"1800\",\"0700\",\"1900\",\"0730\",\"1630\"]},\"AutoParamList\":[" + sets + "]}";
    }

    /**
     * Five frames, of which only 白天 (frame 0) and 傍晚 (frame 2) are enabled. The heating screen
     * therefore lists two rows, with water temperatures floatVal[17 + 0] = 17 and floatVal[17 + 2]
     * = 19.
     */
    private static final String FRAMES = "{\"name\":\"白天\",\"enabled\":true,\"time\":\"0600\",\"adjustTime\":20},"
            + "{\"name\":\"夜间\",\"enabled\":false,\"time\":\"1800\",\"adjustTime\":20},"
            + "{\"name\":\"傍晚\",\"enabled\":true,\"time\":\"1700\",\"adjustTime\":20},"
            + "{\"name\":\"清晨\",\"enabled\":false,\"time\":\"0400\",\"adjustTime\":20},"
            + "{\"name\":\"午间\",\"enabled\":false,\"time\":\"1200\",\"adjustTime\":20}";

    /**
     * Lets the test lambdas throw checked exceptions, which Runnable would not allow.
     */
    private interface Check {
        void run() throws Exception;
    }

    /**
     * Runs the check against a controller of this number with these parameters (null: it holds none
     * and leaves the request unanswered). Each test takes its own number: an earlier test's app leaves
     * its MQTT client subscribed to its controller's replies.
     */
    private static void withDevice(CloudServer.Device controller, String autoParams, Check check) throws Exception {
        // The device connects and registers its answer before the app opens, so the screen's first
        // parameter request already has a reply waiting; with null nothing is registered.
        device = DeviceStandIn.connect(broker.url(), 12, controller.displayNo);
        if (autoParams != null) {
            device.put("getAutoParamTopic", null, autoParams);
        }
        host = new Host();
        // The auth code is stored before openDevice so the app's requests carry the session
        // created in servers.
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        DeviceScreens.openDevice("farmer", 12, controller.displayNo, controller.id, controller.name);
        // Kept so the finally block can destroy the MQTT service the opened device started.
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            check.run();
        } finally {
            // Runs even when the check throws: the service is destroyed, then the app is closed,
            // then the device disconnects.
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    private static Activity open(Postcard route, int shownId, String shown) throws Exception {
        // host.run(300) returns the activity now on top. The wait below polls for up to ten
        // seconds, and its message pairs the expected and actual text. A match shows the
        // parameters from params reached the screen.
        route.navigation(host.app);
        Activity screen = host.run(300);
        TextView view = screen.findViewById(shownId);
        assertTrue(shown + " / " + view.getText(), DeviceScreens.waitFor(() -> shown.equals(view.getText().toString()), 10000));
        return screen;
    }

    /** Types a value into the input pop-up a row opened and confirms it. */
    private static void type(View row, String value) throws Exception {
        // The row opens a pop-up, and 200 ms lets it appear. et_time and btn_sure are its input
        // and confirm button, used for every numeric edit, not only times.
        row.performClick();
        host.run(200);
        EditText input = DeviceScreens.shown(R.id.et_time);
        input.setText(value);
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
    }

    /** Taps 确定 and returns the parameters that reached the controller once it acknowledged. */
    private static JsonObject send() throws Exception {
        // Clears earlier toasts so a 操作成功 left by a previous screen cannot end the wait early.
        ShadowToast.reset();
        host.click("确定");
        // The success toast is taken as the controller's acknowledgement; only then is the
        // received list read.
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<JsonObject> received = device.received();
        // The newest message is taken as the modify request; the MsgType check below fails if it
        // is something else.
        JsonObject modify = received.get(received.size() - 1);
        assertEquals("modifyAutoParamTopic", modify.get("MsgType").getAsString());
        return modify.getAsJsonObject("Data");
    }

    /**
     * Reads one named array from publicParam of a sent payload, such as floatVal, intVal, boolVal
     * or timeFrameInfor.
     */
    private static JsonArray pub(JsonObject data, String list) {
        return data.getAsJsonObject("publicParam").getAsJsonArray(list);
    }

    private static void close(Activity screen) throws Exception {
        // Running the looper after finish lets the screen go before the next route is opened on
        // top.
        screen.finish();
        host.run(100);
    }

    @Test
    public void fillLightCo2HeatingAirPumpAndHumidityParametersAreReadEditedAndSentBack() throws Exception {
        // Each screen here is opened, edited, sent and closed in turn on the same device
        // connection.
        withDevice(server.addDevice(unit, 12, "HK004", "四号温室"), params(FRAMES, "0"), () -> {
            ARouter router = ARouter.getInstance();
            // 13.0klx*h is floatVal[13]; the edit below is written back to that same index.
            Activity light = open(router.build("/device/FillLightParamActivity"), R.id.tv_zdgzlj, "13.0klx*h");
            assertEquals("06:00", ((TextView) light.findViewById(R.id.tv_bgkssj)).getText().toString());
            type(light.findViewById(R.id.lin_zdgzlj), "20.5");
            assertEquals(20.5f, pub(send(), "floatVal").get(13).getAsFloat(), 0f);
            close(light);

            // 118s is intVal[18]; typing 200 replaces that index in the sent set.
            Activity co2 = open(router.build("/device/CO2ParamActivity"), R.id.tv_yxsj, "118s");
            assertEquals("07:00", ((TextView) co2.findViewById(R.id.tv_bqkssj)).getText().toString());
            type(co2.findViewById(R.id.lin_yxsj), "200");
            assertEquals(200, pub(send(), "intVal").get(18).getAsInt());
            close(co2);

            // Heating: one row per enabled time frame, frame i's water temperature at floatVal[17 + i].
            Activity heat = open(router.build("/device/TemperatureParamActivity"), R.id.tv_zdtzfd, "15.0°c");
            // Only 白天 and 傍晚 are enabled, hence two rows.
            android.view.ViewGroup rows = heat.findViewById(R.id.lin_sd);
            assertEquals(2, rows.getChildCount());
            assertTrue(DeviceScreens.texts(rows.getChildAt(0)).containsAll(List.of("白天最高水温", "17.0°c")));
            assertTrue(DeviceScreens.texts(rows.getChildAt(1)).containsAll(List.of("傍晚最高水温", "19.0°c")));
            // Editing the 傍晚 row (frame 2) writes floatVal[19]. floatVal[18], belonging to the
            // disabled 夜间 frame, is still sent unchanged as 18.
            type(rows.getChildAt(1).findViewById(R.id.lin_sd1zgsw), "45");
            JsonArray floats = pub(send(), "floatVal");
            assertEquals(45f, floats.get(19).getAsFloat(), 0f);
            assertEquals(18f, floats.get(18).getAsFloat(), 0f);
            close(heat);

            // The run time 120s is intVal[20]; the pause time typed as 30 is sent at intVal[21].
            Activity pump = open(router.build("/device/AirPumpParamActivity"), R.id.tv_yxsj, "120s");
            type(pump.findViewById(R.id.lin_ztsj), "30");
            assertEquals(30, pub(send(), "intVal").get(21).getAsInt());
            close(pump);

            // Humidity shows only the sections of the equipment kinds the parameter tab handed on (10: pump).
            Activity wet = open(router.build("/device/HumidityParamActivity").withString("json", "{\"data\":[{\"TypeId\":\"10\"}]}"),
                    R.id.tv_yxsj2, "116s");
            assertEquals(View.GONE, wet.findViewById(R.id.lin_xgp).getVisibility());
            assertEquals(View.VISIBLE, wet.findViewById(R.id.lin_jsb).getVisibility());
            type(wet.findViewById(R.id.lin_yxsj2), "90");
            JsonObject data = send();
            assertEquals(90, pub(data, "intVal").get(16).getAsInt());
            // AutoParam5 carries Serial 4, the last set built by params.
            assertEquals(5, data.getAsJsonObject("AutoParam5").get("Serial").getAsInt() + 1);
        });
    }

    @Test
    public void fillLightConfirmedBeforeTheControllerAnswersSendsNothing() throws Exception {
        // With null, the controller never answers the parameter request, so the screen has nothing
        // loaded when 确定 is tapped.
        withDevice(server.addDevice(unit, 12, "HK007", "七号温室"), null, () -> {
            ARouter.getInstance().build("/device/FillLightParamActivity").navigation(host.app);
            Activity light = host.run(300);
            // Confirms the route actually opened the fill-light screen, so the empty outcome below
            // is not caused by a wrong screen.
            assertTrue(String.valueOf(light), light instanceof com.dorbevia.device.activity.hk.params.FillLightParamActivity);
            host.click("确定");
            host.run(300);
            // Filtered by MsgType because the device has received the parameter request itself.
            assertTrue(device.received().stream().noneMatch(m -> "modifyAutoParamTopic".equals(m.get("MsgType").getAsString())));
        });
    }

    @Test
    public void shadeParametersListTheShadeEquipmentAndAnEditIsSentBack() throws Exception {
        // Uses the shared HK003, which has the two pieces of equipment added in servers.
        withDevice(controller, params(FRAMES, "0"), () -> {
            // As the parameter tab's shade tile opens it, handing on the kinds it has (1: outer shade).
            ShadeParamActivity shade = (ShadeParamActivity) open(ARouter.getInstance().build("/device/ShadeParamActivity")
                    .withString("json", "{\"data\":[{\"TypeId\":\"1\"}]}"), R.id.tv_fsdyczssl, "6.0m/s");
            assertEquals(View.VISIBLE, shade.linWzy.getVisibility());
            assertEquals(View.GONE, shade.linLzy.getVisibility());
            // Only the expanding equipment (control type 2) is listed, not the light.
            assertEquals(List.of("外遮阳"), shade.deviceList.stream().map(d -> d.getName()).collect(java.util.stream.Collectors.toList()));
            // 103s is intVal[3].
            assertEquals("103s", shade.tvGzjcgrsj.getText().toString());

            type(shade.linFsdyczssl, "8.5");
            assertEquals("8.5m/s", shade.tvFsdyczssl.getText().toString());
            // The check box is toggled while pressed, as drag does for bars; boolVal[8] is then
            // sent as true.
            shade.cbYjsfzkwzy.setPressed(true);
            shade.cbYjsfzkwzy.setChecked(true);
            shade.cbYjsfzkwzy.setPressed(false);
            JsonObject data = send();
            assertEquals(8.5f, pub(data, "floatVal").get(6).getAsFloat(), 0f);
            assertTrue(pub(data, "boolVal").get(8).getAsBoolean());
        });
    }

    @Test
    public void timePeriodsRefuseTwoEnabledFramesStartingAtOnceAndSendTheEditedFrames() throws Exception {
        // Turns 夜间 into an enabled frame starting at 0600, the same start as 白天.
        String frames = FRAMES.replace("\"enabled\":false,\"time\":\"1800\"", "\"enabled\":true,\"time\":\"0600\"");
        withDevice(server.addDevice(unit, 12, "HK005", "五号温室"), params(frames, "0"), () -> {
            // The time-period screen is awaited on the latitude 30.3.
            Activity periods = open(ARouter.getInstance().build("/device/TimePeriodSetActivity"), R.id.tv_wd, "30.3");
            RecyclerView list = periods.findViewById(R.id.recyclerView);
            // The list lays out its rows after the data arrives, so the test waits for the first
            // two.
            assertTrue(DeviceScreens.waitFor(() -> list.getChildCount() >= 2, 5000));
            // Each row contributes name, start time and adjust time, so the first six texts cover
            // frames 1 and 2.
            assertEquals(List.of("白天", "06:00", "20", "夜间", "06:00", "20"), DeviceScreens.texts(list).subList(0, 6));
            assertEquals("UTC+8", ((TextView) periods.findViewById(R.id.tv_utc)).getText().toString());

            // Frames 1 and 2 both start at 06:00: refused, nothing sent.
            int sent = device.received().size();
            host.click("确定");
            assertEquals("时段1与时段2的开始时间不能相同", ShadowToast.getTextOfLatestToast());
            assertEquals(sent, device.received().size());

            // Frame 1 stays on; frame 2 is switched off; an adjust time above 60 min is held at 60.
            Switch first = list.getChildAt(0).findViewById(R.id.btn_switch);
            // Turning frame 1 off is refused with a toast, and the switch ends up checked again.
            first.setPressed(true);
            first.setChecked(false);
            first.setPressed(false);
            assertEquals("时段1必须启用", ShadowToast.getTextOfLatestToast());
            assertTrue(first.isChecked());
            Switch second = list.getChildAt(1).findViewById(R.id.btn_switch);
            second.setPressed(true);
            second.setChecked(false);
            second.setPressed(false);
            // 90 is typed into frame 1's adjust time; the sent frame carries 60.
            type(list.getChildAt(0).findViewById(R.id.lin_et_time), "90");
            JsonArray sentFrames = pub(send(), "timeFrameInfor");
            assertEquals(60, sentFrames.get(0).getAsJsonObject().get("adjustTime").getAsInt());
            assertTrue(sentFrames.get(0).getAsJsonObject().get("enabled").getAsBoolean());
            assertEquals(false, sentFrames.get(1).getAsJsonObject().get("enabled").getAsBoolean());
        });
    }

    @Test
    public void theTimeZonePickerOpensOnTheWheelPanelColourTheScreenGivesIt() throws Exception {
        // HK008 keeps this test's controller separate from the one used by the time-period edit
        // test.
        withDevice(server.addDevice(unit, 12, "HK008", "八号温室"), params(FRAMES, "0"), () -> {
            Activity periods = open(ARouter.getInstance().build("/device/TimePeriodSetActivity"), R.id.tv_wd, "30.3");
            // Opens the time-zone picker; 200 ms lets it attach to the screen's content view.
            periods.findViewById(R.id.lin_utc).performClick();
            host.run(200);
            // The picker's submit button is found by its tag, and its grandparent is taken as the
            // wheel panel whose background is compared with base_white.
            View submit = periods.findViewById(android.R.id.content).findViewWithTag("submit");
            assertEquals(periods.getResources().getColor(R.color.base_white),
                    ((android.graphics.drawable.ColorDrawable) ((View) submit.getParent().getParent()).getBackground()).getColor());
        });
    }

    /** Drags one bar as a finger does (the screen takes only pressed changes). */
    private static void drag(SeekBar bar, int value) {
        // Calls made while not pressed are not taken as user changes, so each drag is wrapped in a
        // press.
        bar.setPressed(true);
        bar.setProgress(value);
        bar.setPressed(false);
    }

    /**
     * Reads one value of area 0 in the first sent set (Serial 0); indices match the areaData list
     * given in the threshold test.
     */
    private static float sentArea(JsonObject data, int index) {
        return data.getAsJsonObject("AutoParam1").getAsJsonArray("areaValue").get(0).getAsJsonObject()
                .getAsJsonArray("data").get(index).getAsFloat();
    }

    @Test
    public void humidityLightAndCo2ThresholdsKeepTheirOwnOrderRules() throws Exception {
        // The area data are indices 0 to 15. Index 5 = 60 is the expected humidity, 6 = 80 the fan
        // dehumidify value, and 8 to 11 = 50, 40, 20, 10 the light thresholds. Index 12 = 400 and
        // 13 = 800 are the CO2 values.
        withDevice(server.addDevice(unit, 12, "HK006", "六号温室"), params(FRAMES, "18,25,30,35,40,60,80,90,50,40,20,10,400,800,5,2"), () -> {
            ARouter router = ARouter.getInstance();
            // Humidity: humidify < expected < fan dehumidify, strictly.
            ThresholdSetActivity wet = (ThresholdSetActivity) open(router.build("/device/ThresholdSetActivity").withInt("type", 1),
                    R.id.tv_sd2, "60.0%");
            // Type 1 selects the humidity section.
            assertEquals(View.VISIBLE, wet.includeSd.getVisibility());
            // Dragging expected humidity to 80 makes it equal the fan dehumidify value 80, which
            // breaks the strict order, so the tip appears.
            drag(wet.sbSd2, 80);
            assertEquals("白天区域:区域1-正确格式:加湿湿度<期望湿度<风机除湿湿度", wet.tvTips.getText().toString());
            // The count before confirming shows the refused confirm sent nothing; at 70 the order
            // 60 < 70 < 80 holds again.
            int sent = device.received().size();
            host.click("确定");
            assertEquals("参数配置有误,请检查参数!", ShadowToast.getTextOfLatestToast());
            assertEquals(sent, device.received().size());
            drag(wet.sbSd2, 70);
            assertEquals(70f, sentArea(send(), 5), 0f);
            close(wet);

            // Light: shade upper >= shade lower > fill upper >= fill lower; equal pairs pass.
            ThresholdSetActivity light = (ThresholdSetActivity) open(router.build("/device/ThresholdSetActivity").withInt("type", 2),
                    R.id.tv_gz1, "50.0KLX");
            // Light starts at 50, 40, 20, 10. Setting index 10 to 40 makes fill upper equal shade
            // lower, which breaks the strict step, so the tip shows.
            drag(light.sbGz3, 40);
            assertEquals(View.VISIBLE, light.tvTips.getVisibility());
            // After this, 30 and 30 for the fill pair and 50 and 50 for the shade pair leave 50 >=
            // 50 > 30 >= 30, which passes.
            drag(light.sbGz3, 30);
            drag(light.sbGz4, 30);
            drag(light.sbGz2, 50);
            assertEquals(View.GONE, light.tvTips.getVisibility());
            JsonObject data = send();
            assertEquals(50f, sentArea(data, 9), 0f);
            assertEquals(30f, sentArea(data, 11), 0f);
            close(light);

            // CO2 has no order rule; a typed value is held within its bar.
            ThresholdSetActivity co2 = (ThresholdSetActivity) open(router.build("/device/ThresholdSetActivity").withInt("type", 3),
                    R.id.tv_erht1, "400.0PPM");
            // 2500 is above the bar's range and is shown as 2000.0PPM; 300 for the second value is
            // sent at index 13.
            type(co2.tvErht1, "2500");
            assertEquals("2000.0PPM", co2.tvErht1.getText().toString());
            type(co2.tvErht2, "300");
            assertEquals(300f, sentArea(send(), 13), 0f);
        });
    }

    @Test
    public void batteryHistoryChartsTheSensorsChargeOfTheLastThreeDaysAndSearchesAgain() throws Exception {
        // Readings from five, two and one days back. The chart covers the last three days, so 95
        // is left out and two points, 85 and 80, remain.
        CloudServer.Sensor sensor = server.addSensor(controller, "土壤温湿度", 1);
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
        sensor.charge.add(new CloudServer.Reading(at.format(new java.util.Date(now - 5 * day)), 95));
        sensor.charge.add(new CloudServer.Reading(at.format(new java.util.Date(now - 2 * day)), 85));
        sensor.charge.add(new CloudServer.Reading(at.format(new java.util.Date(now - day)), 80));
        // A local Host without withDevice: no DeviceStandIn and no MQTT service are involved here.
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 12, controller.displayNo, controller.id, controller.name);
        // The screen's requests take the session from this static field rather than from the
        // settings withDevice writes.
        com.base.MyApplication.authCode = user.authCode;
        // As the history tab's sensor row opens it.
        ARouter.getInstance().build("/device/ElectricityDetailActivity").withString("sensorId", sensor.id + "").navigation(host.app);
        ElectricityDetailActivity screen = (ElectricityDetailActivity) host.run(300);
        com.base.ui.view.charting.data.LineData data = screen.lineChart.getData();
        assertTrue(DeviceScreens.waitFor(() -> data.getDataSetCount() == 1, 10000));
        com.base.ui.view.charting.interfaces.datasets.ILineDataSet line = data.getDataSetByIndex(0);
        assertEquals(2, line.getEntryCount());
        assertEquals(85f, line.getEntryForIndex(0).getY(), 0f);
        assertEquals(80f, line.getEntryForIndex(1).getY(), 0f);
        // The x-axis formatter at 1 gives the second point's time as dd HH:mm, here the reading
        // from one day back.
        assertEquals(new java.text.SimpleDateFormat("dd HH:mm").format(new java.util.Date(now - day)),
                screen.lineChart.getXAxis().getValueFormatter().getFormattedValue(1f));

        // A newer reading comes in; 查询 fetches the range again.
        sensor.charge.add(new CloudServer.Reading(at.format(new java.util.Date(now - 60000)), 78));
        // 查询 asks the server again for the range, so the reading added a minute ago appears as a
        // third point, 78.
        screen.findViewById(R.id.tv_search).performClick();
        assertTrue(DeviceScreens.waitFor(() -> data.getDataSetByIndex(0).getEntryCount() == 3, 10000));
        assertEquals(78f, data.getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);
    }

    @Test
    public void batteryHistoryPopupLabelsItsHoursPicksItsStartSearchesAgainAndComesBackAfterARotation() throws Exception {
        CloudServer.Sensor sensor = server.addSensor(controller, "土壤温湿度", 1);
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
        sensor.charge.add(new CloudServer.Reading(at.format(new java.util.Date(now - 2 * day)), 85));
        sensor.charge.add(new CloudServer.Reading(at.format(new java.util.Date(now - day)), 80));
        // A new Host is still needed for the app, but no reference is kept.
        new Host();
        DeviceScreens.openDevice("farmer", 12, controller.displayNo, controller.id, controller.name);
        com.base.MyApplication.authCode = user.authCode;
        // A plain AppCompatActivity supplies the fragment manager the popup is shown with.
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> screen =
                org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        // The popup takes the sensor id and loads the same readings, so one data set is expected.
        com.dorbevia.device.fragment.base.ElectricityDetailFragment popup = new com.dorbevia.device.fragment.base.ElectricityDetailFragment(sensor.id + "");
        popup.show(screen.get().getSupportFragmentManager(), "battery");
        assertTrue(DeviceScreens.waitFor(() -> popup.lineData.getDataSetCount() == 1, 10000));
        assertEquals(new java.text.SimpleDateFormat("dd HH:mm").format(new java.util.Date(now - day)),
                popup.lineChart.getXAxis().getValueFormatter().getFormattedValue(1f));

        // The start row opens the time picker on the shown start, minutes included.
        String start = popup.tvStartTime.getText().toString();
        popup.linStartTime.performClick();
        assertTrue(popup.timePicker.picker.isShowing());
        screen.get().findViewById(android.R.id.content).findViewWithTag("submit").performClick();
        assertEquals(start, popup.tvStartTime.getText().toString());
        // A newer reading comes in; 查询 draws the range again in place of the old line.
        sensor.charge.add(new CloudServer.Reading(at.format(new java.util.Date(now - 60000)), 78));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the tap before it handled
        popup.tvSearch.performClick();
        // The newest data set is awaited first, then the count of one shows the redrawn line
        // replaced the earlier one.
        assertTrue(DeviceScreens.waitFor(() -> popup.lineData.getDataSetByIndex(popup.lineData.getDataSetCount() - 1).getEntryCount() == 3, 10000));
        assertEquals(1, popup.lineData.getDataSetCount());

        // The system re-creates the screen and the popup it holds from the saved state.
        screen.recreate();
        com.dorbevia.device.fragment.base.ElectricityDetailFragment again = (com.dorbevia.device.fragment.base.ElectricityDetailFragment)
                screen.get().getSupportFragmentManager().findFragmentByTag("battery");
        assertTrue(DeviceScreens.waitFor(() -> again.lineData.getDataSetCount() == 1, 10000));
        assertEquals(3, again.lineData.getDataSetByIndex(0).getEntryCount());
    }
}
