/*
 * Drives the NSmart controller's screens under Robolectric. Each test gives a DeviceStandIn its
 * answers by message type, prepares the app with open() or newProcess(), opens a screen by its
 * ARouter path and then checks the views, the requests the controller received or, for web
 * screens, the JavaScript bridge. One CloudServer and one MqttBroker are started for the class and
 * shared by its tests, and their URLs are handed over as system properties. The helpers last(),
 * tap() and find() read requests by MsgType and press views by their text across every window,
 * dialogs included.
 */
package com.dorbevia.device.activity.nsmart;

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
 * The NSmart controller (type 17): its screens opened by their routes as the app opens them,
 * against the device stand-in through the app's MQTT service and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NSmartTest {

    /**
     * Shared by all tests of the class, started once in servers() and stopped once in stop();
     * nothing shown here resets them between tests, so users, farms and devices added to the
     * server stay for the rest of the run.
     */
    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        // The server starts before the broker, and stop() takes them down in the reverse order.
        server = CloudServer.start();
        broker = MqttBroker.start();
        // Both URLs are published under farmnet.server and farmnet.mqtt once, before the first
        // test opens any screen.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /**
     * Status reply most tests start from: Sys carries NT 08:30, which the home shows once a status
     * is pushed, and Alarm holds exactly one entry whose DET text is what the alarm tab lists.
     * Tests that need a Program array insert it with replace() in front of "Alarm".
     */
    static final String STATUS = "{\"Sys\":{\"NT\":\"08:30\",\"RPF\":0,\"SPT\":120,\"SRF\":0,\"UVC\":0},"
            + "\"Alarm\":[{\"TP\":1,\"NM\":\"1号罐\",\"STA\":\"2024-05-01 10:00\",\"DET\":\"液位低\"}]}";

    @Test
    public void homeShowsTabsStateAndAlarmBadgeAndStopsAll() throws Exception {
        // Uses the same type and number, 17 and NS001, that open() passes to
        // DeviceScreens.openDevice.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        // A put with a null selector sets the DeviceStandIn's answer to getStatusTopic.
        device.put("getStatusTopic", null, STATUS);
        Host host = open(device);
        // Here the app's MQTT service is created before navigation; the banner test instead
        // creates it after the home is already shown.
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            // host.run returns the activity then in front, which the casts below take to be the
            // home.
            Activity main = host.run(1000);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((NSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            assertTrue(main instanceof NSmartMainActivity);
            List<String> texts = host.screenTexts();
            // The device's name goes to the title bar's left text (which the bar keeps hidden).
            assertEquals("一号消毒机", ((NSmartMainActivity) main).titleBar.getLeftText().getText().toString());
            // Five tabs; the other tests use index 1 as the program tab, 3 as the alarm tab and 4
            // as the menu.
            assertEquals(5, ((NSmartMainActivity) main).tabLayout.getTabCount());
            // pushStatusUntil returns whether the home came to show NT's 08:30; on failure the
            // message shows the requests received and the screen texts, which tells a silent
            // device from a wrong screen.
            boolean got = DeviceScreens.pushStatusUntil(device, () -> texts(host).contains("08:30"));
            assertTrue(device.received() + " " + texts(host), got);
            // The alarm the status carries lights the alarm tab's badge.
            View badge = ((NSmartMainActivity) main).tabLayout.getTabAt(3).getCustomView().findViewById(R.id.iv_tab_red);
            assertEquals(View.VISIBLE, badge.getVisibility());

            // Full-screen toggle hides the title, tabs and bar.
            org.simple.eventbus.EventBus.getDefault().post(new event2.ApiResult(2, ""), "ChangeScreen");
            host.run(100);
            assertEquals(View.GONE, ((NSmartMainActivity) main).tabLayout.getVisibility());
            // The ApiResult's first value picks the mode of a ChangeScreen event: 2 above made the
            // layout full screen, 1 puts the title, tabs and bar back before the stop step uses
            // them.
            org.simple.eventbus.EventBus.getDefault().post(new event2.ApiResult(1, ""), "ChangeScreen");
            host.run(100);

            // Stop: in automatic mode the choices are stop, pause and close automatic control.
            main.findViewById(R.id.lint_stop).performClick();
            // tap() idles the main looper first, so the choice dialog the stop click opened is
            // attached before its option is pressed by exact text.
            tap("关闭自动控制");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "stopControlTopic") != null, 3000));
            JsonObject stop = last(device, "stopControlTopic");
            // Closing automatic control goes out as Code 4 with Data 20; the running-program
            // test's first choice sends Code 1 with the same Data.
            assertEquals(4, stop.get("Code").getAsInt());
            assertEquals(20, stop.get("Data").getAsInt());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void connectionBannerShowsTheLinkComingUpThenHides() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        Host host = open(device);
        ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
        // No MQTT service exists yet when the home is first shown, so whatever the banner shows
        // comes from the service created just below.
        NSmartMainActivity main = (NSmartMainActivity) host.run(500);
        // The app's MQTT service comes up while the home is shown and reports its link.
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // The two waits run in order: the banner must first be visible with the success text
            // within three seconds, and only then go GONE within five more.
            assertTrue(DeviceScreens.waitFor(() -> main.tvTips.getVisibility() == View.VISIBLE
                    && "连接MQTT服务器,成功!".equals(main.tvTips.getText().toString()), 3000));
            assertTrue(DeviceScreens.waitFor(() -> main.tvTips.getVisibility() == View.GONE, 5000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void programListOpensAProgramWhoseEditIsSentToTheController() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        // CTCNT 2 with two programs from program(), at DS 300 and 200; both start with LL 20, and
        // the edit below changes it only for the first.
        device.put("getStorageProTopic", null, "{\"CTCNT\":2,\"DINList\":[\"DI1\"],\"ProList\":["
                + program("1号储液罐", 300) + "," + program("2号储液罐", 200) + "]}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((NSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            // Page 1 of the view pager is the program tab; its list may take up to ten seconds to
            // show both names.
            main.viewPager.setCurrentItem(1);
            assertTrue(texts(host).toString(), DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("1号储液罐", "2号储液罐")), 10000));

            // Tapping a program's name opens NSProgramDetailActivity for that program.
            tap("1号储液罐");
            Activity detail = host.run(500);
            assertTrue(detail instanceof NSProgramDetailActivity);
            // The low level that starts refilling, within the tank's height (120 cm).
            detail.findViewById(R.id.lin5).performClick();
            host.run(200);
            // DeviceScreens.shown finds the view with this id in the dialog now on screen. 50 is
            // under the first storage tank's H of 120 in OPERAT, so it is kept as typed.
            android.widget.EditText et = DeviceScreens.shown(R.id.et);
            et.setText("50");
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            host.run(200);
            // right_text saves: the app publishes modifyStorageProTopic, and the DeviceStandIn's
            // stored program list changes with it.
            detail.findViewById(R.id.right_text).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyStorageProTopic") != null, 3000));
            // Selector 11 reads back what the DeviceStandIn now holds for getStorageProTopic: the
            // first program's LL is 50 and the second keeps program()'s 20, so the save touched
            // only the edited program.
            JsonObject stored = device.get("getStorageProTopic", 11).getAsJsonObject();
            assertEquals("50", stored.getAsJsonArray("ProList").get(0).getAsJsonObject().get("LL").getAsString());
            assertEquals("20", stored.getAsJsonArray("ProList").get(1).getAsJsonObject().get("LL").getAsString());
            // The detail screen finishes itself after the save is sent.
            assertTrue(DeviceScreens.waitFor(detail::isFinishing, 3000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void programTabOnAFreshInstallHasTheControllerAskedAgainThenListsThePrograms() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getStorageProTopic", null, "{\"CTCNT\":2,\"DINList\":[\"DI1\"],\"ProList\":["
                + program("1号储液罐", 300) + "," + program("2号储液罐", 200) + "]}");
        // open(device, null) sets no getOperatParmTopic answer and leaves the app's cache empty,
        // as on a fresh install.
        Host host = open(device, null);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            // The controller, still starting, leaves the home's first request unanswered; the pages come up after its wait.
            assertTrue(DeviceScreens.waitFor(() -> last(device, "getOperatParmTopic") != null, 3000));
            // The answer is set only after the first request has been seen, so that first request
            // stays unanswered and a later one gets OPERAT.
            device.put("getOperatParmTopic", null, OPERAT);
            // Fragment 1, the program tab, has a view once the pages are up.
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(1).getView() != null, 8000));
            // The program tab, finding nothing cached, has the home ask again, and the answer is kept.
            assertTrue(DeviceScreens.waitFor(() -> UserManager.getInstance(host.app).getDeviceCache()
                    .getOperatParmJson().contains("StorageTankCfg"), 5000));
            main.viewPager.setCurrentItem(1);
            assertTrue(texts(host).toString(), DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("1号储液罐", "2号储液罐")), 10000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void aProgramOpenedBeforeTheControllerSentItsParametersSaysSoAndCloses() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getStorageProTopic", null, "{\"CTCNT\":2,\"DINList\":[\"DI1\"],\"ProList\":["
                + program("1号储液罐", 300) + "," + program("2号储液罐", 200) + "]}");
        // Nothing ever answers getOperatParmTopic and nothing is cached, so the program list still
        // loads from getStorageProTopic but a program cannot open.
        Host host = open(device, null);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            // The controller never answers for its parameters; the pages come up after the wait.
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(1).getView() != null, 8000));
            main.viewPager.setCurrentItem(1);
            assertTrue(texts(host).toString(), DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("1号储液罐", "2号储液罐")), 10000));
            tap("1号储液罐");
            Activity detail = host.run(500);
            // The detail must not open: the front activity is something else and the latest toast
            // carries the empty-data message.
            assertTrue(String.valueOf(detail), !(detail instanceof NSProgramDetailActivity));
            assertEquals("数据为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void manualRunSendsOneProgramPerCachedStorageTank() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        // open(device) caches OPERAT, whose StorageTankCfg has STCNT 2, so the manual run screen
        // lists one program per storage tank, two in all.
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            Activity main = host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((NSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            main.findViewById(R.id.lin_manual).performClick();
            Activity run = host.run(500);
            assertTrue(run instanceof NSRunProgramActivity);
            // The program names number the tanks from 1 with a '#'; the SID checked below is read
            // off the second entry of the sent list.
            assertTrue(texts(host).toString(), texts(host).containsAll(List.of("1#储液罐程序", "2#储液罐程序")));
            run.findViewById(R.id.btn_sure).performClick();
            assertTrue(device.received() + "", DeviceScreens.waitFor(() -> last(device, "runProTopic") != null, 3000));
            // Data of the latest runProTopic request holds ProList with two entries, and the
            // second entry carries SID 1.
            JsonObject sent = last(device, "runProTopic").getAsJsonObject("Data");
            assertEquals(2, sent.getAsJsonArray("ProList").size());
            assertEquals(1, sent.getAsJsonArray("ProList").get(1).getAsJsonObject().get("SID").getAsInt());
            assertTrue(DeviceScreens.waitFor(run::isFinishing, 3000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void alarmsNowStopAndRecordsClear() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        // One alarm record with STA, END and DET; its DET text must show on the records page and
        // be gone after the clear.
        device.put("getAlarmRecordTopic", null, "{\"AlarmRdList\":[{\"STA\":\"2024-04-01 09:00\",\"END\":\"2024-04-01 09:30\",\"DET\":\"EC超限\"}]}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((NSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            // Tab 3 is the alarm tab; its first inner page lists the current alarms from the
            // pushed status.
            main.viewPager.setCurrentItem(3);
            assertTrue(device.received() + " " + texts(host), DeviceScreens.pushStatusUntil(device, () -> texts(host).contains("液位低")));
            // find returns the TextView with the alarm's exact text; the loop climbs to the first
            // long-clickable ancestor, the row, and stops at the root if none is.
            View row = find(main.getWindow().getDecorView(), "液位低");
            while (!row.isLongClickable() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            row.performLongClick();
            // The confirm button of the dialog the long press opened is looked up by an id from
            // com.base.R, not the device module's R.
            host.run(200);
            ((View) DeviceScreens.shown(com.base.R.id.btn_sure)).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "stopAlarmTopic") != null, 3000));
            // The stop request names the alarm by AlarmDetails, which carries the DET of STATUS's
            // single alarm.
            assertEquals("液位低", last(device, "stopAlarmTopic").getAsJsonObject("Data").get("AlarmDetails").getAsString());

            com.dorbevia.device.fragment.nsmart.NSAlarmFragment alarms = (com.dorbevia.device.fragment.nsmart.NSAlarmFragment) main.fragments.get(3);
            // Inner page 1 is the alarm records list, filled from getAlarmRecordTopic.
            alarms.viewpager.setCurrentItem(1);
            assertTrue(DeviceScreens.waitFor(() -> texts(host).contains("EC超限"), 5000));

            // Clearing the records: the controller is told, and its answer empties the list.
            ((com.dorbevia.device.fragment.nsmart.alarm.NSAlarmRecordFragment) alarms.fragments.get(1)).btnClear.performClick();
            // Both must hold at the same check: the clear request was sent and the record's text
            // no longer shows.
            assertTrue(DeviceScreens.waitFor(() -> last(device, "clearAlarmTopic") != null && !texts(host).contains("EC超限"), 5000));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void alarmTabKeepsItsFourPagesWhenItsViewIsMadeAgainAndWhenTheScreenIsRecreated() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(3);
            host.run(200);
            com.dorbevia.device.fragment.nsmart.NSAlarmFragment alarms = (com.dorbevia.device.fragment.nsmart.NSAlarmFragment) main.fragments.get(3);
            // The tab's view is taken down and made again on the same fragment, as when it comes
            // back from the back stack.
            main.getSupportFragmentManager().beginTransaction().detach(alarms).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(alarms).commitNow();
            host.run(200);
            // The rebuilt view must still count exactly four pages, neither more nor fewer than
            // before the detach.
            assertEquals(4, alarms.viewpager.getAdapter().getCount());

            // A rotation: the system re-creates the screen and its page fragments from the saved state.
            NSmartMainActivity shown = (NSmartMainActivity) host.current.recreate().get();
            // The same host now holds the re-created screen.
            host.run(300);
            com.dorbevia.device.fragment.nsmart.NSAlarmFragment restored = null;
            // The re-created screen has new fragment objects, so the old alarms reference is of no
            // use; the loop takes the last NSAlarmFragment the manager holds, and if there is none
            // restored stays null and the count check fails.
            for (androidx.fragment.app.Fragment page : shown.getSupportFragmentManager().getFragments()) {
                if (page instanceof com.dorbevia.device.fragment.nsmart.NSAlarmFragment) {
                    restored = (com.dorbevia.device.fragment.nsmart.NSAlarmFragment) page;
                }
            }
            assertEquals(4, restored.viewpager.getAdapter().getCount());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void liteWebPageReadsTheDeviceThroughItsBridgeAndGoesBack() throws Exception {
        // No DeviceStandIn or MQTT service: newProcess() and openDevice prepare the app directly,
        // with type 34 and the display number NSL001 the bridge must echo.
        newProcess();
        DeviceScreens.openDevice("farmer", 34, "NSL001", 9, "一号消毒机Lite");
        // authCode is set on MyApplication before the screen opens, and the bridge's JSON hands it
        // back.
        MyApplication.authCode = "AUTH-9";
        Host host = new Host();
        ARouter.getInstance().build("/device/NSmartLiteWebActivity").navigation(host.app);
        com.dorbevia.device.activity.nsmart_aly_lite.web.NSmartLiteWebActivity page =
                (com.dorbevia.device.activity.nsmart_aly_lite.web.NSmartLiteWebActivity) host.run(500);
        // x5Webview.getView() yields an android WebView whose Robolectric shadow records the last
        // loaded URL and the JavaScript interfaces added to it.
        android.webkit.WebView web = (android.webkit.WebView) page.fragment.x5Webview.getView();
        assertEquals("https://h5.app.example/h5/#/pages/home/dvRoute/dvRoute", shadowOf(web).getLastLoadedUrl());
        // The bridge is looked up by the name androidInfo, and its getJson and androidBack methods
        // are found by name through reflection, the way the page's JavaScript reaches them.
        Object bridge = shadowOf(web).getJavascriptInterface("androidInfo");
        JsonObject json = com.google.gson.JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        assertEquals("一号消毒机Lite", json.get("deviceName").getAsString());
        assertEquals("NSL001", json.get("DisplayNo").getAsString());
        assertEquals("AUTH-9", json.get("authCode").getAsString());
        // DevType comes back as a string even though openDevice was given the int 34.
        assertEquals("34", json.get("DevType").getAsString());

        // androidBack closes the screen: after a short run the activity is finishing.
        bridge.getClass().getMethod("androidBack").invoke(bridge);
        host.run(300);
        assertTrue(page.isFinishing());
    }

    @Test
    public void acidCurveOfTheRunningProgramIsAskedFromItsStartAndDrawn() throws Exception {
        // This status adds one Program entry with NA, ST and an empty ET; the curve page asks for
        // plot data from that ST.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, "{\"Sys\":{\"NT\":\"08:30\",\"RPF\":0,\"SPT\":120,\"SRF\":0,\"UVC\":0},\"Alarm\":[],"
                + "\"Program\":[{\"NA\":\"调酸\",\"ST\":\"2024.05.01 08:00:00\",\"ET\":\"\",\"SC\":0,\"SM\":0,\"VL\":\"1\"}]}");
        // Three pH and three flow samples with IT 60 from 08:00:00, so the labels fall at
        // 08:00:00, 08:01:00 and 08:02:00, each 60 seconds on; TM is empty and the chart ends up
        // with two series.
        device.put("getPlotDataTopic", null, "{\"ST\":\"08:00:00\",\"IT\":60,\"PHSet\":\"6.0\",\"PH\":[\"6.8\",\"6.3\",\"6.0\"],"
                + "\"FW\":[\"1.0\",\"1.2\",\"1.1\"],\"TM\":[]}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((NSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> texts(host).contains("08:30")));
            // lin_chart on the home opens NSBaseFragmentActivity, where AcidChartFragment is found
            // under the tag acidChartFragment.
            main.findViewById(R.id.lin_chart).performClick();
            Activity curve = host.run(500);
            assertTrue(curve instanceof com.dorbevia.device.activity.nsmart.base.NSBaseFragmentActivity);
            com.dorbevia.device.fragment.nsmart.chart.AcidChartFragment chart = (com.dorbevia.device.fragment.nsmart.chart.AcidChartFragment)
                    ((androidx.fragment.app.FragmentActivity) curve).getSupportFragmentManager().findFragmentByTag("acidChartFragment");
            assertTrue(DeviceScreens.waitFor(() -> chart.dataBean != null, 5000));
            // The getPlotDataTopic request's Data is the running program's ST exactly as the
            // status wrote it, date and time together.
            assertEquals("2024.05.01 08:00:00", last(device, "getPlotDataTopic").get("Data").getAsString());
            // pH and flow, one point a sample, the labels a minute (IT) apart from the start.
            assertEquals(2, chart.lineData.getDataSetCount());
            // Series 0 has one entry per pH sample, three here.
            assertEquals(3, chart.lineData.getDataSetByIndex(0).getEntryCount());
            assertEquals(List.of("2024.05.01 08:00:00", "2024.05.01 08:01:00", "2024.05.01 08:02:00"), chart.timeLabels);
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void acidCurveWithNoDateKeepsItsEmptyViewWhenASeriesIsTapped() throws Exception {
        // Opened straight by its route with a title, an empty time and type 4; no DeviceStandIn or
        // MQTT service exists in this test.
        newProcess();
        DeviceScreens.openDevice("farmer", 17, "NS001", 4, "一号消毒机");
        Host host = new Host();
        ARouter.getInstance().build("/device/NSBaseFragmentActivity").withString("title", "调酸曲线")
                .withString("time", "").withInt("type", 4).navigation(host.app);
        Activity curve = host.run(500);
        com.dorbevia.device.fragment.nsmart.chart.AcidChartFragment chart = (com.dorbevia.device.fragment.nsmart.chart.AcidChartFragment)
                ((androidx.fragment.app.FragmentActivity) curve).getSupportFragmentManager().findFragmentByTag("acidChartFragment");
        // No curve was asked for, so none has come: a tap on the pH box has nothing to draw.
        chart.cbPh.setPressed(true);
        // cbPh is pressed and then clicked as a finger would; afterwards the multi-state view must
        // still be empty.
        chart.cbPh.performClick();
        host.run(100);
        assertEquals(com.lib.fastkit.ui.view.page_stateview.MultiStateView.VIEW_STATE_EMPTY, chart.multiStateView.getViewState());
    }

    @Test
    public void refillLevelAboveTheTankIsHeldToItsHeight() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        // DINList is empty and ProList has a single program, with LL 20 from program().
        device.put("getStorageProTopic", null, "{\"CTCNT\":2,\"DINList\":[],\"ProList\":[" + program("1号储液罐", 300) + "]}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            // The pages come up once the controller has answered with its parameters.
            assertTrue(DeviceScreens.waitFor(() -> ((NSmartMainActivity) main).fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(1);
            assertTrue(DeviceScreens.waitFor(() -> texts(host).contains("1号储液罐"), 5000));
            tap("1号储液罐");
            Activity detail = host.run(500);
            detail.findViewById(R.id.lin5).performClick();
            host.run(200);
            android.widget.EditText et = DeviceScreens.shown(R.id.et);
            // 200 is above the first storage tank's H of 120 in OPERAT, so the detail shows 120
            // and the save carries LL 120 rather than 200.
            et.setText("200");
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            host.run(200);
            // The tank is 120 cm high (its H in the cached parameters).
            assertEquals("120", ((android.widget.TextView) detail.findViewById(R.id.tv5)).getText().toString());
            detail.findViewById(R.id.right_text).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyStorageProTopic") != null, 3000));
            // The value read back from the DeviceStandIn is the held 120.
            assertEquals("120", device.get("getStorageProTopic", 11).getAsJsonObject().getAsJsonArray("ProList").get(0).getAsJsonObject().get("LL").getAsString());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void webScreenLoadsTheDeviceRouteAndItsBridgeGivesTheJsonAndGoesBack() throws Exception {
        // Opened like the Lite screen but for type 17; this bridge also reports the status bar
        // fields and the server's URL.
        newProcess();
        DeviceScreens.openDevice("farmer", 17, "NS001", 4, "一号消毒机");
        Host host = new Host();
        ARouter.getInstance().build("/device/NSmartWebActivity").navigation(host.app);
        com.dorbevia.device.activity.nsmart.web.NSmartWebActivity page =
                (com.dorbevia.device.activity.nsmart.web.NSmartWebActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) page.webFragment.x5Webview.getView();
        assertEquals("https://h5.app.example/h5/#/pages/home/dvRoute/dvRoute", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("androidInfo");
        JsonObject json = com.google.gson.JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        // isNoStatusBar is true and statusBarHeight is the string 30; the test does not vary
        // either.
        assertTrue(json.toString(), json.get("isNoStatusBar").getAsBoolean());
        assertEquals("30", json.get("statusBarHeight").getAsString());
        assertEquals("一号消毒机", json.get("deviceName").getAsString());
        assertEquals("NS001", json.get("DisplayNo").getAsString());
        assertEquals("17", json.get("DevType").getAsString());
        // apiUrl is the URL given to farmnet.server in servers(), with a trailing slash added.
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());

        bridge.getClass().getMethod("androidBack").invoke(bridge);
        host.run(300);
        assertTrue(page.isFinishing());
    }

    @Test
    public void webAndLiteWebScreensOpenLinksToOtherSitesInTheBrowser() throws Exception {
        newProcess();
        Host host = new Host();
        // Each row gives the device type, the display number and the route of one web screen; both
        // screens go through the same checks on one Host.
        String[][] screens = {{"17", "NS001", "/device/NSmartWebActivity"}, {"34", "NSL001", "/device/NSmartLiteWebActivity"}};
        for (String[] screen : screens) {
            // openDevice runs again for each row, so the app holds that row's type and number
            // before the screen is opened.
            DeviceScreens.openDevice("farmer", Integer.parseInt(screen[0]), screen[1], 4, "一号消毒机");
            ARouter.getInstance().build(screen[2]).navigation(host.app);
            android.app.Activity page = host.run(500);
            // The two activities keep their fragment under different fields, webFragment and
            // fragment, so the WebView is reached by the activity's class.
            android.webkit.WebView web = (android.webkit.WebView) (page instanceof com.dorbevia.device.activity.nsmart.web.NSmartWebActivity
                    ? ((com.dorbevia.device.activity.nsmart.web.NSmartWebActivity) page).webFragment.x5Webview.getView()
                    : ((com.dorbevia.device.activity.nsmart_aly_lite.web.NSmartLiteWebActivity) page).fragment.x5Webview.getView());
            android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
            // The last loaded URL is the page's own route; cutting it at '#' leaves site and path,
            // to which a different route is appended.
            String url = shadowOf(web).getLastLoadedUrl();
            // Another page of the page's own site loads in place.
            assertEquals(screen[2], false, client.shouldOverrideUrlLoading(web, url.substring(0, url.indexOf('#')) + "#/pages/home/help"));
            // A link to another site (a manual, a maker's page) opens in the browser.
            assertTrue(screen[2], client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
            // getNextStartedActivity returns the intent the WebViewClient started for the other
            // site, which must be an ACTION_VIEW carrying that URL.
            android.content.Intent browser = shadowOf(host.app).getNextStartedActivity();
            assertEquals(screen[2], android.content.Intent.ACTION_VIEW, browser.getAction());
            assertEquals(screen[2], "https://www.example.org/manual", browser.getDataString());
            // The page is finished before the next row, so the second screen comes to the front of
            // the same Host.
            page.finish();
            host.run(100);
        }
    }

    @Test
    public void sensorHistoryChartFromTheMenuShowsTodaysServerReadings() throws Exception {
        // The CloudServer gets a user, farm, unit and controller; the controller's sensor has a PH
        // kind with two readings at 00:10 and 00:20 of today.
        CloudServer.User member = server.addUser("nschart", "123456", "13800000117", "农户");
        member.authCode = "AUTH-NSC";
        CloudServer.Device controller = server.addDevice(server.addUnit(server.addFarm(member, "消毒农场"), "一区"), 17, "NS001", "一号消毒机");
        CloudServer.Kind ph = server.addKind(server.addSensor(controller, "水质传感器", 1), 2, "PH", "");
        // formatNow with yyyy-MM-dd gives today's date in the server's form, so both readings fall
        // on the current day.
        String today = app.util2.DateUtils.formatNow("yyyy-MM-dd");
        ph.readings.add(new CloudServer.Reading(today + " 00:10:00", 6.5f));
        ph.readings.add(new CloudServer.Reading(today + " 00:20:00", 7.2f));
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        // STATUS with an empty Program array inserted before Alarm.
        device.put("getStatusTopic", null, STATUS.replace("\"Alarm\"", "\"Program\":[],\"Alarm\""));
        Host host = open(device);
        // These three are set after open(), which itself calls openDevice, so they are the values
        // in place when the screen opens: the CloudServer's user, farm and device.
        MyApplication.authCode = member.authCode;
        MyApplication.farmId = controller.farmId;
        MyApplication.deviceId = controller.id;
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            // Tab 4 is the menu; the tests here open the sensor history from lin1, the records
            // from lin2, the operating parameters from lin3 and the device page from lin4.
            main.viewPager.setCurrentItem(4);
            host.run(300);
            // The menu's first row opens the sensor history page.
            main.fragments.get(4).getView().findViewById(R.id.lin1).performClick();
            Activity page = host.run(500);
            assertTrue(page instanceof com.dorbevia.device.activity.nsmart.base.NSBaseFragmentActivity);
            com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment chart =
                    (com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment) ((androidx.fragment.app.FragmentActivity) page)
                            .getSupportFragmentManager().findFragmentByTag("baseHistoryChartFragment");
            // The wait needs one series with at least two points; the check below then only asks
            // that both added values are among them.
            assertTrue(DeviceScreens.waitFor(() -> chart.lineData != null && chart.lineData.getDataSetCount() == 1
                    && chart.lineData.getDataSetByIndex(0).getEntryCount() >= 2, 8000));
            com.base.ui.view.charting.interfaces.datasets.ILineDataSet line = chart.lineData.getDataSetByIndex(0);
            assertEquals("PH", line.getLabel());
            // Collects every point's y value in the series' order.
            List<Float> ys = new java.util.ArrayList<>();
            for (int i = 0; i < line.getEntryCount(); i++) {
                ys.add(line.getEntryForIndex(i).getY());
            }
            assertTrue(ys.toString(), ys.containsAll(List.of(6.5f, 7.2f)));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void programRecordsOfTheDayShowAsListAndStepChart() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS.replace("\"Alarm\"", "\"Program\":[],\"Alarm\""));
        // The records page writes dates as yyyy.MM.dd with dots, unlike the server's dashes above;
        // today's date in this form names the record and is what the request must ask for.
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        // One record from 09:00:00 to 09:20:00 with Volum 2.5 and Time 1200, which is those twenty
        // minutes in seconds.
        device.put("getProRecordTopic", null, "[{\"Name\":\"1号消毒程序\",\"SC\":0,\"Model\":0,\"StartTime\":\"" + today + " 09:00:00\","
                + "\"StopTime\":\"" + today + " 09:20:00\",\"Volum\":\"2.5\",\"Time\":1200}]");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin2).performClick();
            Activity page = host.run(500);
            com.dorbevia.device.fragment.nsmart.NSRecordFragment records = (com.dorbevia.device.fragment.nsmart.NSRecordFragment)
                    ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("nsRecordFragment");
            // The row shows the name and a span made of the clock parts of StartTime and StopTime.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("1号消毒程序", "09:00:00-09:20:00")), 10000));
            JsonObject asked = last(device, "getProRecordTopic");
            assertEquals(today, asked.getAsJsonObject("Data").get("Date").getAsString());

            // The chart: one flat step from start to stop at the record's volume.
            com.dorbevia.device.fragment.nsmart.record.NSProgramRecordFragment list =
                    (com.dorbevia.device.fragment.nsmart.record.NSProgramRecordFragment) records.fragments.get(0);
            list.getView().findViewById(R.id.iv_chart).performClick();
            host.run(300);
            assertTrue(list.showingChart);
            // Two chart points for the one record: the flat step's start and its stop, both at the
            // record's volume.
            assertEquals(2, list.chartBeans.size());

            // A program the controller is running now is listed first, marked running, before the stored ones.
            device.put("getStatusTopic", null, STATUS.replace("\"Alarm\"", "\"Program\":[{\"NA\":\"2号消毒程序\",\"SM\":0,\"SC\":0,"
                    + "\"ST\":\"" + today + " 10:00:00\",\"ET\":\"----\",\"VL\":\"0.5\"}],\"Alarm\""));
            // The new status is pushed until mergedList holds two entries, the running program and
            // the stored record.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> list.mergedList.size() == 2));
            assertEquals("2号消毒程序", list.mergedList.get(0).getName());
            assertTrue(list.mergedList.get(0).isRun());
            assertEquals("1号消毒程序", list.mergedList.get(1).getName());

            // A record's row opens its acid curve, asked from the record's start.
            list.getView().findViewById(R.id.iv_chart).performClick();
            host.run(300);
            Taps.row(list.recyclerView2, 1).findViewById(R.id.lin_parent).performClick();
            Activity curve = host.run(500);
            assertTrue(((androidx.fragment.app.FragmentActivity) curve).getSupportFragmentManager().findFragmentByTag("acidChartFragment") != null);
            assertTrue(DeviceScreens.waitFor(() -> last(device, "getPlotDataTopic") != null, 5000));
            // The curve is asked from the stored record's StartTime, not from the running
            // program's ST.
            assertEquals(today + " 09:00:00", last(device, "getPlotDataTopic").get("Data").getAsString());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void droppedRecordsOverHttpListedAndDeleted() throws Exception {
        // A second user with a controller NS002; two offline records for today, and the later one
        // is kept to check its removal.
        CloudServer.User member = server.addUser("nsdrop", "123456", "13800000017", "农户");
        member.authCode = "AUTH-NS";
        CloudServer.Device controller = server.addDevice(server.addUnit(server.addFarm(member, "消毒农场"), "一区"), 17, "NS002", "二号消毒机");
        String today = app.util2.DateUtils.formatNow("yyyy-MM-dd");
        server.addOffline(controller, "网络断开", today + " 01:00:00", today + " 01:20:00");
        CloudServer.Offline later = server.addOffline(controller, "电源断开", today + " 02:00:00", today + " 02:05:00");
        // This DeviceStandIn answers as NS002, and the openDevice call below moves the app from
        // open()'s NS001 to this controller and its CloudServer id.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS002");
        device.put("getStatusTopic", null, STATUS);
        Host host = open(device);
        DeviceScreens.openDevice("nsdrop", 17, "NS002", controller.id, "二号消毒机");
        // The auth code goes into the app's settings and into MyApplication before navigation.
        UserManager.getInstance(host.app).getSettings().setAuthCode(member.authCode);
        MyApplication.authCode = member.authCode;
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(3);
            host.run(200);
            com.dorbevia.device.fragment.nsmart.NSAlarmFragment alarms = (com.dorbevia.device.fragment.nsmart.NSAlarmFragment) main.fragments.get(3);
            // Inner page 2 of the alarm tab lists dropped records fetched from the CloudServer.
            alarms.viewpager.setCurrentItem(2);
            com.dorbevia.device.fragment.nsmart.alarm.NSDroppedRecordsFragment dropped =
                    (com.dorbevia.device.fragment.nsmart.alarm.NSDroppedRecordsFragment) alarms.fragments.get(2);
            assertTrue(DeviceScreens.waitFor(() -> dropped.records.size() == 2, 5000));
            // Row 0 holds the later record, so the list runs newest first; its texts carry the
            // details and both times behind their labels.
            assertTrue(DeviceScreens.texts(Taps.row(dropped.recyclerView, 0)).containsAll(
                    List.of("电源断开", "掉线开始时间:" + today + " 02:00:00", "掉线结束时间:" + today + " 02:05:00")));

            // Delete the newest: the server drops it and the page shows what is left.
            Taps.row(dropped.recyclerView, 0).findViewById(R.id.lin_parent).performLongClick();
            host.run(100);
            ((View) DeviceScreens.shown(R.id.lin_u1)).performClick();
            assertTrue(DeviceScreens.waitFor(() -> dropped.records.size() == 1, 5000));
            // The CloudServer no longer holds the deleted record, and the one left on the page is
            // the earlier one.
            assertTrue(!controller.offline.contains(later));
            assertEquals("网络断开", dropped.records.get(0).getDetails());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void alarmSettingsShowTheControllersAlarmsAndAnAddedOneIsSent() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        // One alarm on the first type with Condition 0, Value 10 and Handle 2; the page must show
        // its number, type, condition, the value in cm and its handling.
        device.put("getAlarmConfigTopic", null, "{\"AlarmValve\":\"\",\"TypeList\":[\"液位\",\"EC\"],"
                + "\"AlarmList\":[{\"Name\":\"液位\",\"Condition\":0,\"Value\":\"10\",\"Handle\":2}]}");
        // One valve, V1, marked as used.
        device.put("getValveTopic", null, "{\"ValveList\":[{\"ID\":\"V1\",\"Used\":true}]}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(3);
            host.run(200);
            com.dorbevia.device.fragment.nsmart.NSAlarmFragment alarms = (com.dorbevia.device.fragment.nsmart.NSAlarmFragment) main.fragments.get(3);
            // Inner page 3 is the alarm settings; it also asks for the valves, so the
            // getValveTopic request is awaited before the add.
            alarms.viewpager.setCurrentItem(3);
            assertTrue(device.received() + " " + texts(host), DeviceScreens.waitFor(
                    () -> texts(host).containsAll(List.of("报警1", "液位", "小于", "10cm", "报警&停止", "不启用")), 10000));
            assertTrue(DeviceScreens.waitFor(() -> last(device, "getValveTopic") != null, 10000));

            // Adding an alarm sends the whole list at once, then reloads it from the controller.
            alarms.fragments.get(3).getView().findViewById(R.id.btn_add).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyAlarmConfigTopic") != null, 10000));
            assertTrue(texts(host).toString(), DeviceScreens.waitFor(() -> texts(host).contains("报警2"), 10000));
            // Selector 0 reads back the saved list: two alarms, the new second one on the first
            // type with Value 0.
            com.google.gson.JsonArray stored = device.get("getAlarmConfigTopic", 0).getAsJsonObject().getAsJsonArray("AlarmList");
            assertEquals(2, stored.size());
            assertEquals("液位", stored.get(1).getAsJsonObject().get("Name").getAsString());
            assertEquals("0", stored.get(1).getAsJsonObject().get("Value").getAsString());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void timeZoneSavedBeforeTheControllerAnswersSendsNothing() throws Exception {
        // Neither getStatusTopic nor getTimeZoneTopic has an answer set, so nothing the page asks
        // for comes back.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // The time zone page is opened straight by its route with a title.
            ARouter.getInstance().build("/device/NSLatitudeSetActivity").withString("title", "时区经纬度").navigation(host.app);
            NSLatitudeSetActivity set = (NSLatitudeSetActivity) host.run(500);
            // The controller holds no time zone, so getTimeZoneTopic goes unanswered; then the save is tapped.
            assertTrue(DeviceScreens.waitFor(() -> last(device, "getTimeZoneTopic") != null, 3000));
            set.findViewById(R.id.right_text).performClick();
            host.run(300);
            // Saving without an answer must publish nothing: last finds no modifyTimeZoneTopic
            // request.
            assertTrue(last(device, "modifyTimeZoneTopic") == null);
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void devicePageListsSensorsAndBoardsWithTheirConnection() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        // One sensor with RN, AD 7 and TP 1283, and two VL boards, the first online and the second
        // not; the other board lists are empty.
        device.put("getDeviceTopic", null, "{\"SensorList\":{\"SensorNum\":1,\"SenList\":[{\"RN\":\"主管流量\",\"AD\":7,\"TP\":1283}]},"
                + "\"VLBoardList\":{\"VLList\":[{\"ONLine\":true},{\"ONLine\":false}]},\"VF5BoardList\":{\"VF5List\":[]},"
                + "\"ECBoardList\":{\"ECList\":[]},\"PHBoardList\":{\"PHList\":[]},\"SignalList\":{\"SList\":[]}}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin4).performClick();
            Activity page = host.run(500);
            assertTrue(page instanceof com.dorbevia.device.activity.nsmart.base.NSBaseFragmentActivity);
            com.dorbevia.device.fragment.nsmart.NSDeviceFragment boards = (com.dorbevia.device.fragment.nsmart.NSDeviceFragment)
                    ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("nsDeviceFragment");
            assertTrue(device.received() + " " + texts(host), DeviceScreens.waitFor(
                    () -> texts(host).containsAll(List.of("流量传感器", "主管流量", "7", "有线控制器VL82")), 10000));
            // The device page asks with Data All.
            assertEquals("All", last(device, "getDeviceTopic").get("Data").getAsString());

            // Opening the wired-controller group shows each board by its address and connection.
            View group = Taps.row(boards.recyclerView2, 0);
            group.findViewById(R.id.lin1).performClick();
            // The group's inner list keeps the board order; each board shows its index as address,
            // 0 and 1, with online true shown as connected and false as not.
            View first = Taps.row((androidx.recyclerview.widget.RecyclerView) group.findViewById(R.id.recyclerView), 0);
            View second = Taps.row((androidx.recyclerview.widget.RecyclerView) group.findViewById(R.id.recyclerView), 1);
            assertEquals(List.of("地址:0", "已连接"), DeviceScreens.texts(first));
            assertEquals(List.of("地址:1", "未连接"), DeviceScreens.texts(second));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void flowRecordsShowDailyTotalsChartAndRunDetails() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS.replace("\"Alarm\"", "\"Program\":[],\"Alarm\""));
        // One day with two runs: Volum 1.5 and 1 make 2.50, Time 1800 and 900 seconds make
        // 00:45:00, and the count is 2.
        device.put("getFlowRecordTopic", null, "[{\"Date\":\"2024.05.01\",\"FlowInforList\":["
                + "{\"ID\":1,\"StartTime\":\"2024.05.01 08:00:00\",\"StopTime\":\"2024.05.01 08:30:00\",\"Volum\":\"1.5\",\"Time\":1800},"
                + "{\"ID\":2,\"StartTime\":\"2024.05.01 10:00:00\",\"StopTime\":\"2024.05.01 10:15:00\",\"Volum\":\"1\",\"Time\":900}]}]");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin2).performClick();
            Activity page = host.run(500);
            com.dorbevia.device.fragment.nsmart.NSRecordFragment records = (com.dorbevia.device.fragment.nsmart.NSRecordFragment)
                    ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("nsRecordFragment");
            records.viewpager.setCurrentItem(1);
            com.dorbevia.device.fragment.nsmart.record.NSWaterRecordFragment flow =
                    (com.dorbevia.device.fragment.nsmart.record.NSWaterRecordFragment) records.fragments.get(1);
            boolean shown = DeviceScreens.waitFor(() -> texts(host).containsAll(List.of("2024.05.01", "2", "00:45:00", "2.50")), 10000);
            assertTrue(device.received() + " " + texts(host), shown);
            // The flow record request carries type 1 in its Data.
            JsonObject asked = last(device, "getFlowRecordTopic").getAsJsonObject("Data");
            assertEquals(1, asked.get("type").getAsInt());
            assertEquals("2.50", flow.tvZj.getText().toString());
            // The chart: each run a step up and down, framed a minute before and after.
            assertEquals(8, flow.chartData.size());
            // Eight points for two runs; the first sits at 07:59:00, one minute before the first
            // start at 08:00:00.
            assertEquals("2024.05.01 07:59:00", flow.chartData.get(0).getTime());

            // A day's row opens its runs.
            Taps.row(flow.recyclerView2, 0).findViewById(R.id.lin_parent).performClick();
            Activity detail = host.run(500);
            assertTrue(detail instanceof NSProgramRecordDetailActivity);
            // The detail shows the second run: its start, Volum 1 as 1m³ and Time 900 as 00:15:00.
            assertTrue(texts(host).toString(), texts(host).containsAll(List.of("2024.05.01 10:00:00", "1m³", "00:15:00")));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void operatingParametersShowTheHostAndItsTabsEditsAreSavedTogether() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, STATUS);
        device.put("getValveTopic", null, "{\"ValveList\":[{\"ID\":\"V1\",\"Used\":true},{\"ID\":\"V2\",\"Used\":false}]}");
        // With PARAMS the DeviceStandIn answers getOperatParmTopic with PARAMS, while open() still
        // fills the cache with OPERAT.
        Host host = open(device, PARAMS);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.viewPager.setCurrentItem(4);
            host.run(300);
            main.fragments.get(4).getView().findViewById(R.id.lin3).performClick();
            Activity page = host.run(500);
            com.dorbevia.device.fragment.nsmart.NSRunParamSetFragment params = (com.dorbevia.device.fragment.nsmart.NSRunParamSetFragment)
                    ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("nsRunParamSetFragment");
            // The valves first, then the parameters; the host page shows them.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.waitFor(
                    () -> params.hostFragment != null && params.hostFragment.getView() != null, 10000));
            // The host page shows PARAMS' HostCfg: SPV as V1 and FPD 30 with an S suffix as 30S.
            assertEquals("NSmart-40", params.hostFragment.tv1.getText().toString());
            assertEquals("V1", params.hostFragment.tv3.getText().toString());
            assertEquals("30S", params.hostFragment.tv5.getText().toString());
            // valveItems has one extra entry before the valves from getValveTopic, and the one
            // matching SPV, V1 at index 1, is checked.
            assertEquals(List.of("无", "V1", "V2"), names(params.valveItems));
            assertTrue(params.valveItems.get(1).isCheck());

            // The acid pump delay, edited in its input and saved with the whole set.
            params.hostFragment.lin5.performClick();
            host.run(200);
            android.widget.EditText et = DeviceScreens.shown(R.id.et);
            // 45 replaces FPD's 30; it shows at once as 45S but is sent only when btn_save is
            // pressed.
            et.setText("45");
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            host.run(200);
            assertEquals("45S", params.hostFragment.tv5.getText().toString());
            // The storage tank's high level, on its own tab, goes with the same set.
            tap("储液罐设置");
            assertTrue(DeviceScreens.waitFor(() -> params.storageTankFragment.getView() != null, 3000));
            // linH on the first storage tank's row edits its H, 120 in PARAMS, to 110.
            Taps.row(params.storageTankFragment.recyclerView, 0).findViewById(R.id.linH).performClick();
            host.run(200);
            et = DeviceScreens.shown(R.id.et);
            et.setText("110");
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            host.run(200);
            params.getView().findViewById(R.id.btn_save).performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device, "modifyOperatParmTopic") != null, 10000));
            // Selector All reads back the saved set: FPD 45 and SPV V1 in HostCfg and H 110 for
            // the first storage tank, so both tabs' edits went out in one save.
            JsonObject stored = device.get("getOperatParmTopic", "All").getAsJsonObject();
            assertEquals(45, stored.getAsJsonObject("HostCfg").get("FPD").getAsInt());
            assertEquals("V1", stored.getAsJsonObject("HostCfg").get("SPV").getAsString());
            assertEquals("110", stored.getAsJsonObject("StorageTankCfg").getAsJsonArray("STankCfg").get(0).getAsJsonObject().get("H").getAsString());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void runningProgramIsListedAndStoppedWithTheChoicesOfARun() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        // RPF becomes 2 and an empty Program array is added, both by replace on STATUS.
        device.put("getStatusTopic", null, STATUS.replace("\"RPF\":0", "\"RPF\":2").replace("\"Alarm\"", "\"Program\":[],\"Alarm\""));
        // The running program comes as parallel arrays PNL, MDL, STA, VAL and TML, one index per
        // program.
        device.put("getRuningProTopic", null, "{\"ProStaus\":{\"PNL\":[\"1#储液罐程序\"],\"MDL\":[\"定时\"],"
                + "\"STA\":[\"补液中\"],\"VAL\":[\"6.5\"],\"TML\":[\"00:05:00\"]}}");
        Host host = open(device);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            // An automatic program runs (RPF 2): the state page lists it as the controller reports it.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.pushStatusUntil(device,
                    () -> texts(host).containsAll(List.of("1#储液罐程序", "定时", "补液中", "00:05:00"))));

            // Its stop choices: stop the automatic control, pause, close automatic control.
            main.findViewById(R.id.lint_stop).performClick();
            host.run(200);
            // With RPF 2 the dialog offers the automatic choices and not the manual stop.
            assertTrue(texts(host).containsAll(List.of("停止当前自动控制", "暂停运行", "关闭自动控制")));
            assertTrue(!texts(host).contains("停止当前手动控制"));
            tap("停止当前自动控制");
            assertTrue(DeviceScreens.waitFor(() -> last(device, "stopControlTopic") != null, 3000));
            // The first choice sends Code 1, where closing automatic control sends 4, both with
            // Data 20.
            assertEquals(1, last(device, "stopControlTopic").get("Code").getAsInt());
            assertEquals(20, last(device, "stopControlTopic").get("Data").getAsInt());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void hostStatePageShowsTheHostAndEachTankAgainstItsConfiguredHeight() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        // The Host block fills the page's host part, while Source and Storage give one tank each
        // with IN, OUT and LE, Storage also EC and PH.
        device.put("getStatusTopic", null, "{\"Sys\":{\"NT\":\"08:30\",\"RPF\":0,\"SPT\":120,\"SRF\":0},\"Program\":[],\"Alarm\":[],"
                + "\"Host\":{\"CHNA\":\"CH2\",\"ST\":\"补液中\",\"SP\":1,\"FP\":0,\"TS\":3,\"PH1\":\"6.1\",\"PH2\":\"6.9\",\"PHIN\":\"7.2\","
                + "\"FW\":\"2.5\",\"PWM\":\"40\"},\"Source\":{\"IN\":[1],\"OUT\":[0],\"LE\":[\"30\"]},"
                + "\"Storage\":{\"IN\":[0],\"OUT\":[1],\"LE\":[\"60\"],\"EC\":[\"1.1\"],\"PH\":[\"6.4\"]}}");
        // String.replace changes every match, so the empty LLV becomes LV1 in both the source and
        // the storage tank of PARAMS; LEC and LPH are filled for the storage tank.
        Host host = open(device, PARAMS.replace("\"LLV\":\"\"", "\"LLV\":\"LV1\"").replace("\"LEC\":\"\"", "\"LEC\":\"EC1\"")
                .replace("\"LPH\":\"\"", "\"LPH\":\"PH1\""));
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSmartMainActivity").navigation(host.app);
            NSmartMainActivity main = (NSmartMainActivity) host.run(500);
            assertTrue(DeviceScreens.waitFor(() -> main.fragments.get(0).getView() != null, 8000));
            main.findViewById(R.id.lin_dv_sate).performClick();
            Activity page = host.run(500);
            assertTrue(String.valueOf(page), page instanceof NSDeviceStateActivity);
            // The host: channel, prompt, valves, mixing and inflow pH (FPHM 0 takes PH1), flow and drive.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.pushStatusUntil(device, () -> texts(host).containsAll(
                    List.of("CH2", "提示:补液中", "正在打开", "PH=6.1PH", "PH=7.2PH", "流量=2.50m3/h", "40.0%"))));
            // Each tank's level against its height: 30 of 100 cm and 60 of 120 cm.
            assertTrue(texts(host).toString(), texts(host).containsAll(List.of("1号清水罐", "30%", "液位:30.0cm")));
            // Row 0 of recyclerView2 is the storage tank: LE 60 of H 120 gives 50%, with EC and PH
            // shown in their units.
            List<String> storage = DeviceScreens.texts(Taps.row(((NSDeviceStateActivity) page).recyclerView2, 0));
            assertTrue(storage.toString(), storage.containsAll(List.of("1号储液罐", "50%", "液位:60.0cm", "EC:1.1mS", "PH:6.4PH")));
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    @Test
    public void hostStatePageWhileTheControllerHasSentNoParametersShowsTheHostWithoutTanks() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 17, "NS001");
        device.put("getStatusTopic", null, "{\"Sys\":{\"NT\":\"08:30\",\"RPF\":0,\"SPT\":120,\"SRF\":0},\"Program\":[],\"Alarm\":[],"
                + "\"Host\":{\"CHNA\":\"CH2\",\"ST\":\"补液中\",\"SP\":1,\"FP\":0,\"TS\":3,\"PH1\":\"6.1\",\"PH2\":\"6.9\",\"PHIN\":\"7.2\","
                + "\"FW\":\"2.5\",\"PWM\":\"40\"}}");
        // With null there are no cached parameters and so no tank config; navigation goes straight
        // to NSDeviceStateActivity without the home.
        Host host = open(device, null);
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/NSDeviceStateActivity").withString("title", "主机状态").navigation(host.app);
            NSDeviceStateActivity page = (NSDeviceStateActivity) host.run(500);
            // No tank config: the grids stay empty and the host's state still shows.
            assertTrue(device.received() + " " + texts(host), DeviceScreens.pushStatusUntil(device, () -> texts(host).containsAll(
                    List.of("CH2", "提示:补液中", "正在打开", "PH=7.2PH", "流量=2.50m3/h", "40.0%"))));
            // recyclerView and recyclerView2 together hold no items.
            assertEquals(0, page.recyclerView.getAdapter().getItemCount() + page.recyclerView2.getAdapter().getItemCount());
        } finally {
            service.destroy();
            device.disconnect();
        }
    }

    /**
     * Collects the item names in order so a whole list can be compared in one assertEquals.
     */
    static List<String> names(List<com.dorbevia.device.bean.pop.ListBean> items) {
        List<String> out = new java.util.ArrayList<>();
        for (com.dorbevia.device.bean.pop.ListBean b : items) {
            out.add(b.getName());
        }
        return out;
    }

    /**
     * Full operating parameters: one source tank with H 100, one storage tank with H 120, and
     * HostCfg with SPV V1 and FPD 30, which the parameters test reads and edits. Tests change
     * fields with replace, which needs the exact text such as "LLV":"".
     */
    static final String PARAMS = "{\"HostCfg\":{\"HT\":1,\"HCSP\":1,\"SPV\":\"V1\",\"FPV\":\"\",\"FPD\":30,\"FPHM\":0,\"FPHN1\":\"\",\"FPHN2\":\"\","
            + "\"PHIN\":\"\",\"LFWM\":\"\",\"TOV\":\"\",\"TCV\":\"\",\"VFNC\":\"\",\"VFNO\":\"\"},"
            + "\"SourceCfg\":{\"CTCNT\":1,\"CTankCfg\":[{\"H\":\"100\",\"LLV\":\"\",\"OOV\":\"\",\"OCV\":\"\",\"IV\":\"\",\"D\":\"1\",\"M\":\"0\"}]},"
            + "\"StorageTankCfg\":{\"STCNT\":1,\"STankCfg\":[{\"H\":\"120\",\"LLV\":\"\",\"OV\":\"\",\"IV\":\"\",\"LEC\":\"\",\"LPH\":\"\",\"D\":\"1\",\"M\":\"0\"}]},"
            + "\"ECList\":{\"ECCNT\":1,\"EC\":[\"EC1\"]},\"PHList\":{\"PHCNT\":1,\"PH\":[\"PH1\"]},\"FWList\":{\"FWCNT\":1,\"FW\":[\"FW1\"]},"
            + "\"LVList\":{\"LVCNT\":1,\"LV\":[\"LV1\"]},\"VF5List\":{\"VF5CNT\":1,\"VF5\":[\"VF51\"]},\"DINList\":{\"DINCNT\":0,\"DIN\":[]},"
            + "\"COList\":{\"COCNT\":0,\"CO\":[]},\"PSList\":{\"PSCNT\":0,\"PS\":[]},\"TPList\":{\"TPCNT\":0,\"TP\":[]},"
            + "\"AdvanceCfg\":{\"MinP\":\"0.1\",\"PHD\":\"0.2\",\"PHI\":\"1\",\"PHM\":\"1\",\"PHP\":\"1\",\"PHT\":\"1\"}}";


    /**
     * Builds one ProList entry from the given PNA and DS; every other field is fixed, among them
     * HL 80 and LL 20, the field the edit tests change.
     */
    static String program(String name, int ds) {
        return "{\"PNA\":\"" + name + "\",\"SCD\":0,\"HL\":\"80\",\"LL\":\"20\",\"LIO\":\"\",\"NT\":\"08:00\",\"LC\":-1,"
                + "\"PRI\":1,\"CR\":0,\"DS\":\"" + ds + "\",\"FW\":\"1\",\"ML\":\"10\",\"PHV\":\"6.5\",\"HOV\":\"10\",\"UPH\":0,\"UHO\":0,\"WM\":0,"
                + "\"RunDate\":{\"Mode\":0,\"StartDay\":\"2024-05-01\",\"WeekDay\":0,\"Interval\":1},"
                + "\"StartList\":[\"08:00\"],\"StopList\":[\"09:00\"]}";
    }

    /** The latest request of this type the controller received. */
    static JsonObject last(DeviceStandIn device, String msgType) {
        // Scans from the newest message back, so of several requests with one MsgType the latest
        // is returned, and null when there is none; each received message needs a MsgType, or
        // getAsString is called on null.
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
        // Idles the main looper first so dialogs or pages posted by an earlier click are attached
        // before the windows are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // WindowManagerGlobal's private mViews holds the root view of each window, dialogs and
        // popups included, which the activity's own view tree does not reach.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<View> roots = new java.util.ArrayList<>((List<View>) views.get(instance));
        // From last to first, so the window added most recently, such as a dialog over the screen,
        // is searched before those below it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).isShown() ? find(roots.get(i), text) : null;
            // Climbs from the matching text to the nearest ancestor with a click listener; with
            // none up to the root, the search moves on to the next window.
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                v.performClick();
                // Idles again so whatever the click posted, such as a new dialog or a sent
                // request, runs before tap returns.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // No window had a tappable match: the error lists each root's shown flag and its texts.
        List<String> all = new java.util.ArrayList<>();
        for (View root : roots) {
            all.add(root.isShown() + ":" + DeviceScreens.texts(root));
        }
        throw new AssertionError("no view shows " + text + " " + all);
    }

    static View find(View view, String text) {
        // A hidden view and all its children are skipped, so text in a gone tab or a closed dialog
        // never matches.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares the whole text, so a part of a longer text does not match.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            // Depth-first in child order; the first match found is returned.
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
        // The bus is a static singleton that outlives each test; clearing its subscribers map
        // drops every screen and service registered in earlier tests.
        org.simple.eventbus.EventBus bus = org.simple.eventbus.EventBus.getDefault();
        java.lang.reflect.Field subscribers = bus.getClass().getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((java.util.Map<?, ?>) subscribers.get(bus)).clear();
        java.lang.reflect.Field handler = bus.getClass().getDeclaredField("mainHandler");
        handler.setAccessible(true);
        // Setting mainHandler to null leaves the bus with no handler kept from an earlier test.
        handler.set(bus, null);
    }

    /** Opens the device as the home card does; the operating parameters were cached by an earlier visit. */
    static Host open(DeviceStandIn device) throws Exception {
        // The usual setup: the parameters are answered by the DeviceStandIn and already in the
        // cache.
        return open(device, OPERAT);
    }

    /** operat null: a fresh install, whose controller holds no parameters yet. */
    static Host open(DeviceStandIn device, String operat) throws Exception {
        // The bus is reset, the device opened in the app, deviceVersion set to 30 and the Host
        // made with its permissions granted, all before any screen is opened.
        newProcess();
        DeviceScreens.openDevice("farmer", 17, "NS001", 4, "一号消毒机");
        MyApplication.deviceVersion = 30;
        Host host = new Host();
        host.grantPermissions();
        if (operat != null) {
            // The DeviceStandIn answers with operat, but the cache receives OPERAT whatever operat
            // is, wrapped as a whole getOperatParmTopic message with Code 0.
            device.put("getOperatParmTopic", null, operat);
            UserManager.getInstance(host.app).getDeviceCache().setOperatParmJson(
                    "{\"MsgType\":\"getOperatParmTopic\",\"Code\":0,\"Data\":" + OPERAT + "}");
        }
        return host;
    }

    /**
     * Two source tanks of H 100 and two storage tanks of H 120, the first storage tank with LLV 20
     * and the second with an empty LLV; the H of 120 is the height the refill test's level is held
     * to.
     */
    static final String OPERAT = "{\"SourceCfg\":{\"CTCNT\":2,\"CTankCfg\":[{\"H\":\"100\",\"LLV\":\"10\"},{\"H\":\"100\",\"LLV\":\"10\"}]},"
            + "\"StorageTankCfg\":{\"STCNT\":2,\"STankCfg\":[{\"H\":\"120\",\"LLV\":\"20\"},{\"H\":\"120\",\"LLV\":\"\"}]},"
            + "\"HostCfg\":{\"HT\":0,\"WT\":\"0\"}}";

    /**
     * Lets lambdas read the screen: screenTexts throws a checked ReflectiveOperationException,
     * which is rethrown unchecked.
     */
    static List<String> texts(Host host) {
        try {
            return host.screenTexts();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
