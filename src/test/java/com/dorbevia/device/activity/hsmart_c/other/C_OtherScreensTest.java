/*
 * Robolectric tests for CS16 menu screens. Most tests seed DeviceStandIn with a reply for a topic,
 * open the screen by its ARouter route and wait until the screen holds the parsed reply. They then
 * edit values through the dialogs and press the R.string.qd button. Finally they check that the
 * last message the device received is a modify topic and read back what device.get returns for the
 * same key. Per-test setup connects the device as type 20, serial "CS001", before it opens the
 * device and starts the MQTT service, and teardown undoes the service before the device. The
 * history test reads its data from CloudServer instead.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
 * The CS16 controller's screens of its menu (outputs configuration, history data) and its latitude
 * and time zone screen, opened by their routes, against the device stand-in on the type-20 topics
 * they use and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class C_OtherScreensTest {

    /**
     * Shared by every test: started once in servers and stopped in stop.
     */
    static CloudServer server;
    static MqttBroker broker;

    /**
     * Replaced in each test by controller() and disconnected in end.
     */
    DeviceStandIn device;
    Host host;
    ServiceController<MyQmttEventService> service;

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

    @Before
    public void controller() throws Exception {
        // The device connects before the MQTT service is started a few lines below.
        device = DeviceStandIn.connect(broker.url(), 20, "CS001").wholeMessages("getParamTopic");
        // Device id 9 for the screens that read it. The history test sets its own ids on
        // MyApplication.
        DeviceScreens.openDevice("farmer", 16, "CS001", 9, "一号CS16");
        host = new Host();
        service = DeviceScreens.mqttService();
    }

    @After
    public void end() throws Exception {
        // The service is destroyed before the device disconnects, the reverse of the order in
        // which they started.
        service.destroy();
        device.disconnect();
    }

    /**
     * Turns "HH:mm" into seconds since midnight, for example "04:40" gives 4*3600 + 40*60 = 16800.
     * Any seconds part is ignored. Text without a colon throws ArrayIndexOutOfBoundsException and
     * non-digits throw NumberFormatException.
     */
    static int seconds(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60;
    }

    @Test
    public void outputsConfigurationRenamesAnOutputRefusesADuplicateNameAndTheControllerKeepsIt() throws Exception {
        // Two Ch32 rows in the reply. Element 2 of each row is the output's name, as the
        // assertions at the end read it.
        device.put("getParamTopic", "{\"Id\":22}", "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"Ch32\":["
                + "[\"1\",\"3\",\"加热器A\",\"0\",\"0\",\"-1\",\"0\"],[\"2\",\"4\",\"喷雾B\",\"0\",\"1\",\"-1\",\"0\"]],\"Sensor\":[]}}");
        // The menu's output configuration row opens it so.
        ARouter.getInstance().build("/device/C_ConfigAddDvActivity").withString("title", "设备配置").navigation();
        C_ConfigAddDvActivity page = (C_ConfigAddDvActivity) host.run(300);
        // param22 stays null until the screen has parsed the reply. The wait allows up to 10 s.
        assertTrue(DeviceScreens.waitFor(() -> page.param22 != null, 10000));
        android.view.View decor = page.getWindow().getDecorView();
        assertTrue(DeviceScreens.texts(decor).containsAll(List.of("加热器A", "加热设备", "Y1")));

        // The name row: a name the same output number already has is refused.
        android.view.View nameRow = row(page.recyclerView, "加热器A");
        // The same row view is clicked for both attempts. Each click opens a new dialog, so the
        // input is looked up again below.
        nameRow.performClick();
        host.run(100);
        EditText input = DeviceScreens.shown(R.id.et_time);
        input.setText("加热器A");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        // The row's current name is entered unchanged and refused with this toast, so no change
        // reaches the list.
        assertEquals("名称不能重复", ShadowToast.getTextOfLatestToast());
        nameRow.performClick();
        host.run(100);
        input = DeviceScreens.shown(R.id.et_time);
        input.setText("东区加热");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.texts(decor).contains("东区加热"));

        host.click(page.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The last message the device received shows that 确定 sent a modifyParamTopic.
        assertEquals("modifyParamTopic", device.received().get(device.received().size() - 1).get("MsgType").getAsString());
        JsonObject held = device.get("getParamTopic", "{\"Id\":22}").getAsJsonObject();
        // Only the first row's name changed. The second row keeps "喷雾B".
        assertEquals("东区加热", held.getAsJsonObject("Param").getAsJsonArray("Ch32").get(0).getAsJsonArray().get(2).getAsString());
        assertEquals("喷雾B", held.getAsJsonObject("Param").getAsJsonArray("Ch32").get(1).getAsJsonArray().get(2).getAsString());
    }

    @Test
    public void historyChartHostShowsTodaysCurveFromTheServer() throws Exception {
        CloudServer.User user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-1";
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        CloudServer.Device controller = server.addDevice(unit, 16, "CS001", "一号CS16");
        CloudServer.Kind temp = server.addKind(server.addSensor(controller, "棚内温湿度", 1), 1, "温度", "℃");
        // Readings are dated today because the chart test expects today's curve. The two readings
        // are at 00:10 and 00:20.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        temp.readings.add(new CloudServer.Reading(today + " 00:10:00", 20f));
        temp.readings.add(new CloudServer.Reading(today + " 00:20:00", 21.5f));
        // The session, farm and device ids the screen uses are set on MyApplication to the
        // server's records.
        com.base.MyApplication.authCode = user.authCode;
        com.base.MyApplication.farmId = controller.farmId;
        com.base.MyApplication.deviceId = controller.id;

        // The menu's history data row opens it so.
        ARouter.getInstance().build("/device/C_HSmartChartActivity").navigation();
        android.app.Activity page = host.run(300);
        // The route is checked by the activity's simple class name.
        assertEquals("C_HSmartChartActivity", page.getClass().getSimpleName());
        com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment chart =
                (com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment) ((androidx.fragment.app.FragmentActivity) page)
                        .getSupportFragmentManager().findFragmentByTag("BaseHistoryChartFragment");
        // One data set with at least two entries, which means both readings arrived.
        assertTrue(DeviceScreens.waitFor(() -> chart.lineData != null && chart.lineData.getDataSetCount() == 1
                && chart.lineData.getDataSetByIndex(0).getEntryCount() >= 2, 10000));
        // The label joins the kind's name and unit: "温度" and "℃" give "温度(℃)".
        assertEquals("温度(℃)", chart.lineData.getDataSetByIndex(0).getLabel());
    }

    @Test
    public void addingAnOutputTakesTheFirstFreePointsAndTheControllerKeepsIt() throws Exception {
        device.put("getParamTopic", "{\"Id\":22}", "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"Ch32\":["
                + "[\"1\",\"3\",\"加热器A\",\"0\",\"0\",\"-1\",\"0\"],[\"2\",\"4\",\"喷雾B\",\"0\",\"1\",\"-1\",\"0\"]],\"Sensor\":[]}}");
        ARouter.getInstance().build("/device/C_ConfigAddDvActivity").withString("title", "设备配置").navigation();
        C_ConfigAddDvActivity config = (C_ConfigAddDvActivity) host.run(300);
        assertTrue(DeviceScreens.waitFor(() -> config.param22 != null, 10000));

        // The add button opens the new output's page: a vent on the first two free points (Y3, Y4).
        config.iv_add.performClick();
        C_BaseAddDvActivity add = (C_BaseAddDvActivity) host.run(300);
        // Compared element by element and in order, so both the values and their positions must
        // match.
        assertEquals(List.of("0", "0", "通风窗", "2", "2", "3", "0.5"), add.rowValues);
        host.click(add.getString(R.string.qd));
        host.run(100);
        // Confirming on the add page appends to the configuration page's param22, which grows from
        // two outputs to three.
        assertEquals(3, config.param22.getParam().getCh32().size());

        // Back on the configuration page, 确定 sends the whole block with the new output.
        row(config.getWindow().getDecorView(), config.getString(R.string.qd)).performClick();
        // Waits up to 5 s for the configuration page's send to be the last message received.
        assertTrue(DeviceScreens.waitFor(() -> "modifyParamTopic".equals(device.received().get(device.received().size() - 1).get("MsgType").getAsString()), 5000));
        JsonObject held = device.get("getParamTopic", "{\"Id\":22}").getAsJsonObject();
        assertEquals(3, held.getAsJsonObject("Param").getAsJsonArray("Ch32").size());
        // The new output is stored as the third row, with the same seven strings as rowValues.
        assertEquals("[\"0\",\"0\",\"通风窗\",\"2\",\"2\",\"3\",\"0.5\"]",
                held.getAsJsonObject("Param").getAsJsonArray("Ch32").get(2).toString());
    }

    @Test
    public void sensorAddressRefusedWhenTheSameTypeHasItElseHeldToItsRangeAndKept() throws Exception {
        // Two sensors of the same type "768", with addresses 5 and 6 in element 3.
        device.put("getParamTopic", "{\"Id\":22}", "{\"Data\":{\"Id\":22,\"Zone\":0},\"Param\":{\"Ch32\":[],\"Sensor\":["
                + "[\"768\",\"温湿度1\",\"0\",\"5\"],[\"768\",\"温湿度2\",\"0\",\"6\"]]}}");
        // The menu's sensor row opens it so.
        ARouter.getInstance().build("/device/C_ConfigAddSNActivity").withString("title", "传感器").navigation();
        C_ConfigAddSNActivity page = (C_ConfigAddSNActivity) host.run(300);
        assertTrue(DeviceScreens.waitFor(() -> page.paramInfo != null, 10000));
        android.view.View decor = page.getWindow().getDecorView();
        assertTrue(DeviceScreens.texts(decor).containsAll(List.of("温湿度1", "5")));

        // The first sensor's address: the other sensor of its type has 6, so 6 is refused.
        android.view.View addressRow = row(page.recyclerView, "5");
        // The row showing "5" belongs to the first sensor.
        addressRow.performClick();
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("6");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        // 6 belongs to the other sensor of type 768, so it is refused.
        assertEquals("同类型传感器地址不能重复", ShadowToast.getTextOfLatestToast());
        // 300 is past 1-255 and is held to 255.
        addressRow.performClick();
        host.run(100);
        DeviceScreens.<EditText>shown(R.id.et).setText("300");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        // The address row now shows 255.
        assertTrue(DeviceScreens.texts(page.recyclerView).contains("255"));

        host.click(page.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "modifyParamTopic".equals(device.received().get(device.received().size() - 1).get("MsgType").getAsString()), 5000));
        JsonObject held = device.get("getParamTopic", "{\"Id\":22}").getAsJsonObject();
        // Only the first sensor's address changed to 255. The second keeps 6.
        assertEquals("[[\"768\",\"温湿度1\",\"0\",\"255\"],[\"768\",\"温湿度2\",\"0\",\"6\"]]",
                held.getAsJsonObject("Param").getAsJsonArray("Sensor").toString());
    }

    /** The row (nearest clickable view) showing this text. */
    static android.view.View row(android.view.View root, String text) {
        // Climbs from the matching text view to its first clickable ancestor. The result is null
        // when the text is not found or no ancestor is clickable.
        android.view.View view = find(root, text);
        while (view != null && !view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    static android.view.View find(android.view.View view, String text) {
        // A hidden view and its whole subtree are skipped, so text in GONE or INVISIBLE views is
        // never matched.
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so a styled text matches as
        // well.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order. The first match found is returned.
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void latitudeAndTimeZoneShowSunriseAndSunsetAndAChangeIsKeptByTheController() throws Exception {
        // Seeded with time zone 8, no daylight saving, longitude 116.4 and latitude 39.9.
        device.put("getTimeZoneTopic", null, "{\"TimeZone\":8,\"Summer\":false,\"Longitude\":116.4,\"Latitude\":39.9}");
        ARouter.getInstance().build("/device/C_LatitudeSetActivity").withString("title", "经纬度").navigation();
        C_LatitudeSetActivity page = (C_LatitudeSetActivity) host.run(300);
        assertTrue(DeviceScreens.waitFor(() -> page.timeZoneTopic != null, 10000));
        assertEquals("UTC+8", page.tvSq.getText().toString());
        // 116.4 is shown with two decimals as "116.40".
        assertEquals("116.40", page.tvJd.getText().toString());
        assertEquals("39.90", page.tvWd.getText().toString());
        // Beijing, any day of the year: sunrise between 04:40 and 07:40, sunset between 16:40 and 19:50.
        int sunrise = seconds(page.tvRc.getText().toString());
        int sunset = seconds(page.tvRl.getText().toString());
        assertTrue(page.tvRc.getText().toString(), sunrise > seconds("04:40") && sunrise < seconds("07:40"));
        assertTrue(page.tvRl.getText().toString(), sunset > seconds("16:40") && sunset < seconds("19:50"));

        // Daylight saving moves both an hour later.
        page.btnSwich.setPressed(true);
        page.btnSwich.performClick();
        // Turning daylight saving on adds exactly 3600 s to both times.
        assertEquals(sunrise + 3600, seconds(page.tvRc.getText().toString()));
        assertEquals(sunset + 3600, seconds(page.tvRl.getText().toString()));

        page.linWd.performClick();
        host.run(100);
        EditText input = DeviceScreens.shown(R.id.et);
        // The latitude dialog receives 50.
        input.setText("50");
        DeviceScreens.<android.view.View>shown(R.id.btn_sure).performClick();
        host.click(page.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        List<JsonObject> received = device.received();
        assertEquals("modifyTimeZoneTopic", received.get(received.size() - 1).get("MsgType").getAsString());
        // The device keeps latitude 50 and daylight saving true from the switch, while the time
        // zone stays 8.
        JsonObject held = device.get("getTimeZoneTopic", 0).getAsJsonObject();
        assertEquals(50.0, held.get("Latitude").getAsDouble(), 0.001);
        assertTrue(held.get("Summer").getAsBoolean());
        assertEquals(8, held.get("TimeZone").getAsInt());
    }
}
