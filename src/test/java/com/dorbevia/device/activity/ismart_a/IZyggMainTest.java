/*
 * Runs Robolectric tests of the type 26 irrigation controller's screens against a cloud server and
 * an MQTT broker, both started once for the class. Each test connects a DeviceStandIn that answers
 * the app's topics with canned JSON and records what the app sends. The test then sets the current
 * device, opens a screen through ARouter, clicks views, and asserts on screen texts and on the
 * newest received message of a given MsgType. The static server, broker and service fields are
 * shared by all tests, and close destroys whichever service the last test started. The helpers at
 * the bottom walk every window root, so texts in dialogs and pop-ups outside the activity can be
 * found and tapped.
 */
package com.dorbevia.device.activity.ismart_a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.Taps;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.ismart_a.IDeviceStateFragment;
import com.google.gson.JsonObject;

import event2.ApiResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The ISmart-A irrigation controller (type 26), opened by its route as the home screen's device
 * card opens it, against the device stand-in through the app's MQTT service.
 */
@RunWith(RobolectricTestRunner.class)
public class IZyggMainTest {

    /**
     * Shared by every test; its URL reaches the app through a system property, and the web tests
     * compare it, plus a trailing slash, with the apiUrl the page bridge reports.
     */
    static CloudServer server;
    /**
     * Every DeviceStandIn connects to this broker through broker.url(), so the app and the device
     * meet on the same broker.
     */
    static MqttBroker broker;

    /**
     * Canned status reply used by most tests. The pump row at 143 expects its L, F and P values
     * with two decimals: 1.2 becomes "1.20m", 12.5 becomes "12.50m³/h" and 0.3 becomes "0.30MPa".
     * AlarmStopIrri supplies the "缺水停灌" line, and the single AlarmingList entry is the one current
     * alarm.
     */
    static final String STATUS = "{\"S1\":0,\"S2\":0,\"S3\":1,\"S4\":\"06:30\","
            + "\"S5\":{\"F\":[12.5],\"FU\":[\"m³/h\"],\"L\":[1.2],\"LU\":[\"m\"],\"ON\":[1],\"P\":[0.3],\"PU\":[\"MPa\"],\"SR\":[0]},"
            + "\"AlarmingList\":[{\"A1\":1,\"TP\":2,\"NM\":\"1号水泵\",\"STA\":\"2024-05-01 10:00\"}],\"AlarmStopIrri\":[\"缺水停灌\"],\"S6\":[]}";

    /**
     * Runs once before all tests, so both system properties are in place before any screen is
     * opened.
     */
    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // The broker takes a free port; its number is known once it listens.
        for (int i = 0; i < 100 && broker.url().endsWith(":0"); i++) {
            // Polls at most 100 times, 50 ms apart (about 5 s), and leaves as soon as url() no
            // longer ends in ":0". Past that limit the URL is set as it stands.
            Thread.sleep(50);
        }
        // Set only after the wait, so the broker property carries the real port and not ":0".
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        // Stops the two servers in the reverse order of starting them.
        broker.stop();
        server.stop();
    }

    /**
     * Overwritten by each test that starts the MQTT service; close destroys whatever was stored
     * here last.
     */
    static org.robolectric.android.controller.ServiceController<com.base.mqtt.service.MyQmttEventService> service;

    /**
     * Prepares the app state in a fixed order: current device, device version, permissions, MQTT
     * service. It then waits up to 10 s for the client to connect before navigating, so the screen
     * opens on a connected client. It returns the host so callers can read host.current.
     */
    static Host open(String path) throws Exception {
        Host host = new Host();
        // Arguments are the user name, device type 26, display number IS0001, device id 9 and
        // device name; the device's connect call and the web bridge assertions use the same type
        // and display number.
        DeviceScreens.openDevice("farmer", 26, "IS0001", 9, "一号灌溉机");
        MyApplication.deviceVersion = 30;
        // The user has granted what the manifest asks for (the camera tab asks for the microphone).
        host.grantPermissions();
        service = DeviceScreens.mqttService();
        // The failure message prints both the app's MQTT URL and the broker URL, so a mismatch
        // shows directly.
        assertTrue("the app's MQTT client connects to " + MyApplication.appHelper.mqttUrl + " (broker " + broker.url() + ")", DeviceScreens.waitFor(() -> com.base.mqtt.service.MyQmttEventService.getClient().isConnected(), 10000));
        ARouter.getInstance().build(path).navigation(host.app);
        // Lets the main looper run for 500 ms so the routed activity is created; the activity it
        // returns is not used here.
        host.run(500);
        return host;
    }

    @Test
    public void valvePopupsAndDialogsMadeWithOnlyAContextOpenEmpty() {
        // A bare Robolectric Activity gives only a Context and a content view to anchor the
        // pop-ups: no device, no MQTT.
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        android.view.View content = activity.findViewById(android.R.id.content);
        // A one-element array, so the listener lambdas can write to it. It is never reset, because
        // every dialog below is expected to leave it false; a single listener call would make this
        // and all later checks fail.
        boolean[] confirmed = {false};
        // The valve flow dialog: no valves, a total of 0, and confirm keeps it open.
        app.valve.select.ValveFlowDialog flow = new app.valve.select.ValveFlowDialog(activity);
        flow.setListener(topic -> confirmed[0] = true);
        flow.show(content);
        // With no valves chosen, the total flow reads "0.0m3/h".
        assertEquals("0.0m3/h", flow.flowText.getText().toString());
        flow.sureText.performClick();
        assertTrue(flow.popup.isShowing());
        assertTrue(!confirmed[0]);

        // Same check for each remaining dialog or pop-up: confirming with nothing picked keeps the
        // pop-up showing and never calls the listener.
        app.valve.select.ManualValveDialog manualDialog = new app.valve.select.ManualValveDialog(activity);
        manualDialog.setListener((topic, manual) -> confirmed[0] = true);
        manualDialog.show(content);
        manualDialog.sureView.performClick();
        assertTrue(manualDialog.popup.isShowing());
        assertTrue(!confirmed[0]);

        app.valve.select.ManualValvePopup manualPopup = new app.valve.select.ManualValvePopup(activity);
        manualPopup.setListener((topic, manual, picked) -> confirmed[0] = true);
        manualPopup.show(content);
        manualPopup.sureView.performClick();
        assertTrue(manualPopup.popup.isShowing());
        assertTrue(!confirmed[0]);

        app.valve.select.ProgramValveDialog programDialog = new app.valve.select.ProgramValveDialog(activity);
        programDialog.setListener((topic, program) -> confirmed[0] = true);
        programDialog.show(content);
        programDialog.sureView.performClick();
        assertTrue(programDialog.popup.isShowing());
        assertTrue(!confirmed[0]);

        app.valve.select.ProgramValvePopup programPopup = new app.valve.select.ProgramValvePopup(activity);
        programPopup.setListener(topic -> confirmed[0] = true);
        programPopup.show(content);
        programPopup.sureView.performClick();
        assertTrue(programPopup.popup.isShowing());
        assertTrue(!confirmed[0]);
    }

    @Test
    public void homeShowsTabsBannerAlarmAndStateAndStopsAllAValveOrAProgram() throws Exception {
        // Type and display number match what open passes to openDevice, so this device answers the
        // topics the screen asks. put takes the topic, a request filter (null here) and the reply
        // JSON.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        device.put("getStatusTopic", null, STATUS);
        // The lists are parallel by index; the row at 149 reads entry 0 of each list in order:
        // valve, program, mode, time.
        device.put("getRuningValveTopic", null, "{\"ValveStaus\":{\"ValveNameList\":[\"3号阀\"],\"ProNameList\":[\"早灌\"],"
                + "\"ModelList\":[\"程序\"],\"TimeList\":[\"00:10\"]}}");
        Host host = open("/device/IZyggMainActivity");
        try {
            Activity a = host.current.get();
            assertTrue(String.valueOf(a), a instanceof IZyggMainActivity);
            IZyggMainActivity main = (IZyggMainActivity) a;
            // Seven tabs. Other tests use index 0 as the state page, 1 as programs, 3 as custom
            // sensors, 5 as records and 6 as the alarm log.
            assertEquals(7, main.tabLayout.getTabCount());
            assertTrue(host.screenTexts().toString(), host.screenTexts().containsAll(List.of("一号灌溉机", "状态", "程序", "阀门", "灌溉记录", "报警日志")));

            // The status the controller pushes: pumps, control mode, alarm line; the alarm badge.
            View root = main.findViewById(android.R.id.content);
            // The main activity's fragments list is indexed like the tabs, so page 0 is the state
            // page.
            IDeviceStateFragment state = (IDeviceStateFragment) main.fragments.get(0);
            // Returns whether the texts appeared while status was being pushed; the failure
            // message prints the screen texts and everything the device received.
            boolean shown = DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(root).containsAll(List.of("手动控制", "缺水停灌")));
            assertTrue(DeviceScreens.texts(root) + " " + device.received(), shown);
            // Row 0 of the pump list, in its view order: level, flow, pump name, pressure,
            // formatted from the STATUS values.
            assertEquals(List.of("1.20m", "12.50m³/h", "1号水泵", "0.30MPa"), DeviceScreens.texts(Taps.row(state.recyclerView, 0)));
            // The red badge on the alarm tab (index 6) is expected to be visible while the status
            // carries an alarm.
            View red = main.tabLayout.getTabAt(6).getCustomView().findViewById(R.id.iv_tab_red);
            assertEquals(View.VISIBLE, red.getVisibility());
            // Manual control asks which valves run: a row per running valve.
            assertTrue(DeviceScreens.waitFor(() -> state.valveNames.contains("3号阀"), 3000));
            View valveRow = Taps.row(state.recyclerViewS, 0);
            assertEquals(List.of("3号阀", "早灌", "程序", "00:10"), DeviceScreens.texts(valveRow));

            // Connection banner and full-screen toggle.
            EventBus.getDefault().post(new ApiResult(1, "正在连接"), "ServiceState");
            assertTrue(DeviceScreens.waitFor(() -> "正在连接".contentEquals(main.tvTips.getText()), 1000));
            // "ChangeScreen" with code 2 is expected to hide the tabs, and code 1 to show them
            // again.
            EventBus.getDefault().post(new ApiResult(2, ""), "ChangeScreen");
            assertTrue(DeviceScreens.waitFor(() -> main.tabLayout.getVisibility() == View.GONE, 1000));
            EventBus.getDefault().post(new ApiResult(1, ""), "ChangeScreen");
            assertTrue(DeviceScreens.waitFor(() -> main.tabLayout.getVisibility() == View.VISIBLE, 1000));

            // Stop everything: the popup offers what the mode allows; the chosen code goes out.
            state.lintStop.performClick();
            // A condition that never holds turns waitFor into a plain 100 ms run of the looper,
            // giving the pop-up time to show before tap searches for it.
            DeviceScreens.waitFor(() -> false, 100);
            tap("停止当前手动控制");
            assertTrue(String.valueOf(device.received()), DeviceScreens.waitFor(() -> last(device, "stopControlTopic") != null, 3000));
            // The option "停止当前手动控制" is expected to send Code 0.
            assertEquals(0, last(device, "stopControlTopic").get("Code").getAsInt());

            // Stop one valve: its row's name, confirmed.
            valveRow.findViewById(R.id.tv_zd).performClick();
            DeviceScreens.waitFor(() -> false, 100);
            tap("确定");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "stopValveTopic") != null, 3000));
            JsonObject stopValve = last(device, "stopValveTopic").getAsJsonArray("Data").get(0).getAsJsonObject();
            assertEquals("3号阀", stopValve.get("VN").getAsString());
            assertEquals("早灌", stopValve.get("PN").getAsString());

            // Stop the program running it: its name, confirmed.
            valveRow.findViewById(R.id.tv_cx).performClick();
            DeviceScreens.waitFor(() -> false, 100);
            tap("确定");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "stopProgramTopic") != null, 3000));
            assertEquals("早灌", last(device, "stopProgramTopic").getAsJsonArray("Data").get(0).getAsString());
        } finally {
            // Runs even when an assertion failed, so the activity and service are torn down before
            // the device disconnects.
            close(host);
            device.disconnect();
        }
    }

    /**
     * Moves the current activity through pause, stop and destroy only if one exists, then destroys
     * the stored service with no null check.
     */
    static void close(Host host) {
        if (host.current != null) {
            host.current.pause().stop().destroy();
        }
        service.destroy();
    }

    /**
     * String.format template taking a name and a ProgramIndex. Tests expect SumRunTime 1800 s to
     * show as "00:30:00" and IrriMode 0 as "定时". The run test expects the index of the second
     * program, 2, to be what runProgramTopic sends.
     */
    static final String PROGRAM = "{\"Name\":\"%s\",\"NextRunTime\":\"2024-05-02 06:00\",\"IrriMode\":0,\"SumRunTime\":1800,"
            + "\"ProgramIndex\":%d,\"RunRatio\":100,\"MaxOpenValve\":2,\"MaxTime\":7200,\"MinTime\":60,\"RunDate\":{\"Mode\":2,\"WeekDay\":5,\"Interval\":0,\"StartDay\":\"2024-05-01\"},"
            + "\"ValveIdList\":[\"V1\"],\"ValveRunList\":[1800],\"ValveSetList\":[1800],\"StartTimeArr\":[\"06:00\"],\"StartTypeArr\":[0],"
            + "\"StopTimeArr\":[\"06:30\"],\"StopTypeArr\":[0],\"CustomList\":[[\"土壤湿度\",\"0\",\"30\",\"0\",\"0\",\"\",\"0\",\"\",\"0\",\"0\"]],"
            + "\"SeasonAdjust\":[100,100,100,100,100,100,100,100,100,100,100,100]}";

    /**
     * Two valves drawing 3 and 4 m³/h, both linked to pump 1 with RatedLevel 10. Tests lower
     * RatedLevel or split the pumps to make 3 + 4 exceed what a pump gives.
     */
    static final String VALVES = "{\"MaxOpen\":4,\"AlarmValve\":\"\",\"ValveList\":[{\"Id\":\"V1\",\"Name\":\"1号阀\",\"Flow\":3,\"LinkPump\":1},"
            + "{\"Id\":\"V2\",\"Name\":\"2号阀\",\"Flow\":4,\"LinkPump\":1}],\"GroupList\":[],"
            + "\"PumpList\":[{\"UseId\":\"P1\",\"RatedLevel\":10}]}";

    @Test
    public void alarmsNowStopRecordsClearAndSettingsStored() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        // Adds a DET text to the one current alarm; the row shows it, and stopping the alarm must
        // send it as AlarmDetails.
        device.put("getStatusTopic", null, STATUS.replace("\"NM\":\"1号水泵\"", "\"NM\":\"1号水泵\",\"DET\":\"1号水泵过载\""));
        // Expected on the settings page as the alarm valve "V2" and one rule row: Condition 0
        // shows "小于", Value 0.15 shows "0.15MPa", Handle 2 shows "报警&停止灌溉".
        device.put("getAlarmConfigTopic", null, "{\"AlarmValve\":\"V2\",\"TypeList\":[\"管道压力\",\"土壤湿度\"],"
                + "\"AlarmList\":[{\"Name\":\"管道压力\",\"Condition\":0,\"Handle\":2,\"Value\":0.15}]}");
        device.put("getValveTopic", null, VALVES);
        device.put("getAlarmRecordTopic", null, "{\"AlarmedList\":[{\"STA\":\"2024-05-01 10:00\",\"END\":\"2024-05-01 10:20\",\"DET\":\"压力过低\"}]}");
        Host host = open("/device/IZyggMainActivity");
        try {
            IZyggMainActivity main = (IZyggMainActivity) host.current.get();
            main.tabLayout.getTabAt(6).select();
            com.dorbevia.device.fragment.ismart_a.IZyggAlarmFragment alarms =
                    (com.dorbevia.device.fragment.ismart_a.IZyggAlarmFragment) main.fragments.get(6);
            // The alarm tab builds four child pages; the test waits until there are four and the
            // first has a view before casting it.
            assertTrue(DeviceScreens.waitFor(() -> alarms.fragments.size() == 4 && alarms.fragments.get(0).getView() != null, 3000));
            com.dorbevia.device.fragment.ismart_a.alarm.INowAlarmRecordFragment now =
                    (com.dorbevia.device.fragment.ismart_a.alarm.INowAlarmRecordFragment) alarms.fragments.get(0);

            // Now: the alarms the controller's status carries; stopping one sends its text.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> now.alarmList.size() == 1));
            View alarmRow = Taps.row(now.recyclerView2, 0);
            // An alarm with no END shows "----" in the end column, between its start and its
            // detail text.
            assertEquals(List.of("2024-05-01 10:00", "----", "1号水泵过载"), DeviceScreens.texts(alarmRow).subList(0, 3));
            // A long press on the row opens the confirm dialog that sends stopAlarmTopic.
            alarmRow.findViewById(R.id.lin_parent).performLongClick();
            DeviceScreens.waitFor(() -> false, 100);
            tap("确定");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "stopAlarmTopic") != null, 3000));
            assertEquals("1号水泵过载", last(device, "stopAlarmTopic").getAsJsonObject("Data").get("AlarmDetails").getAsString());

            // Records: the controller's alarm history; clearing it empties the list.
                        alarms.viewpager.setCurrentItem(1);
            com.dorbevia.device.fragment.ismart_a.alarm.IAlarmRecordFragment records =
                    (com.dorbevia.device.fragment.ismart_a.alarm.IAlarmRecordFragment) alarms.fragments.get(1);
            assertTrue(DeviceScreens.waitFor(() -> records.alarmList.size() == 1, 5000));
            assertEquals(List.of("2024-05-01 10:00", "2024-05-01 10:20", "压力过低"), DeviceScreens.texts(Taps.row(records.recyclerView2, 0)).subList(0, 3));
            records.btn_clear.performClick();
            // Both must hold within the wait: the clear message has gone out, and the page has
            // emptied its list.
            assertTrue(DeviceScreens.waitFor(() -> last(device, "clearAlarmTopic") != null && records.alarmList.isEmpty(), 3000));

            // Settings: the controller's alarm rules; adding one stores the whole set on it.
            alarms.viewpager.setCurrentItem(3);
            com.dorbevia.device.fragment.ismart_a.alarm.IAlarmSetFragment settings =
                    (com.dorbevia.device.fragment.ismart_a.alarm.IAlarmSetFragment) alarms.fragments.get(3);
            // The two valve ids come from the getValveTopic reply, so the page has loaded both
            // replies once this holds.
            assertTrue(DeviceScreens.waitFor(() -> settings.valveIds.size() == 2, 5000));
            assertEquals("V2", settings.tv_bjszd.getText().toString());
            assertEquals(List.of("管道压力", "小于", "0.15MPa", "报警&停止灌溉"), DeviceScreens.texts(Taps.row(settings.recyclerView, 0)).subList(0, 4));
            settings.btn_add.performClick();
            // get reads back what the device now holds for the topic. After the add, the rule list
            // sent to it has grown from 1 to 2, and 250 checks that the new rule at index 1 is
            // named "管道压力".
            assertTrue(DeviceScreens.waitFor(() -> device.get("getAlarmConfigTopic", 0).getAsJsonObject().getAsJsonArray("AlarmList").size() == 2, 3000));
            assertEquals("管道压力", device.get("getAlarmConfigTopic", 0).getAsJsonObject().getAsJsonArray("AlarmList").get(1).getAsJsonObject().get("Name").getAsString());
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void programRecordsWithTheirChartAndDetails() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        device.put("getStatusTopic", null, STATUS);
        // One record with one valve whose VolumList sums 1.5 + 2.0 = 3.5, shown as "3.50m³". Model
        // 1 is expected as "定时" and StopCause 0 as "正常停止". The start and stop times show as
        // "06:00:00-06:30:00".
        device.put("getIrriRecordTopic", null, "[{\"Name\":\"早灌\",\"Model\":1,\"StopCause\":0,\"StartTime\":\"2024.05.01 06:00:00\","
                + "\"StopTime\":\"2024.05.01 06:30:00\",\"Time\":1800,\"ValveInforList\":[{\"Name\":\"1号阀\",\"StartList\":[\"06:00:00\"],"
                + "\"PlanList\":[1800],\"RunList\":[1800],\"PreList\":[0],\"SufList\":[0],\"VolumList\":[1.5,2.0]}]}]");
        Host host = open("/device/IZyggMainActivity");
        try {
            IZyggMainActivity main = (IZyggMainActivity) host.current.get();
            main.tabLayout.getTabAt(5).select();
            com.dorbevia.device.fragment.ismart_a.IRecordFragment record =
                    (com.dorbevia.device.fragment.ismart_a.IRecordFragment) main.fragments.get(5);
            // The record tab's pages are read through reflection, before their views exist; the
            // waits below then poll them.
            List<androidx.fragment.app.Fragment> recordPages = pages(record);
            assertTrue(DeviceScreens.waitFor(() -> record.getView() != null && recordPages.get(0).getView() != null, 3000));
            com.dorbevia.device.fragment.ismart_a.record.IProgramRecordFragment programs =
                    (com.dorbevia.device.fragment.ismart_a.record.IProgramRecordFragment) recordPages.get(0);
            assertTrue(DeviceScreens.waitFor(() -> programs.programRecords.size() == 1, 5000));
            List<String> shown = DeviceScreens.texts(Taps.row(programs.recyclerView2, 0));
            assertTrue(shown.toString(), shown.containsAll(List.of("早灌", "06:00:00-06:30:00", "3.50m³", "定时", "正常停止")));
            // The step chart: one flat segment (start and stop) per record at its volume.
            assertEquals(2, programs.chartData.size());

            // Details: the record's valves.
            Taps.row(programs.recyclerView2, 0).findViewById(R.id.lin_parent).performClick();
            Activity details = host.run(800);
            assertTrue(String.valueOf(details), details instanceof IValveRecordActivity);
            IValveRecordActivity valves = (IValveRecordActivity) details;
            assertEquals("1号阀", valves.valveInfoList.get(0).getName());
            assertTrue(host.screenTexts().toString(), host.screenTexts().contains("早灌"));
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void programRecordsWithoutValveVolumesAreListedAndChartedAtNone() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        device.put("getStatusTopic", null, STATUS);
        // The first record has no ValveInforList at all; the second has one valve without a
        // VolumList and with RunList 0.
        device.put("getIrriRecordTopic", null, "[{\"Name\":\"手动试灌\",\"Model\":0,\"StopCause\":1,\"StartTime\":\"2024.05.01 05:00:00\","
                + "\"StopTime\":\"2024.05.01 05:01:00\",\"Time\":60},{\"Name\":\"早灌\",\"Model\":1,\"StopCause\":0,\"StartTime\":\"2024.05.01 06:00:00\","
                + "\"StopTime\":\"2024.05.01 06:30:00\",\"Time\":1800,\"ValveInforList\":[{\"Name\":\"1号阀\",\"StartList\":[\"06:00:00\"],\"PlanList\":[1800],\"RunList\":[0],\"PreList\":[0],\"SufList\":[0]}]}]");
        Host host = open("/device/IZyggMainActivity");
        try {
            IZyggMainActivity main = (IZyggMainActivity) host.current.get();
            main.tabLayout.getTabAt(5).select();
            com.dorbevia.device.fragment.ismart_a.IRecordFragment record =
                    (com.dorbevia.device.fragment.ismart_a.IRecordFragment) main.fragments.get(5);
            List<androidx.fragment.app.Fragment> recordPages = pages(record);
            assertTrue(DeviceScreens.waitFor(() -> record.getView() != null && recordPages.get(0).getView() != null, 3000));
            com.dorbevia.device.fragment.ismart_a.record.IProgramRecordFragment programs =
                    (com.dorbevia.device.fragment.ismart_a.record.IProgramRecordFragment) recordPages.get(0);
            // A record with no valves, and one whose valve has no volumes, each plot at 0.
            assertTrue(DeviceScreens.waitFor(() -> programs.chartData.size() == 4, 5000));
            assertEquals(0f, programs.chartData.get(0).getValue(), 0.001f);
            assertEquals(0f, programs.chartData.get(2).getValue(), 0.001f);
            List<String> shown = DeviceScreens.texts(Taps.row(programs.recyclerView2, 0));
            // Model 0 is expected as "手动", StopCause 1 as "手动停止", and a missing volume as
            // "0.00m³".
            assertTrue(shown.toString(), shown.containsAll(List.of("手动试灌", "0.00m³", "手动", "手动停止")));
            // Their details: no valves, and the valve without volumes.
            Taps.row(programs.recyclerView2, 0).findViewById(R.id.lin_parent).performClick();
            // The record without valves opens its details with an empty valve list.
            assertTrue(((IValveRecordActivity) host.run(800)).valveInfoList.isEmpty());
            Taps.row(programs.recyclerView2, 1).findViewById(R.id.lin_parent).performClick();
            host.run(800);
            // PlanList 1800 s shows as "00:30:00"; "----" and "0/0" are the texts expected where
            // this valve has no run data.
            assertTrue(host.screenTexts().toString(), host.screenTexts().containsAll(List.of("1号阀", "00:30:00", "----", "0/0")));
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void dragReorderTheValveGridAndSendIt() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        // The second replace inserts a third valve, V3 with flow 2, after V2's entry, so the grid
        // holds three valves.
        String valves = VALVES.replace("]],\"GroupList", "]],\"GroupList").replace("\"LinkPump\":1}],", "\"LinkPump\":1},{\"Id\":\"V3\",\"Name\":\"3号阀\",\"Flow\":2,\"LinkPump\":1}],");
        device.put("getValveTopic", null, valves);
        // Starts the service by hand instead of calling open, because this screen is reached
        // directly and not from the main screen.
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 26, "IS0001", 9, "一号灌溉机");
        service = DeviceScreens.mqttService();
        assertTrue(DeviceScreens.waitFor(() -> com.base.mqtt.service.MyQmttEventService.getClient().isConnected(), 10000));
        // The station page that opens the grid has subscribed the controller's answers and hands
        // over the controller's valve set as it holds it.
        mqtt2.MqttEventDispatcher.postTopicUnsubscribe(mqtt2.TopicPathsRoot.appPath());
        // The screen takes the valve set as an ARouter object extra; it is built here by parsing a
        // getValveTopic message into A_GetValveTopic with Gson.
        com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic topic = new com.google.gson.Gson().fromJson(
                "{\"MsgType\":\"getValveTopic\",\"Data\":" + valves + "}", com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic.class);
        ARouter.getInstance().build("/device/FmOrderActivity").withObject("getValveTopic", topic).navigation(host.app);
        FmOrderActivity order = (FmOrderActivity) host.run(500);
        try {
            androidx.recyclerview.widget.RecyclerView grid = order.recyclerView;
            Taps.row(grid, 0);
            // The first text of each of the first three rows gives the starting order: 1号阀, 2号阀,
            // 3号阀.
            assertEquals(List.of("1号阀", "2号阀", "3号阀"), List.of(DeviceScreens.texts(Taps.row(grid, 0)).get(0),
                    DeviceScreens.texts(Taps.row(grid, 1)).get(0), DeviceScreens.texts(Taps.row(grid, 2)).get(0)));
            // Drag the third valve onto the first place.
            new com.dorbevia.device.activity.ismart_a.order.SimpleItemTouchHelperCallback(order.adapter)
                    .onMove(grid, grid.findViewHolderForAdapterPosition(2), grid.findViewHolderForAdapterPosition(0));
            // Confirming sends modifyValveTopic. The device's stored valve list must then start
            // with V3 followed by V1, and the screen finishes.
            tap("确定");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyValveTopic") != null, 3000));
            com.google.gson.JsonArray sent = device.get("getValveTopic", 0).getAsJsonObject().getAsJsonArray("ValveList");
            assertEquals("V3", sent.get(0).getAsJsonObject().get("Id").getAsString());
            assertEquals("V1", sent.get(1).getAsJsonObject().get("Id").getAsString());
            assertTrue(DeviceScreens.waitFor(order::isFinishing, 3000));
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void webDeviceScreenHandsThePageTheDeviceAndGoesBack() throws Exception {
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 26, "IS0001", 9, "一号灌溉机");
        // The home screen's device card opens type 26 on the web this way (NewHomeFragment.newWay).
        ARouter.getInstance().build("/device/ISmartWebActivity").navigation(host.app);
        // Opened without the MQTT service; only openDevice state feeds the page.
        com.dorbevia.device.activity.ismart_a.web.ISmartWebActivity page =
                (com.dorbevia.device.activity.ismart_a.web.ISmartWebActivity) host.run(500);
        // The bridge is registered on the WebView under "androidInfo". Its methods are called by
        // reflection because its class is not typed here.
        Object bridge = org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.webFragment.x5Webview.getView())
                .getJavascriptInterface("androidInfo");
        JsonObject json = com.google.gson.JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        assertEquals("IS0001", json.get("DisplayNo").getAsString());
        assertEquals("26", json.get("DevType").getAsString());
        // apiUrl is the server URL with a trailing slash; DisplayNo and DevType come from
        // openDevice, and statusBarHeight is expected as "30".
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());
        assertEquals("30", json.get("statusBarHeight").getAsString());

        // The page's camera button opens the device's camera screen; its back button closes the screen.
        bridge.getClass().getMethod("sendVideoInfoToAndroid", String.class, String.class).invoke(bridge, "CAM001", "2");
        android.content.Intent camera = org.robolectric.Shadows.shadowOf(host.app).getNextStartedActivity();
        assertEquals("CAM001", camera.getStringExtra("DeviceSerial"));
        assertEquals(2, camera.getIntExtra("ChannelNo", 0));
        // androidBack is expected to finish the activity; the 200 ms run lets that happen before
        // the check.
        bridge.getClass().getMethod("androidBack").invoke(bridge);
        DeviceScreens.waitFor(() -> false, 200);
        assertTrue(page.isFinishing());
        // No service was started, so the activity is torn down directly instead of through close.
        host.current.pause().stop().destroy();
    }

    @Test
    public void gatewayWebScreenHandsThePageTheSession() throws Exception {
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 36, "GW0001", 11, "一号网关");
        // authCode and farmId are set before navigation, and the bridge reports them back as
        // strings, so farmId 5 becomes "5".
        MyApplication.authCode = "AUTH-GW";
        MyApplication.farmId = 5;
        ARouter.getInstance().build("/device/ISmartGwWebActivity").navigation(host.app);
        com.dorbevia.device.activity.ismart_gw.web.ISmartGwWebActivity page =
                (com.dorbevia.device.activity.ismart_gw.web.ISmartGwWebActivity) host.run(500);
        Object bridge = org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.webFragment.x5Webview.getView())
                .getJavascriptInterface("androidInfo");
        JsonObject json = com.google.gson.JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        assertEquals("一号网关", json.get("deviceName").getAsString());
        assertEquals("AUTH-GW", json.get("authCode").getAsString());
        assertEquals("5", json.get("farmId").getAsString());
        assertEquals("GW0001", json.get("DisplayNo").getAsString());
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());
        host.current.pause().stop().destroy();
    }

    @Test
    public void gatewayWebScreenOpensLinksToOtherSitesInTheBrowser() throws Exception {
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 36, "GW0001", 11, "一号网关");
        ARouter.getInstance().build("/device/ISmartGwWebActivity").navigation(host.app);
        com.dorbevia.device.activity.ismart_gw.web.ISmartGwWebActivity screen =
                (com.dorbevia.device.activity.ismart_gw.web.ISmartGwWebActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) screen.webFragment.x5Webview.getView();
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(web).getWebViewClient();
        // The loaded URL must contain a '#'; otherwise indexOf returns -1 and substring throws.
        String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        // Another page of the page's own site loads in place.
        assertEquals(false, client.shouldOverrideUrlLoading(web, page.substring(0, page.indexOf('#')) + "#/pages/home/help"));
        // A link to another site (a manual, a maker's page) opens in the browser.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
        // Returning true from shouldOverrideUrlLoading is expected to come with an ACTION_VIEW
        // intent for the same URL.
        android.content.Intent browser = org.robolectric.Shadows.shadowOf(host.app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/manual", browser.getDataString());
        host.current.pause().stop().destroy();
    }

    @Test
    public void manualRunOfChosenValvesAtOnceWarnsWhenAPumpIsOverdrawn() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        // The pump gives 5 m³/h; the two valves draw 3 + 4.
        device.put("getValveTopic", null, VALVES.replace("\"RatedLevel\":10", "\"RatedLevel\":5"));
        // Pairs of valve id and run seconds, kept in the given order: V2 with 300 shows as
        // "00:05:00", V1 with 600 as "00:10:00".
        device.put("getManulValveTopic", null, "{\"ValveList\":[[\"V2\",\"300\"],[\"V1\",\"600\"]],\"LinkFlag\":0}");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 26, "IS0001", 9, "一号灌溉机");
        service = DeviceScreens.mqttService();
        assertTrue(DeviceScreens.waitFor(() -> com.base.mqtt.service.MyQmttEventService.getClient().isConnected(), 10000));
        // The state page's "手动启动阀门" choice opens the screen this way.
        ARouter.getInstance().build("/device/IRunProgramActivity").withInt("type", 1).navigation(host.app);
        IRunProgramActivity run = (IRunProgramActivity) host.run(500);
        try {
            assertTrue(DeviceScreens.waitFor(() -> run.selectedValves.size() == 2, 5000));
            assertEquals(List.of("2号阀", "00:05:00"), DeviceScreens.texts(Taps.row(run.recyclerView, 0)).subList(0, 2));
            assertEquals(List.of("1号阀", "00:10:00"), DeviceScreens.texts(Taps.row(run.recyclerView, 1)).subList(0, 2));

            // At once: 7 m³/h is more than pump 1 gives, so the user is asked first.
            run.findViewById(R.id.rg2).performClick();
            run.btnSure.performClick();
            DeviceScreens.waitFor(() -> false, 200);
            assertEquals(null, last(device, "runValveTopic"));
            assertTrue(findText("阀门流量总和已超过1号水泵最大流量，系统将分批次顺序开起阀门，是否继续?") != null);
            tap("确定");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "runValveTopic") != null, 3000));
            // Sent as Model 1, with the valves in the order shown and their times in seconds.
            JsonObject sent = last(device, "runValveTopic").getAsJsonObject("Data");
            assertEquals(1, sent.get("Model").getAsInt());
            assertEquals("V2", sent.getAsJsonArray("ValveList").get(0).getAsJsonObject().get("Id").getAsString());
            assertEquals(300, sent.getAsJsonArray("ValveList").get(0).getAsJsonObject().get("Time").getAsInt());
            assertEquals(600, sent.getAsJsonArray("ValveList").get(1).getAsJsonObject().get("Time").getAsInt());
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void manualRunWithTwoPumpsOverdrawnAsksOnceAndSendsOnce() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        // Each valve has its own pump, and each pump gives 2 m³/h.
        device.put("getValveTopic", null, VALVES.replace("\"Flow\":4,\"LinkPump\":1", "\"Flow\":4,\"LinkPump\":2")
                .replace("{\"UseId\":\"P1\",\"RatedLevel\":10}", "{\"UseId\":\"P1\",\"RatedLevel\":2},{\"UseId\":\"P2\",\"RatedLevel\":2}"));
        device.put("getManulValveTopic", null, "{\"ValveList\":[[\"V2\",\"300\"],[\"V1\",\"600\"]],\"LinkFlag\":0}");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 26, "IS0001", 9, "一号灌溉机");
        service = DeviceScreens.mqttService();
        assertTrue(DeviceScreens.waitFor(() -> com.base.mqtt.service.MyQmttEventService.getClient().isConnected(), 10000));
        ARouter.getInstance().build("/device/IRunProgramActivity").withInt("type", 1).navigation(host.app);
        IRunProgramActivity run = (IRunProgramActivity) host.run(500);
        try {
            assertTrue(DeviceScreens.waitFor(() -> run.selectedValves.size() == 2, 5000));
            run.findViewById(R.id.rg2).performClick();
            run.btnSure.performClick();
            DeviceScreens.waitFor(() -> false, 200);
            // A single confirm is enough: afterwards neither pump's warning is showing, and
            // exactly one runValveTopic has gone out.
            tap("确定");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "runValveTopic") != null, 3000));
            assertEquals(null, findText("阀门流量总和已超过1号水泵最大流量，系统将分批次顺序开起阀门，是否继续?"));
            assertEquals(null, findText("阀门流量总和已超过2号水泵最大流量，系统将分批次顺序开起阀门，是否继续?"));
            assertEquals(1, count(device, "runValveTopic"));
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void valveAndFlowRecordsWithTheirChartsAndDetails() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getValveTopic", null, VALVES);
        // The filter makes the device answer this reply only to a request for V1. Two runs: 1800 +
        // 600 = 2400 s shows as "00:40:00", 1.5 + 0.5 shows as "2.00m³", and the count as "2次".
        device.put("getValveRecordTopic", "{\"ValveId\":\"V1\"}", "[[{\"VlaveId\":\"V1\",\"Date\":\"2024.05.01\",\"RunInforList\":["
                + "{\"PorName\":\"早灌\",\"StartTime\":\"2024.05.01 06:00:00\",\"StopTime\":\"2024.05.01 06:30:00\",\"Time\":1800,\"Volum\":1.5,\"StopCause\":0,\"RunType\":1},"
                + "{\"PorName\":\"晚灌\",\"StartTime\":\"2024.05.01 18:00:00\",\"StopTime\":\"2024.05.01 18:10:00\",\"Time\":600,\"Volum\":0.5,\"StopCause\":1,\"RunType\":1}]}]]");
        // One flow run of 2.25, so the total line reads "流量合计:2.25m³" and the chart has four
        // points.
        device.put("getFlowRecordTopic", null, "[{\"Date\":\"2024.05.01\",\"FlowInforList\":["
                + "{\"Id\":1,\"StartTime\":\"2024.05.01 06:00:00\",\"StopTime\":\"2024.05.01 06:30:00\",\"Time\":1800,\"Volum\":2.25}]}]");
        Host host = open("/device/IZyggMainActivity");
        try {
            IZyggMainActivity main = (IZyggMainActivity) host.current.get();
            main.tabLayout.getTabAt(5).select();
            com.dorbevia.device.fragment.ismart_a.IRecordFragment record =
                    (com.dorbevia.device.fragment.ismart_a.IRecordFragment) main.fragments.get(5);
            List<androidx.fragment.app.Fragment> recordPages = pages(record);
            assertTrue(DeviceScreens.waitFor(() -> record.getView() != null && recordPages.get(0).getView() != null, 3000));
            androidx.viewpager.widget.ViewPager pager = record.getView().findViewById(R.id.viewpager);

            // Valve records: the first valve's runs of the day, a step (0, volume, volume, 0) per run.
            pager.setCurrentItem(1);
            com.dorbevia.device.fragment.ismart_a.record.IValveRecordFragment valves =
                    (com.dorbevia.device.fragment.ismart_a.record.IValveRecordFragment) recordPages.get(1);
            assertTrue(DeviceScreens.waitFor(() -> valves.valveRecords.size() == 1, 5000));
            assertEquals("1号阀", valves.tvZd.getText().toString());
            assertEquals(List.of("2024.05.01", "2次", "00:40:00", "2.00m³"), DeviceScreens.texts(Taps.row(valves.recyclerView2, 0)).subList(0, 4));
            // Four points per run, as the comment above says, so two runs give 8.
            assertEquals(8, valves.chartData.size());

            // Flow records: the pump's flow per run and the total.
            pager.setCurrentItem(2);
            com.dorbevia.device.fragment.ismart_a.record.IWaterRecordFragment flow =
                    (com.dorbevia.device.fragment.ismart_a.record.IWaterRecordFragment) recordPages.get(2);
            assertTrue(String.valueOf(device.received()), DeviceScreens.waitFor(() -> flow.dataList.size() == 1, 5000));
            assertEquals("流量合计:2.25m³", flow.tvZj.getText().toString());
            assertEquals(4, flow.chartData.size());

            // A valve record's details: its runs.
            pager.setCurrentItem(1);
            DeviceScreens.waitFor(() -> false, 200);
            Taps.row(valves.recyclerView2, 0).findViewById(R.id.lin_parent).performClick();
            IValveRecordActivity details = (IValveRecordActivity) host.run(800);
            // The details list both runs of the day's record.
            assertEquals(2, details.runInfoList.size());
            assertTrue(host.screenTexts().toString(), host.screenTexts().containsAll(List.of("1号阀", "2024.05.01 06:00:00", "早灌", "00:30:00", "1.50m³")));
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void valveRecordsWithEveryValveTakenByAPumpOrTheAlarmAskNoRecords() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        device.put("getStatusTopic", null, STATUS);
        // V1 is the pump's UseId and V2 is the alarm valve, so neither counts as a valve to list.
        device.put("getValveTopic", null, "{\"MaxOpen\":4,\"AlarmValve\":\"V2\",\"ValveList\":[{\"Id\":\"V1\",\"Name\":\"1号阀\",\"Flow\":3,\"LinkPump\":1},"
                + "{\"Id\":\"V2\",\"Name\":\"2号阀\",\"Flow\":4,\"LinkPump\":1}],\"GroupList\":[],"
                + "\"PumpList\":[{\"UseId\":\"V1\",\"RatedLevel\":10}]}");
        Host host = open("/device/IZyggMainActivity");
        try {
            IZyggMainActivity main = (IZyggMainActivity) host.current.get();
            main.tabLayout.getTabAt(5).select();
            com.dorbevia.device.fragment.ismart_a.IRecordFragment record =
                    (com.dorbevia.device.fragment.ismart_a.IRecordFragment) main.fragments.get(5);
            List<androidx.fragment.app.Fragment> recordPages = pages(record);
            assertTrue(DeviceScreens.waitFor(() -> record.getView() != null && recordPages.get(0).getView() != null, 3000));
            androidx.viewpager.widget.ViewPager pager = record.getView().findViewById(R.id.viewpager);

            // V1 feeds the pump and V2 is the alarm valve: the page lists no valve and asks no records.
            pager.setCurrentItem(1);
            com.dorbevia.device.fragment.ismart_a.record.IValveRecordFragment valves =
                    (com.dorbevia.device.fragment.ismart_a.record.IValveRecordFragment) recordPages.get(1);
            // Waits for the valve reply, then runs 300 ms more, so a record request would have had
            // time to go out if one were sent.
            assertTrue(DeviceScreens.waitFor(() -> valves.valveTopic != null, 5000));
            DeviceScreens.waitFor(() -> false, 300);
            assertTrue(valves.valveIds.isEmpty());
            assertEquals(null, last(device, "getValveRecordTopic"));
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void lcuAndVfdWebPagesOfTheController() throws Exception {
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 26, "IS0001", 9, "一号灌溉机");
        // type 1 is expected to load the page whose URL contains "/ismart_a/activity/lcu", and
        // type 3 the one with "/ismart_a/activity/vfd".
        ARouter.getInstance().build("/device/BaseFragmentActivityNew").withInt("type", 1).navigation(host.app);
        com.dorbevia.device.activity.base.BaseFragmentActivityNew lcu = (com.dorbevia.device.activity.base.BaseFragmentActivityNew) host.run(500);
        android.webkit.WebView lcuView = (android.webkit.WebView) lcu.webLcuFragment.x5Webview.getView();
        assertTrue(org.robolectric.Shadows.shadowOf(lcuView).getLastLoadedUrl(), org.robolectric.Shadows.shadowOf(lcuView).getLastLoadedUrl().contains("/ismart_a/activity/lcu"));
        Object bridge = org.robolectric.Shadows.shadowOf(lcuView).getJavascriptInterface("androidInfo");
        JsonObject json = com.google.gson.JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        assertEquals("IS0001", json.get("DisplayNo").getAsString());
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());
        host.current.pause().stop().destroy();
        // Cleared after the first screen is torn down, before the second is opened on the same
        // host.
        host.current = null;

        ARouter.getInstance().build("/device/BaseFragmentActivityNew").withInt("type", 3).navigation(host.app);
        com.dorbevia.device.activity.base.BaseFragmentActivityNew vfd = (com.dorbevia.device.activity.base.BaseFragmentActivityNew) host.run(500);
        android.webkit.WebView vfdView = (android.webkit.WebView) vfd.webVfdFragment.x5Webview.getView();
        assertTrue(org.robolectric.Shadows.shadowOf(vfdView).getLastLoadedUrl(), org.robolectric.Shadows.shadowOf(vfdView).getLastLoadedUrl().contains("/ismart_a/activity/vfd"));
        host.current.pause().stop().destroy();
    }

    @Test
    public void customSensorsForUsersOfThatType() throws Exception {
        // Adds a user, a farm, a unit and a controller IS0002 on the server, then one sensor of
        // each kind. Kind 1 is expected among the out sensors, and kind 2 among the others.
        CloudServer.User member = server.addUser("chnj", "123456", "13800000000", "合作社");
        member.authCode = "AUTH-CHNJ";
        CloudServer.Device controller = server.addDevice(server.addUnit(server.addFarm(member, "一号农场"), "一区"), 26, "IS0002", "二号灌溉机");
        CloudServer.Sensor station = server.addSensor(controller, "气象站1", 1);
        server.addKind(station, 1, "空气温度", "℃").readings.add(new CloudServer.Reading("2024-05-01 10:00:00", 21.5f));
        // A weather station reports at least its three headline values.
        server.addKind(station, 2, "空气湿度", "%").readings.add(new CloudServer.Reading("2024-05-01 10:00:00", 60f));
        server.addKind(station, 3, "风速", "m/s").readings.add(new CloudServer.Reading("2024-05-01 10:00:00", 2.5f));
        server.addKind(server.addSensor(controller, "管道流量计", 2), 7, "瞬时流量", "m³/h").readings.add(new CloudServer.Reading("2024-05-01 10:00:00", 3.2f));
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0002");
        device.put("getStatusTopic", null, STATUS);
        // Users of the "chnj" type log in under that name; their controllers show custom sensors.
        Host host = new Host();
        // Logs in under the "chnj" name before opening, so the main screen builds tab 3 as a
        // CustomSensorFragment.
        user.UserManager.getInstance(host.app).getSettings().setUserName("chnj");
        MyApplication.authCode = member.authCode;
        DeviceScreens.openDevice("chnj", 26, "IS0002", controller.id, "二号灌溉机");
        MyApplication.deviceVersion = 30;
        host.grantPermissions();
        service = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/IZyggMainActivity").navigation(host.app);
        IZyggMainActivity main = (IZyggMainActivity) host.run(500);
        try {
            assertTrue(main.fragments.get(3) instanceof com.dorbevia.device.fragment.ismart_a.custom.CustomSensorFragment);
            com.dorbevia.device.fragment.ismart_a.custom.CustomSensorFragment sensors =
                    (com.dorbevia.device.fragment.ismart_a.custom.CustomSensorFragment) main.fragments.get(3);
            main.tabLayout.getTabAt(3).select();
            // The sensor names arrive from the server after the tab is selected; only the names
            // are checked, not the readings.
            assertTrue(DeviceScreens.waitFor(() -> sensors.outSensorNames.size() == 1, 5000));
            assertEquals(List.of("气象站1"), sensors.outSensorNames);
            assertEquals(List.of("管道流量计"), sensors.otherSensorNames);
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void droppedRecordsOverHttpListedAndDeleted() throws Exception {
        CloudServer.User member = server.addUser("dropper", "123456", "13800000001", "农户");
        member.authCode = "AUTH-DROP";
        CloudServer.Device controller = server.addDevice(server.addUnit(server.addFarm(member, "二号农场"), "一区"), 26, "IS0003", "三号灌溉机");
        // Both offline entries fall on today's date, so the asserted row texts are built from the
        // same string.
        String today = app.util2.DateUtils.formatNow("yyyy-MM-dd");
        server.addOffline(controller, "网络断开", today + " 01:00:00", today + " 01:20:00");
        CloudServer.Offline later = server.addOffline(controller, "电源断开", today + " 02:00:00", today + " 02:05:00");
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0003");
        device.put("getStatusTopic", null, STATUS);
        Host host = new Host();
        user.UserManager.getInstance(host.app).getSettings().setAuthCode(member.authCode);
        MyApplication.authCode = member.authCode;
        DeviceScreens.openDevice("dropper", 26, "IS0003", controller.id, "三号灌溉机");
        MyApplication.deviceVersion = 30;
        host.grantPermissions();
        service = DeviceScreens.mqttService();
        ARouter.getInstance().build("/device/IZyggMainActivity").navigation(host.app);
        IZyggMainActivity main = (IZyggMainActivity) host.run(500);
        try {
            main.tabLayout.getTabAt(6).select();
            com.dorbevia.device.fragment.ismart_a.IZyggAlarmFragment alarms =
                    (com.dorbevia.device.fragment.ismart_a.IZyggAlarmFragment) main.fragments.get(6);
            assertTrue(DeviceScreens.waitFor(() -> alarms.fragments.size() == 4 && alarms.viewpager != null, 3000));
            alarms.viewpager.setCurrentItem(2);
            com.dorbevia.device.fragment.ismart_a.alarm.IDroppedRecordsFragment dropped =
                    (com.dorbevia.device.fragment.ismart_a.alarm.IDroppedRecordsFragment) alarms.fragments.get(2);
            assertTrue(DeviceScreens.waitFor(() -> dropped.records.size() == 2, 5000));
            // The newest entry is expected first, with its start, detail and end in that order.
            assertEquals(List.of("掉线开始时间:" + today + " 02:00:00", "电源断开", "掉线结束时间:" + today + " 02:05:00"),
                    DeviceScreens.texts(Taps.row(dropped.recyclerView, 0)).subList(0, 3));

            // Delete the newest: the server drops it and the page shows what is left.
            Taps.row(dropped.recyclerView, 0).findViewById(R.id.lin_parent).performLongClick();
            DeviceScreens.waitFor(() -> false, 100);
            findShown(R.id.lin_u1).performClick();
            assertTrue(DeviceScreens.waitFor(() -> dropped.records.size() == 1, 5000));
            assertEquals(1, controller.offline.size());
            assertTrue(!controller.offline.contains(later));
            assertEquals("网络断开", dropped.records.get(0).getDetails());
        } finally {
            close(host);
            device.disconnect();
        }
    }

    /**
     * Fails the test with the id when DeviceScreens.shown finds nothing, so callers can click the
     * result without a null check.
     */
    static View findShown(int id) throws ReflectiveOperationException {
        View v = DeviceScreens.shown(id);
        if (v == null) {
            throw new AssertionError("nothing shown with id " + id);
        }
        return v;
    }

    @Test
    public void manualRunOfValvesWithoutARunTimeIsRefused() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        device.put("getValveTopic", null, VALVES);
        // A single valve whose run time is "0".
        device.put("getManulValveTopic", null, "{\"ValveList\":[[\"V1\",\"0\"]],\"LinkFlag\":0}");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 26, "IS0001", 9, "一号灌溉机");
        service = DeviceScreens.mqttService();
        assertTrue(DeviceScreens.waitFor(() -> com.base.mqtt.service.MyQmttEventService.getClient().isConnected(), 10000));
        ARouter.getInstance().build("/device/IRunProgramActivity").withInt("type", 1).navigation(host.app);
        IRunProgramActivity run = (IRunProgramActivity) host.run(500);
        try {
            assertTrue(DeviceScreens.waitFor(() -> run.selectedValves.size() == 1, 5000));
            run.btnSure.performClick();
            DeviceScreens.waitFor(() -> false, 500);
            // Sure is refused with this toast, and nothing goes to the device.
            assertEquals("请设置阀门运行时间!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertEquals(null, last(device, "runValveTopic"));
        } finally {
            close(host);
            device.disconnect();
        }
    }

    /**
     * Served next to the program reply; the same string is used by both program tests.
     */
    static final String CONDITIONS = "{\"CanditionList\":[\"土壤湿度\",\"降雨量\"],\"SeasonAdjustList\":[100,100,100,100,100,100,100,100,100,100,100,100]}";

    @Test
    public void programsListCloneDeleteAndOpenOneToSend() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        device.put("getProgramTopic", null, "[" + String.format(PROGRAM, "早灌", 1) + "," + String.format(PROGRAM, "晚灌", 2) + "]");
        device.put("getValveTopic", null, VALVES);
        device.beside("getProgramTopic", CONDITIONS);
        // Where the controller stands: Beijing, UTC+8.
        device.put("getTimeZoneTopic", null, "{\"Latitude\":39.9,\"Longitude\":116.4,\"TimeZone\":8}");
        Host host = open("/device/IZyggMainActivity");
        try {
            IZyggMainActivity main = (IZyggMainActivity) host.current.get();
            main.tabLayout.getTabAt(1).select();
            com.dorbevia.device.fragment.ismart_a.IProgramFragment programs =
                    (com.dorbevia.device.fragment.ismart_a.IProgramFragment) main.fragments.get(1);
            assertTrue(DeviceScreens.waitFor(() -> programs.programList.size() == 2, 5000));
            // IrriMode 0 shows as "定时", and SumRunTime 1800 s as "00:30:00".
            assertEquals(List.of("早灌", "星期,1,3", "2024-05-02 06:00", "定时", "00:30:00"),
                    DeviceScreens.texts(Taps.row(programs.recyclerView, 0)).subList(0, 5));

            // Clone the first: the whole list goes out with a copy of it at the end.
            Taps.row(programs.recyclerView, 0).findViewById(R.id.lin_parent).performLongClick();
            DeviceScreens.waitFor(() -> false, 100);
            tap("克隆");
            DeviceScreens.waitFor(() -> false, 100);
            tap("确定");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyProgramTopic") != null, 3000));
            // The clone sends the whole list at once: the two programs plus the copy, three in
            // all.
            assertEquals(3, last(device, "modifyProgramTopic").getAsJsonArray("Data").size());
            assertTrue(DeviceScreens.waitFor(() -> programs.programList.size() == 3, 5000));

            // Delete the second.
            Taps.row(programs.recyclerView, 1).findViewById(R.id.lin_parent).performLongClick();
            DeviceScreens.waitFor(() -> false, 100);
            tap("删除");
            DeviceScreens.waitFor(() -> false, 100);
            tap("确定");
            assertTrue(DeviceScreens.waitFor(() -> programs.programList.size() == 2, 5000));
            assertEquals("早灌", device.get("getProgramTopic", 64).getAsJsonArray().get(1).getAsJsonObject().get("Name").getAsString());

            // Open the first, rename it and send it.
            Taps.row(programs.recyclerView, 0).findViewById(R.id.lin_parent).performClick();
            Activity detail = host.run(1500);
            assertTrue(String.valueOf(detail), detail instanceof IProgramDetailActivity);
            IProgramDetailActivity edit = (IProgramDetailActivity) detail;
            assertTrue(DeviceScreens.waitFor(() -> "早灌".contentEquals(edit.tvCxmc.getText()), 5000));
            // The start-time choices by the sun come from the place and time zone the state page got:
            // in Beijing the sun rises between 04:45 and 07:40 and sets between 16:45 and 19:50.
            assertEquals(116.4f, MyApplication.longitude, 0.001f);
            // The options are expected as sunrise, sunrise + 1 h, sunset − 1 h, sunset. Example: a
            // sunrise of "05:00:00" gives 18000 s, and option 1 must then be "06:00:00", 21600 s.
            int sunrise = seconds(edit.percentOptions[0]);
            int sunset = seconds(edit.percentOptions[3]);
            assertTrue(edit.percentOptions[0], sunrise > 4 * 3600 + 45 * 60 && sunrise < 7 * 3600 + 40 * 60);
            assertTrue(edit.percentOptions[3], sunset > 16 * 3600 + 45 * 60 && sunset < 19 * 3600 + 50 * 60);
            assertEquals(sunrise + 3600, seconds(edit.percentOptions[1]));
            assertEquals(sunset - 3600, seconds(edit.percentOptions[2]));
            // The clone carries the first one's name: saving is refused until it is renamed.
            long sends = count(device, "modifyProgramTopic");
            edit.titleBar.getRightText().performClick();
            DeviceScreens.waitFor(() -> false, 500);
            assertEquals("名称不能重复", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertEquals(sends, count(device, "modifyProgramTopic"));

            // The name row opens an input dialog; its EditText is found in the newest window that
            // shows one.
            edit.findViewById(R.id.lin_cxmc).performClick();
            DeviceScreens.waitFor(() -> false, 100);
            ((android.widget.EditText) findShown(android.widget.EditText.class)).setText("夜灌");
            tap("确定");
            assertEquals("夜灌", edit.tvCxmc.getText().toString());
            edit.titleBar.getRightText().performClick();
            // Waits for a new send and for the device's stored first program to carry the new
            // name. The second must still be "早灌", so the two names now differ.
            assertTrue(DeviceScreens.waitFor(() -> count(device, "modifyProgramTopic") > sends
                    && "夜灌".equals(device.get("getProgramTopic", 64).getAsJsonArray().get(0).getAsJsonObject().get("Name").getAsString()), 5000));
            assertEquals("早灌", device.get("getProgramTopic", 64).getAsJsonArray().get(1).getAsJsonObject().get("Name").getAsString());
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void aLoopProgramWithoutConditionsIsSentWithItsNewLoopCount() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        // A loop program (IrriMode 2) carries no custom conditions.
        device.put("getProgramTopic", null, "[" + String.format(PROGRAM, "循环灌", 1).replace("\"IrriMode\":0", "\"IrriMode\":2,\"LoopCount\":3")
                .replace("[[\"土壤湿度\",\"0\",\"30\",\"0\",\"0\",\"\",\"0\",\"\",\"0\",\"0\"]]", "[]") + "]");
        device.put("getValveTopic", null, VALVES);
        device.beside("getProgramTopic", CONDITIONS);
        Host host = open("/device/IZyggMainActivity");
        try {
            IZyggMainActivity main = (IZyggMainActivity) host.current.get();
            main.tabLayout.getTabAt(1).select();
            com.dorbevia.device.fragment.ismart_a.IProgramFragment programs =
                    (com.dorbevia.device.fragment.ismart_a.IProgramFragment) main.fragments.get(1);
            assertTrue(DeviceScreens.waitFor(() -> programs.programList.size() == 1, 5000));
            Taps.row(programs.recyclerView, 0).findViewById(R.id.lin_parent).performClick();
            IProgramDetailActivity edit = (IProgramDetailActivity) host.run(1500);
            // The loop count row is expected to show only for this loop mode, so the test waits
            // for it before clicking.
            assertTrue(DeviceScreens.waitFor(() -> edit.lin_xhcs.getVisibility() == View.VISIBLE, 5000));
            edit.lin_xhcs.performClick();
            DeviceScreens.waitFor(() -> false, 100);
            ((android.widget.EditText) DeviceScreens.shown(R.id.et)).setText("5");
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            edit.titleBar.getRightText().performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyProgramTopic") != null, 3000));
            JsonObject sent = last(device, "modifyProgramTopic").getAsJsonArray("Data").get(0).getAsJsonObject();
            // The count typed into the dialog, 5, replaces 3 in the sent program, and CustomList
            // stays empty.
            assertEquals(5, sent.get("LoopCount").getAsInt());
            assertEquals(0, sent.getAsJsonArray("CustomList").size());
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void manualRunOfAStoredProgram() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        device.put("getProgramTopic", null, "[" + String.format(PROGRAM, "早灌", 1) + "," + String.format(PROGRAM, "晚灌", 2) + "]");
        device.put("getValveTopic", null, VALVES);
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 26, "IS0001", 9, "一号灌溉机");
        service = DeviceScreens.mqttService();
        assertTrue(DeviceScreens.waitFor(() -> com.base.mqtt.service.MyQmttEventService.getClient().isConnected(), 10000));
        // The state page's "手动启动程序" choice opens the screen this way.
        ARouter.getInstance().build("/device/IRunProgramActivity").withInt("type", 0).navigation(host.app);
        IRunProgramActivity run = (IRunProgramActivity) host.run(500);
        try {
            // The screen shows the first program by default once the program reply has arrived.
            assertTrue(DeviceScreens.waitFor(() -> "早灌".contentEquals(run.tvCx.getText()), 5000));
            run.linCx.performClick();
            DeviceScreens.waitFor(() -> false, 100);
            pick(1);
            assertEquals("晚灌", run.tvCx.getText().toString());
            run.btnSure.performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "runProgramTopic") != null, 3000));
            // pick(1) chose 晚灌, built with ProgramIndex 2, and runProgramTopic sends that index as
            // Data.
            assertEquals(2, last(device, "runProgramTopic").get("Data").getAsInt());
        } finally {
            close(host);
            device.disconnect();
        }
    }

    /** Turns the shown picker's wheel to this item and submits it. */
    static void pick(int index) throws Exception {
        ((com.contrarywind.view.WheelView) findShown(com.contrarywind.view.WheelView.class)).setCurrentItem(index);
        // Windows are scanned from the end of the list, so the most recently added shown window
        // with a "submit" view wins. The short wait lets the picker close before returning.
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View submit = roots.get(i).isShown() ? roots.get(i).findViewWithTag("submit") : null;
            if (submit != null && submit.isShown()) {
                submit.performClick();
                DeviceScreens.waitFor(() -> false, 100);
                return;
            }
        }
        throw new AssertionError("no picker shown");
    }

    /**
     * Accepts "HH:mm" or "HH:mm:ss": "05:12" gives 5·3600 + 12·60 = 18720, and "05:12:30" gives
     * 18750. Non-numeric parts throw NumberFormatException.
     */
    static int seconds(String hms) {
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + (p.length > 2 ? Integer.parseInt(p[2]) : 0);
    }

    /** The pages a tab host keeps (its own field, not public). */
    @SuppressWarnings("unchecked")
    static List<androidx.fragment.app.Fragment> pages(Object host) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, so a "fragments" field declared
        // in a superclass would throw NoSuchFieldException. The list returned is the object the
        // host holds at call time.
        java.lang.reflect.Field f = host.getClass().getDeclaredField("fragments");
        f.setAccessible(true);
        return (List<androidx.fragment.app.Fragment>) f.get(host);
    }

    /**
     * Scans shown windows from first to last, unlike tap and findShown, and returns null instead
     * of failing.
     */
    static View findText(String text) throws ReflectiveOperationException {
        for (View root : roots()) {
            View found = root.isShown() ? find(root, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Searches shown windows newest first; null when none holds a visible view of the type.
     */
    static View findShown(Class<? extends View> type) throws ReflectiveOperationException {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).isShown() ? findType(roots.get(i), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first, checking the view before its children. A view that is not VISIBLE hides its
     * whole subtree.
     */
    static View findType(View view, Class<? extends View> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    @SuppressWarnings("unchecked")
    static List<View> roots() throws ReflectiveOperationException {
        // Reads the hidden mViews list of WindowManagerGlobal, which holds one root per window,
        // dialogs and pop-ups included.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // Copied, so windows opening or closing while the caller loops do not change the list
        // under it.
        return new java.util.ArrayList<>((List<View>) views.get(instance));
    }


    /** Taps the shown text in the newest window (a pop-up's row reacts on its row view). */
    static void tap(String text) throws ReflectiveOperationException {
        // Newest window first, so a dialog's text wins over the same text on the screen below.
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).isShown() ? find(roots.get(i), text) : null;
            if (found != null) {
                // A matched label often has no listener of its own; the walk climbs to the nearest
                // ancestor with one. It stops at the window root, whose parent is not a View, and
                // clicks whatever it reached.
                while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
                    found = (View) found.getParent();
                }
                found.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /**
     * Exact match of the whole text through contentEquals; the first match in depth-first order is
     * returned.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    static long count(DeviceStandIn device, String msgType) {
        // Counts every received message with this MsgType; each message must carry MsgType, or get
        // returns null and getAsString throws.
        return device.received().stream().filter(m -> msgType.equals(m.get("MsgType").getAsString())).count();
    }

    /**
     * Newest message of the type, or null; the tests use null to show that nothing of that type
     * was sent.
     */
    static JsonObject last(DeviceStandIn device, String msgType) {
        List<JsonObject> received = device.received();
        for (int i = received.size() - 1; i >= 0; i--) {
            if (msgType.equals(received.get(i).get("MsgType").getAsString())) {
                return received.get(i);
            }
        }
        return null;
    }

    @Test
    public void manualRunWithNoStoredProgramKeepsTheScreen() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 26, "IS0001");
        // An empty program list from the device.
        device.put("getProgramTopic", null, "[]");
        device.put("getValveTopic", null, VALVES);
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 26, "IS0001", 9, "一号灌溉机");
        service = DeviceScreens.mqttService();
        assertTrue(DeviceScreens.waitFor(() -> com.base.mqtt.service.MyQmttEventService.getClient().isConnected(), 10000));
        ARouter.getInstance().build("/device/IRunProgramActivity").withInt("type", 0).navigation(host.app);
        IRunProgramActivity run = (IRunProgramActivity) host.run(500);
        try {
            // The controller holds no program: the reply leaves the list empty and the screen open.
            assertTrue(DeviceScreens.waitFor(() -> run.programTopic != null, 5000));
            DeviceScreens.waitFor(() -> false, 200);
            assertTrue(run.programNames.isEmpty());
            assertTrue(!run.isFinishing());
        } finally {
            close(host);
            device.disconnect();
        }
    }

    @Test
    public void webDeviceScreenOpensLinksToOtherSitesInTheBrowser() throws Exception {
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 26, "IS0001", 9, "一号灌溉机");
        ARouter.getInstance().build("/device/ISmartWebActivity").navigation(host.app);
        com.dorbevia.device.activity.ismart_a.web.ISmartWebActivity screen =
                (com.dorbevia.device.activity.ismart_a.web.ISmartWebActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) screen.webFragment.x5Webview.getView();
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(web).getWebViewClient();
        String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        // Another page of the page's own site loads in place.
        assertEquals(false, client.shouldOverrideUrlLoading(web, page.substring(0, page.indexOf('#')) + "#/pages/home/help"));
        // A link to another site (a manual, a maker's page) opens in the browser.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
        // Returning true is expected to come with an ACTION_VIEW intent for the same URL.
        android.content.Intent browser = org.robolectric.Shadows.shadowOf(host.app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/manual", browser.getDataString());
        host.current.pause().stop().destroy();
    }
}
