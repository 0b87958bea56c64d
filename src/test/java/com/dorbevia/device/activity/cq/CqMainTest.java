/*
 * Tests the insect monitor's screens under Robolectric: CqMainActivity, its five tabs and the
 * pages its menu tab opens. They run against the local cloud server, MQTT broker and a
 * DeviceStandIn of type 23 with id CQ001. device() seeds the monitor's status and plan answers,
 * registers it and starts the MQTT service into the static service field, and each test calls it
 * before opening a screen. Tests then drive views and check either the laid-out texts or what the
 * device received on a named topic. Tests that read server records first add a user, farm, unit
 * and device to CloudServer and copy the user's auth code into the app.
 */
package com.dorbevia.device.activity.cq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.Taps;
import com.dorbevia.device.fragment.cq.CQPlantFragment;
import com.dorbevia.device.fragment.cq.CQStateFragment;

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
 * The insect monitor (type 23) opened by its route as the device card opens it, against the device
 * stand-in through the app's MQTT service.
 */
@RunWith(RobolectricTestRunner.class)
public class CqMainTest {

    static CloudServer server;
    static MqttBroker broker;
    /**
     * Replaced by each device() call; one test reads its subscribed topics for its failure
     * message.
     */
    static org.robolectric.android.controller.ServiceController<com.base.mqtt.service.MyQmttEventService> service;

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
     * Must run before a screen opens: it seeds the answers, registers the monitor and starts the
     * service. Tests that need more answers put them on the returned device before opening.
     */
    static DeviceStandIn device() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 23, "CQ001");
        // Measuring (state 2) under the night plan, 10 of 30 minutes left, 23.65 °C, bin 3.
        device.put("getStatusTopic", null, "{\"AlarmingList\":[],\"RunList\":[\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"3\",\"2365\",\"0\",\"0\",\"250\",\"420\",\"1\",\"0\",\"12500\"],"
                + "\"DeviceState\":[1,0,0,0,0,0,0,0,1,0],"
                + "\"SysRunStatus\":{\"DateIndex\":0,\"TimeIndex\":-1,\"RestTime\":600,\"TotalTime\":1800,\"Battery\":true,\"StartMode\":1,\"LightStatu\":1,\"Runstatus\":2}}");
        // Two plan periods: 03-01 to 05-31 switched on, 06-01 to 08-31 switched off (S false) with
        // one time entry of 20:00:00 to 21:00:00; the detail test expects this period's RP values
        // 60 and 30 to show as 00:01:00 and 00:00:30.
        device.put("getParamTopic", null, "[{\"SD\":\"03-01\",\"ED\":\"05-31\",\"S\":true,\"N\":1,\"CBN\":2},"
                + "{\"SD\":\"06-01\",\"ED\":\"08-31\",\"S\":false,\"N\":2,\"CBN\":3,\"C\":1,\"RPT\":1,\"FIXB\":2,"
                + "\"RP\":[0,60,30,0,0,0],\"HS\":[0,0,1,1,1,1,1,0,0],\"CB\":[[\"2\",\"20:00:00\",\"\",\"21:00:00\"]]}]");
        DeviceScreens.openDevice("farmer", 23, "CQ001", 11, "一号测报灯");
        service = DeviceScreens.mqttService();
        return device;
    }

    @Test
    public void stateShowsTheMeasurementAndPauseIsSent() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        try {
            CqMainActivity main = (CqMainActivity) Taps.open(host, "/device/CqMainActivity");
            // Tab indexes used below: 0 state, 1 plan, 2 records, 4 menu.
            assertEquals(5, main.tabLayout.getTabCount());
            CQStateFragment state = (CQStateFragment) main.fragments.get(0);
            // Traced from the seeded status: RunList 2365 shows as 23.65°C, 3 as 3#仓 and 12500 as
            // 12.50V.
            boolean shown = DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(state.getView())
                    .containsAll(List.of("正在收集样本", "暂停测量", "夜间启动", "23.65°C", "3#仓", "降雨中", "12.50V")));
            // The failure message carries what the device received and what the page shows.
            assertTrue(device.received() + " " + DeviceScreens.texts(state.getView()), shown);
            // Tapping the state panel while measuring sends manualStopTopic with optcode 1.
            state.linState.performClick();
            // Taps.sent gives null until a message on that topic has arrived.
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "manualStopTopic") != null, 3000));
            assertEquals(1, Taps.sent(device, "manualStopTopic").getAsJsonObject("Data").get("optcode").getAsInt());
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void planIsReadAndAPeriodSwitchedOnIsStoredOnTheDevice() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        try {
            CqMainActivity main = (CqMainActivity) Taps.open(host, "/device/CqMainActivity");
            // The plan tab is selected before its fragment is read.
            main.viewPager.setCurrentItem(1);
            CQPlantFragment plan = (CQPlantFragment) main.fragments.get(1);
            boolean listed = DeviceScreens.waitFor(() -> Taps.laidOut(plan.getView())
                    .containsAll(List.of("日期段1", "03月01日", "05月31日", "2次", "日期段2")), 8000);
            assertTrue(device.received() + " " + DeviceScreens.texts(plan.getView()) + plan.dataList.size() + " " + plan.getView().getVisibility() + " " + plan.multiStateView.getViewState()+ " " + " " + com.base.MyApplication.deviceNum + " " + com.base.MyApplication.userName + " " + com.base.mqtt.service.MyQmttEventService.getSubscribedTopics(service.get()), listed);
            // The second row belongs to the period seeded with S false.
            Switch second = plan.recyclerView.getChildAt(1).findViewById(R.id.btn_swich);
            // Pressed and then checked, as a user's tap leaves the switch.
            second.setPressed(true);
            second.setChecked(true);
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "setParamTopic") != null, 3000));
            // The stored plan answer now has S true for the second period, so the device kept what
            // setParamTopic carried.
            assertTrue(device.get("getParamTopic", 6).getAsJsonArray().get(1).getAsJsonObject().get("S").getAsBoolean());
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void menuOpensTheOperationLogWithTheDevicesRecords() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        // One operation record; the log page joins its Date and Time with a space.
        device.put("getOperateRecordTopic", null, "[{\"Date\":\"2024-05-01\",\"Time\":\"20:00:00\",\"Type\":1}]");
        try {
            CqMainActivity main = (CqMainActivity) Taps.open(host, "/device/CqMainActivity");
            main.viewPager.setCurrentItem(4);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(main.fragments.get(4).getView()).contains("操作日志"), 3000));
            Taps.tap("操作日志");
            // The tapped menu entry opens a CQBaseFragmentActivity holding the page.
            Activity log = host.run(300);
            assertTrue(String.valueOf(log), log instanceof CQBaseFragmentActivity);
            // screenTexts throws a checked ReflectiveOperationException, which the lambda can only
            // pass on wrapped.
            assertTrue(DeviceScreens.waitFor(() -> {
                try {
                    return host.screenTexts().contains("2024-05-01 20:00:00");
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }, 5000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void alarmLogListsTheDevicesAlarmsAndAnActiveOneIsStopped() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        // The first alarm is still active (END --:--:--) and the second has ended; rows show STA
        // and END joined by two spaces, a tilde and two spaces.
        device.put("getAlarmRecordTopic", null, "[{\"STA\":\"2024-05-01 20:00:00\",\"END\":\"--:--:--\",\"DET\":\"接虫仓门未关\",\"NM\":1},"
                + "{\"STA\":\"2024-04-30 21:00:00\",\"END\":\"2024-04-30 21:10:00\",\"DET\":\"雨量过大\",\"NM\":2}]");
        try {
            CqMainActivity main = (CqMainActivity) Taps.open(host, "/device/CqMainActivity");
            main.viewPager.setCurrentItem(4);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(main.fragments.get(4).getView()).contains("报警日志"), 3000));
            Taps.tap("报警日志");
            Activity log = host.run(300);
            assertTrue(String.valueOf(log), log instanceof CQBaseFragmentActivity);
            android.view.View page = log.getWindow().getDecorView();
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(page)
                    .containsAll(List.of("2024-05-01 20:00:00  ~  --:--:--", "接虫仓门未关", "2024-04-30 21:00:00  ~  2024-04-30 21:10:00", "雨量过大")), 5000));
            // Only the active alarm offers stop; confirming names it to the device.
            androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView1);
            // Row 0 is the active alarm; the main looper is idled so the confirm dialog appears
            // before btn_sure is clicked.
            list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            DeviceScreens.shown(R.id.btn_sure).performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "stopAlarmTopic") != null, 3000));
            // The stop command names the alarm by its DET text.
            assertEquals("接虫仓门未关", Taps.sent(device, "stopAlarmTopic").get("Data").getAsString());
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void alarmLogIsClearedOnTheDeviceAndShownEmpty() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        device.put("getAlarmRecordTopic", null, "[{\"STA\":\"2024-04-30 21:00:00\",\"END\":\"2024-04-30 21:10:00\",\"DET\":\"雨量过大\",\"NM\":2}]");
        // Clearing empties the device's log.
        device.on("clearAlarmTopic", r -> device.get("getAlarmRecordTopic", null).getAsJsonArray().asList().clear());
        try {
            Activity log = menuPage(host, "报警日志");
            android.view.View page = log.getWindow().getDecorView();
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(page).contains("雨量过大"), 5000));
            // Clearing asks for confirmation first; idling the main looper lets the dialog show.
            page.findViewById(R.id.tv_clear).performClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            DeviceScreens.shown(R.id.btn_sure).performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "clearAlarmTopic") != null, 3000));
            assertEquals(2, Taps.sent(device, "clearAlarmTopic").get("Data").getAsInt());
            // The log is read again after the device's answer.
            assertTrue(DeviceScreens.waitFor(() -> !Taps.laidOut(page).contains("雨量过大"), 5000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void droppedRecordsComeFromTheServerAndOneIsDeletedThere() throws Exception {
        // A fresh user per test; nanoTime keeps each test's auth code distinct.
        CloudServer.User farmer = server.addUser("farmer", "123456", "13800000000", "农户");
        farmer.authCode = "AUTH-CQ-" + System.nanoTime();
        CloudServer.Device monitor = server.addDevice(server.addUnit(server.addFarm(farmer, "一号农场"), "东区"), 23, "CQ001", "一号测报灯");
        String today = java.time.LocalDate.now().toString();
        // Two offline records for today, 07:00 and 09:00, both inside the page's list.
        server.addOffline(monitor, "网络断开", today + " 07:00:00", today + " 07:20:00");
        server.addOffline(monitor, "网络断开", today + " 09:00:00", today + " 09:05:00");
        Host host = new Host();
        DeviceStandIn device = device();
        // Registered again, now under the server's id for the monitor, so the page's server
        // requests name this device.
        DeviceScreens.openDevice("farmer", 23, "CQ001", monitor.id, "一号测报灯");
        // The auth code is set both on the application and in the user settings.
        com.base.MyApplication.authCode = farmer.authCode;
        user.UserManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getSettings().setAuthCode(farmer.authCode);
        try {
            Activity page = menuPage(host, "掉线记录");
            android.view.View root = page.getWindow().getDecorView();
            // Each row starts with this string before its start time.
            String from = page.getString(R.string.dxkssj);
            assertTrue(Taps.laidOut(root).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(root)
                    .containsAll(List.of(from + today + " 09:00:00", from + today + " 07:00:00")), 5000));
            // The newest record, long pressed, is deleted on the server; the list is read again.
            androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.recyclerView);
            // Row 0 holds the 09:00 record; a long press opens the menu whose lin_u1 entry deletes
            // it after the looper is idled.
            list.getChildAt(0).findViewById(R.id.lin_parent).performLongClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            DeviceScreens.shown(R.id.lin_u1).performClick();
            assertTrue(DeviceScreens.waitFor(() -> !Taps.laidOut(root).contains(from + today + " 09:00:00"), 5000));
            // The server keeps only the 07:00 record, and the re-read list shows it.
            assertEquals(1, monitor.offline.size());
            assertEquals(today + " 07:00:00", monitor.offline.get(0).time);
            assertTrue(Taps.laidOut(root).contains(from + today + " 07:00:00"));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    /** Opens a page of the menu tab by its name; the page's host screen is returned. */
    static Activity menuPage(Host host, String name) throws Exception {
        // Needs device() first; it selects the menu tab, waits up to 3 s for the entry, taps it
        // and checks the page that opens.
        CqMainActivity main = (CqMainActivity) Taps.open(host, "/device/CqMainActivity");
        main.viewPager.setCurrentItem(4);
        assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(main.fragments.get(4).getView()).contains(name), 3000));
        Taps.tap(name);
        Activity page = host.run(300);
        assertTrue(String.valueOf(page), page instanceof CQBaseFragmentActivity);
        return page;
    }

    @Test
    public void timeZoneAndCoordinatesAreReadAndDaylightTimeIsStored() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        // Traced: TimeZone 8 shows as the utc8 string, Latitude 31.5 as 31.50, Longitude 121.25 as
        // is.
        device.put("getTimeZoneTopic", null, "{\"SumTime\":0,\"TimeZone\":8,\"Latitude\":31.5,\"Longitude\":121.25}");
        try {
            // The main screen is opened first, as in the other tests, before the page is shown
            // apart.
            Taps.open(host, "/device/CqMainActivity");
            // CQBaseFragmentActivity makes this page without the arguments its injector reads
            // (getArguments() is null there), so the page is shown on its own with its title.
            com.dorbevia.device.fragment.cq.time.CQLatitudeSetFragment zone = new com.dorbevia.device.fragment.cq.time.CQLatitudeSetFragment();
            android.os.Bundle args = new android.os.Bundle();
            args.putString("title", "时区坐标");
            zone.setArguments(args);
            DeviceScreens.show(zone);
            android.view.View root = zone.getView();
            assertTrue(device.received() + " " + Taps.laidOut(root), DeviceScreens.waitFor(() -> Taps.laidOut(root)
                    .containsAll(List.of("121.25", "31.50", zone.getString(R.string.utc8))), 10000));
            Switch daylight = root.findViewById(R.id.btn_swich);
            daylight.setPressed(true);
            daylight.setChecked(true);
            // Saving sends modifyTimeZoneTopic; afterwards the stored answer has SumTime 1 from
            // the switch and TimeZone 8 unchanged.
            root.findViewById(R.id.btnSave).performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "modifyTimeZoneTopic") != null, 10000));
            assertEquals(1, device.get("getTimeZoneTopic", 0).getAsJsonObject().get("SumTime").getAsInt());
            assertEquals(8, device.get("getTimeZoneTopic", 0).getAsJsonObject().get("TimeZone").getAsInt());
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void systemInfoNamesTheSystemAndItsVersion() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        try {
            Activity page = menuPage(host, "系统信息");
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(page.getWindow().getDecorView())
                    .containsAll(List.of("系统信息", "虫情监测系统", "V01215", "永久")), 5000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void driverParametersAreReadFromTheDevice() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        device.put("getDriverTopic", null, "{\"RainOpenTime\":12,\"RainCloseTime\":13,\"InsectOpenTime\":7,\"InsectCloseTime\":8,"
                + "\"RainSampleTime\":250,\"HeatP\":\"1.5\",\"HeatI\":\"0.2\",\"HeatD\":\"0.1\",\"MinVoltage\":\"11.5\"}");
        try {
            Activity page = menuPage(host, "设备参数");
            android.view.View root = page.getWindow().getDecorView();
            assertTrue(device.received() + " " + Taps.laidOut(root), DeviceScreens.waitFor(() -> Taps.laidOut(root)
                    .containsAll(List.of("12S", "13S", "7S", "8S", "250mS")), 10000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void aPlanPeriodOpensItsDetailWhichComesBackAfterARotation() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        try {
            CqMainActivity main = (CqMainActivity) Taps.open(host, "/device/CqMainActivity");
            main.viewPager.setCurrentItem(1);
            CQPlantFragment plan = (CQPlantFragment) main.fragments.get(1);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(plan.getView()).contains("日期段2"), 10000));
            // Clicking the second plan row opens that period's detail page.
            plan.recyclerView.getChildAt(1).performClick();
            Activity page = host.run(300);
            assertTrue(String.valueOf(page), page instanceof CQBaseFragmentActivity);
            android.view.View root = page.getWindow().getDecorView();
            // The detail shows the period's RP values 60 and 30 as 00:01:00 and 00:00:30.
            assertTrue(Taps.laidOut(root).toString(), DeviceScreens.waitFor(() -> Taps.laidOut(root).containsAll(List.of("00:01:00", "00:00:30")), 5000));
            // The system re-creates the screen and the detail it holds from the saved state.
            Activity shown = host.current.recreate().get();
            host.run(300);
            android.view.View again = shown.getWindow().getDecorView();
            assertTrue(Taps.laidOut(again).toString(), Taps.laidOut(again).containsAll(List.of("00:01:00", "00:00:30")));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void aTimeMovedBackBeforeMidnightIsSavedWithoutTheNextDayMark() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        // One period with one hour-long time, 23:30 to 00:30 of the next day.
        device.put("getParamTopic", null, "[{\"SD\":\"06-01\",\"ED\":\"08-31\",\"S\":false,\"N\":1,\"CBN\":1,\"C\":0,\"RPT\":0,\"FIXB\":1,"
                + "\"RP\":[0,3600,0,0,0,0],\"HS\":[0,0,1,1,1,1,1,0,0],\"CB\":[[\"1\",\"23:30:00\",\"\",\"00:30:00\",\"\"]]}]");
        try {
            CqMainActivity main = (CqMainActivity) Taps.open(host, "/device/CqMainActivity");
            main.viewPager.setCurrentItem(1);
            CQPlantFragment plan = (CQPlantFragment) main.fragments.get(1);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(plan.getView()).contains("日期段1"), 10000));
            plan.recyclerView.getChildAt(0).performClick();
            Activity page = host.run(300);
            android.view.View root = page.getWindow().getDecorView();
            // +1 marks an end on the next day, since 00:30:00 comes before the 23:30:00 start.
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(root).contains("+1"), 5000));
            // The user moves the start to 20:00, so the time ends at 21:00 the same day.
            com.dorbevia.device.fragment.cq.detail.CQPlantDetailFragment.TimeSlotAdapter.TimeSlotClickListener start =
                    (com.dorbevia.device.fragment.cq.detail.CQPlantDetailFragment.TimeSlotAdapter.TimeSlotClickListener)
                            org.robolectric.Shadows.shadowOf((android.view.View) root.findViewById(R.id.tv3)).getOnClickListener();
            start.new TimeSlotPickListener(start).onSelected("20:00:00");
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(root).contains("21:00:00"), 5000));
            assertTrue(Taps.laidOut(root).toString(), !Taps.laidOut(root).contains("+1"));
            root.findViewById(R.id.btn_save).performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "setParamTopic") != null, 3000));
            // The saved entry keeps its five elements, with only start and end changed.
            assertEquals("[\"1\",\"20:00:00\",\"\",\"21:00:00\",\"\"]", Taps.sent(device, "setParamTopic")
                    .getAsJsonArray("Data").get(0).getAsJsonObject().get("CB").getAsJsonArray().get(0).toString());
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    /**
     * Builds one server run record: day, start time, bin number, insect count and image path.
     */
    static CloudServer.RunRecord run(String day, String start, int box, int insects, String image) {
        CloudServer.RunRecord r = new CloudServer.RunRecord();
        r.sDate = day;
        r.startTime = start;
        r.boxNo = box;
        r.insectNum = insects;
        r.imgAddress = image;
        return r;
    }

    @Test
    public void runRecordsOfTheLastDaysAreListedFromTheServer() throws Exception {
        CloudServer.User farmer = server.addUser("farmer", "123456", "13800000000", "农户");
        farmer.authCode = "AUTH-CQ-" + System.nanoTime();
        CloudServer.Device monitor = server.addDevice(server.addUnit(server.addFarm(farmer, "一号农场"), "东区"), 23, "CQ001", "一号测报灯");
        java.time.LocalDate today = java.time.LocalDate.now();
        // Three runs: ten days ago with 99 insects, yesterday with 17 and today with 5; only the
        // last two fall in the list's three days.
        monitor.runs.add(run(today.minusDays(10).toString(), "20:00:00", 1, 99, "/img/old.jpg"));
        monitor.runs.add(run(today.minusDays(1).toString(), "20:00:00", 2, 17, "/img/a.jpg"));
        monitor.runs.add(run(today.toString(), "21:00:00", 3, 5, "/img/b.jpg"));
        Host host = new Host();
        DeviceStandIn device = device();
        DeviceScreens.openDevice("farmer", 23, "CQ001", monitor.id, "一号测报灯");
        com.base.MyApplication.authCode = farmer.authCode;
        user.UserManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getSettings().setAuthCode(farmer.authCode);
        try {
            CqMainActivity main = (CqMainActivity) Taps.open(host, "/device/CqMainActivity");
            main.viewPager.setCurrentItem(2);
            com.dorbevia.device.fragment.cq.CQRecordFragment records = (com.dorbevia.device.fragment.cq.CQRecordFragment) main.fragments.get(2);
            // The list: the last three days' runs, newest first.
            boolean listed = DeviceScreens.waitFor(() -> Taps.laidOut(records.getView())
                    .containsAll(List.of(today.toString(), "21:00:00", "3", "5", today.minusDays(1).toString(), "2", "17")), 8000);
            assertTrue(Taps.laidOut(records.getView()).toString(), listed);
            List<String> shown = Taps.laidOut(records.getView());
            // The old run's 99 is absent, and today's date comes before yesterday's, so the list
            // runs newest first.
            assertTrue(shown.toString(), !shown.contains("99") && shown.indexOf(today.toString()) < shown.indexOf(today.minusDays(1).toString()));
            // Its chart tab (曲线展示) cannot come up: CQChartFragment.setChart parses a blanked colour literal (Color.parseColor("")).
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }

    @Test
    public void runRecordListComesBackWithItsDaysAfterARotation() throws Exception {
        CloudServer.User farmer = server.addUser("farmer", "123456", "13800000000", "农户");
        farmer.authCode = "AUTH-CQ-" + System.nanoTime();
        CloudServer.Device monitor = server.addDevice(server.addUnit(server.addFarm(farmer, "一号农场"), "东区"), 23, "CQ001", "一号测报灯");
        java.time.LocalDate today = java.time.LocalDate.now();
        monitor.runs.add(run(today.minusDays(10).toString(), "20:00:00", 1, 99, "/img/old.jpg"));
        monitor.runs.add(run(today.minusDays(1).toString(), "20:00:00", 2, 17, "/img/a.jpg"));
        DeviceScreens.openDevice("farmer", 23, "CQ001", monitor.id, "一号测报灯");
        com.base.MyApplication.authCode = farmer.authCode;
        user.UserManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getSettings().setAuthCode(farmer.authCode);
        // The list of the record tab for its last three days; the system re-creates the screen and the list from the saved state.
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> screen = DeviceScreens.show(
                new com.dorbevia.device.fragment.cq.record.CQListFragment(today.minusDays(3).toString(), today.toString()));
        // The screen is re-created before anything is read, so the rows must come back from the
        // saved state; the list covers three days ago to today.
        screen.recreate();
        android.view.View root = screen.get().findViewById(android.R.id.content);
        boolean shown = DeviceScreens.waitFor(() -> Taps.laidOut(root).containsAll(List.of(today.minusDays(1).toString(), "17")), 8000);
        assertTrue(Taps.laidOut(root).toString(), shown);
        // The run of ten days ago lies outside the range, so its 99 is not listed.
        assertTrue(!Taps.laidOut(root).contains("99"));
    }
}
