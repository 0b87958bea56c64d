package com.dorbevia.device.activity.hsmart.area.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.Taps;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.hsmart.area.AreaDetailActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseAlarmActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseReportActivity;
import com.dorbevia.device.activity.hsmart.area.set.base.BaseStateActivity;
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

/**
 * A zone's temperature page of the B32 controller (type 16), reached from the zone's screen as the
 * user reaches it: its settings menu, the state and report pages, and the alarm editor that sends
 * the whole block back, against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HSmartParamTest {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    static CloudServer.Device controller;

    /**
     * Zone 1's Id 0 block with every output list empty; its TEMP.S, 北温, is the text
     * temperaturePage waits for before tapping the card.
     */
    static final String ZONE1 = "{\"Data\":{\"Id\":0,\"Zone\":1},\"Param\":{\"T1\":0,\"T2\":0,"
            + "\"TEMP\":{\"V\":\"23.5\",\"C\":\"25\",\"S\":\"北温\"},\"HUMID\":{\"V\":\"60\",\"C\":\"70\",\"S\":\"北湿\"},"
            + "\"CO2\":[],\"COOL\":[],\"HEAT\":[],\"FOG\":[],\"LIGHT\":[],\"FAN\":[],\"WIND\":[],\"CUSTOM_DEV\":[],"
            + "\"CUSTOM_PRO\":[],\"CURT\":[],\"MIX\":[]}}";

    /**
     * The Id 2 block for zone 1. The state page shows SNSR V 24.1 and PARAM V 26 with °C, and
     * H_Status CN 40 becomes the advanced page's 40%. The three Report rows give the highs 31.5,
     * 30.5 and 29.5. Alarm entry 1, 北温, is the one whose HV the editor changes.
     */
    static final String TEMP1 = "{\"Data\":{\"Id\":2,\"Zone\":1},\"Param\":{"
            + "\"Status\":{\"T1\":0,\"T2\":1,\"V\":\"24.5\",\"PARAM\":[{\"T\":0,\"unity\":\"°C\",\"V\":\"26\",\"name\":\"目标温度\"}],"
            + "\"SNSR\":[{\"N\":\"北温\",\"U\":true,\"V\":\"24.1\"}]},"
            + "\"Set\":{\"TIME\":[{\"EN\":true,\"TA\":0,\"TM\":\"06:00\",\"TY\":0,\"PARAM\":[{\"T\":0,\"V\":\"25\"}]}]},"
            + "\"H_Status\":{\"CN\":40,\"E\":0,\"L\":0},\"H_Set\":{\"COOL\":\"28\",\"HEAT\":\"15\",\"ADJ\":[[\"1\",\"2\"]]},"
            + "\"Report\":[" + report("31.5") + "," + report("30.5") + "," + report("29.5") + "],"
            + "\"Alarm\":[{\"HV\":\"40\",\"LV\":\"\",\"N\":\"降温\",\"T\":1},{\"HV\":\"35\",\"LV\":\"5\",\"N\":\"北温\",\"T\":2}],"
            + "\"Config\":{\"N\":\"温度\",\"AD\":[{\"N\":\"-北温\",\"V\":\"1\"}]}}}";

    /** The zone's curtains (Id 6): two, their light unit W/m2; the state page shows time slots 1 to 3. */
    static final String CURT1 = "{\"Data\":{\"Id\":6,\"Zone\":1},\"Param\":{"
            + "\"Config\":{\"AD\":[],\"DEV\":[{\"N\":\"东帘幕\"},{\"N\":\"西帘幕\"}]},\"H_Set\":{\"DEV\":[]},"
            + "\"Set\":{\"DEV\":[],\"Public\":[]},\"Report\":[],"
            + "\"Status\":{\"LU\":\"W/m2\",\"T1\":0,\"T2\":2,\"DEV\":[{\"CP\":\"30\",\"RP\":\"35\",\"L\":\"120\",\"N\":\"东帘幕\",\"S\":\"展开中\"},"
            + "{\"CP\":\"80\",\"RP\":\"75\",\"L\":\"121\",\"N\":\"西帘幕\",\"S\":\"停止\"}]}}}";

    /**
     * One report row in which only HT varies; the alarm test expects the first row's HT, 31.5, to
     * come back unchanged in the sent block.
     */
    static String report(String high) {
        return "{\"DT\":\"2024-05-01\",\"HT\":\"" + high + "\",\"LT\":\"12.5\",\"NT\":\"18\",\"T1\":\"20\",\"T2\":\"21\",\"T3\":\"22\",\"T4\":\"23\"}";
    }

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
        // Zone 1's own values (class 0: kinds 0 and 3) and a soil sensor in it (class 1).
        CloudServer.Sensor own = server.addSensor(controller, "一区", 0);
        CloudServer.Sensor soil = server.addSensor(controller, "土壤传感器", 1);
        // Both sensors belong to zone 1, the zone the pages are opened for.
        own.area = 1;
        soil.area = 1;
        // The readings are stamped with today's date so that they fall on the day the chart shows.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Rows are hours and columns are kinds, in the order of the kinds array. Kind 0 (室内温度)
        // reads 20, 21 and 22.5, and the soil kind reads 15, 15.5 and 16; the chart test checks
        // each kind's third entry, 22.5 and 16.
        float[][] values = {{20f, 25f, 15f}, {21f, 25f, 15.5f}, {22.5f, 26f, 16f}};
        CloudServer.Kind[] kinds = {server.addKind(own, 0, "室内温度", "℃"), server.addKind(own, 3, "设定温度", "℃"),
                server.addKind(soil, 1, "土壤温度", "℃")};
        for (int t = 0; t < 3; t++) {
            for (int k = 0; k < 3; k++) {
                // " 0" + (t + 1) gives 01:00:00, 02:00:00 and 03:00:00. The single zero pad only
                // holds while t + 1 stays below 10.
                kinds[k].readings.add(new CloudServer.Reading(today + " 0" + (t + 1) + ":00:00", values[t][k]));
            }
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
        // No null checks here: temperaturePage and the curtain test both set service and device.
        service.destroy();
        device.disconnect();
    }

    /** The zone's screen as the zone grid opens it, then its temperature card: the page's menu. */
    private BaseSetActivity temperaturePage() throws Exception {
        host = new Host();
        DeviceScreens.openDevice("farmer", 16, "B32001", controller.id, "一号控制器");
        MyApplication.authCode = user.authCode;
        // The zone grid notes the zone it opens.
        MyApplication.selectedZoneId = 1;
        MyApplication.deviceVersion = 32.1;
        // Both blocks are held before the service starts, so the zone screen's Id 0 request and
        // the menu's Id 2 request find answers.
        device = DeviceStandIn.connect(broker.url(), 16, "B32001").wholeMessages("getParamTopic");
        device.put("getParamTopic", "{\"Id\":0,\"Zone\":1}", ZONE1);
        device.put("getParamTopic", "{\"Id\":2,\"Zone\":1}", TEMP1);
        service = DeviceScreens.mqttService();
        // The zone extra 1 matches selectedZoneId and the Zone of the held blocks.
        ARouter.getInstance().build("/device/AreaDetailActivity").withInt("zone", 1).navigation(host.app);
        AreaDetailActivity detail = (AreaDetailActivity) host.run(1000);
        // The card is tapped only after the Id 0 block has drawn, so the zone screen has its data
        // when the menu opens.
        assertTrue(DeviceScreens.texts(detail.getWindow().getDecorView()) + "", DeviceScreens.waitFor(() -> DeviceScreens.texts(detail.getWindow().getDecorView()).contains("北温"), 5000));
        // c_wd is the temperature card; the menu it opens loads block Id 2.
        detail.findViewById(R.id.c_wd).performClick();
        BaseSetActivity menu = (BaseSetActivity) host.run(1000);
        RecyclerView rows = menu.findViewById(R.id.recyclerView);
        // getParamId2 is set when block 2 arrives. The menu then has eight rows, which openRow
        // addresses by position.
        assertTrue(DeviceScreens.waitFor(() -> menu.getParamId2 != null, 5000));
        assertEquals(8, rows.getAdapter().getItemCount());
        return menu;
    }

    /**
     * Scrolls first because findViewByPosition only returns rows that have been laid out; 100 ms
     * lets the layout run, and 800 ms after the tap lets the next screen start. The tests use 0
     * for the trend chart, 1 for state, 2 for advanced state, 5 for the report and 6 for alarms.
     */
    private Activity openRow(BaseSetActivity menu, int position) throws Exception {
        RecyclerView rows = menu.findViewById(R.id.recyclerView);
        rows.scrollToPosition(position);
        host.run(100);
        rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.lin_parent).performClick();
        return host.run(800);
    }

    @Test
    public void menuOpensTheStateAndReportPagesWithTheBlockTheDeviceSent() throws Exception {
        BaseSetActivity menu = temperaturePage();
        assertTrue(host.screenTexts().toString(), host.screenTexts().containsAll(List.of("温度", "状态", "高级状态", "设置")));

        BaseStateActivity state = (BaseStateActivity) openRow(menu, 1);
        List<String> shown = DeviceScreens.texts(state.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("24.1°C", "26°C")));
        // Each page is finished and given 300 ms, so the menu is in front again before the next
        // row is opened.
        state.finish();
        host.run(300);

        com.dorbevia.device.activity.hsmart.area.set.base.BaseHStateActivity advanced =
                (com.dorbevia.device.activity.hsmart.area.set.base.BaseHStateActivity) openRow(menu, 2);
        shown = DeviceScreens.texts(advanced.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("40%"));
        advanced.finish();
        host.run(300);

        BaseReportActivity report = (BaseReportActivity) openRow(menu, 5);
        shown = DeviceScreens.texts(report.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("31.5°C", "30.5°C", "29.5°C")));
    }

    @Test
    public void alarmEditorSendsTheWholeBlockBackClampingAnOutOfRangeValue() throws Exception {
        BaseSetActivity menu = temperaturePage();
        // Row 6 opens the alarm editor; 40°C and 35°C are the two alarms' HV values from TEMP1.
        BaseAlarmActivity alarms = (BaseAlarmActivity) openRow(menu, 6);
        View root = alarms.getWindow().getDecorView();
        assertTrue(DeviceScreens.texts(root).containsAll(List.of("40°C", "35°C", "有声报警")));

        // The high value of the sensor's alarm: 150 is above the °C range and is held at 100.0.
        RecyclerView rows = alarms.findViewById(R.id.recyclerView);
        // Row 1 is the sensor alarm, 北温, and lin1 is its high-value cell.
        rows.getChildAt(1).findViewById(R.id.lin1).performClick();
        host.run(100);
        EditText input = DeviceScreens.shown(R.id.et);
        input.setText("150");
        DeviceScreens.<View>shown(R.id.btn_sure).performClick();
        host.run(100);
        assertTrue(DeviceScreens.texts(root).contains("100.0°C"));
        host.click("确定");
        assertTrue(DeviceScreens.waitFor(() -> "100.0".equals(device.get("getParamTopic", "{\"Id\":2,\"Zone\":1}")
                .getAsJsonObject().getAsJsonObject("Param").getAsJsonArray("Alarm").get(1).getAsJsonObject().get("HV").getAsString()), 3000));
        List<JsonObject> received = device.received();
        // The last message received is the save.
        JsonObject sent = received.get(received.size() - 1);
        assertEquals("modifyParamTopic", sent.get("MsgType").getAsString());
        // Sent whole: the rest of the block goes back as the device sent it.
        assertEquals("31.5", sent.getAsJsonObject("Param").getAsJsonArray("Report").get(0).getAsJsonObject().get("HT").getAsString());
        // Data.Id 2 identifies which block the message replaces.
        assertEquals(2, sent.getAsJsonObject("Data").get("Id").getAsInt());
    }

    @Test
    public void trendChartShowsThePagesDefaultTypesAndTheTypesPickedInItsPopup() throws Exception {
        BaseSetActivity menu = temperaturePage();
        Activity chartScreen = openRow(menu, 0);
        // chart is a private field of the chart screen, read by reflection.
        java.lang.reflect.Field field = chartScreen.getClass().getDeclaredField("chart");
        field.setAccessible(true);
        com.base.ui.view.charting.charts.LineChart chart = (com.base.ui.view.charting.charts.LineChart) field.get(chartScreen);
        // The temperature page's own types (0 and 3), today's readings from the cloud.
        // (after the page's lines, an unlabelled one that pads the x axis to the day's end)
        assertTrue(DeviceScreens.waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() == 3, 5000));
        assertEquals("室内温度(℃)", chart.getData().getDataSetByIndex(0).getLabel());
        assertEquals("设定温度(℃)", chart.getData().getDataSetByIndex(1).getLabel());
        // Entry 2 of kind 0 is its 03:00 reading, 22.5.
        assertEquals(22.5f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);

        // The type picker: the soil sensor ticked, the set point unticked.
        chartScreen.findViewById(R.id.lin_searchType).performClick();
        host.run(200);
        RecyclerView types = DeviceScreens.shown(R.id.recyclerView);
        // The checkboxes at positions 1 and 2 are pressed, one for each change the comment above
        // describes, before btn_sure applies them.
        Taps.press(types.getLayoutManager().findViewByPosition(1).findViewById(R.id.cb));
        Taps.press(types.getLayoutManager().findViewByPosition(2).findViewById(R.id.cb));
        DeviceScreens.<View>shown(R.id.btn_sure).performClick();
        // The set count stays at three: the indoor kind, the soil kind, and the padding line.
        assertTrue(DeviceScreens.waitFor(() -> chart.getData().getDataSetCount() == 3
                && "土壤温度(℃)".equals(chart.getData().getDataSetByIndex(1).getLabel()), 5000));
        assertEquals("室内温度(℃)", chart.getData().getDataSetByIndex(0).getLabel());
        // 16 is the soil kind's 03:00 reading.
        assertEquals(16f, chart.getData().getDataSetByIndex(1).getEntryForIndex(2).getY(), 0.001f);
    }

    @Test
    public void curtainStatePageShowsEachCurtainTheDeviceSentByItsTab() throws Exception {
        // Builds its own path instead of calling temperaturePage, because it opens the curtain
        // card and block Id 6.
        host = new Host();
        DeviceScreens.openDevice("farmer", 16, "B32001", controller.id, "一号控制器");
        MyApplication.authCode = user.authCode;
        device = DeviceStandIn.connect(broker.url(), 16, "B32001").wholeMessages("getParamTopic");
        device.put("getParamTopic", "{\"Id\":0,\"Zone\":1}", ZONE1);
        // Only the Id 0 and Id 6 blocks are held; c_lm opens the curtain menu, which waits for
        // block 6.
        device.put("getParamTopic", "{\"Id\":6,\"Zone\":1}", CURT1);
        service = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/AreaDetailActivity").withInt("zone", 1).navigation(host.app);
        AreaDetailActivity detail = (AreaDetailActivity) host.run(1000);
        detail.findViewById(R.id.c_lm).performClick();
        BaseSetActivity menu = (BaseSetActivity) host.run(1000);
        // getParamId6 is set when block 6 arrives; the wait allows up to 10000 ms.
        assertTrue(DeviceScreens.waitFor(() -> menu.getParamId6 != null, 10000));
        host.run(200);

        com.dorbevia.device.activity.hsmart.area.set.base.BaseDvStateActivity state =
                (com.dorbevia.device.activity.hsmart.area.set.base.BaseDvStateActivity) openRow(menu, 1);
        View root = state.getWindow().getDecorView();
        List<String> shown = DeviceScreens.texts(root);
        // The first tab shows the first DEV entry, 东帘幕, with CP 30, RP 35 and L 120.
        assertTrue(shown.toString(), shown.containsAll(List.of("东帘幕", "西帘幕", "时段1-时段3", "30%", "35%", "120W/m2", "展开中")));
        // The second tab: the west curtain's values.
        state.tableBar.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv).performClick();
        host.run(200);
        shown = DeviceScreens.texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("80%", "75%", "121W/m2", "停止")));
    }

}
