/*
 * Drives ZyggMainActivity for a type 14 controller against a DeviceStandIn on the class's
 * MqttBroker, which answers each request topic with the JSON given to put. Each test builds a
 * fresh device with device() and opens it through DeviceScreens.openDevice and the app's MQTT
 * service. It then moves through tabs, pop-ups and child screens and checks laid-out texts and the
 * messages the app sent, read back with Taps.sent. Tabs are picked by index in fragments (0 state,
 * 1 programs, 2 stations, 5 records, 6 alarms), and nested pagers the same way. Every test closes
 * its host and disconnects its device in finally, so later tests start without a live connection.
 */
package com.dorbevia.device.activity.zygg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.Taps;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.zygg.DeviceStateFragment;
import com.dorbevia.device.fragment.zygg.StationFragment;
import com.dorbevia.device.fragment.zygg.ZyggAlarmFragment;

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
 * The irrigation controller (type 14) opened by its route as the device card opens it, against the
 * device stand-in through the app's MQTT service.
 */
@RunWith(RobolectricTestRunner.class)
public class ZyggMainTest {

    /**
     * Shared by every test in the class; started once in servers() and stopped in stop().
     */
    static CloudServer server;
    static MqttBroker broker;

    /**
     * The reply to getStatusTopic. Its AlarmingList entry is what the current-alarm page must
     * show, and S4 is the time the state page is expected to show. S5 holds parallel arrays of two
     * entries each.
     */
    static final String STATUS = "{\"AlarmingList\":[{\"STA\":\"2024-05-01 09:00\",\"DET\":\"1号水泵过流\",\"NM\":\"1号水泵\",\"TP\":2}],\"S1\":0,\"S2\":0,\"S3\":1,\"S4\":\"2024-05-01 06:00\","
            + "\"S5\":{\"ON\":[1,0],\"F\":[12.5,0],\"FU\":[\"m³/h\",\"\"],\"P\":[0.3,0],\"PU\":[\"MPa\",\"\"],\"L\":[1.2,0],\"LU\":[\"m\",\"\"]}}";

    /**
     * Runs before any test, so farmnet.server and farmnet.mqtt hold the two servers' addresses
     * before any Host is built or any device connects.
     */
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
     * Builds a new DeviceStandIn for ZY001 with replies for status, running valves, valves and
     * programs. Every test calls it, so replies a test edits, or that the app changes, such as a
     * renamed valve, do not carry into another test.
     */
    static DeviceStandIn device() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 14, "ZY001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getRuningValveTopic", null, "{\"ValveStaus\":{\"ValveNameList\":[\"东区1号阀\"],"
                + "\"ModelList\":[\"手动\"],\"TimeList\":[\"00:20:00\"],\"ProNameList\":[\"程序A\"]}}");
        // Two valves, V1 and V2, both in zone 1, and no pumps; the later tests find valves by
        // these ids and names.
        device.put("getValveTopic", null, "{\"PumpList\":[],\"ValveList\":[{\"Name\":\"东区1号阀\",\"Id\":\"V1\",\"LinkZone\":1},"
                + "{\"Name\":\"东区2号阀\",\"Id\":\"V2\",\"LinkZone\":1}]}");
        // One program with ProgramIndex 3 whose ValveIdList runs V2 for 600 s, then V1 for 1200 s.
        // The run-program screen is expected to show V1 at 00:20:00 and V2 at 00:10:00.
        // runProgramTopic is expected to carry 3, the index, rather than the list position 0.
        device.put("getProgramTopic", null, "[{\"ProgramIndex\":3,\"Name\":\"番茄滴灌\",\"ValveIdList\":[\"V2\",\"V1\"],\"ValveRunList\":[600,1200],"
                + "\"ValveSetList\":[600,1200],\"ValveSoakList\":[0,0],\"RunRatio\":100,\"RunDate\":{\"Mode\":0,\"Interval\":1,\"MaskWeek\":0,\"StartDay\":\"2024-05-01\",\"WeekDay\":0},"
                + "\"StartTimeArr\":[\"06:00:00\"],\"StartTypeArr\":[1],\"StopTimeArr\":[\"\"],\"StopTypeArr\":[0],\"NextRunTime\":\"2024-05-02 06:00\",\"MaxOpenValve\":1}]");
        // The seasonal adjustment the program list carries beside its Data (two leading entries, then the months).
        device.beside("getProgramTopic", "{\"SeasonAdjustList\":[0,0,100,100,100,100,100,100,100,100,100,100,100,100]}");
        return device;
    }

    @Test
    public void stateShowsPumpsAndRunningValvesAndStopIsSent() throws Exception {
        DeviceStandIn device = device();
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            Activity main = Taps.open(host, "/device/ZyggMainActivity");
            assertTrue(String.valueOf(main), main instanceof ZyggMainActivity);
            // Seven tabs; the indexes used throughout this class refer to their order in
            // fragments.
            assertEquals(7, ((ZyggMainActivity) main).tabLayout.getTabCount());
            DeviceStateFragment state = (DeviceStateFragment) ((ZyggMainActivity) main).fragments.get(0);
            // pushStatusUntil sends STATUS until the state fragment shows both texts; the received
            // messages and the shown texts go into the failure message.
            assertTrue(device.received() + " " + DeviceScreens.texts(state.getView()), DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(state.getView()).containsAll(List.of("手动控制", "2024-05-01 06:00"))));
            // Manual control: the running valves are asked for and listed.
            assertTrue(DeviceScreens.waitFor(() -> state.stateData.equals(List.of("东区1号阀")), 3000));
            // STATUS's S5 arrays have two entries each, and the adapter is expected to hold two
            // items.
            assertEquals(2, state.homeAdapter.getItemCount());
            // Stop: the pop-up offers what manual control allows; the choice goes to the device.
            main.findViewById(R.id.lint_stop).performClick();
            // Idling lets the pop-up opened by the click appear before one of its options is
            // tapped.
            shadowOf(Looper.getMainLooper()).idle();
            Taps.tap("停止当前手动控制");
            assertTrue(device.received().toString(), DeviceScreens.waitFor(() -> Taps.sent(device, "stopControlTopic") != null, 3000));
            // The option tapped is expected to send Code 0 in the stopControlTopic message.
            assertEquals(0, Taps.sent(device, "stopControlTopic").get("Code").getAsInt());
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void aProgramIsRunByHandFromTheStatePage() throws Exception {
        DeviceStandIn device = device();
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            // lin_manual opens the manual-start pop-up; after idling, tapping 手动启动程序 brings
            // RunProgramActivity to the top.
            main.findViewById(R.id.lin_manual).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Taps.tap("手动启动程序");
            Activity run = host.run(300);
            assertTrue(String.valueOf(run), run instanceof RunProgramActivity);
            // The valves are read first, then the programs; the first program's valves are listed by name.
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(run.getWindow().getDecorView())
                    .containsAll(List.of("番茄滴灌", "东区1号阀", "00:20:00", "东区2号阀", "00:10:00")), 5000));
            run.findViewById(R.id.btn_sure).performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "runProgramTopic") != null, 3000));
            // Data is the program's ProgramIndex, 3 in device()'s program list, not its position
            // in the list.
            assertEquals(3, Taps.sent(device, "runProgramTopic").get("Data").getAsInt());
            // The device's acknowledgement closes the screen.
            assertTrue(DeviceScreens.waitFor(run::isFinishing, 3000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void valvesAreRunByHandForTheTimeSetOnThem() throws Exception {
        DeviceStandIn device = device();
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            main.findViewById(R.id.lin_manual).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Taps.tap("手动启动阀门");
            Activity run = host.run(300);
            assertTrue(String.valueOf(run), run instanceof RunProgramActivity);
            android.view.View page = run.getWindow().getDecorView();
            // Both valves from getValveTopic must be listed under 所有区域 before a time can be set on
            // one.
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(page)
                    .containsAll(List.of("手动运行阀门", "东区1号阀", "东区2号阀", "所有区域")), 5000));
            // With no time set on a valve nothing is sent.
            run.findViewById(R.id.btn_sure).performClick();
            assertEquals(null, Taps.sent(device, "runValveTopic"));
            // The second valve gets an hour on the time picker (its wheels turned to 01 00 00).
            androidx.recyclerview.widget.RecyclerView valves = run.findViewById(R.id.recyclerView);
            // The second row is V2 (东区2号阀); its time field opens the wheel picker.
            valves.getChildAt(1).findViewById(R.id.tv_time).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<com.contrarywind.view.WheelView> wheels = new java.util.ArrayList<>();
            // The three wheels are collected from the decor view in layout order. Setting items 1,
            // 0, 0 gives 01:00:00, which is 1 × 3600 + 0 × 60 + 0 = 3600 seconds in the message
            // below.
            wheels(page, wheels);
            wheels.get(0).setCurrentItem(1);
            wheels.get(1).setCurrentItem(0);
            wheels.get(2).setCurrentItem(0);
            // The picker's confirm button is found by its submit tag.
            page.findViewWithTag("submit").performClick();
            assertTrue(Taps.laidOut(page).contains("01:00:00"));
            run.findViewById(R.id.btn_sure).performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "runValveTopic") != null, 3000));
            // Both valves are sent in list order: V1 with Time 0, since it was left unset, and V2
            // with 3600.
            com.google.gson.JsonArray sent = Taps.sent(device, "runValveTopic").getAsJsonObject("Data").getAsJsonArray("ValveList");
            assertEquals("V1", sent.get(0).getAsJsonObject().get("Id").getAsString());
            assertEquals(0, sent.get(0).getAsJsonObject().get("Time").getAsInt());
            assertEquals("V2", sent.get(1).getAsJsonObject().get("Id").getAsString());
            assertEquals(3600, sent.get(1).getAsJsonObject().get("Time").getAsInt());
            assertTrue(DeviceScreens.waitFor(run::isFinishing, 3000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    /**
     * Collects every WheelView under v depth-first, in child order, appending to out; the search
     * does not go below a WheelView it has found.
     */
    static void wheels(android.view.View v, List<com.contrarywind.view.WheelView> out) {
        if (v instanceof com.contrarywind.view.WheelView) {
            out.add((com.contrarywind.view.WheelView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                wheels(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void alarmTabShowsCurrentAlarmsAndTheRecordsTheDeviceKeeps() throws Exception {
        DeviceStandIn device = device();
        // The record page must show this entry's STA, END and DET values, while the current page
        // draws on STATUS's AlarmingList.
        device.put("getAlarmRecordTopic", null, "{\"AlarmedList\":[{\"STA\":\"2024-04-30 08:00\",\"END\":\"2024-04-30 08:30\","
                + "\"DET\":\"管道压力过低\",\"NM\":\"主管道\",\"TP\":5}]}");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            // Tab 6 is the alarm tab. Its own pager holds current alarms at 0, records at 1,
            // dropped records at 2 and settings at 3, as the tests here use them.
            main.viewPager.setCurrentItem(6);
            ZyggAlarmFragment alarms = (ZyggAlarmFragment) main.fragments.get(6);
            // Status is pushed until the current-alarm page lists the STATUS alarm's time and
            // description.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> Taps.laidOut(alarms.fragments.get(0).getView())
                    .containsAll(List.of("2024-05-01 09:00", "1号水泵过流"))));
            alarms.viewpager.setCurrentItem(1);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(alarms.fragments.get(1).getView())
                    .containsAll(List.of("2024-04-30 08:00", "2024-04-30 08:30", "管道压力过低")), 5000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void programTabListsTheDevicesProgramsAndOpensOne() throws Exception {
        DeviceStandIn device = device();
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            main.viewPager.setCurrentItem(1);
            // Tab 1 lists the programs from getProgramTopic; tapping the name opens
            // ProgramDetailActivity.
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(main.fragments.get(1).getView()).contains("番茄滴灌"), 5000));
            Taps.tap("番茄滴灌");
            Activity detail = host.run(300);
            assertTrue(String.valueOf(detail), detail instanceof ProgramDetailActivity);
            // Waits up to 8 s until a getValveTopic request has been seen and the detail shows the
            // program's name.
            boolean shown = DeviceScreens.waitFor(() -> Taps.sent(device, "getValveTopic") != null
                    && Taps.laidOut(detail.getWindow().getDecorView()).contains("番茄滴灌"), 8000);
            assertTrue(device.received() + " " + Taps.laidOut(detail.getWindow().getDecorView()), shown);
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void aStartTypeChosenBeforeTheStartConditionIsKeptAndSent() throws Exception {
        DeviceStandIn device = device();
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            main.viewPager.setCurrentItem(1);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(main.fragments.get(1).getView()).contains("番茄滴灌"), 5000));
            Taps.tap("番茄滴灌");
            ProgramDetailActivity detail = (ProgramDetailActivity) host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(detail.getWindow().getDecorView()).contains("番茄滴灌"), 8000));
            // The first start's type: the third icon.
            Taps.row(detail.recyclerView, 0).findViewById(R.id.iv_s).performClick();
            // Idling shows the start-type list, whose third row, index 2, is chosen next. The
            // saved message is expected to carry type 2 in place of the device's 1.
            shadowOf(Looper.getMainLooper()).idle();
            Taps.row(DeviceScreens.shown(R.id.recyclerView), 2).findViewById(R.id.lin_parent).performClick();
            // Then the start condition is chosen again (timed), which redraws the page.
            detail.findViewById(R.id.lin_qdtj).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Confirming the start-condition picker rebuilds the page; the start type chosen
            // before it must survive this.
            detail.getWindow().getDecorView().findViewWithTag("submit").performClick();
            // The returned texts are dropped; the call is made so the redrawn page is laid out
            // before saving.
            Taps.laidOut(detail.getWindow().getDecorView());
            // The title bar's right text saves the program, which sends modifyProgramTopic with
            // the program list in Data.
            detail.titleBar.getRightText().performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "modifyProgramTopic") != null, 3000));
            com.google.gson.JsonObject sent = Taps.sent(device, "modifyProgramTopic").getAsJsonArray("Data").get(0).getAsJsonObject();
            // The device's start time goes back unchanged.
            assertEquals("[\"06:00:00\"]", sent.get("StartTimeArr").toString());
            assertEquals("[2]", sent.get("StartTypeArr").toString());
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void stationsListTheValvesAndARenamedValveIsStoredOnTheDevice() throws Exception {
        DeviceStandIn device = device();
        // The station page reads each valve's light and soil sensors.
        for (com.google.gson.JsonElement valve : device.get("getValveTopic", 0).getAsJsonObject().getAsJsonArray("ValveList")) {
            valve.getAsJsonObject().addProperty("LightSensor", "");
            valve.getAsJsonObject().addProperty("SoilSensor", "");
        }
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            main.viewPager.setCurrentItem(2);
            StationFragment station = (StationFragment) main.fragments.get(2);
            // Allows up to 10 s for the station tab to show the second valve; the device's
            // received messages go into the failure message.
            assertTrue(device.received().toString(), DeviceScreens.waitFor(() -> Taps.laidOut(station.getView()).contains("东区2号阀"), 10000));
            // The valve section opens on its header; the first valve's name is edited in its pop-up.
            station.getView().findViewById(R.id.lin_zdsz_c).performClick();
            // Laid out so the valve list's rows exist before the first row's name is clicked.
            Taps.laidOut(station.getView());
            station.rvZd.getChildAt(0).findViewById(R.id.tv_mc).performClick();
            // Idling shows the rename pop-up, whose text field has the id et_time.
            shadowOf(Looper.getMainLooper()).idle();
            ((android.widget.EditText) DeviceScreens.shown(R.id.et_time)).setText("西区1号阀");
            DeviceScreens.shown(R.id.btn_sure).performClick();
            // The pop-up's confirm sets the name on the page; this button sends the valves to the
            // device.
            station.getView().findViewById(R.id.btn).performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "modifyValveTopic") != null, 10000));
            // The device kept the edited list: only the first valve's name changed.
            com.google.gson.JsonArray valves = device.get("getValveTopic", 0).getAsJsonObject().getAsJsonArray("ValveList");
            assertEquals("西区1号阀", valves.get(0).getAsJsonObject().get("Name").getAsString());
            assertEquals("东区2号阀", valves.get(1).getAsJsonObject().get("Name").getAsString());
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void theStationsTabComesBackAfterARotationAndAsksTheDeviceForItsValves() throws Exception {
        DeviceStandIn device = device();
        for (com.google.gson.JsonElement valve : device.get("getValveTopic", 0).getAsJsonObject().getAsJsonArray("ValveList")) {
            valve.getAsJsonObject().addProperty("LightSensor", "");
            valve.getAsJsonObject().addProperty("SoilSensor", "");
        }
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            main.viewPager.setCurrentItem(2);
            // Lets the station tab start and ask for its valves before the received messages are
            // counted.
            host.run(300);
            // Messages from before the recreation are counted, so only requests sent after it are
            // looked at below.
            int asked = device.received().size();
            // The system re-creates the screen and the tabs it holds from the saved state.
            ZyggMainActivity shown = (ZyggMainActivity) host.current.recreate().get();
            // The station tab is taken from the new activity's fragment manager, where the
            // restored fragment lives.
            StationFragment station = (StationFragment) shown.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof StationFragment).findFirst().get();
            assertTrue(station.isResumed() && station.getView() != null);
            // Passes only if a getValveTopic request arrives after the recreation, within 3 s.
            assertTrue(device.received().toString(), DeviceScreens.waitFor(() -> device.received().stream().skip(asked)
                    .anyMatch(m -> m.get("MsgType").getAsString().equals("getValveTopic")), 3000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void alarmSettingsAreReadAndSentBackToTheDevice() throws Exception {
        DeviceStandIn device = device();
        // AlarmValve V2, one alarm entry and two alarm types. The page must show V2, 报警1 (which is
        // not in this reply) and the type name.
        device.put("getAlarmConfigTopic", null, "{\"AlarmValve\":\"V2\",\"AlarmList\":[{\"Name\":\"主管压力\",\"Condition\":0,\"Handle\":0,\"Value\":30}],"
                + "\"TypeList\":[\"主管压力\",\"流量\"]}");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            main.viewPager.setCurrentItem(6);
            ZyggAlarmFragment alarms = (ZyggAlarmFragment) main.fragments.get(6);
            alarms.viewpager.setCurrentItem(3);
            android.view.View page = alarms.fragments.get(3).getView();
            assertTrue(device.received() + " " + Taps.laidOut(page), DeviceScreens.waitFor(() -> Taps.laidOut(page)
                    .containsAll(List.of("V2", "报警1", "主管压力")), 10000));
            // Sending the settings back keeps the AlarmValve read from the device.
            page.findViewById(R.id.btn_sure).performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "modifyAlarmConfigTopic") != null, 10000));
            assertEquals("V2", Taps.sent(device, "modifyAlarmConfigTopic").getAsJsonObject("Data").get("AlarmValve").getAsString());
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void droppedRecordsComeFromTheServer() throws Exception {
        // The dropped records come from the CloudServer, so a user, farm, unit and the type 14
        // device are registered there, with an offline record on the current day.
        CloudServer.User farmer = server.addUser("farmer", "123456", "13800000000", "农户");
        // System.nanoTime keeps this auth code distinct from any other the shared server holds.
        farmer.authCode = "AUTH-ZY-" + System.nanoTime();
        CloudServer.Device controller = server.addDevice(server.addUnit(server.addFarm(farmer, "一号农场"), "东区"), 14, "ZY001", "一号灌溉");
        // LocalDate.now places the record on the current day, whatever day the test runs.
        String today = java.time.LocalDate.now().toString();
        server.addOffline(controller, "网络断开", today + " 07:00:00", today + " 07:20:00");
        DeviceStandIn device = device();
        Host host = new Host();
        // controller.id replaces the 9 used elsewhere, so the device id the screen uses is the one
        // the server assigned.
        DeviceScreens.openDevice("farmer", 14, "ZY001", controller.id, "一号灌溉");
        MyApplication.authCode = farmer.authCode;
        // Both MyApplication and UserManager's settings get the code registered on the server for
        // this farmer.
        user.UserManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getSettings().setAuthCode(farmer.authCode);
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            main.viewPager.setCurrentItem(6);
            ZyggAlarmFragment alarms = (ZyggAlarmFragment) main.fragments.get(6);
            alarms.viewpager.setCurrentItem(2);
            // Each dropped record shows its cause, and its start and end after their labels.
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(alarms.fragments.get(2).getView())
                    .containsAll(List.of("网络断开", "掉线开始时间:" + today + " 07:00:00", "掉线结束时间:" + today + " 07:20:00")), 10000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void programRecordsOfTheDayAreListedChartedAndOpenTheirValves() throws Exception {
        DeviceStandIn device = device();
        // One record whose two valves planned 600 s and 1200 s, ran 590 s and 1200 s, and moved
        // 1.5 and 2.0 m³.
        device.put("getIrriRecordTopic", null, "[{\"Model\":1,\"Name\":\"番茄滴灌\",\"StartTime\":\"2024.05.01 06:00:00\",\"StopTime\":\"2024.05.01 06:30:00\","
                + "\"StopCause\":0,\"ValveInforList\":[{\"Name\":\"东区1号阀\",\"PlanList\":[600],\"RunList\":[590],\"StartList\":[\"06:00:00\"],"
                + "\"PreList\":[30],\"SufList\":[28],\"VolumList\":[1.5]},{\"Name\":\"东区2号阀\",\"PlanList\":[1200],\"RunList\":[1200],"
                + "\"StartList\":[\"06:10:00\"],\"PreList\":[31],\"SufList\":[29],\"VolumList\":[2.0]}]}]");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            android.view.View page = recordPage(main, 0);
            // The row must show the program, its start and stop times, 1.5 + 2.0 = 3.50m³, and,
            // for Model 1 and StopCause 0, the texts 定时 and 正常停止.
            boolean shown = DeviceScreens.waitFor(() -> Taps.laidOut(page)
                    .containsAll(List.of("番茄滴灌", "06:00:00-06:30:00", "3.50m³", "定时", "正常停止")), 8000);
            assertTrue(device.received() + " " + Taps.laidOut(page), shown);
            // The chart: one series for the program, its total at start and stop.
            page.findViewById(R.id.iv_chart).performClick();
            com.base.ui.view.charting.charts.LineChart chart = page.findViewById(R.id.chart);
            assertEquals(1, chart.getData().getDataSetCount());
            assertEquals("番茄滴灌", chart.getData().getDataSetByIndex(0).getLabel());
            // Entry 1 of the program's series is its total, 3.5.
            assertEquals(3.5f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001f);
            // A second click on the chart icon brings the list back so its row can be opened.
            page.findViewById(R.id.iv_chart).performClick();
            Taps.laidOut(page);
            ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.recyclerView2)).getChildAt(0).findViewById(R.id.lin_parent).performClick();
            Activity detail = host.run(300);
            assertTrue(String.valueOf(detail), detail instanceof ValveRecordActivity);
            // Valve detail: plan 600 s as 00:10:00, run 590 s as 00:09:50, volume 1.50m³, PreList
            // and SufList as 30/28, and the second valve's plan of 1200 s as 00:20:00.
            assertTrue(Taps.laidOut(detail.getWindow().getDecorView()).toString(), Taps.laidOut(detail.getWindow().getDecorView())
                    .containsAll(List.of("东区1号阀", "06:00:00", "00:10:00", "00:09:50", "1.50m³", "30/28", "东区2号阀", "00:20:00")));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void programRecordsWithoutValveVolumesAreListedAndChartedAtNone() throws Exception {
        DeviceStandIn device = device();
        // The first record has no ValveInforList at all; the second record's valve has no
        // VolumList and a run of 0.
        device.put("getIrriRecordTopic", null, "[{\"Model\":0,\"Name\":\"手动试灌\",\"StartTime\":\"2024.05.01 05:00:00\",\"StopTime\":\"2024.05.01 05:01:00\",\"StopCause\":1},"
                + "{\"Model\":1,\"Name\":\"番茄滴灌\",\"StartTime\":\"2024.05.01 06:00:00\",\"StopTime\":\"2024.05.01 06:30:00\",\"StopCause\":0,"
                + "\"ValveInforList\":[{\"Name\":\"东区1号阀\",\"PlanList\":[600],\"RunList\":[0],\"StartList\":[\"06:00:00\"],\"PreList\":[30],\"SufList\":[28]}]}]");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            android.view.View page = recordPage(main, 0);
            com.base.ui.view.charting.charts.LineChart chart = page.findViewById(R.id.chart);
            // A record with no valves, and one whose valve has no volumes, each plot at 0.
            boolean charted = DeviceScreens.waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() == 2, 8000);
            assertTrue(device.received() + " " + Taps.laidOut(page), charted);
            assertEquals(0f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001f);
            assertEquals(0f, chart.getData().getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.001f);
            // Their details: no valves, and the valve without volumes.
            androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.recyclerView2);
            Taps.row(rows, 0).findViewById(R.id.lin_parent).performClick();
            // The record without valves opens a detail whose valve list is empty.
            assertTrue(((ValveRecordActivity) host.run(300)).valveInfoList.isEmpty());
            Taps.row(rows, 1).findViewById(R.id.lin_parent).performClick();
            List<String> shown = Taps.laidOut(host.run(300).getWindow().getDecorView());
            // The valve without volumes shows ---- in place of a value, with its plan of 600 s as
            // 00:10:00.
            assertTrue(shown.toString(), shown.containsAll(List.of("东区1号阀", "00:10:00", "----", "30/28")));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    /** The record tab's page of this index, shown. */
    static android.view.View recordPage(ZyggMainActivity main, int index) {
        // Tab 5 holds RecordFragment. Its own pager has program records at 0, valve records at 1
        // and water records at 2, as the tests use it.
        main.viewPager.setCurrentItem(5);
        com.dorbevia.device.fragment.zygg.RecordFragment records = (com.dorbevia.device.fragment.zygg.RecordFragment) main.fragments.get(5);
        records.viewpager.setCurrentItem(index);
        return records.fragments.get(index).getView();
    }

    @Test
    public void valveRecordsOfTheFirstValveAreListedChartedAndOpenTheirRuns() throws Exception {
        DeviceStandIn device = device();
        // Answers getValveRecordTopic for ValveId V1, nested one array deeper than the program
        // records: two runs of 600 s and 900 s, with 1.5 and 2.0 m³.
        device.put("getValveRecordTopic", "{\"ValveId\":\"V1\"}", "[[{\"Date\":\"2024.05.01\",\"VlaveId\":\"V1\",\"RunInforList\":["
                + "{\"PorName\":\"番茄_滴灌\",\"RunType\":1,\"StartTime\":\"2024.05.01 08:00:00\",\"StopTime\":\"2024.05.01 08:10:00\",\"Time\":600,\"Volum\":1.5,\"StopCause\":2},"
                + "{\"PorName\":\"手动\",\"RunType\":0,\"StartTime\":\"2024.05.01 09:00:00\",\"StopTime\":\"2024.05.01 09:15:00\",\"Time\":900,\"Volum\":2.0,\"StopCause\":0}]}]]");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            android.view.View page = recordPage(main, 1);
            // The valve list comes first; the first free valve's records of the last three days are asked for.
            boolean shown = DeviceScreens.waitFor(() -> Taps.laidOut(page)
                    .containsAll(List.of("东区1号阀", "2024.05.01", "2次", "00:25:00", "3.50m³")), 8000);
            // Expected: 2次 for two runs, 600 + 900 = 1500 s as 00:25:00, and 1.5 + 2.0 = 3.50m³.
            assertTrue(device.received() + " " + Taps.laidOut(page), shown);
            // The request starts three days back, written with dots, so a run on 2024-05-04 would
            // ask from 2024.05.01.
            assertEquals(java.time.LocalDate.now().minusDays(3).toString().replace('-', '.'),
                    Taps.sent(device, "getValveRecordTopic").getAsJsonObject("Data").get("StartTime").getAsString());
            // The chart: each run a block from a minute before to a minute after, the last run first.
            page.findViewById(R.id.iv_chart).performClick();
            com.base.ui.view.charting.charts.LineChart chart = page.findViewById(R.id.chart);
            // Two runs of four points each give 8 entries. Entry 1 holds the 09:00 run's 2.0 and
            // entry 5 the 08:00 run's 1.5.
            assertEquals(8, chart.getData().getDataSetByIndex(0).getEntryCount());
            assertEquals(2.0f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001f);
            assertEquals(1.5f, chart.getData().getDataSetByIndex(0).getEntryForIndex(5).getY(), 0.001f);
            page.findViewById(R.id.iv_chart).performClick();
            Taps.laidOut(page);
            ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.recyclerView2)).getChildAt(0).findViewById(R.id.lin_parent).performClick();
            Activity detail = host.run(300);
            assertTrue(String.valueOf(detail), detail instanceof ValveRecordActivity);
            // PorName 番茄_滴灌 is expected as 番茄滴灌, and RunType 1 and 0 and StopCause 2 and 0 as the
            // run and stop labels listed.
            assertTrue(Taps.laidOut(detail.getWindow().getDecorView()).toString(), Taps.laidOut(detail.getWindow().getDecorView())
                    .containsAll(List.of("东区1号阀", "2024.05.01 08:00:00", "番茄滴灌", "自动运行", "00:10:00", "手动停止", "1.50m³", "手动运行", "正常停止")));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void valveRecordsOfDaysWithoutRunsLeaveTheListEmpty() throws Exception {
        DeviceStandIn device = device();
        // An empty array as V1's records.
        device.put("getValveRecordTopic", "{\"ValveId\":\"V1\"}", "[]");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            android.view.View page = recordPage(main, 1);
            // Waits until the records request has been sent.
            assertTrue(device.received().toString(), DeviceScreens.waitFor(() -> Taps.sent(device, "getValveRecordTopic") != null, 8000));
            // The empty answer is handled without a crash: the valve stays chosen and no run is listed.
            DeviceScreens.waitFor(() -> false, 1500);
            // The wait above always runs its full 1.5 s, giving the empty reply time to be handled
            // before these checks.
            assertTrue(Taps.laidOut(page).toString(), Taps.laidOut(page).contains("东区1号阀"));
            assertTrue(Taps.laidOut(page).toString(), !Taps.laidOut(page).contains("2024.05.01"));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void waterRecordsOfTheFirstPumpAreListedTotalledChartedAndOpenTheirRuns() throws Exception {
        DeviceStandIn device = device();
        // Flow records for PumpId 0: two runs of 1800 s and 600 s, moving 3.5 and 1.0 m³.
        device.put("getFlowRecordTopic", "{\"PumpId\":0}", "[{\"Date\":\"2024.05.01\",\"FlowInforList\":["
                + "{\"Id\":0,\"StartTime\":\"2024.05.01 06:00:00\",\"StopTime\":\"2024.05.01 06:30:00\",\"Time\":1800,\"Volum\":3.5},"
                + "{\"Id\":1,\"StartTime\":\"2024.05.01 18:00:00\",\"StopTime\":\"2024.05.01 18:10:00\",\"Time\":600,\"Volum\":1.0}]}]");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 14, "ZY001", 9, "一号灌溉");
        DeviceScreens.mqttService();
        try {
            ZyggMainActivity main = (ZyggMainActivity) Taps.open(host, "/device/ZyggMainActivity");
            android.view.View page = recordPage(main, 2);
            // Expected: the first pump's name, 2 runs, 1800 + 600 = 2400 s as 00:40:00, 4.50m³
            // with two decimals and the total 4.5m³ with one.
            boolean shown = DeviceScreens.waitFor(() -> Taps.laidOut(page)
                    .containsAll(List.of("1号水泵", "2024.05.01", "2", "00:40:00", "4.50m³", "流量合计:4.5m³")), 8000);
            assertTrue(device.received() + " " + Taps.laidOut(page), shown);
            page.findViewById(R.id.iv_chart).performClick();
            com.base.ui.view.charting.charts.LineChart chart = page.findViewById(R.id.chart);
            // Eight entries again, four per run; entry 2 is 3.5 and entry 3 is back at 0.
            assertEquals(8, chart.getData().getDataSetByIndex(0).getEntryCount());
            assertEquals(3.5f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);
            assertEquals(0f, chart.getData().getDataSetByIndex(0).getEntryForIndex(3).getY(), 0.001f);
            page.findViewById(R.id.iv_chart).performClick();
            Taps.laidOut(page);
            ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.recyclerView2)).getChildAt(0).findViewById(R.id.lin_parent).performClick();
            Activity detail = host.run(300);
            assertTrue(String.valueOf(detail), detail instanceof ValveRecordActivity);
            // The detail is titled 流量详情 and lists each run's start, stop, volume and duration,
            // such as 00:30:00 for the first.
            assertTrue(Taps.laidOut(detail.getWindow().getDecorView()).toString(), Taps.laidOut(detail.getWindow().getDecorView())
                    .containsAll(List.of("流量详情", "2024.05.01 06:00:00", "2024.05.01 06:30:00", "3.50m³", "00:30:00", "1.00m³")));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }
}
