package com.dorbevia.device.activity.dsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.Taps;
import com.dorbevia.device.R;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import user.UserManager;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The DSmart controller (type 18): its screens opened by their routes as the app opens them,
 * against the device stand-in through the app's MQTT service and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DSmartTest {

    /**
     * Static and shared by every test. Both are started once in servers() and stopped once in
     * stop(), and nothing in this class resets them between tests. The tests that add server data
     * each add their own user.
     */
    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    /**
     * Stops the broker before the server, the reverse of the start order in servers().
     */
    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /**
     * Baseline status reply used by nearly every test: an empty program list, one active alarm,
     * and the Sys fields that later tests switch with String.replace. RPF 0 becomes 1 for a
     * running program; SRF 0 becomes 2 and SPT 120 becomes 5400 for a pause. Those replacements
     * match exact substrings such as "RPF":0, so reformatting this literal would make them
     * silently change nothing.
     */
    static final String STATUS = "{\"Sys\":{\"NT\":\"08:30\",\"RPF\":0,\"SPT\":120,\"SRF\":0,\"UVC\":0},"
            + "\"Program\":[],\"Alarm\":[{\"TP\":1,\"NM\":\"1号罐\",\"STA\":\"2024-05-01 10:00\",\"DET\":\"液位低\"}]}";

    /**
     * Covers the home from route to stop command. The device name and five tabs appear, a pushed
     * status shows its NT time, and STATUS's single alarm makes the alarm tab's badge visible. The
     * ChangeScreen event hides the tabs, and choosing to close automatic control sends a
     * stopControlTopic request with the values pinned below.
     */
    @Test
    public void homeShowsTabsStateAndAlarmBadgeAndStopsAll() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        Host host = open(device);
        // The app's MQTT service is started after the Host exists and before navigation. The
        // finally block destroys it, so no connection carries over into the next test.
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // The screen is opened by its route, the same way the app opens it. host.run then
            // returns the activity now in front, which the test casts.
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            Activity main = host.run(1000);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((DSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            assertTrue(main instanceof DSmartMainActivity);
            List<String> texts = host.screenTexts();
            // The name that open() passes to openDevice is expected on the home screen. The text
            // list is the failure message, showing what was on screen instead.
            assertTrue(texts.toString(), texts.contains("一号配肥机"));
            // Five tabs. Later tests address them by pager index: 1 for programs, 3 for alarms, 4
            // for the menu.
            assertEquals(5, ((DSmartMainActivity) main).tabLayout.getTabCount());
            boolean got = DeviceScreens.pushStatusUntil(device, () -> texts(host).contains("08:30"));
            assertTrue(device.received() + " " + texts(host), got);
            // The alarm the status carries lights the alarm tab's badge.
            View badge = ((DSmartMainActivity) main).tabLayout.getTabAt(3).getCustomView().findViewById(R.id.iv_tab_red);
            // The red dot is looked up in tab 3's custom view. STATUS carries one Alarm entry, so
            // the dot is expected to be VISIBLE.
            assertEquals(View.VISIBLE, badge.getVisibility());

            // Full-screen toggle hides the title, tabs and bar.
            org.simple.eventbus.EventBus.getDefault().post(new event2.ApiResult(2, ""), "ChangeScreen");
            // An ApiResult with code 2 under the ChangeScreen tag switches to full screen.
            // host.run(100) lets the posted event be handled before the visibility check.
            host.run(100);
            assertEquals(View.GONE, ((DSmartMainActivity) main).tabLayout.getVisibility());
            // Code 1 is posted afterwards; only the effect of code 2 is asserted.
            org.simple.eventbus.EventBus.getDefault().post(new event2.ApiResult(1, ""), "ChangeScreen");
            host.run(100);

            // Stop: in automatic mode the choices are stop, pause and close automatic control.
            main.findViewById(R.id.lint_stop).performClick();
            // With RPF and SRF both 0 in STATUS, the stop sheet offers the automatic-mode choices.
            // tap() finds the option by its text in the topmost window that shows it.
            tap("关闭自动控制");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "stopControlTopic") != null, 3000));
            JsonObject stop = last(device, "stopControlTopic");
            // Codes pinned across the stop tests: 4 here for closing automatic control, 0 for
            // stopping the current manual control, and 3 for resuming a pause. Data is 20 in both
            // tests that check it.
            assertEquals(4, stop.get("Code").getAsInt());
            assertEquals(20, stop.get("Data").getAsInt());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * Here the MQTT service starts after the home is already on screen; every other test starts it
     * before navigation. tvTips must show the success text within 3 s and then hide again within 5
     * s.
     */
    @Test
    public void connectionBannerShowsTheLinkComingUpThenHides() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        Host host = open(device);
        ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
        // host.run(500) returns the home directly, and the cast gives access to its tvTips field.
        DSmartMainActivity main = (DSmartMainActivity) host.run(500);
        // The app's MQTT service comes up while the home is shown and reports its link.
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            assertTrue(DeviceScreens.waitFor(() -> main.tvTips.getVisibility() == View.VISIBLE, 3000));
            // The text is compared exactly, so any change to the banner's wording fails this line.
            assertEquals("连接MQTT服务器,成功!", main.tvTips.getText().toString());
            assertTrue(DeviceScreens.waitFor(() -> main.tvTips.getVisibility() == View.GONE, 5000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void programListOpensAProgramWhoseEditIsSentToTheController() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        // CTCNT 2 and one DIN entry go with the program list; program() fills every other field
        // with fixed values.
        device.put("getStorageProTopic", null, "{\"CTCNT\":2,\"DINList\":[\"DI1\"],\"ProList\":["
                + program("1号储液罐", 300) + "," + program("2号储液罐", 200) + "]}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((DSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            // Pager index 1 holds the program list. Up to 10 s is allowed for both seeded names to
            // show.
            main.viewPager.setCurrentItem(1);
            assertTrue(texts(host).toString(), DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("1号储液罐", "2号储液罐")), 10000));

            // tap() climbs from the name's TextView to its nearest ancestor with a click listener,
            // the row, and clicking that opens the detail activity.
            tap("1号储液罐");
            Activity detail = host.run(500);
            assertTrue(detail instanceof DSProgramDetailActivity);
            // The first program's DS 300 is expected to read as 300mj on the detail page.
            assertTrue(texts(host).toString(), texts(host).contains("300mj"));
            // tv4A opens an input dialog. DeviceScreens.shown reaches its EditText and its confirm
            // button by id.
            detail.findViewById(R.id.tv4A).performClick();
            host.run(200);
            android.widget.EditText et = DeviceScreens.shown(R.id.et);
            et.setText("250");
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            host.run(200);
            tap("保存");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyStorageProTopic") != null, 3000));
            JsonObject stored = device.get("getStorageProTopic", 11).getAsJsonObject();
            assertEquals("250", stored.getAsJsonArray("ProList").get(0).getAsJsonObject().get("DS").getAsString());
            assertEquals("200", stored.getAsJsonArray("ProList").get(1).getAsJsonObject().get("DS").getAsString());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void aProgramOpenedBeforeTheControllerSentItsParametersSaysSoAndCloses() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getStorageProTopic", null, "{\"CTCNT\":2,\"DINList\":[\"DI1\"],\"ProList\":["
                + program("1号储液罐", 300) + "," + program("2号储液罐", 200) + "]}");
        Host host = open(device, null);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            // The controller never answers for its parameters; the pages come up after the wait.
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(1).getView() != null, 8000));
            main.viewPager.setCurrentItem(1);
            assertTrue(texts(host).toString(), DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("1号储液罐", "2号储液罐")), 10000));
            tap("1号储液罐");
            Activity detail = host.run(500);
            // Whatever is in front after the tap must not be the detail page. String.valueOf turns
            // a null activity into the text "null" for the failure message.
            assertTrue(String.valueOf(detail), !(detail instanceof DSProgramDetailActivity));
            // ShadowToast reports the latest toast, whose text is compared exactly.
            assertEquals("数据为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * The status carries a Host block, but the app is opened with no parameters. The host's state
     * texts must still show while both tank grids stay empty. Among them, FW 2.5 reads as a flow
     * of 2.5m3/h and AP 40 as 40%.
     */
    @Test
    public void hostStatePageWhileTheControllerHasSentNoParametersShowsTheHostWithoutTanks() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, "{\"Sys\":{\"NT\":\"08:30\",\"RPF\":0,\"SPT\":120,\"SRF\":0,\"UVC\":0},\"Program\":[],\"Alarm\":[],"
                + "\"Host\":{\"MP\":1,\"LA\":0,\"FW\":\"2.5\",\"TS\":3,\"PH1\":\"6.1\",\"PH2\":\"6.9\",\"EC1\":\"1.2\",\"EC2\":\"1.8\","
                + "\"AP\":\"40\",\"HP\":\"0\",\"ST\":\"补液中\",\"WTV\":\"21\",\"PSV\":\"0.2\"}}");
        Host host = open(device, null);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // The state page is opened straight by its route with a title extra, not from the
            // home.
            ARouter.getInstance().build("/device/DSDeviceStateActivity").withString("title", "主机状态").navigation(host.app);
            DSDeviceStateActivity page = (DSDeviceStateActivity) host.run(500);
            // No tank config: the grids stay empty and the host's state still shows.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.pushStatusUntil(device, () -> texts(host).containsAll(
                    List.of("已打开", "UV灯管已关闭", "流速：2.5m3/h", "正在打开", "40%", "补液中"))));
            // Summing both adapters' counts asserts that neither grid has a row at all.
            assertEquals(0, page.recyclerView.getAdapter().getItemCount() + page.recyclerView2.getAdapter().getItemCount());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * With the cached OPERAT set (STCNT 2), the manual run page lists two programs, one per
     * storage tank. Confirming sends both in one runProTopic request, whose second entry carries
     * SID 1, and the page then finishes itself.
     */
    @Test
    public void manualRunSendsOneProgramPerCachedStorageTank() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            Activity main = host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((DSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            // lin_manual on the home opens the manual run page.
            main.findViewById(R.id.lin_manual).performClick();
            Activity run = host.run(500);
            assertTrue(run instanceof DSRunProgramActivity);
            assertTrue(texts(host).toString(), texts(host).containsAll(List.of("1级有消毒罐", "2级有消毒罐")));
            run.findViewById(R.id.btn_sure).performClick();
            assertTrue(device.received() + "", DeviceScreens.waitFor(() -> last(device, "runProTopic") != null, 3000));
            JsonObject sent = last(device, "runProTopic").getAsJsonObject("Data");
            // Two entries, matching the two storage tanks in OPERAT.
            assertEquals(2, sent.getAsJsonArray("ProList").size());
            assertEquals(1, sent.getAsJsonArray("ProList").get(1).getAsJsonObject().get("SID").getAsInt());
            // The method reference passes the run page's isFinishing as the wait condition.
            assertTrue(DeviceScreens.waitFor(run::isFinishing, 3000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * The storage section of OPERAT is replaced with STCNT 0 and an empty STankCfg. The run page
     * then has no programs, confirming shows the no-program toast, nothing is sent, and the page
     * stays open.
     */
    @Test
    public void manualRunWithNoStorageTankConfiguredSendsNothing() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        // The search text must match OPERAT's storage section character for character. Otherwise
        // String.replace leaves both tanks in place and the proList check fails.
        Host host = open(device, OPERAT.replace("\"STCNT\":2,\"STankCfg\":[{\"H\":\"120\",\"LLV\":\"20\"},{\"H\":\"120\",\"LLV\":\"\"}]",
                "\"STCNT\":0,\"STankCfg\":[]"));
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.findViewById(R.id.lin_manual).performClick();
            DSRunProgramActivity run = (DSRunProgramActivity) host.run(500);
            // proList is read from the activity to check it is empty before the button is tapped.
            assertTrue(run.proList.isEmpty());
            run.findViewById(R.id.btn_sure).performClick();
            host.run(300);
            assertEquals("暂无程序", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // last() returns null when no request of that type was received, and that is what this
            // asserts.
            assertEquals(null, last(device, "runProTopic"));
            assertTrue(!run.isFinishing());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * Alarm flow across two subpages. Long-pressing the current alarm and confirming sends
     * stopAlarmTopic with that alarm's DET as AlarmDetails. The records subpage shows the seeded
     * record, and clearing it sends clearAlarmTopic and empties the list.
     */
    @Test
    public void alarmsNowStopAndRecordsClear() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getAlarmRecordTopic", null, "{\"AlarmRdList\":[{\"STA\":\"2024-04-01 09:00\",\"END\":\"2024-04-01 09:30\",\"DET\":\"EC超限\"}]}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((DSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(3);
            // The alarm from STATUS reaches the alarm tab through pushed status. Its DET text is
            // what the test uses to find the row.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.pushStatusUntil(device, () -> texts(host).contains("液位低")));
            View row = find(main.getWindow().getDecorView(), "液位低");
            // The matching TextView itself is not long-clickable. The loop climbs to the first
            // ancestor that is, and stops at the top View if none is.
            while (!row.isLongClickable() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            row.performLongClick();
            // host.run(200) lets the confirm dialog show before its button is looked up. That
            // button comes from the base module's R, not this module's.
            host.run(200);
            ((View) DeviceScreens.shown(com.base.R.id.btn_sure)).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "stopAlarmTopic") != null, 3000));
            // AlarmDetails must equal the DET of the alarm that was long-pressed.
            assertEquals("液位低", last(device, "stopAlarmTopic").getAsJsonObject("Data").get("AlarmDetails").getAsString());

            ((com.dorbevia.device.fragment.dsmart.DSAlarmFragment) main.fragments.get(3)).viewpager.setCurrentItem(1);
            // Alarm subpage 1 lists the records from getAlarmRecordTopic; the test waits for the
            // seeded record's DET.
            assertTrue(DeviceScreens.waitFor(() -> texts(host).contains("EC超限"), 5000));

            // Clearing the records: the controller is told, and its answer empties the list.
            com.dorbevia.device.fragment.dsmart.DSAlarmFragment alarms = (com.dorbevia.device.fragment.dsmart.DSAlarmFragment) main.fragments.get(3);
            ((com.dorbevia.device.fragment.dsmart.alarm.DSAlarmRecordFragment) alarms.fragments.get(1)).btnClear.performClick();
            // The wait needs both conditions: the clear request was sent, and the record's text is
            // gone from the screen.
            assertTrue(DeviceScreens.waitFor(() -> last(device, "clearAlarmTopic") != null && !texts(host).contains("EC超限"), 5000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void timeZoneShowsSunTimesAndSendsTheNewLatitude() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getTimeZoneTopic", null, "{\"Latitude\":\"30.5\",\"Longitude\":\"114.3\",\"SumTime\":1,\"TimeZone\":8}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((DSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            // The menu's rows are reached through fragment 4's view. host.run(300) above runs
            // after the pager switch, before that view is used.
            main.fragments.get(4).getView().findViewById(R.id.lin5).performClick();
            DSLatitudeSetActivity set = (DSLatitudeSetActivity) host.run(500);
            // tvWd stays empty until the time zone reply has been applied.
            assertTrue(DeviceScreens.waitFor(() -> set.tvWd.getText().length() > 0, 5000));
            assertEquals(set.getString(R.string.utc8), set.tvSq.getText().toString());
            assertTrue(set.btnSwich.isChecked());
            // Sunrise at 30.5°N 114.3°E in UTC+8, an hour later for daylight saving.
            String sunrise = set.tvRc.getText().toString();
            // The times are compared as strings. This orders them correctly only because both
            // sides are zero-padded HH:mm; for example "07:45" sorts after "06:00" and before
            // "09:00".
            assertTrue(sunrise, sunrise.compareTo("06:00") > 0 && sunrise.compareTo("09:00") < 0);

            set.linWd.performClick();
            host.run(200);
            android.widget.EditText et = DeviceScreens.shown(R.id.et);
            et.setText("40");
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            host.run(200);
            // right_text is the title bar action that sends the edited settings.
            set.findViewById(R.id.right_text).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyTimeZoneTopic") != null, 3000));
            JsonObject stored = device.get("getTimeZoneTopic", 0).getAsJsonObject();
            // Latitude is stored as a string. Parsing it lets 40 and 40.0 both pass within the
            // 0.001 tolerance.
            assertEquals(40f, Float.parseFloat(stored.get("Latitude").getAsString()), 0.001f);
            assertEquals(8, stored.get("TimeZone").getAsInt());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * The acid-cleaning program is shown from getAcidProTopic and its pH edit is saved. Expected
     * readings: PH 6.5 as 6.5PH, ATP 7200 as 2H (7200 / 3600), PT 30 as 30S, StartDay as given,
     * and CID 1 as the tank labelled 2. After the save, the stored PH is 5.5 and CID is still 1.
     */
    @Test
    public void acidProgramShowsWhatTheControllerHoldsAndSendsTheNewPh() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getStorageProTopic", null, "{\"CTCNT\":2,\"DINList\":[],\"ProList\":[" + program("1号储液罐", 300) + "]}");
        device.put("getAcidProTopic", null, "{\"RM\":0,\"PH\":\"6.5\",\"CID\":1,\"ATP\":7200,\"PT\":30,\"IPP\":0,"
                + "\"RunDate\":{\"Mode\":0,\"StartDay\":\"2024-05-01\",\"WeekDay\":0,\"Interval\":1},"
                + "\"StartList\":[\"06:00\"],\"StopList\":[\"07:00\"]}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((DSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(1);
            assertTrue(DeviceScreens.waitFor(() -> texts(host).contains("1号储液罐"), 5000));
            // The acid program is opened from the program tab by its title text.
            tap("酸洗程序");
            assertTrue(device.received() + " " + texts(host), DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("6.5PH", "2号无消毒罐", "2024-05-01", "2H", "30S")), 5000));

            // lin2 is looked up in the home activity, because the acid program's views show inside
            // the home's own window.
            main.findViewById(R.id.lin2).performClick();
            host.run(200);
            android.widget.EditText et = DeviceScreens.shown(R.id.et);
            et.setText("5.5");
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            host.run(200);
            // Toast count before saving; the wait below compares against it to detect the
            // acknowledgement's toast.
            int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            main.findViewById(R.id.iv_save).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyAcidProTopic") != null, 3000));
            // The controller's acknowledgement is awaited: delivered after the test, it reached the next one's start.
            assertTrue(DeviceScreens.waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts, 3000));
            JsonObject stored = device.get("getAcidProTopic", 0).getAsJsonObject();
            assertEquals(5.5f, Float.parseFloat(stored.get("PH").getAsString()), 0.001f);
            // CID must come back unchanged as 1, so the save sends the untouched fields along with
            // the edited one.
            assertEquals(1, stored.get("CID").getAsInt());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * Today's program records are requested with today's date in yyyy.MM.dd and shown as a list
     * with each run's start and stop times. Switching to the chart gives the record's step.
     */
    @Test
    public void programRecordsOfTheDayShowAsListAndStepChart() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        // The controller's record dates use dots, unlike the yyyy-MM-dd dates of the server tests.
        // Building today here keeps the record inside the day the page asks for.
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        device.put("getProRecordTopic", null, "[{\"Name\":\"1号储液罐程序\",\"SC\":0,\"Model\":0,\"StartTime\":\"" + today + " 08:00:00\","
                + "\"StopTime\":\"" + today + " 08:30:00\",\"Volum\":\"1.5\",\"Time\":1800}]");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((DSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin2).performClick();
            Activity records = host.run(500);
            assertTrue(records instanceof com.dorbevia.device.activity.dsmart.base.DSBaseFragmentActivity);
            // The row shows the time parts of StartTime and StopTime joined by a hyphen, here
            // 08:00:00-08:30:00.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("1号储液罐程序", "08:00:00-08:30:00")), 5000));
            JsonObject asked = last(device, "getProRecordTopic");
            assertEquals(today, asked.getAsJsonObject("Data").get("Date").getAsString());

            // The chart: one flat step from start to stop at the record's volume.
            records.findViewById(R.id.iv_chart).performClick();
            host.run(300);
            // The record list is a child fragment of some top-level fragment. The nested loop
            // searches every child manager and keeps the last match; if none matches, list stays
            // null and the next assertion throws.
            com.dorbevia.device.fragment.dsmart.record.DSProgramRecordFragment list = null;
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) records).getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof com.dorbevia.device.fragment.dsmart.record.DSProgramRecordFragment) {
                        list = (com.dorbevia.device.fragment.dsmart.record.DSProgramRecordFragment) c;
                    }
                }
            }
            // chartData holds two entries for the single record, and chartVisible confirms the
            // toggle switched to the chart.
            assertEquals(2, list.chartData.size());
            assertTrue(list.chartVisible);
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void sensorHistoryChartFromTheMenuShowsTodaysServerReadings() throws Exception {
        // Each add call returns the object the next one nests under: user, farm, unit, device,
        // sensor, kind.
        CloudServer.User member = server.addUser("dschart", "123456", "13800000118", "农户");
        member.authCode = "AUTH-DSC";
        CloudServer.Device controller = server.addDevice(server.addUnit(server.addFarm(member, "配肥农场"), "一区"), 18, "DS001", "一号配肥机");
        CloudServer.Kind ec = server.addKind(server.addSensor(controller, "水质传感器", 1), 1, "EC", "mS/cm");
        // The server's date format is yyyy-MM-dd; both readings fall early today, at 00:10 and
        // 00:20.
        String today = app.util2.DateUtils.formatNow("yyyy-MM-dd");
        ec.readings.add(new CloudServer.Reading(today + " 00:10:00", 1.5f));
        ec.readings.add(new CloudServer.Reading(today + " 00:20:00", 1.8f));
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        Host host = open(device);
        // These statics are set after open() has run openDevice, so they are the last values
        // written before navigation.
        MyApplication.authCode = member.authCode;
        MyApplication.farmId = controller.farmId;
        MyApplication.deviceId = controller.id;
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            // The menu's first row opens the sensor history page.
            main.fragments.get(4).getView().findViewById(R.id.lin1).performClick();
            Activity page = host.run(500);
            assertTrue(page instanceof com.dorbevia.device.activity.dsmart.base.DSBaseFragmentActivity);
            com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment chart =
                    (com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment) ((androidx.fragment.app.FragmentActivity) page)
                            .getSupportFragmentManager().findFragmentByTag("baseHistoryChartFragment");
            // The wait allows more than two entries; below, only the presence of both readings is
            // asserted.
            assertTrue(DeviceScreens.waitFor(() -> chart.lineData != null && chart.lineData.getDataSetCount() == 1
                    && chart.lineData.getDataSetByIndex(0).getEntryCount() >= 2, 8000));
            com.base.ui.view.charting.interfaces.datasets.ILineDataSet line = chart.lineData.getDataSetByIndex(0);
            // The label is the kind's name followed by its unit in parentheses: EC and mS/cm give
            // EC(mS/cm).
            assertEquals("EC(mS/cm)", line.getLabel());
            List<Float> ys = new java.util.ArrayList<>();
            for (int i = 0; i < line.getEntryCount(); i++) {
                ys.add(line.getEntryForIndex(i).getY());
            }
            assertTrue(ys.toString(), ys.containsAll(List.of(1.5f, 1.8f)));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void droppedRecordsOverHttpListedAndAllDeleted() throws Exception {
        CloudServer.User member = server.addUser("dsdrop", "123456", "13800000018", "农户");
        member.authCode = "AUTH-DS";
        CloudServer.Device controller = server.addDevice(server.addUnit(server.addFarm(member, "配肥农场"), "一区"), 18, "DS002", "二号配肥机");
        String today = app.util2.DateUtils.formatNow("yyyy-MM-dd");
        server.addOffline(controller, "网络断开", today + " 01:00:00", today + " 01:20:00");
        server.addOffline(controller, "电源断开", today + " 02:00:00", today + " 02:05:00");
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS002");
        device.put("getStatusTopic", null, STATUS);
        Host host = open(device);
        // openDevice is called again after open(), switching from DS001 with id 3 to DS002 with
        // the server's id for it.
        DeviceScreens.openDevice("dsdrop", 18, "DS002", controller.id, "二号配肥机");
        // The auth code is set both in the stored user settings and in the MyApplication static.
        UserManager.getInstance(host.app).getSettings().setAuthCode(member.authCode);
        MyApplication.authCode = member.authCode;
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(3);
            host.run(200);
            com.dorbevia.device.fragment.dsmart.DSAlarmFragment alarms = (com.dorbevia.device.fragment.dsmart.DSAlarmFragment) main.fragments.get(3);
            // Alarm subpage 2 holds the dropped records.
            alarms.viewpager.setCurrentItem(2);
            com.dorbevia.device.fragment.dsmart.alarm.DSDroppedRecordsFragment dropped =
                    (com.dorbevia.device.fragment.dsmart.alarm.DSDroppedRecordsFragment) alarms.fragments.get(2);
            assertTrue(DeviceScreens.waitFor(() -> dropped.dataList.size() == 2, 5000));
            // The 02:00 record was added second but is listed first, so the list runs from the
            // latest start.
            assertEquals("电源断开", dropped.dataList.get(0).getDetails());
            View first = Taps.row(dropped.recyclerView, 0);
            // Each row labels its times with the start and end prefixes, followed by the full
            // date-time as given to the server.
            assertTrue(DeviceScreens.texts(first).toString(), DeviceScreens.texts(first).containsAll(
                    List.of("电源断开", "掉线开始时间：" + today + " 02:00:00", "掉线结束时间：" + today + " 02:05:00")));

            // Delete all: the server drops every record and the page empties.
            first.findViewById(R.id.lin_parent).performLongClick();
            host.run(100);
            ((View) DeviceScreens.shown(R.id.lin_u2)).performClick();
            assertTrue(DeviceScreens.waitFor(() -> dropped.dataList.isEmpty(), 5000));
            // The server's own list is checked, so the delete must have gone through HTTP and not
            // only changed the page.
            assertTrue(controller.offline.isEmpty());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * The alarm settings come from getAlarmConfigTopic and the valve choices from getValveTopic.
     * The seeded alarm shows its name, its Value of 10 as 10cm, and its handling text. Choosing V2
     * as the alarm valve and confirming sends modifyAlarmConfigTopic; afterwards the stored
     * AlarmValve is V2 and the one alarm is kept.
     */
    @Test
    public void alarmSettingsShowTheControllersAlarmsAndTheChosenAlarmValveIsSent() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getAlarmConfigTopic", null, "{\"AlarmValve\":\"\",\"TypeList\":[\"液位\",\"EC\"],"
                + "\"AlarmList\":[{\"Name\":\"液位\",\"Condition\":0,\"Value\":\"10\",\"Handle\":2}]}");
        device.put("getValveTopic", null, "{\"ValveList\":[{\"ID\":\"V1\",\"Used\":true},{\"ID\":\"V2\",\"Used\":false}]}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(3);
            host.run(200);
            com.dorbevia.device.fragment.dsmart.DSAlarmFragment alarms = (com.dorbevia.device.fragment.dsmart.DSAlarmFragment) main.fragments.get(3);
            alarms.viewpager.setCurrentItem(3);
            // The wait covers both replies: the alarm texts must show, and a getValveTopic request
            // must have gone out for the picker's choices.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.waitFor(
                    () -> texts(host).containsAll(List.of("液位", "10cm", "不启用")) && last(device, "getValveTopic") != null, 10000));

            // The valve the alarm closes, picked from the controller's free valves and sent with the settings.
            View page = alarms.fragments.get(3).getView();
            // host.run(500) lets the page settle before the valve row is tapped.
            host.run(500);
            page.findViewById(R.id.lin_bjscd).performClick();
            // The picker lays out its rows after the tap, so tapWhenShown retries until V2 can be
            // tapped. V2 is the seeded valve with Used false.
            tapWhenShown("V2");
            ((View) DeviceScreens.shown(R.id.tv_sure)).performClick();
            host.run(200);
            assertTrue(texts(host).toString(), texts(host).contains("V2"));
            page.findViewById(R.id.btn_sure).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyAlarmConfigTopic") != null, 10000));
            JsonObject stored = device.get("getAlarmConfigTopic", 0).getAsJsonObject();
            assertEquals("V2", stored.get("AlarmValve").getAsString());
            // AlarmList keeps exactly its single entry, so changing the valve neither drops nor
            // duplicates the alarm.
            assertEquals(1, stored.getAsJsonArray("AlarmList").size());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * Flow records for one day with two runs. The day's row sums them: Volum 1.5 + 1 = 2.50m³, and
     * Time 1800 + 900 = 2700 s, shown as 00:45:00; the total line repeats 2.50m³. Tapping the day
     * opens its runs, where the second run shows its start, 1m³, and 900 s as 00:15:00.
     */
    @Test
    public void flowRecordsShowDailyTotalsAndRunDetails() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getFlowRecordTopic", null, "[{\"Date\":\"2024.05.01\",\"FlowInforList\":["
                + "{\"ID\":1,\"StartTime\":\"2024.05.01 08:00:00\",\"StopTime\":\"2024.05.01 08:30:00\",\"Volum\":\"1.5\",\"Time\":1800},"
                + "{\"ID\":2,\"StartTime\":\"2024.05.01 10:00:00\",\"StopTime\":\"2024.05.01 10:15:00\",\"Volum\":\"1\",\"Time\":900}]}]");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            // Menu row lin2 opens the records page. Its DSRecordFragment is found by tag, and
            // subpage 1 holds the flow records.
            main.fragments.get(4).getView().findViewById(R.id.lin2).performClick();
            Activity page = host.run(500);
            com.dorbevia.device.fragment.dsmart.DSRecordFragment records = (com.dorbevia.device.fragment.dsmart.DSRecordFragment)
                    ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("dsRecordFragment");
            records.viewpager.setCurrentItem(1);
            com.dorbevia.device.fragment.dsmart.record.DSWaterRecordFragment flow =
                    (com.dorbevia.device.fragment.dsmart.record.DSWaterRecordFragment) records.fragments.get(1);
            boolean shown = DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("2024.05.01", "00:45:00", "2.50m³", "流量合计：2.50m³")), 10000);
            assertTrue(device.received() + " " + texts(host), shown);
            // Asked for the whole host (tank 0) over the last days; the tanks come from the cached parameters.
            assertEquals(0, last(device, "getFlowRecordTopic").getAsJsonObject("Data").get("PumpId").getAsInt());
            // The host entry appears among the tank choices built from the cached parameters.
            assertTrue(texts(host).contains("主机"));

            // A day's row opens its runs.
            Taps.row((androidx.recyclerview.widget.RecyclerView) flow.getView().findViewById(R.id.recyclerView2), 0).findViewById(R.id.lin_parent).performClick();
            // Clicking the day's row in recyclerView2 opens the detail activity for that day's
            // runs.
            Activity detail = host.run(500);
            assertTrue(String.valueOf(detail), detail instanceof DSProgramRecordDetailActivity);
            // The detail lists the second run with its full start time, Volum 1 as 1m³, and Time
            // 900 as 00:15:00.
            assertTrue(texts(host).toString(), texts(host).containsAll(List.of("2024.05.01 10:00:00", "1m³", "00:15:00")));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * Clearing the flow records sends clearIrriRecordTopic and removes the day's row along with
     * the total line. The single run of 2.5 gives the 2.50m³ total that must disappear.
     */
    @Test
    public void clearedFlowRecordsTakeTheirTotalWithThem() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getFlowRecordTopic", null, "[{\"Date\":\"2024.05.01\",\"FlowInforList\":["
                + "{\"ID\":1,\"StartTime\":\"2024.05.01 08:00:00\",\"StopTime\":\"2024.05.01 08:30:00\",\"Volum\":\"2.5\",\"Time\":1800}]}]");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin2).performClick();
            Activity page = host.run(500);
            com.dorbevia.device.fragment.dsmart.DSRecordFragment records = (com.dorbevia.device.fragment.dsmart.DSRecordFragment)
                    ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("dsRecordFragment");
            records.viewpager.setCurrentItem(1);
            com.dorbevia.device.fragment.dsmart.record.DSWaterRecordFragment flow =
                    (com.dorbevia.device.fragment.dsmart.record.DSWaterRecordFragment) records.fragments.get(1);
            assertTrue(DeviceScreens.waitFor(() -> texts(host).contains("流量合计：2.50m³"), 10000));

            flow.getView().findViewById(R.id.btn_clear).performClick();
            host.run(200);
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            // The request and the day row's disappearance are awaited together; the total is
            // checked once the row is gone.
            assertTrue(DeviceScreens.waitFor(() -> last(device, "clearIrriRecordTopic") != null && !texts(host).contains("2024.05.01"), 10000));
            assertTrue(texts(host).toString(), !texts(host).contains("流量合计：2.50m³"));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * Device page: the sensor list shows RN and AD. The wired-controller board group has one cell
     * per board, so two VL boards with ONLine true and false show as addresses 0 and 1, connected
     * and not connected.
     */
    @Test
    public void devicePageListsSensorsAndBoardsWithTheirConnection() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getDeviceTopic", null, "{\"SensorList\":{\"SensorNum\":1,\"SenList\":[{\"RN\":\"主管流量\",\"AD\":7,\"TP\":1283}]},"
                + "\"VLBoardList\":{\"VLCNT\":2,\"VLList\":[{\"ONLine\":true},{\"ONLine\":false}]},\"ECBoardList\":{\"ECList\":[]},"
                + "\"PHBoardList\":{\"PHList\":[]},\"SignalList\":{\"SList\":[]},\"UVSignalList\":{\"SList\":[]}}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin4).performClick();
            Activity page = host.run(500);
            com.dorbevia.device.fragment.dsmart.DSDeviceFragment boards = (com.dorbevia.device.fragment.dsmart.DSDeviceFragment)
                    ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("dsDeviceFragment");
            // The group title ds_yxkzqvl82 is read from resources, not hard-coded, so the check
            // follows the resource text.
            boolean shown = DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("主管流量", "7", page.getString(R.string.ds_yxkzqvl82))), 10000);
            assertTrue(device.received() + " " + texts(host), shown);

            // Opening the wired-controller group shows each board by its address and connection.
            View group = Taps.row(boards.recyclerView2, 0);
            // lin1 expands the group; its inner grid holds the board cells.
            group.findViewById(R.id.lin1).performClick();
            androidx.recyclerview.widget.RecyclerView grid = group.findViewById(R.id.recyclerView);
            // Each cell's texts are the address label with the board's index appended (0, then 1),
            // followed by the connection string picked from its ONLine flag.
            assertEquals(List.of(page.getString(R.string.ds_dzm) + 0, page.getString(R.string.ds_ylj)), DeviceScreens.texts(Taps.row(grid, 0)));
            assertEquals(List.of(page.getString(R.string.ds_dzm) + 1, page.getString(R.string.ds_wlj)), DeviceScreens.texts(Taps.row(grid, 1)));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * RPF set to 1 makes STATUS report a running program, and getRuningProTopic describes it in
     * parallel arrays, one index per program. The stop sheet then offers stopping the manual
     * control, pausing, and closing automatic control, but not stopping automatic control.
     * Stopping the manual control sends Code 0 with Data 20.
     */
    @Test
    public void runningProgramIsListedAndStoppedWithTheChoicesOfARun() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        // Exact-substring replace on STATUS; the rest of the status stays as in the baseline.
        device.put("getStatusTopic", null, STATUS.replace("\"RPF\":0", "\"RPF\":1"));
        device.put("getRuningProTopic", null, "{\"ProStaus\":{\"PNL\":[\"1号储液罐程序\"],\"MDL\":[\"手动\"],"
                + "\"STA\":[\"运行中\"],\"VAL\":[\"1.5\"],\"TML\":[\"00:10:00\"]}}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            // A program runs (RPF 1): the state page lists it as the controller reports it.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.pushStatusUntil(device,
                    () -> texts(host).containsAll(List.of("1号储液罐程序", "手动", "运行中", "00:10:00"))));

            // Its stop choices: stop the manual control, pause, close automatic control.
            main.findViewById(R.id.lint_stop).performClick();
            host.run(200);
            // With a manual program running, these three choices are expected, and the automatic
            // stop choice must be absent.
            assertTrue(texts(host).containsAll(List.of("停止当前手动控制", "暂停运行", "关闭自动控制")));
            assertTrue(!texts(host).contains("停止当前自动控制"));
            tap("停止当前手动控制");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "stopControlTopic") != null, 3000));
            assertEquals(0, last(device, "stopControlTopic").get("Code").getAsInt());
            assertEquals(20, last(device, "stopControlTopic").get("Data").getAsInt());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * SRF 2 with SPT 5400 shows a pause whose time is 5400 s = 1 h 30 min, displayed as 01:30:00.
     * The stop sheet offers resuming and closing automatic control, and resuming sends Code 3.
     */
    @Test
    public void pausedControllerShowsItsPauseTimeAndOffersResume() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        // Two chained replaces change SRF and SPT; each substring occurs exactly once in STATUS.
        device.put("getStatusTopic", null, STATUS.replace("\"SRF\":0", "\"SRF\":2").replace("\"SPT\":120", "\"SPT\":5400"));
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            // Paused (SRF 2), no program: the state and the pause time (SPT) at its bar's end.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.pushStatusUntil(device,
                    () -> texts(host).containsAll(List.of("暂停运行", "01:30:00"))));

            // Its choices: resume or close automatic control; resume is sent as its own code.
            main.findViewById(R.id.lint_stop).performClick();
            host.run(200);
            assertTrue(texts(host).containsAll(List.of("恢复运行", "关闭自动控制")));
            assertTrue(!texts(host).contains("停止当前手动控制"));
            tap("恢复运行");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "stopControlTopic") != null, 3000));
            assertEquals(3, last(device, "stopControlTopic").get("Code").getAsInt());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * The operating parameters page opens from menu row lin3, loaded with the fuller PARAMS set
     * and the valve list. Picking V2 as the pump's control point on the host tab and setting the
     * disinfected tank's height to 150 on another tab are saved in one modifyOperatParmTopic. The
     * set stored under key All then holds Pp V2, H 150, and the unchanged HT 1.
     */
    @Test
    public void operatingParametersFromTheMenuShowTheHostAndItsTabsEditsAreSavedTogether() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getValveTopic", null, "{\"ValveList\":[{\"ID\":\"V1\",\"Used\":true},{\"ID\":\"V2\",\"Used\":false}]}");
        Host host = open(device, PARAMS);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin3).performClick();
            Activity page = host.run(500);
            com.dorbevia.device.fragment.dsmart.DSRunParamFragment params = (com.dorbevia.device.fragment.dsmart.DSRunParamFragment)
                    ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("dsRunParamFragment");
            // The fragment's title is the ds_yxcs string.
            assertEquals(page.getString(R.string.ds_yxcs), params.title);
            // The valves first, then the parameters; the host page shows its model and control points.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.waitFor(
                    () -> params.hostFragment != null && texts(host).containsAll(List.of("DiSMART-8L", "V1")), 10000));

            // The pump's control point, picked among the controller's valves.
            View pump = Taps.row(params.hostFragment.recyclerView, 1);
            // Row 1 of the host list is the pump; its lin1 opens the valve picker.
            pump.findViewById(R.id.lin1).performClick();
            tapWhenShown("V2");
            ((View) DeviceScreens.shown(R.id.tv_sure)).performClick();
            host.run(200);
            // Row 1 is looked up again rather than reusing pump, so the check reads whatever view
            // row 1 holds now.
            assertEquals("V2", ((android.widget.TextView) Taps.row(params.hostFragment.recyclerView, 1).findViewById(R.id.tv2)).getText().toString());
            // The disinfected tank's height, on its own tab, goes with the same set.
            tap("有消毒罐");
            // The tank tab is chosen by its text, and its fragment's view is awaited before its
            // first row's linF opens the height dialog.
            assertTrue(DeviceScreens.waitFor(() -> params.yesTankFragment.getView() != null, 3000));
            Taps.row(params.yesTankFragment.recyclerView, 0).findViewById(R.id.linF).performClick();
            host.run(200);
            android.widget.EditText et = DeviceScreens.shown(R.id.et);
            et.setText("150");
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            host.run(200);
            // A single save sends the host edit and the tank edit together.
            params.getView().findViewById(R.id.btn_save).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyOperatParmTopic") != null, 10000));
            JsonObject stored = device.get("getOperatParmTopic", "All").getAsJsonObject();
            assertEquals("V2", stored.getAsJsonObject("HostCfg").get("Pp").getAsString());
            // HT stays 1, so fields not touched on the page go back as they were loaded.
            assertEquals(1, stored.getAsJsonObject("HostCfg").get("HT").getAsInt());
            assertEquals("150", stored.getAsJsonObject("StorageTankCfg").getAsJsonArray("STankCfg").get(0).getAsJsonObject().get("H").getAsString());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void webScreenLoadsTheDeviceRouteOpensTheCameraAndGoesBack() throws Exception {
        // newProcess and openDevice are called directly instead of open(), so no operating
        // parameters are seeded.
        newProcess();
        DeviceScreens.openDevice("farmer", 18, "DS001", 3, "一号配肥机");
        Host host = new Host();
        host.grantPermissions();
        ARouter.getInstance().build("/device/DSmartWebActivity").navigation(host.app);
        com.dorbevia.device.activity.dsmart.web.DSmartWebActivity page = (com.dorbevia.device.activity.dsmart.web.DSmartWebActivity) host.run(500);
        // The fragment's web view is unwrapped so Robolectric's shadow can report the loaded URL
        // and the registered interfaces.
        android.webkit.WebView web = (android.webkit.WebView) page.webFragment.x5Webview.getView();
        assertEquals("https://h5.agri-portal.example/h5/#/pages/home/dvRoute/dvRoute", shadowOf(web).getLastLoadedUrl());
        // The bridge's class is not referenced here, so its methods are called by reflection under
        // the names the page would use.
        Object bridge = shadowOf(web).getJavascriptInterface("androidInfo");
        JsonObject json = com.google.gson.JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        assertTrue(json.toString(), json.get("isNoStatusBar").getAsBoolean());
        assertEquals("30", json.get("statusBarHeight").getAsString());
        assertEquals("0", json.get("comeType").getAsString());

        // The page's camera link opens the camera screen on its serial and channel.
        bridge.getClass().getMethod("sendVideoInfoToAndroid", String.class, String.class).invoke(bridge, "CAM018", "3");
        // The channel is passed as the string 3 and is expected as the int extra 3, read with
        // getIntExtra and a default of 0.
        Activity camera = host.run(500);
        assertTrue(String.valueOf(camera), camera instanceof com.dorbevia.device.activity.newmap.camera.NewMapCameraActivity);
        assertEquals("CAM018", camera.getIntent().getStringExtra("DeviceSerial"));
        assertEquals(3, camera.getIntent().getIntExtra("ChannelNo", 0));
        // The camera screen is finished so the next bridge call acts on the web page.
        camera.finish();
        host.run(200);

        bridge.getClass().getMethod("androidBack").invoke(bridge);
        host.run(300);
        // androidBack must finish the web page itself.
        assertTrue(page.isFinishing());
    }

    /**
     * The host state page is opened from the home's lin_dv_sate, with PARAMS given level, EC and
     * PH points for the tanks. Expected host texts: UVC 36000 as 10 hours (36000 / 3600), LU 30 as
     * 30mW, FW 2.5 as the flow, PH1 6.2, EC1 1.2, and AP 20 as 20%. Each tank's level is its LE
     * against its H: the source tank's 50 of 100 cm is 50%, and the storage tank's 90 of 120 cm is
     * 75% (90 / 120 = 0.75).
     */
    @Test
    public void hostStatePageShowsTheHostAndEachTankAgainstItsConfiguredHeight() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, "{\"Sys\":{\"NT\":\"08:30\",\"RPF\":0,\"SPT\":120,\"SRF\":0,\"UVC\":36000},"
                + "\"Program\":[],\"Alarm\":[],\"Host\":{\"MP\":1,\"LA\":1,\"LU\":\"30\",\"FW\":\"2.5\",\"TS\":1,\"PH1\":\"6.2\","
                + "\"PH2\":\"7.0\",\"EC1\":\"1.2\",\"EC2\":\"1.5\",\"AP\":\"20\",\"HP\":\"0\",\"ST\":\"消毒中\",\"WTV\":\"20\",\"PSV\":\"0.3\"},"
                + "\"Source\":{\"IN\":[0],\"OUT\":[1],\"LE\":[\"50\"]},\"Storage\":{\"IN\":[0],\"LE\":[\"90\"],\"EC\":[\"1.1\"],\"PH\":[\"6.4\"]}}");
        // String.replace changes every occurrence, so the empty LLV of both the source and the
        // storage tank becomes LV1. LEC and LPH occur only in the storage tank.
        Host host = open(device, PARAMS.replace("\"LLV\":\"\"", "\"LLV\":\"LV1\"").replace("\"LEC\":\"\"", "\"LEC\":\"EC1\"")
                .replace("\"LPH\":\"\"", "\"LPH\":\"PH1\""));
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.findViewById(R.id.lin_dv_sate).performClick();
            Activity page = host.run(500);
            assertTrue(String.valueOf(page), page instanceof DSDeviceStateActivity);
            // The host: UV hours, pump, UV power, flow, pH and EC of the first probes (FPHM/FECM 0).
            assertTrue(device.received() + " " + texts(host), DeviceScreens.pushStatusUntil(device, () -> texts(host).containsAll(
                    List.of("UV灯管已使用10小时", "UV:30mW", "流速：2.5m3/h", "PH:6.2PH", "EC:1.2mS", "20%", "消毒中"))));
            // Each tank's level against its height: 50 of 100 cm and 90 of 120 cm.
            assertTrue(texts(host).toString(), texts(host).containsAll(List.of("1号无消毒罐", "50%", "液位：50.0cm",
                    "1号有消毒罐", "75%", "液位：90.0cm", "EC:1.1mS", "PH:6.4PH")));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * A fuller parameter set than OPERAT: host settings with Pp V1 and HT 1, one source tank of
     * height 100, one storage tank of height 120, and one-entry lists such as CO, EC, FW, LV and
     * PH. Empty strings leave points unassigned; the host-state test fills three of them by
     * replace.
     */
    static final String PARAMS = "{\"HostCfg\":{\"HT\":1,\"Pp\":\"V1\",\"UV\":\"\",\"TOV\":\"\",\"TCV\":\"\",\"WT\":\"\",\"ACV\":\"\","
            + "\"HOV\":\"\",\"LS\":\"\",\"PS\":\"\",\"FECN1\":\"\",\"FECN2\":\"\",\"FPHN1\":\"\",\"FPHN2\":\"\"},"
            + "\"SourceCfg\":{\"CTCNT\":1,\"CTankCfg\":[{\"H\":\"100\",\"LLV\":\"\",\"OOV\":\"\",\"OCV\":\"\",\"IV\":\"\",\"D\":\"1\",\"M\":\"0\"}]},"
            + "\"StorageTankCfg\":{\"STCNT\":1,\"STankCfg\":[{\"H\":\"120\",\"LLV\":\"\",\"IV\":\"\",\"LEC\":\"\",\"LPH\":\"\",\"M\":\"0\"}]},"
            + "\"COList\":{\"COCNT\":1,\"CO\":[\"CO1\"]},\"DINList\":{\"DINCNT\":0,\"DIN\":[]},\"ECList\":{\"ECCNT\":1,\"EC\":[\"EC1\"]},"
            + "\"FWList\":{\"FWCNT\":1,\"FW\":[\"FW1\"]},\"LTList\":{\"LTCNT\":0,\"LT\":[]},\"LVList\":{\"LVCNT\":1,\"LV\":[\"LV1\"]},"
            + "\"PHList\":{\"PHCNT\":1,\"PH\":[\"PH1\"]},\"PSList\":{\"PSCNT\":0,\"PS\":[]},\"TPList\":{\"TPCNT\":0,\"TP\":[]}}";


    /**
     * Builds one storage program with the given name, writing DS as a string. Every other field is
     * fixed, including a run window of 08:00 to 09:00.
     */
    static String program(String name, int ds) {
        return "{\"PNA\":\"" + name + "\",\"SCD\":0,\"HL\":\"80\",\"LL\":\"20\",\"LIO\":\"\",\"NT\":\"08:00\",\"LC\":-1,"
                + "\"PRI\":1,\"CR\":0,\"DS\":\"" + ds + "\",\"FW\":\"1\",\"ML\":\"10\",\"PHV\":\"6.5\",\"HOV\":\"10\",\"UPH\":0,\"UHO\":0,\"WM\":0,"
                + "\"RunDate\":{\"Mode\":0,\"StartDay\":\"2024-05-01\",\"WeekDay\":0,\"Interval\":1},"
                + "\"StartList\":[\"08:00\"],\"StopList\":[\"09:00\"]}";
    }

    /** The latest request of this type the controller received. */
    static JsonObject last(DeviceStandIn device, String msgType) {
        // Walks the received list backwards, so the newest matching request wins, and returns null
        // when none matches. Every received message must carry a MsgType; otherwise get returns
        // null and getAsString throws.
        List<JsonObject> received = device.received();
        for (int i = received.size() - 1; i >= 0; i--) {
            if (msgType.equals(received.get(i).get("MsgType").getAsString())) {
                return received.get(i);
            }
        }
        return null;
    }

    /** Taps the shown view with this text where it takes taps: itself or the nearest clickable parent. */
    static void tap(String text) throws ReflectiveOperationException {
        // Idling the main looper first runs pending posts, so a dialog or sheet opened by the
        // previous step is attached before the windows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // WindowManagerGlobal's mViews holds the root view of every attached window, dialogs and
        // pop-ups included. It is read by reflection and copied, so a click that adds or removes a
        // window does not change the list being walked.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<View> roots = new java.util.ArrayList<>((List<View>) views.get(instance));
        // Roots are tried from the last one added, so a dialog on top is searched before the
        // activity beneath it. A root that is not shown yields no match.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).isShown() ? find(roots.get(i), text) : null;
            // Climbs from the matching TextView to the first view with a click listener. If no
            // view in this root has one, the search moves on to the next root.
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                v.performClick();
                // Idling again lets the click's follow-up work, such as a new activity or a
                // request, run before the caller checks it.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // No root had a tappable match. The error lists each root's shown flag and texts to show
        // what was on screen.
        List<String> all = new java.util.ArrayList<>();
        for (View root : roots) {
            all.add(root.isShown() + ":" + DeviceScreens.texts(root));
        }
        throw new AssertionError("no view shows " + text + " " + all);
    }

    /** Taps the text once a pop-up has laid out its rows. */
    static void tapWhenShown(String text) throws Exception {
        // Makes up to 26 attempts, each after a 200 ms wait through a condition that is never
        // true, about 5.2 s in all. Earlier AssertionErrors are swallowed; the one from attempt 26
        // is rethrown.
        for (int i = 0; ; i++) {
            DeviceScreens.waitFor(() -> false, 200);
            try {
                tap(text);
                return;
            } catch (AssertionError e) {
                if (i == 25) {
                    throw e;
                }
            }
        }
    }

    /**
     * Depth-first, children in order, returning the first shown TextView whose text equals the
     * given one exactly. A hidden view prunes its whole subtree, and contentEquals compares
     * characters, so styled text still matches.
     */
    static View find(View view, String text) {
        if (!view.isShown()) {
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

    /**
     * Each run of the app is a new process on a device; Robolectric keeps the tests' statics, so
     * the event bus forgets the screens and services of the previous test's run.
     */
    static void newProcess() throws ReflectiveOperationException {
        // The private fields subscribers and mainHandler are reached by reflection by name, so
        // renaming either in the library would make this throw NoSuchFieldException. The
        // subscriber map is cleared and mainHandler set to null.
        org.simple.eventbus.EventBus bus = org.simple.eventbus.EventBus.getDefault();
        java.lang.reflect.Field subscribers = bus.getClass().getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((java.util.Map<?, ?>) subscribers.get(bus)).clear();
        java.lang.reflect.Field handler = bus.getClass().getDeclaredField("mainHandler");
        handler.setAccessible(true);
        handler.set(bus, null);
    }

    /** Opens the device as the home card does; the operating parameters were cached by an earlier visit. */
    static Host open(DeviceStandIn device) throws Exception {
        // Defaults to OPERAT, the set most tests rely on: two source tanks of height 100 and two
        // storage tanks of height 120.
        return open(device, OPERAT);
    }

    /** operat null: a fresh install, whose controller holds no parameters yet. */
    static Host open(DeviceStandIn device, String operat) throws Exception {
        // The bus reset runs before the Host is created and before any screen opens.
        newProcess();
        // Every open() registers the same device: user farmer, type 18, serial DS001, id 3, and
        // the name the home shows. Tests on another serial call openDevice again afterwards.
        DeviceScreens.openDevice("farmer", 18, "DS001", 3, "一号配肥机");
        MyApplication.deviceVersion = 30;
        Host host = new Host();
        host.grantPermissions();
        if (operat != null) {
            device.put("getOperatParmTopic", null, operat);
            UserManager.getInstance(host.app).getDeviceCache().setOperatParmJson(
                    "{\"MsgType\":\"getOperatParmTopic\",\"Code\":0,\"Data\":" + OPERAT + "}");
        }
        return host;
    }

    /**
     * Minimal parameter set with HostCfg HT 0. The first storage tank has an LLV of 20 and the
     * second an empty one.
     */
    static final String OPERAT = "{\"SourceCfg\":{\"CTCNT\":2,\"CTankCfg\":[{\"H\":\"100\",\"LLV\":\"10\"},{\"H\":\"100\",\"LLV\":\"10\"}]},"
            + "\"StorageTankCfg\":{\"STCNT\":2,\"STankCfg\":[{\"H\":\"120\",\"LLV\":\"20\"},{\"H\":\"120\",\"LLV\":\"\"}]},"
            + "\"HostCfg\":{\"HT\":0,\"WT\":\"0\"}}";

    /**
     * Wraps the checked ReflectiveOperationException so the call can sit inside wait lambdas,
     * which cannot throw it.
     */
    static List<String> texts(Host host) {
        try {
            return host.screenTexts();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * After today's program records are cleared, a status poll must not bring the cleared record
     * back. The test waits for a getStatusTopic sent after the clear, then checks that neither the
     * list nor the chart data holds the record.
     */
    @Test
    public void clearedProgramRecordsStayClearedWhileTheStatusIsPolled() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        device.put("getProRecordTopic", null, "[{\"Name\":\"1号储液罐程序\",\"SC\":0,\"Model\":0,\"StartTime\":\"" + today + " 08:00:00\","
                + "\"StopTime\":\"" + today + " 08:30:00\",\"Volum\":\"1.5\",\"Time\":1800}]");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin2).performClick();
            Activity records = host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> texts(host).contains("1号储液罐程序"), 5000));
            com.dorbevia.device.fragment.dsmart.record.DSProgramRecordFragment list = null;
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) records).getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof com.dorbevia.device.fragment.dsmart.record.DSProgramRecordFragment) {
                        list = (com.dorbevia.device.fragment.dsmart.record.DSProgramRecordFragment) c;
                    }
                }
            }
            list.btnClear.performClick();
            host.run(200);
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "clearIrriRecordTopic") != null && !texts(host).contains("1号储液罐程序"), 10000));

            // The status polled after the clear brings no cleared record back, in the list or the chart.
            int asked = device.received().size();
            // Only messages after the snapshot index count, so a status request sent before the
            // clear cannot satisfy the wait.
            assertTrue(DeviceScreens.waitFor(() -> device.received().subList(asked, device.received().size()).stream()
                    .anyMatch(m -> "getStatusTopic".equals(m.get("MsgType").getAsString())), 8000));
            // host.run(500) lets the poll's answer be handled before the list and chart are
            // checked.
            host.run(500);
            assertTrue(texts(host).toString(), !texts(host).contains("1号储液罐程序"));
            assertEquals(0, list.chartData.size());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * The program records chart holds one data set for the seeded record before the clear. It must
     * hold none once the clear request is sent and the row is gone.
     */
    @Test
    public void clearedProgramRecordsLeaveNoCurveInTheChart() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        device.put("getProRecordTopic", null, "[{\"Name\":\"1号储液罐程序\",\"SC\":0,\"Model\":0,\"StartTime\":\"" + today + " 08:00:00\","
                + "\"StopTime\":\"" + today + " 08:30:00\",\"Volum\":\"1.5\",\"Time\":1800}]");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin2).performClick();
            Activity records = host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> texts(host).contains("1号储液罐程序"), 5000));
            com.dorbevia.device.fragment.dsmart.record.DSProgramRecordFragment list = null;
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) records).getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof com.dorbevia.device.fragment.dsmart.record.DSProgramRecordFragment) {
                        list = (com.dorbevia.device.fragment.dsmart.record.DSProgramRecordFragment) c;
                    }
                }
            }
            // The LineChart is reached through the record fragment's chart fragment, by the
            // chart's view id.
            com.base.ui.view.charting.charts.LineChart chart = list.chartFragment.getView().findViewById(R.id.chart);
            assertEquals(1, chart.getData().getDataSetCount());
            list.btnClear.performClick();
            host.run(200);
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "clearIrriRecordTopic") != null && !texts(host).contains("1号储液罐程序"), 10000));
            host.run(300);
            // The cleared program's curve goes with its rows.
            assertEquals(0, chart.getData().getDataSetCount());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void operatingParametersReloadedOnResumeCloseTheirProgress() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 18, "DS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getValveTopic", null, "{\"ValveList\":[{\"ID\":\"V1\",\"Used\":true},{\"ID\":\"V2\",\"Used\":false}]}");
        Host host = open(device, PARAMS);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/DSmartMainActivity").navigation(host.app);
            DSmartMainActivity main = (DSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin3).performClick();
            Activity page = host.run(500);
            com.dorbevia.device.fragment.dsmart.DSRunParamFragment params = (com.dorbevia.device.fragment.dsmart.DSRunParamFragment)
                    ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("dsRunParamFragment");
            // DiSMART-8L, from the PARAMS host settings, marks that the host page has been filled.
            assertTrue(DeviceScreens.waitFor(() -> params.hostFragment != null && texts(host).contains("DiSMART-8L"), 10000));

            // Back on the page: the reload shows its progress, and the parameters' reply closes it.
            int asked = device.received().size();
            // pause() then resume() on host.current takes the front activity through its pause and
            // resume steps, as a return to the page would.
            host.current.pause().resume();
            assertTrue(DeviceScreens.waitFor(() -> device.received().subList(asked, device.received().size()).stream()
                    .anyMatch(m -> "getOperatParmTopic".equals(m.get("MsgType").getAsString())), 8000));
            // A full second gives the reply time to reach the page and close its progress before
            // the check.
            host.run(1000);
            assertTrue(texts(host).toString(), !texts(host).contains(page.getString(R.string.czz_)));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }
}
