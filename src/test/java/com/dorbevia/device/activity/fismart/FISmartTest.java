/*
 * Integration tests of the type-15 controller's screens under Robolectric. A CloudServer and an
 * MqttBroker start once for the class, and their URLs go into system properties before any screen
 * is built. A typical test builds a Host, connects a DeviceStandIn to the broker with canned
 * replies per request type, sets the session with openDevice, starts the app's MQTT service
 * through app() and routes to a screen with ARouter. Assertions read the screen's fields and the
 * requests the device received, found with last(). After every test, close() takes down the
 * screen, then the service's connection, then the device.
 */
package com.dorbevia.device.activity.fismart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.Taps;
import com.dorbevia.device.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/**
 * The FISmart fertigation controller (type 15) as the home screen's device card opens it: its
 * route, the device stand-in answering over the app's MQTT service, the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FISmartTest {

    /**
     * Shared by every test in the class: started in servers() and stopped in stop(). Records that
     * tests add to them (offline entries, valves, sensors) stay for later tests unless a test
     * clears them first, as the dropped-records and operating-parameter tests do.
     */
    static CloudServer server;
    static MqttBroker broker;
    /**
     * The signed-in user; its authCode is the session that openDevice sets and that the web bridge
     * is expected to report.
     */
    static CloudServer.User user;
    /**
     * The controller as the server holds it; its id and farmId feed openDevice.
     */
    static CloudServer.Device fi;

    @BeforeClass
    public static void servers() throws Exception {
        // The server and broker start before the system properties name them, so the URLs read
        // there belong to running instances.
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        // Fixed here so assertions can compare the bridge's authCode with user.authCode.
        user.authCode = "session-15";
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        fi = server.addDevice(unit, 15, "FI0001", "一号水肥机");
        // The app reads these properties for its server and broker addresses; they are set in
        // @BeforeClass so they are in place before any test builds a screen or service.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        // The broker stops before the server; both are shared, so they run until the last test of
        // the class.
        broker.stop();
        server.stop();
    }

    /**
     * Set by open() or by a test itself, and read by close(), tap(), recordsPage() and the reply
     * waits.
     */
    Host host;
    /**
     * The device connected for the current test; close() disconnects it.
     */
    DeviceStandIn device;
    /**
     * Volatile because the reply handlers set up in lagging() read it on the device's thread while
     * the test thread assigns it. It stays null until app() runs, and while it is null those
     * handlers keep waiting.
     */
    volatile ServiceController<MyQmttEventService> service;

    /** The device card's tap: the session for controller FI0001 and the controller on line. */
    private Activity open(String path, boolean serviceFirst) throws Exception {
        // With serviceFirst false the screen opens before any MQTT connection exists, so a test
        // can watch it meet the connection later. Either way the device connects before the route,
        // so its reply hooks are in place before the first request.
        host = new Host();
        // The user has granted what the manifest asks for (the camera tab asks on start).
        host.grantPermissions();
        // lagging() wraps every request type the screens ask for, so replies wait for the app's
        // subscription.
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        openDevice();
        if (serviceFirst) {
            service = app();
        }
        ARouter.getInstance().build(path).navigation(host.app);
        // run(500) lets the routed activity start and returns whichever activity is current
        // afterwards.
        return host.run(500);
    }

    /** The session a device card tap leaves behind: the signed-in user's farm and this controller. */
    private void openDevice() {
        // The auth code goes both into the static field and into the stored user settings; the
        // farm id comes from the server's record of the controller.
        com.base.MyApplication.authCode = user.authCode;
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        com.base.MyApplication.farmId = fi.farmId;
        // The device card's selection: user name, type 15, display number, the server's device id
        // and the controller's name.
        DeviceScreens.openDevice("farmer", 15, "FI0001", fi.id, "一号水肥机");
    }

    @After
    public void close() throws Exception {
        // Nested try/finally blocks: a failure while taking the screen down still stops the
        // service, and a failure there still disconnects the device.
        try {
            // Only a screen that is not yet destroyed is paused, stopped and destroyed; a null
            // host or current means no screen was opened.
            if (host != null && host.current != null && !host.current.get().isDestroyed()) {
                host.current.pause().stop().destroy();
            }
        } finally {
            try {
                if (service != null) {
                    // The process ends: its connection to the broker goes with it.
                    com.lib.fastkit.mqtt.custom.MqttAndroidClient client = MyQmttEventService.getClient();
                    service.destroy();
                    if (client != null) {
                        // The Paho client sits in the private field "client". disconnectForcibly
                        // with zero quiesce time and a one-second timeout drops the connection at
                        // once, so this client's connection does not outlive the test.
                        java.lang.reflect.Field paho = client.getClass().getDeclaredField("client");
                        paho.setAccessible(true);
                        ((org.eclipse.paho.client.mqttv3.MqttAsyncClient) paho.get(client)).disconnectForcibly(0, 1000);
                    }
                }
            } finally {
                // Disconnecting the device last ends its hooks after nothing can ask it anything.
                if (device != null) {
                    device.disconnect();
                }
            }
        }
    }

    /**
     * The base status reply: Sys fields all 0 and one alarm with an empty END. Tests build
     * variants with String.replace, which changes nothing if the exact substring, such as
     * "\"RPF\":0" or "\"DET\":\"\"", is missing.
     */
    private static final String STATUS = "{\"Sys\":{\"NT\":\"2024-05-01 08:00\",\"RPF\":0,\"SPT\":0,\"SRF\":0},"
            + "\"Alarm\":[{\"NM\":\"低压报警\",\"TP\":1,\"STA\":\"2024-05-01 07:00\",\"END\":\"\",\"DET\":\"\"}]}";

    @Test
    public void homeShowsTabsTheLinkBannerAndGoesFullScreen() throws Exception {
        // serviceFirst is false: the titles and tabs are checked before any MQTT connection
        // exists.
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", false);
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("一号水肥机", "状态", "程序", "阀门", "视频监控", "报警日志", "主菜单")));
        // Six tabs: the five titles listed plus one whose text is not checked here.
        assertEquals(6, main.tabLayout.getTabCount());

        // The app's MQTT service connects: the banner says so.
        service = app();
        // waitFor polls the condition for up to 10000 ms; the banner must be both shown and
        // non-empty.
        assertTrue(DeviceScreens.waitFor(() -> main.tvTips.isShown() && main.tvTips.getText().length() > 0, 10000));

        // The camera tab turned sideways: title and tabs make way for the picture.
        main.tabLayout.getTabAt(3).select();
        // The configuration is copied so the resources' own object is not changed; only the
        // orientation differs from the current one.
        Configuration land = new Configuration(main.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The manifest keeps the screen through the turn (configChanges): the system hands it the new configuration.
        main.onConfigurationChanged(land);
        // Tab index 3 is the camera tab; in landscape the tab strip must be GONE, not just
        // INVISIBLE.
        host.run(200);
        assertEquals(View.GONE, main.tabLayout.getVisibility());
    }

    @Test
    public void stateShowsTheControllerAndStopsEverything() throws Exception {
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        // Status is answered from STATUS as given, with RPF 0 and the open alarm.
        device.put("getStatusTopic", null, STATUS);
        com.dorbevia.device.fragment.fismart.FIStateFragment state =
                (com.dorbevia.device.fragment.fismart.FIStateFragment) main.fragments.get(0);
        // Both conditions must hold: the text "自动运行" and the view being shown, so a matching text
        // in a hidden view does not pass.
        assertTrue(DeviceScreens.pushStatusUntil(device, () -> "自动运行".contentEquals(state.tvState.getText()) && state.tvState.isShown()));
        // An alarm in the status: the alarm tab's red dot.
        View dot = main.tabLayout.getTabAt(4).getCustomView().findViewById(R.id.iv_tab_red);
        // Tab index 4 carries the alarm tab's custom view; its red dot turns visible because
        // STATUS lists one alarm.
        assertEquals(View.VISIBLE, dot.getVisibility());

        // Stop: the choices for automatic running; "关闭自动控制" goes out as control code 4.
        state.lintStop.performClick();
        // The choices open in a popup window; tap() finds the choice in any shown window.
        host.run(200);
        tap("关闭自动控制");
        // The request is waited for rather than checked at once, because it goes out over MQTT on
        // another thread.
        assertTrue(DeviceScreens.waitFor(() -> last("stopControlTopic") != null, 10000));
        JsonObject sent = last("stopControlTopic");
        assertEquals(4, sent.get("Code").getAsInt());
        // The test fixes both numbers: Code 4 for that choice and Data 20.
        assertEquals(20, sent.get("Data").getAsInt());
    }

    @Test
    public void stateListsTheRunningValvesAndStopsAValveAndItsProgram() throws Exception {
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        // RPF changed to 1: the existing comment below says a running program makes the page ask
        // for its valves, answered from getRuningValveTopic.
        device.put("getStatusTopic", null, STATUS.replace("\"RPF\":0", "\"RPF\":1"));
        device.put("getRuningValveTopic", null, "{\"ValveStaus\":{\"VNL\":[\"东区阀\"],\"PNL\":[\"一号程序\"],"
                + "\"MDL\":[\"定时\"],\"FIDL\":[\"配方A\"],\"TML\":[\"00:10:00\"]}}");
        com.dorbevia.device.fragment.fismart.FIStateFragment state =
                (com.dorbevia.device.fragment.fismart.FIStateFragment) main.fragments.get(0);
        // A program runs: its valves are asked for and listed.
        assertTrue(DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(state.recyclerView).containsAll(
                List.of("东区阀", "一号程序", "定时", "配方A", "00:10:00"))));

        // The valve's name, confirmed: that valve of that program is stopped.
        state.recyclerView.getChildAt(0).findViewById(R.id.lin_mc).performClick();
        // The stop dialog opens on the row's name; DeviceScreens.shown finds its confirm button by
        // id.
        host.run(200);
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        // The stop request comes after the confirm and travels over MQTT, hence the wait.
        assertTrue(DeviceScreens.waitFor(() -> last("stopValveTopic") != null, 10000));
        // Data is an array of valve objects; only the first is checked, for the valve name VN and
        // the program name PN.
        JsonObject valve = last("stopValveTopic").getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals("东区阀", valve.get("VN").getAsString());
        assertEquals("一号程序", valve.get("PN").getAsString());
        // The program's name, confirmed: the whole program is stopped.
        state.recyclerView.getChildAt(0).findViewById(R.id.lin_cx).performClick();
        // The second row click, on the program name, opens its own confirm dialog.
        host.run(200);
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("stopProgramTopic") != null, 10000));
        // The program stop carries Data as an array of program names, not objects.
        assertEquals("一号程序", last("stopProgramTopic").getAsJsonArray("Data").get(0).getAsString());
    }

    /**
     * One program named 一号程序 with one valve "1", plus a 14-value SeasonAdjustList all at 100.
     * Several tests replace the whole valve-list substring, so it must stay exactly as written for
     * their replace to take effect.
     */
    static final String PROGRAMS = "{\"ProList\":[{\"Name\":\"一号程序\",\"ProgramIndex\":0,\"IrriMode\":0,\"FormulaID\":-1,"
            + "\"NextRunTime\":\"\",\"SumRunTime\":3600,\"RunDate\":{\"Mode\":0,\"EndDay\":\"\",\"StartDay\":\"2024.05.01\"},"
            + "\"StartTimeArr\":[\"06:00:00\"],\"StartTypeArr\":[0],\"StopTimeArr\":[\"07:00:00\"],\"StopTypeArr\":[0],"
            + "\"ValveIdList\":[\"1\"],\"ValveRunList\":[100],\"ValveSetList\":[1],\"ValveSoakList\":[0]}],"
            + "\"FormulaList\":[\"配方A\"],\"GroupList\":[],\"DINList\":[],\"SeasonAdjustList\":[100,100,100,100,100,100,100,100,100,100,100,100,100,100]}";

    @Test
    public void programsListAndACloneIsSentWithTheWholeSet() throws Exception {
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        // The program tests set device version "V2" before any screen asks.
        device.version("V2");
        // The program list reply is registered under the key 64.
        device.put("getProgramTopic", 64, PROGRAMS);
        main.tabLayout.getTabAt(1).select();
        com.dorbevia.device.fragment.fismart.FIProgramFragment programs =
                (com.dorbevia.device.fragment.fismart.FIProgramFragment) main.fragments.get(1);
        // The row shows texts for the program's mode and run-date settings as well as its name.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(programs.recyclerView1).containsAll(List.of("一号程序", "定时", "每天执行")), 10000));

        // Long press: clone, confirmed; the whole set goes back with the copy at its end.
        programs.recyclerView1.getChildAt(0).findViewById(R.id.lin_parent).performLongClick();
        // A long press opens a menu popup; its "克隆" entry is tapped by its text.
        host.run(200);
        tap("克隆");
        host.run(200);
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("modifyProgramTopic") != null, 10000));
        // The whole set goes back, not just the copy.
        com.google.gson.JsonArray sent = last("modifyProgramTopic").getAsJsonObject("Data").getAsJsonArray("ProList");
        // Two programs: the one held plus the clone, which sits at index 1 with the original's
        // name followed by "克隆".
        assertEquals(2, sent.size());
        assertEquals("一号程序克隆", sent.get(1).getAsJsonObject().get("Name").getAsString());
        // The list is asked again and shows what the controller now holds.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(programs.recyclerView1).contains("一号程序克隆"), 10000));

        // A tap opens the program's editor.
        programs.recyclerView1.getChildAt(0).findViewById(R.id.lin_parent).performClick();
        // The editor is the activity current 300 ms after the tap.
        assertTrue(host.run(300) instanceof FIProgramDetailActivity);
    }

    @Test
    public void programDeletedAndANewOneAddedThroughTheEditor() throws Exception {
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        device.version("V2");
        device.put("getProgramTopic", 64, PROGRAMS);
        // VALVES is declared further down the class; static finals are set before any test runs.
        device.put("getValveTopic", 0, VALVES);
        main.tabLayout.getTabAt(1).select();
        com.dorbevia.device.fragment.fismart.FIProgramFragment programs =
                (com.dorbevia.device.fragment.fismart.FIProgramFragment) main.fragments.get(1);
        // Waits only for the name: the delete starts from the list the device sent.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(programs.recyclerView1).contains("一号程序"), 10000));

        // Delete, confirmed: the set goes back without it and the list shows what the controller holds.
        programs.recyclerView1.getChildAt(0).findViewById(R.id.lin_parent).performLongClick();
        host.run(200);
        // The menu entry's text is read from R.string.sc so the tap finds it in any language the
        // resources give.
        tap(host.app.getString(R.string.sc));
        host.run(200);
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        // Waits for both the request and the list no longer showing the deleted name.
        assertTrue(DeviceScreens.waitFor(() -> last("modifyProgramTopic") != null
                && !DeviceScreens.texts(programs.recyclerView1).contains("一号程序"), 10000));
        // Size 0: the set's only program was deleted.
        assertEquals(0, last("modifyProgramTopic").getAsJsonObject("Data").getAsJsonArray("ProList").size());

        // Add: the editor starts from the template; named and sent, the new program goes at the end of the set.
        programs.iv_add.performClick();
        // The add button opens the editor with no program chosen.
        FIProgramDetailActivity editor = (FIProgramDetailActivity) host.run(300);
        // Waits until editor.valveTopic is filled, before any field is changed.
        assertTrue(DeviceScreens.waitFor(() -> editor.valveTopic != null, 10000));
        editor.linCxmc.performClick();
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et_time)).setText("夜间程序");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        // The title bar's right text is the editor's send action.
        editor.titleBar.getRightText().performClick();
        // Size 1 because the set was empty after the delete; the wait skips the earlier request
        // whose list was empty.
        assertTrue(DeviceScreens.waitFor(() -> last("modifyProgramTopic").getAsJsonObject("Data").getAsJsonArray("ProList").size() == 1, 10000));
        assertEquals("夜间程序", last("modifyProgramTopic").getAsJsonObject("Data").getAsJsonArray("ProList").get(0).getAsJsonObject().get("Name").getAsString());
        // The device's reply makes the editor finish itself.
        assertTrue(DeviceScreens.waitFor(editor::isFinishing, 10000));
    }

    /**
     * Two valves, ids "1" and "2", neither Used, and MaxOpen 2, which shows as "2个". Variants
     * remove ",\"GroupList\":[]" or ",\"STankList\":[]", each with its leading comma so the JSON
     * stays valid.
     */
    static final String VALVES = "{\"MaxOpen\":2,\"ValveList\":[{\"ID\":\"1\",\"NA\":\"东区阀\",\"Used\":false,\"VL\":[]},"
            + "{\"ID\":\"2\",\"NA\":\"西区阀\",\"Used\":false,\"VL\":[]}],\"GroupList\":[],\"STankList\":[],\"SoilList\":[],\"LightList\":[]}";

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp") // the editor's rows all on screen, the month list below them too
    public void programEditorSetsNameStartConditionAMonthAndValvesAndSendsIt() throws Exception {
        // Builds the Host and replies itself instead of calling open(): every reply must be in
        // place before the session and service exist, so the editor's first requests find them.
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        // The program runs both valves at their set times (100%).
        device.put("getProgramTopic", 64, PROGRAMS.replace("\"ValveIdList\":[\"1\"],\"ValveRunList\":[100],\"ValveSetList\":[1],\"ValveSoakList\":[0]",
                "\"RunRatio\":100,\"ValveIdList\":[\"1\",\"2\"],\"ValveRunList\":[600,1200],\"ValveSetList\":[600,1200],\"ValveSoakList\":[0,0]"));
        // Run and set times are in seconds: the two valves have set times 600 and 1200. Once 东区阀
        // is removed, only 西区阀's 1200 remains, which the first ValveSetList entry must show.
        device.put("getValveTopic", 0, VALVES);
        openDevice();
        service = app();
        // As the program list's row opens it.
        ARouter.getInstance().build("/device/FIProgramDetailActivity").withInt("position", 0).withInt("flag", 0)
                .withString("title", "一号程序").navigation(host.app);
        // Opened with position 0 and flag 0, the editor loads the first program of the device's
        // list.
        FIProgramDetailActivity editor = (FIProgramDetailActivity) host.run(300);
        // Both the program name from the reply and the valve reply must be in before editing
        // starts.
        assertTrue(DeviceScreens.waitFor(() -> "一号程序".contentEquals(editor.tvCxmc.getText()) && editor.valveTopic != null, 10000));

        // The name row opens a dialog whose input has the id et_time.
        editor.linCxmc.performClick();
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et_time)).setText("夜间程序");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        // The new name shows at once, before anything is sent.
        assertEquals("夜间程序", editor.tvCxmc.getText().toString());
        // The start condition, its wheel turned to the second mode.
        editor.linQdtj.performClick();
        host.run(200);
        // setCurrentItem turns the wheel the way a user's scroll would; the picker's button tagged
        // "submit" then reads the item it stands on.
        wheel(editor.getWindow().getDecorView()).setCurrentItem(1);
        editor.getWindow().getDecorView().findViewWithTag("submit").performClick();
        // The expected text comes from the editor's own irriModeList, so the check holds in any
        // language; index 1 is sent as IrriMode 1.
        assertEquals(editor.irriModeList.get(1), editor.tvQdtj.getText().toString());
        // January's percentage, its wheel turned to 80%.
        editor.recyclerViewPercent.getChildAt(0).findViewById(R.id.tv_value).performClick();
        host.run(200);
        // Item 80 of the percentage wheel; the value sent is checked in the set's SeasonAdjustList
        // at index 2.
        wheel(editor.getWindow().getDecorView()).setCurrentItem(80);
        editor.getWindow().getDecorView().findViewWithTag("submit").performClick();
        // The valve popup: 东区阀 taken out; 西区阀 stays with its set time.
        editor.tv_fm.performClick();
        // The valve popup lists both valves checked, as the program holds them.
        host.run(200);
        // One tap on 东区阀 unchecks it; 西区阀 stays checked.
        tap("东区阀");
        ((View) DeviceScreens.shown(R.id.tv_sure)).performClick();
        // Sends the edited program with the rest of the set.
        editor.titleBar.getRightText().performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("modifyProgramTopic") != null, 10000));
        JsonObject program = last("modifyProgramTopic").getAsJsonObject("Data").getAsJsonArray("ProList").get(0).getAsJsonObject();
        assertEquals("夜间程序", program.get("Name").getAsString());
        // ValveIdList is read through Gson as a List, so ["2"] matches whatever form the JSON
        // array takes; only 西区阀 is left.
        assertEquals(List.of("2"), new com.google.gson.Gson().fromJson(program.get("ValveIdList"), List.class));
        assertEquals(1200, program.getAsJsonArray("ValveSetList").get(0).getAsInt());
        assertEquals(1, program.get("IrriMode").getAsInt());
        // SeasonAdjustList sits in the set's Data, next to ProList, not inside the program.
        assertEquals(80, last("modifyProgramTopic").getAsJsonObject("Data").getAsJsonArray("SeasonAdjustList").get(2).getAsInt());
        // The controller's acknowledgement closes the editor.
        assertTrue(DeviceScreens.waitFor(editor::isFinishing, 10000));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
    public void programValvesShownCheckedAfterACancelledPopupStayInTheProgram() throws Exception {
        // Same setup as the editor test: replies first, then session and service.
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        device.put("getProgramTopic", 64, PROGRAMS.replace("\"ValveIdList\":[\"1\"],\"ValveRunList\":[100],\"ValveSetList\":[1],\"ValveSoakList\":[0]",
                "\"RunRatio\":100,\"ValveIdList\":[\"1\",\"2\"],\"ValveRunList\":[600,1200],\"ValveSetList\":[600,1200],\"ValveSoakList\":[0,0]"));
        device.put("getValveTopic", 0, VALVES);
        openDevice();
        service = app();
        ARouter.getInstance().build("/device/FIProgramDetailActivity").withInt("position", 0).withInt("flag", 0)
                .withString("title", "一号程序").navigation(host.app);
        FIProgramDetailActivity editor = (FIProgramDetailActivity) host.run(300);
        // Both the valve and the program replies must be in before the popup opens, so the popup
        // starts from the program's valves.
        assertTrue(DeviceScreens.waitFor(() -> editor.valveTopic != null && editor.programTopic != null, 10000));
        // 东区阀 taken out, then the popup cancelled: the program keeps both valves.
        editor.tv_fm.performClick();
        host.run(200);
        // The uncheck happens only inside the popup; the cancel below must throw it away.
        tap("东区阀");
        ((View) DeviceScreens.shown(R.id.tv_cancel)).performClick();
        // After the cancel the popup is gone and the program still holds both valves.
        host.run(200);
        // Reopened, both show checked; confirming keeps both.
        editor.tv_fm.performClick();
        host.run(200);
        ((View) DeviceScreens.shown(R.id.tv_sure)).performClick();
        editor.titleBar.getRightText().performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("modifyProgramTopic") != null, 10000));
        JsonObject program = last("modifyProgramTopic").getAsJsonObject("Data").getAsJsonArray("ProList").get(0).getAsJsonObject();
        // The order is not checked, only that exactly the two ids "1" and "2" are there.
        List<?> ids = new com.google.gson.Gson().fromJson(program.get("ValveIdList"), List.class);
        assertEquals(2, ids.size());
        assertTrue(ids.containsAll(List.of("1", "2")));
    }

    @Test
    public void manualRunOfAStoredProgram() throws Exception {
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        // ProgramIndex set to 3, so the index the device keeps differs from the row's position 0;
        // the run request must carry 3.
        device.put("getProgramTopic", 64, PROGRAMS.replace("\"ProgramIndex\":0", "\"ProgramIndex\":3"));
        device.put("getValveTopic", 0, VALVES);
        openDevice();
        service = app();
        // As the state page's manual menu opens it ("手动启动程序").
        ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 0).navigation(host.app);
        // type 0 opens the page for running a stored program.
        FIRunValveProgramActivity run = (FIRunValveProgramActivity) host.run(300);
        assertTrue(DeviceScreens.waitFor(() -> "一号程序".contentEquals(run.tvCx.getText()), 10000));
        // The picker hands back the device's own index of the chosen program.
        run.linCx.performClick();
        host.run(200);
        // The picker's submit without turning the wheel takes the first item, the only program.
        run.getWindow().getDecorView().findViewWithTag("submit").performClick();
        run.findViewById(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("runProgramTopic") != null, 10000));
        // Data is the device's ProgramIndex, 3, not the position in the list.
        assertEquals(3, last("runProgramTopic").get("Data").getAsInt());
        // The device's reply closes the page.
        assertTrue(DeviceScreens.waitFor(run::isFinishing, 10000));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // a phone's screen: the valve list sits below the page's other rows
    public void manualRunOfTheChosenValvesSendsTheirTimes() throws Exception {
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        device.put("getValveTopic", 0, VALVES);
        // The valves chosen for manual runs, each with its run time in seconds.
        device.put("getManualValveParam", 0, "{\"ValveList\":[[\"2\",\"600\"]],\"LinkList\":[],\"LinkFlag\":-1,\"FormulaList\":[\"配方A\"]}");
        // Each ValveList entry is [id, seconds]: ["2","600"] shows as 西区阀, the name of id "2" in
        // VALVES, with 600 s as 00:10:00.
        openDevice();
        service = app();
        // As the state page's manual menu opens it ("手动启动阀门").
        ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 1).navigation(host.app);
        // type 1 opens the page for a manual valve run.
        FIRunValveProgramActivity run = (FIRunValveProgramActivity) host.run(300);
        // The texts are searched in the whole window because the valve list sits below the other
        // rows.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(run.getWindow().getDecorView()).containsAll(List.of("西区阀", "00:10:00")), 10000));
        // The second run mode ("同时运行"): the mode goes out with the valves.
        run.rg2.performClick();
        // rg2 is the second run mode; it goes out as Model 1.
        run.findViewById(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("runValveTopic") != null, 10000));
        // ValveList in the run request holds objects with ID and Time, not the [id, seconds] pairs
        // of the reply.
        com.google.gson.JsonArray valves = last("runValveTopic").getAsJsonObject("Data").getAsJsonArray("ValveList");
        assertEquals(1, valves.size());
        assertEquals("2", valves.get(0).getAsJsonObject().get("ID").getAsString());
        // Time is the 600 s from the reply, sent as a number.
        assertEquals(600, valves.get(0).getAsJsonObject().get("Time").getAsInt());
        assertEquals(1, last("runValveTopic").getAsJsonObject("Data").get("Model").getAsInt());
        // The device's reply closes the page.
        assertTrue(DeviceScreens.waitFor(run::isFinishing, 10000));
    }

    @Test
    public void manualRunShowsTheLinkedValveOfAControllerWithoutGroups() throws Exception {
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        // A controller with no valve groups leaves GroupList out.
        device.put("getValveTopic", 0, VALVES.replace(",\"GroupList\":[]", ""));
        // LinkList ["1"] with LinkFlag 0: tvChose must show 东区阀, the name of id "1" in VALVES,
        // though the valve reply has no GroupList.
        device.put("getManualValveParam", 0, "{\"ValveList\":[[\"2\",\"600\"]],\"LinkList\":[\"1\"],\"LinkFlag\":0,\"FormulaList\":[]}");
        openDevice();
        service = app();
        ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 1).navigation(host.app);
        FIRunValveProgramActivity run = (FIRunValveProgramActivity) host.run(300);
        // Only the shown name is checked; nothing is sent.
        assertTrue(DeviceScreens.waitFor(() -> "东区阀".contentEquals(run.tvChose.getText()), 10000));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void manualRunValvesPickedInThePopupRunInTheOrderPicked() throws Exception {
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        device.put("getValveTopic", 0, VALVES);
        // Two valves picked for manual runs: "1" at 300 s and "2" at 600 s.
        device.put("getManualValveParam", 0, "{\"ValveList\":[[\"1\",\"300\"],[\"2\",\"600\"]],\"LinkList\":[],\"LinkFlag\":-1,\"FormulaList\":[]}");
        openDevice();
        service = app();
        ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 1).navigation(host.app);
        FIRunValveProgramActivity run = (FIRunValveProgramActivity) host.run(300);
        // The popup is opened only once both the manual parameters and the valve list are in.
        assertTrue(DeviceScreens.waitFor(() -> run.manualValveParam != null && run.valveTopic != null, 10000));
        // The valve popup: 东区阀 taken out and put back, so it now runs after 西区阀, with its time.
        run.tv_fm.performClick();
        host.run(200);
        // The first tap unchecks 东区阀; the second checks it again, which puts it after 西区阀, and it
        // comes back with its 300 s.
        tap("东区阀");
        tap("东区阀");
        ((View) DeviceScreens.shown(R.id.tv_sure)).performClick();
        host.run(200);
        // Order and text together: 600 s shows as 00:10:00 and 300 s as 00:05:00, in the order the
        // valves now run.
        assertEquals(List.of("西区阀", "00:10:00", "东区阀", "00:05:00"), DeviceScreens.texts(run.recyclerView));
        run.findViewById(R.id.btn_sure).performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("runValveTopic") != null, 10000));
        com.google.gson.JsonArray valves = last("runValveTopic").getAsJsonObject("Data").getAsJsonArray("ValveList");
        assertEquals(2, valves.size());
        assertEquals("2", valves.get(0).getAsJsonObject().get("ID").getAsString());
        // The send follows the order on screen: "2" first, then "1".
        assertEquals("1", valves.get(1).getAsJsonObject().get("ID").getAsString());
        // The 300 s from the reply survives the uncheck and check in the popup.
        assertEquals(300, valves.get(1).getAsJsonObject().get("Time").getAsInt());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void manualRunWithNoValveTimedSendsNothing() throws Exception {
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        device.put("getValveTopic", 0, VALVES);
        // The only valve has a run time of "0".
        device.put("getManualValveParam", 0, "{\"ValveList\":[[\"2\",\"0\"]],\"LinkList\":[],\"LinkFlag\":-1,\"FormulaList\":[]}");
        openDevice();
        service = app();
        ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 1).navigation(host.app);
        FIRunValveProgramActivity run = (FIRunValveProgramActivity) host.run(300);
        // 0 s shows as 00:00:00.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(run.getWindow().getDecorView()).containsAll(List.of("西区阀", "00:00:00")), 10000));
        run.findViewById(R.id.btn_sure).performClick();
        // No reply is expected, so the looper runs for a fixed time instead of waiting on a
        // condition.
        host.run(500);
        // "请选择阀门运行时间": the page stays and the controller is asked nothing.
        assertEquals(host.app.getString(R.string.qxzfmyxsj), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // null means no runValveTopic request was received at all.
        assertEquals(null, last("runValveTopic"));
        // The page stays open after the refusal.
        assertTrue(!run.isFinishing());
    }

    @Test
    public void alarmsNowAreStoppedAndRecordsCleared() throws Exception {
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        // The alarm's DET is set so the current-alarm list has a text to find.
        device.put("getStatusTopic", null, STATUS.replace("\"DET\":\"\"", "\"DET\":\"1号罐液位低\""));
        // The alarm records reply holds one ended record; it is asked with the key 0.
        device.put("getAlarmRecordTopic", 0, "{\"AlarmRdList\":[{\"STA\":\"2024-04-30 10:00\",\"END\":\"2024-04-30 10:20\",\"DET\":\"EC超限\"}]}");
        // Tab index 4 is the alarms tab.
        main.tabLayout.getTabAt(4).select();
        host.run(200);
        com.dorbevia.device.fragment.fismart.FIAlarmFragment alarms =
                (com.dorbevia.device.fragment.fismart.FIAlarmFragment) main.fragments.get(4);
        // The alarm tab's first inner page lists the alarms now open.
        View now = alarms.fragments.get(0).getView();
        assertTrue(DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(now).contains("1号罐液位低")));

        // Long press on the alarm, confirmed: the controller is asked to stop it.
        View row = ((androidx.recyclerview.widget.RecyclerView) now.findViewById(R.id.recyclerView2)).getChildAt(0);
        // A long press on the row opens the stop confirm.
        row.findViewById(R.id.lin_parent).performLongClick();
        host.run(200);
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("stopAlarmTopic") != null, 10000));
        // The request names the alarm by its DET text in AlarmDetails.
        assertEquals("1号罐液位低", last("stopAlarmTopic").getAsJsonObject("Data").get("AlarmDetails").getAsString());

        // Records: what the controller holds; clearing asks it to clear them.
        alarms.viewpager.setCurrentItem(1);
        // Inner page 1 of the alarm tab holds the records.
        View records = alarms.fragments.get(1).getView();
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(records).contains("EC超限"), 10000));
        // Clearing asks the device; the wait below needs both the request and the record gone from
        // the list.
        records.findViewById(R.id.btn_clear).performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("clearAlarmTopic") != null && !DeviceScreens.texts(records).contains("EC超限"), 10000));
    }

    @Test
    public void latitudeShowsSunTimesAndALatitudeBeyondNinetyIsHeldToNinety() throws Exception {
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        // Latitude, longitude and time zone 8 are what the page shows and sends back.
        device.put("getTimeZoneTopic", 0, "{\"Latitude\":\"39.9\",\"Longitude\":\"116.4\",\"SumTime\":0,\"TimeZone\":8}");
        openDevice();
        service = app();
        // Opened with the title the menu passes.
        ARouter.getInstance().build("/device/FILatitudeSetActivity").withString("title", "时区经纬度").navigation(host.app);
        FILatitudeSetActivity page = (FILatitudeSetActivity) host.run(300);
        // The sunrise text fills in once the reply is in.
        assertTrue(DeviceScreens.waitFor(() -> page.tvRc.getText().length() > 0, 10000));
        // Beijing: sunrise between 4 and 8 o'clock, sunset between 16 and 20 (UTC+8), whatever the day.
        int rise = Integer.parseInt(page.tvRc.getText().toString().substring(0, 2));
        // The first two characters of each text are the hour. The windows, 4 to 8 and 16 to 20 at
        // zone 8, are wide enough to hold at that latitude on any day of the year.
        int set = Integer.parseInt(page.tvRl.getText().toString().substring(0, 2));
        assertTrue(page.tvRc.getText().toString(), rise >= 4 && rise < 8);
        assertTrue(page.tvRl.getText().toString(), set >= 16 && set < 20);

        // The latitude row opens an input dialog whose field has the id et.
        page.linWd.performClick();
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et)).setText("95");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        // host.click presses a second confirmation with the text "确定".
        host.click("确定");
        assertTrue(DeviceScreens.waitFor(() -> last("modifyTimeZoneTopic") != null, 10000));
        // 95 was entered and 90 is sent: the latitude is held to 90, compared within 0.001.
        assertEquals(90f, last("modifyTimeZoneTopic").getAsJsonObject("Data").get("Latitude").getAsFloat(), 0.001f);
        // The time zone goes back as the reply gave it, 8.
        assertEquals(8, last("modifyTimeZoneTopic").getAsJsonObject("Data").get("TimeZone").getAsInt());
    }

    @Test
    public void valvesShowTheirSetupAndMaxOpenIsHeldTo128WhenSent() throws Exception {
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        device.version("V2");
        // The valve reply is answered for any request; tab index 2 shows the valve setup.
        device.put("getValveTopic", null, VALVES);
        main.tabLayout.getTabAt(2).select();
        com.dorbevia.device.fragment.fismart.FIValveSetFragment valves =
                (com.dorbevia.device.fragment.fismart.FIValveSetFragment) main.fragments.get(2);
        // "2个" is MaxOpen 2 from VALVES with the count suffix.
        assertTrue(DeviceScreens.waitFor(() -> "2个".contentEquals(valves.tvFm.getText())
                && DeviceScreens.texts(valves.getView()).containsAll(List.of("东区阀", "西区阀")), 10000));

        // The MaxOpen row opens an input dialog whose field has the id et_time.
        valves.linFm.performClick();
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et_time)).setText("200");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        // 200 entered, "128个" shown: the limit applies on entry, before anything is sent.
        assertEquals("128个", valves.tvFm.getText().toString());
        // valves.btn sends the whole valve setup.
        valves.btn.performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("modifyValveTopic") != null, 10000));
        // 128 is what goes out as well as what shows.
        assertEquals(128, last("modifyValveTopic").getAsJsonObject("Data").get("MaxOpen").getAsInt());
        // The controller keeps it.
        assertEquals(128, device.get("getValveTopic", 0).getAsJsonObject().get("MaxOpen").getAsInt());
    }

    @Test
    public void valvesOfAControllerWithoutStorageTanksShowTheirSetup() throws Exception {
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        device.version("V2");
        // The valve reply without STankList.
        device.put("getValveTopic", null, VALVES.replace(",\"STankList\":[]", ""));
        main.tabLayout.getTabAt(2).select();
        com.dorbevia.device.fragment.fismart.FIValveSetFragment valves =
                (com.dorbevia.device.fragment.fismart.FIValveSetFragment) main.fragments.get(2);
        // The page still shows the count and both valve names.
        assertTrue(DeviceScreens.waitFor(() -> "2个".contentEquals(valves.tvFm.getText())
                && DeviceScreens.texts(valves.getView()).containsAll(List.of("东区阀", "西区阀")), 10000));
    }

    @Test
    public void programRecordsListWithTheirStepChartAndOpenTheirDetails() throws Exception {
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        // Two program runs; each StartTime is the key under which its curve would be asked.
        device.put("getIrriRecordTopic", null, "[{\"Name\":\"一号程序\",\"StartTime\":\"2024.05.01 06:00:00\",\"StopTime\":\"2024.05.01 07:00:00\","
                + "\"Volum\":\"12.5\",\"FID\":0,\"Model\":0,\"SC\":0,\"HasValve\":true,\"Time\":3600},"
                + "{\"Name\":\"二号程序\",\"StartTime\":\"2024.05.01 08:00:00\",\"StopTime\":\"2024.05.01 08:30:00\","
                + "\"Volum\":\"4\",\"FID\":-1,\"Model\":0,\"SC\":0,\"HasValve\":true,\"Time\":1800}]");
        // The first run's valves and curve, asked by its start time.
        device.put("getPlotDataTopic", "2024.05.01 06:00:00", "{\"ST\":\"06:00:00\",\"IT\":10,\"ECSet\":\"2.0\",\"PHSet\":\"6.5\","
                + "\"EC\":[\"1.9\"],\"PH\":[\"6.5\"],\"FW\":[\"1\"],\"AD\":[],\"FD\":[],\"ValveList\":[{\"NA\":\"东区_阀\","
                + "\"STL\":[\"06:00:00\"],\"PTL\":[1800],\"RTL\":[1750],\"RVL\":[\"2.5\"],\"PPL\":[24],\"SPL\":[23]}]}");
        // The curve reply is registered under the first run's StartTime string, so only a request
        // for that run gets it.
        openDevice();
        service = app();
        // As the main menu's "灌溉记录" opens it.
        ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title", "灌溉记录").withInt("type", 1).navigation(host.app);
        // type 1 with the title "灌溉记录" opens the records page.
        Activity page = host.run(300);
        com.dorbevia.device.fragment.fismart.FIRecordFragment records = (com.dorbevia.device.fragment.fismart.FIRecordFragment)
                ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments().get(0);
        com.dorbevia.device.fragment.fismart.record.FIProgramRecordFragment programs =
                (com.dorbevia.device.fragment.fismart.record.FIProgramRecordFragment) records.fragments.get(0);
        // Each row shows the run's start and stop time without the date, and its name.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(programs.recyclerView2).containsAll(
                List.of("06:00:00-07:00:00", "一号程序", "08:00:00-08:30:00", "二号程序")), 10000));
        // The step chart: a start and a stop point per run.
        assertEquals(List.of("2024.05.01 06:00:00", "2024.05.01 07:00:00", "2024.05.01 08:00:00", "2024.05.01 08:30:00"),
                programs.chartFragment.times);

        // The first row, 一号程序, opens its details.
        programs.recyclerView2.getChildAt(0).findViewById(R.id.lin_parent).performClick();
        // The activity current 300 ms after the tap.
        Activity detail = host.run(300);
        assertTrue(String.valueOf(detail), detail instanceof FIProgramRecordDetailActivity);
        // The name 一号程序 shows on the detail screen. In the curve reply, PTL 1800 and RTL 1750
        // seconds show as 00:30:00 and 00:29:10, RVL 2.5 as "2.5m³", PPL 24 and SPL 23 as
        // "24/23V", and the name 东区_阀 shows as 东区阀.
        assertTrue(host.screenTexts().contains("一号程序"));
        // Its valves as the controller logged that run: start, planned and run time, volume, voltages.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(((FIProgramRecordDetailActivity) detail).recyclerView)
                .equals(List.of("06:00:00", "东区阀", "00:30:00", "00:29:10", "2.5m³", "24/23V")), 10000));
    }

    @Test
    public void fertilizerCurveDrawsThePlotDataAtItsInterval() throws Exception {
        // Opened with the service first, so the chart's request gets an answer.
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        // Three samples starting at ST 09:50:10, IT 10 seconds apart.
        device.put("getPlotDataTopic", null, "{\"ST\":\"09:50:10\",\"IT\":10,\"ECSet\":\"2.0\",\"PHSet\":\"6.5\","
                + "\"EC\":[\"1.8\",\"2.0\",\"2.2\"],\"PH\":[\"6.4\",\"6.5\",\"6.6\"],\"FW\":[\"1\",\"1\",\"1\"],\"AD\":[],\"FD\":[]}");
        // The state page's chart button opens it (the state page keeps the reply topic subscribed).
        ((com.dorbevia.device.fragment.fismart.FIStateFragment) main.fragments.get(0)).linChart.performClick();
        // The chart button opens the fertilizer curve screen.
        FIFertilizerChatActivity page = (FIFertilizerChatActivity) host.run(300);
        com.dorbevia.device.fragment.fismart.record.chart.fat.FIFatChartFragment chart = page.fatChartFragment;
        // Waits for one time label per sample.
        assertTrue(DeviceScreens.waitFor(() -> chart.timeLabels.size() == 3, 10000));
        // One point per sample, IT seconds apart from ST; EC, pH and flow each a series.
        assertTrue(chart.timeLabels.toString(), chart.timeLabels.get(0).endsWith(" 09:50:10") && chart.timeLabels.get(2).endsWith(" 09:50:30"));
        // Sample i sits at ST plus i times IT: sample 2 is 09:50:10 plus 20 s, which is 09:50:30.
        // The three series are EC, pH and flow.
        assertEquals(3, chart.chartData.getDataSetCount());
        // Series 0 is EC; its third value is 2.2.
        assertEquals(2.2f, chart.chartData.getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);
    }

    @Test
    public void droppedRecordsComeFromTheServerAndOneIsDeleted() throws Exception {
        // The server is shared, so earlier offline records are cleared first.
        fi.offline.clear();
        // Both records are dated today, formatted yyyy-MM-dd.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        server.addOffline(fi, "掉线", today + " 01:00:00", today + " 01:20:00");
        server.addOffline(fi, "掉线", today + " 02:00:00", today + " 02:05:00");
        // serviceFirst false: these records come from the server, not the device.
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", false);
        main.tabLayout.getTabAt(4).select();
        host.run(200);
        com.dorbevia.device.fragment.fismart.FIAlarmFragment alarms =
                (com.dorbevia.device.fragment.fismart.FIAlarmFragment) main.fragments.get(4);
        // Inner page 2 of the alarm tab lists the dropped records.
        alarms.viewpager.setCurrentItem(2);
        com.dorbevia.device.fragment.fismart.alarm.FIDroppedRecordsFragment dropped =
                (com.dorbevia.device.fragment.fismart.alarm.FIDroppedRecordsFragment) alarms.fragments.get(2);
        // Each row's start text is this string followed by the start time.
        String started = host.app.getString(R.string.ds_dxkssj);
        // The newest first.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(dropped.recyclerView).size() > 0
                && DeviceScreens.texts(dropped.recyclerView).contains(started + today + " 02:00:00")
                && dropped.dataList.size() == 2, 10000));
        // The first row holds the newer record, the one starting at 02:00:00.
        assertTrue(DeviceScreens.texts(dropped.recyclerView.getChildAt(0)).contains(started + today + " 02:00:00"));

        // A long press, "delete": the server drops it and the list reloads.
        dropped.recyclerView.getChildAt(0).findViewById(R.id.lin_parent).performLongClick();
        // The long press opens a menu; lin_u1 is its delete entry.
        host.run(200);
        ((View) DeviceScreens.shown(R.id.lin_u1)).performClick();
        // After the delete the list holds one record, the one starting at 01:00:00.
        assertTrue(DeviceScreens.waitFor(() -> dropped.dataList.size() == 1
                && DeviceScreens.texts(dropped.recyclerView).contains(started + today + " 01:00:00"), 10000));
        // The server's own list is down to the 01:00:00 record.
        assertEquals(1, fi.offline.size());
        assertEquals(today + " 01:00:00", fi.offline.get(0).time);
    }

    @Test
    public void alarmSettingsShowTheControllersAlarmsAndAnAddedOneIsSaved() throws Exception {
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        // Two alarm types and one configured alarm, 高EC; an empty AlarmValve means no alarm valve.
        device.put("getAlarmConfigTopic", null, "{\"AlarmValve\":\"\",\"TypeList\":[\"低压\",\"高EC\"],"
                + "\"AlarmList\":[{\"Name\":\"高EC\",\"Condition\":0,\"Value\":\"3.5\",\"Handle\":1}]}");
        // The alarm settings also ask for valves, answered from VALVES.
        device.put("getValveTopic", null, VALVES);
        main.tabLayout.getTabAt(4).select();
        host.run(200);
        com.dorbevia.device.fragment.fismart.FIAlarmFragment alarms =
                (com.dorbevia.device.fragment.fismart.FIAlarmFragment) main.fragments.get(4);
        // Inner page 3 of the alarm tab holds the alarm settings.
        alarms.viewpager.setCurrentItem(3);
        com.dorbevia.device.fragment.fismart.alarm.FIAlarmSetFragment set =
                (com.dorbevia.device.fragment.fismart.alarm.FIAlarmSetFragment) alarms.fragments.get(3);
        // Waits for the configured alarm and for the valve loading to finish.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(set.recyclerView).contains("高EC")
                && set.valveLoading == false, 10000));
        // No alarm valve: "不启用".
        assertEquals(host.app.getString(R.string.bqy), set.tv_bjszd.getText().toString());

        // Add: a row of the first alarm type goes to the controller with the whole list at once.
        set.btn_add.performClick();
        // The add button sends at once; nothing else is changed first.
        assertTrue(DeviceScreens.waitFor(() -> last("modifyAlarmConfigTopic") != null, 10000));
        com.google.gson.JsonArray sent = last("modifyAlarmConfigTopic").getAsJsonObject("Data").getAsJsonArray("AlarmList");
        // Two entries: the existing 高EC, then the new row at index 1.
        assertEquals(2, sent.size());
        // The new row takes the first TypeList entry, 低压, with Value "0".
        assertEquals("低压", sent.get(1).getAsJsonObject().get("Name").getAsString());
        assertEquals("0", sent.get(1).getAsJsonObject().get("Value").getAsString());
        // Saved, the settings are asked again and show what the controller now holds.
        assertTrue(DeviceScreens.waitFor(() -> device.received().stream().filter(r -> "getAlarmConfigTopic".equals(r.get("MsgType").getAsString())).count() >= 2
                && DeviceScreens.texts(set.recyclerView).contains("低压"), 10000));
    }

    /**
     * One stored program: PNA 储肥一号, PRI 3, FID 0, which names 配方A in FormulaList, and LL "20".
     */
    static final String STORED = "{\"DINList\":[],\"FormulaList\":[\"配方A\"],\"ProList\":[{\"CMD\":0,\"FID\":0,\"HL\":\"80\","
            + "\"LIO\":\"\",\"LL\":\"20\",\"LLV\":1,\"MaxH\":\"100\",\"MinH\":\"0\",\"PNA\":\"储肥一号\",\"PRI\":3,\"SCD\":1,"
            + "\"StartList\":[\"06:00:00\",\"00:00:00\",\"00:00:00\",\"00:00:00\",\"00:00:00\"],"
            + "\"StopList\":[\"07:00:00\",\"00:00:00\",\"00:00:00\",\"00:00:00\",\"00:00:00\"],\"StorageProIndex\":0}]}";

    @Test
    public void storedProgramsListAndOneIsOpenedAndSentBack() throws Exception {
        // Program list and stored programs both come from the device.
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        device.version("V2");
        device.put("getProgramTopic", 64, PROGRAMS);
        // The list is asked with 11, one program with its row's position.
        device.put("getStorageProTopic", 11, STORED);
        // The same STORED reply answers the single-program request for position 0.
        device.put("getStorageProTopic", 0, STORED);
        main.tabLayout.getTabAt(1).select();
        host.run(200);
        com.dorbevia.device.fragment.fismart.FIProgramFragment programs =
                (com.dorbevia.device.fragment.fismart.FIProgramFragment) main.fragments.get(1);
        // The stored-programs tab is found by its text, R.string.cfgcx.
        tap(host.app.getString(R.string.cfgcx));
        // "3" is the program's PRI shown in its row.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(programs.recyclerView2).containsAll(List.of("储肥一号", "3")), 10000));

        programs.recyclerView2.getChildAt(0).findViewById(R.id.lin_parent).performClick();
        // The row opens the stored program's screen.
        FIStorageProgramActivity stored = (FIStorageProgramActivity) host.run(300);
        // FID 0 shows as the first formula's name, 配方A.
        assertTrue(DeviceScreens.waitFor(() -> "3".contentEquals(stored.tvYxj.getText()) && "配方A".contentEquals(stored.tvPf.getText()), 10000));
        // LL "20" shows as "20cm".
        assertEquals("20cm", stored.tvDyw.getText().toString());
        // The confirm text is read from R.string.qd.
        host.click(host.app.getString(R.string.qd));
        assertTrue(DeviceScreens.waitFor(() -> last("modifyStorageProTopic") != null, 10000));
        JsonObject sent = last("modifyStorageProTopic").getAsJsonObject("Data").getAsJsonArray("ProList").get(0).getAsJsonObject();
        assertEquals("储肥一号", sent.get("PNA").getAsString());
        // The values go back as read: the name and priority 3.
        assertEquals(3, sent.get("PRI").getAsInt());
        // The controller's acknowledgement closes the page.
        assertTrue(DeviceScreens.waitFor(stored::isFinishing, 10000));
    }

    /** The records page as the main menu's "灌溉记录" opens it, turned to one of its pages. */
    private androidx.fragment.app.Fragment recordsPage(int page) throws Exception {
        // Each call opens a new records activity; the viewpager index and the fragments index must
        // name the same page.
        ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title", "灌溉记录").withInt("type", 1).navigation(host.app);
        Activity activity = host.run(300);
        com.dorbevia.device.fragment.fismart.FIRecordFragment records = (com.dorbevia.device.fragment.fismart.FIRecordFragment)
                ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        // The pager is turned before the page is read, so its fragment has started.
        records.viewpager.setCurrentItem(page);
        host.run(200);
        return records.fragments.get(page);
    }

    @Test
    public void valveRecordsOfTheFirstValveListWithTheirStepChartAndADaysRuns() throws Exception {
        // Replies and session are set up in full before the service starts and the page opens.
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        device.put("getValveTopic", 0, VALVES);
        // One day's records for valve "1": runs of 1800 s with 2.5 and 600 s with 1.
        device.put("getValveRecordTopic", null, "[[{\"Date\":\"2024.05.01\",\"VId\":\"1\",\"RunList\":["
                + "{\"STime\":\"2024.05.01 06:00:00\",\"ETime\":\"2024.05.01 06:30:00\",\"Time\":1800,\"Volum\":2.5,\"ProNa\":\"一号程序\"},"
                + "{\"STime\":\"2024.05.01 18:00:00\",\"ETime\":\"2024.05.01 18:10:00\",\"Time\":600,\"Volum\":1,\"ProNa\":\"一号程序\"}]}]]");
        openDevice();
        service = app();
        // Page 1 of the records lists valve records.
        com.dorbevia.device.fragment.fismart.record.FIValveRecordFragment valves =
                (com.dorbevia.device.fragment.fismart.record.FIValveRecordFragment) recordsPage(1);
        // The first valve's records are asked for and shown: two runs, 40 minutes, 3.5 m³ that day.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(valves.getView()).containsAll(
                List.of("东区阀", "2024.05.01", "2" + host.app.getString(R.string.c), "00:40:00", "3.50m³")), 10000));
        // The day row sums the runs: 1800 plus 600 s is 2400 s, 00:40:00, and 2.5 plus 1 is
        // 3.50m³. The request names the first valve of VALVES, id "1".
        assertEquals("1", last("getValveRecordTopic").getAsJsonObject("Data").get("ValveId").getAsString());
        // Each run adds its start and end times to the chart.
        assertTrue(valves.chartFragment.times.toString(), valves.chartFragment.times.containsAll(
                List.of("2024.05.01 06:00:00", "2024.05.01 06:30:00", "2024.05.01 18:00:00", "2024.05.01 18:10:00")));
        // Each run a plateau: back to zero a minute after it ended.
        assertTrue(valves.chartFragment.times.toString(), valves.chartFragment.times.containsAll(List.of("2024.05.01 06:31:00", "2024.05.01 18:11:00")));

        // The day's row opens its runs under the valve's name.
        valves.recyclerView2.getChildAt(0).findViewById(R.id.lin_parent).performClick();
        // The day's runs open on the record detail screen.
        FIProgramRecordDetailActivity detail = (FIProgramRecordDetailActivity) host.run(300);
        // The title is the valve's name from VALVES.
        assertEquals("东区阀", detail.titleBar.getTitleText().getText().toString());
        List<String> runs = DeviceScreens.texts(detail.recyclerView);
        // Each run shows its start time, its duration (1800 s as 00:30:00) and its volume with two
        // decimals.
        assertTrue(runs.toString(), runs.containsAll(List.of("2024.05.01 06:00:00", "00:30:00", "2.50m³", "2024.05.01 18:00:00", "00:10:00")));
    }

    @Test
    public void aValveRecordsDayStillOpensAfterItsValveLeftTheValveList() throws Exception {
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        device.put("getValveTopic", 0, VALVES);
        device.put("getValveRecordTopic", null, "[[{\"Date\":\"2024.05.01\",\"VId\":\"1\",\"RunList\":["
                + "{\"STime\":\"2024.05.01 06:00:00\",\"ETime\":\"2024.05.01 06:30:00\",\"Time\":1800,\"Volum\":2.5,\"ProNa\":\"一号程序\"}]}]]");
        openDevice();
        service = app();
        com.dorbevia.device.fragment.fismart.record.FIValveRecordFragment valves =
                (com.dorbevia.device.fragment.fismart.record.FIValveRecordFragment) recordsPage(1);
        // The day row shows before the valve list changes.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(valves.getView()).contains("2024.05.01"), 10000));

        // The first valve is now used by a program: the list reloaded on return leaves it out.
        device.get("getValveTopic", 0).getAsJsonObject().getAsJsonArray("ValveList").get(0).getAsJsonObject().addProperty("Used", true);
        // Marks the first valve Used in the stored reply; the pause and resume make the page
        // reload the list as on return.
        host.current.pause().resume();
        // Valve "1" is gone from the page's list after the reload.
        assertTrue(DeviceScreens.waitFor(() -> !valves.valveIds.contains("1"), 10000));
        // Lets the reload finish drawing before the row is clicked.
        host.run(300);

        // The day's row of that valve still opens its runs.
        valves.recyclerView2.getChildAt(0).findViewById(R.id.lin_parent).performClick();
        FIProgramRecordDetailActivity detail = (FIProgramRecordDetailActivity) host.run(300);
        // With the valve gone from the list, the title shows its id "1".
        assertEquals("1", detail.titleBar.getTitleText().getText().toString());
    }

    @Test
    public void flowRecordsListByDayWithTheirTotalAndADaysRuns() throws Exception {
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        // The controller reports two storage tanks.
        device.put("getOperatParmTopic", null, "{\"StorageTankCfg\":{\"STCNT\":2}}");
        // Two days: the first with two runs, the second with one.
        device.put("getFlowRecordTopic", null, "[{\"Date\":\"2024.05.01\",\"FlowInforList\":["
                + "{\"ID\":0,\"StartTime\":\"2024.05.01 08:00:00\",\"StopTime\":\"2024.05.01 08:20:00\",\"Time\":1200,\"Volum\":\"3.5\"},"
                + "{\"ID\":1,\"StartTime\":\"2024.05.01 16:00:00\",\"StopTime\":\"2024.05.01 16:10:00\",\"Time\":600,\"Volum\":\"1\"}]},"
                + "{\"Date\":\"2024.05.02\",\"FlowInforList\":[{\"ID\":2,\"StartTime\":\"2024.05.02 08:00:00\","
                + "\"StopTime\":\"2024.05.02 08:30:00\",\"Time\":1800,\"Volum\":\"5\"}]}]");
        openDevice();
        service = app();
        // Page 2 of the records lists flow records.
        com.dorbevia.device.fragment.fismart.record.FIWaterRecordFragment flows =
                (com.dorbevia.device.fragment.fismart.record.FIWaterRecordFragment) recordsPage(2);
        // One row a day (runs, time, volume; the first day shown here) and the total over all days.
        String total = host.app.getString(R.string.llhj) + "9.50m³";
        // The first day: two runs, 1200 plus 600 s is 00:30:00, 3.5 plus 1 is 4.50m³. The total
        // adds the second day's 5 for 9.50m³.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(flows.getView()).containsAll(
                List.of("2024.05.01", "2", "00:30:00", "4.50m³", total)), 10000));
        // One entry per day.
        assertEquals(2, flows.flowRecords.size());
        // Asked for the whole flow (the first choice) over the shown dates.
        JsonObject asked = last("getFlowRecordTopic").getAsJsonObject("Data");
        // PumpId 0 is the whole flow, the first choice.
        assertEquals(0, asked.get("PumpId").getAsInt());
        // The request's start is the date shown on the page.
        assertEquals(flows.tvStartTime.getText().toString(), asked.get("StartTime").getAsString());

        // The day's row opens its runs: start, stop, volume and time of each.
        flows.recyclerView2.getChildAt(0).findViewById(R.id.lin_parent).performClick();
        // The first day's row opens its runs.
        FIProgramRecordDetailActivity detail = (FIProgramRecordDetailActivity) host.run(300);
        // Each run in order: start, stop, volume with two decimals, then duration.
        assertEquals(List.of("2024.05.01 08:00:00", "2024.05.01 08:20:00", "3.50m³", "00:20:00",
                "2024.05.01 16:00:00", "2024.05.01 16:10:00", "1.00m³", "00:10:00"), DeviceScreens.texts(detail.recyclerView));
    }

    @Test
    public void flowRecordsOfAChosenTankFallBackToTheWholeFlowOnceTheControllerHasFewerTanks() throws Exception {
        host = new Host();
        // No records are needed; the test watches what is asked.
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        device.version("V2");
        // Two storage tanks in the operating parameters.
        device.put("getOperatParmTopic", null, "{\"StorageTankCfg\":{\"STCNT\":2}}");
        device.put("getFlowRecordTopic", null, "[]");
        openDevice();
        service = app();
        com.dorbevia.device.fragment.fismart.record.FIWaterRecordFragment flows =
                (com.dorbevia.device.fragment.fismart.record.FIWaterRecordFragment) recordsPage(2);
        // Four choices with STCNT 2 and two with STCNT 0 below: two fixed choices plus one per
        // tank.
        assertTrue(DeviceScreens.waitFor(() -> flows.tankOptions.size() == 4, 10000));
        // The second tank chosen.
        flows.linZd.performClick();
        host.run(200);
        // Item 2 of the choices goes out as PumpId 2.
        wheel(flows.getActivity().getWindow().getDecorView()).setCurrentItem(2);
        flows.getActivity().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("getFlowRecordTopic").getAsJsonObject("Data").get("PumpId").getAsInt() == 2, 10000));

        // The controller now has no storage tank: back on the page, the whole flow is asked for.
        device.get("getOperatParmTopic", null).getAsJsonObject().getAsJsonObject("StorageTankCfg").addProperty("STCNT", 0);
        // STCNT set to 0 in the stored reply; the pause and resume make the page ask again.
        host.current.pause().resume();
        // Only two choices are left, and the request falls back to PumpId 0.
        assertTrue(DeviceScreens.waitFor(() -> flows.tankOptions.size() == 2
                && last("getFlowRecordTopic").getAsJsonObject("Data").get("PumpId").getAsInt() == 0, 10000));
        host.run(300);
        // The shown choice is the first option.
        assertEquals(flows.tankOptions.get(0), flows.tvZd.getText().toString());
    }

    /**
     * A full operating-parameter reply: one fertilizer channel "A" with one tank of height "100",
     * no storage tanks and no formulas; FPD 30 shows as "30s".
     */
    static final String OPERAT = "{\"HostCfg\":{\"HT\":0,\"HCSP\":0,\"IWPS\":0,\"FPD\":30,\"FCMF\":\"20\",\"FPSD\":-1,\"PCT\":10,"
            + "\"FLVSR\":\"\",\"FPV\":\"\",\"SPV\":\"\",\"EXPV\":\"\",\"FECN1\":\"\",\"FECN2\":\"\",\"FPHN1\":\"\",\"FPHN2\":\"\","
            + "\"FPS\":\"\",\"FFWR\":\"5\",\"LFWM\":\"\",\"MFO\":\"\",\"SPS\":\"\"},"
            + "\"SourceCfg\":{\"BTLIV\":\"\",\"CTLIV\":\"\",\"BTLLV\":\"\",\"CTLLV\":\"\",\"MXLCON\":\"\",\"MXLECN\":\"\"},"
            + "\"FertChCfg\":{\"FCCNT\":1,\"FCCFG\":[{\"CHN\":\"A\",\"CHVN\":\"\",\"TANK\":[{\"NA\":\"1\",\"D\":\"0\",\"H\":\"100\","
            + "\"M\":\"0\",\"LV\":\"\",\"MV\":\"\",\"PH\":\"0\",\"EC\":\"0\",\"LLV\":\"\"}]}]},"
            + "\"StorageTankCfg\":{\"STCNT\":0,\"STankCfg\":[]},\"FormulaCfg\":{\"FCNT\":0,\"Formula\":[]},\"AdvanceCfg\":{\"ECP\":\"1.0\",\"ECI\":\"0.5\",\"ECD\":\"0\","
            + "\"ECT\":\"10\",\"ECM\":\"0.2\",\"PHP\":\"1.0\",\"PHI\":\"0.5\",\"PHD\":\"0\",\"PHT\":\"10\",\"PHM\":\"0.2\",\"MinP\":\"5\",\"AF\":\"100\"},"
            + "\"FWList\":{\"FW\":[\"FW1\"]},\"LVList\":{\"LV\":[]},\"ECList\":{\"EC\":[\"EC1\"]},\"PHList\":{\"PH\":[]},"
            + "\"DINList\":{\"DIN\":[]},\"COList\":{\"CO\":[]},\"PSList\":{\"PS\":[]},\"VF5List\":{\"VF5\":[]}}";

    @Test
    public void operatingParametersTakeTheServersValvesAndTheMotherTankAndFormulaEditorsEditsAreSaved() throws Exception {
        // The server's valve list for the controller is reset; per the existing comment, 1 marks a
        // valve in use.
        fi.irrValves.clear();
        fi.irrValves.put("G1", 1);
        fi.irrValves.put("G2", 0);
        host = new Host();
        device = lagging(DeviceStandIn.connect(broker.url(), 15, "FI0001"));
        // The operating parameters are answered for any request.
        device.put("getOperatParmTopic", null, OPERAT);
        openDevice();
        service = app();
        // As the main menu's "运行参数" opens it.
        ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title", "运行参数").withInt("type", 2).navigation(host.app);
        // type 2 with the title "运行参数" opens the operating parameters.
        Activity page = host.run(300);
        com.dorbevia.device.fragment.fismart.FIRunParamSetFragment params = (com.dorbevia.device.fragment.fismart.FIRunParamSetFragment)
                ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("fiRunParamSetFragment");
        // The server's valves first (G1 in use), then the controller's parameters on the host page.
        assertTrue(DeviceScreens.waitFor(() -> params.mainDeviceSetFragment != null && params.mainDeviceSetFragment.getView() != null, 10000));
        // The host page's fragment exists once the server's valves and the parameters are in.
        com.dorbevia.device.fragment.fismart.param.MainDeviceSetFragment hostPage = params.mainDeviceSetFragment;
        // The list entry at index 2 is G2.
        assertEquals("G2", params.valveItems.get(2).getName());
        // G1, in use on the server, is checked; G2 is not.
        assertTrue(params.valveItems.get(1).isCheck() && !params.valveItems.get(2).isCheck());
        assertEquals("FiSmart-B", hostPage.tvB1.getText().toString());
        // FPD 30 shows as "30s".
        assertEquals("30s", hostPage.tvB14.getText().toString());

        // The fertilizer pump valve, picked from the server's list.
        hostPage.lin13.performClick();
        host.run(200);
        // Picks G2 in the valve popup; tv_sure confirms it.
        tap("G2");
        ((View) DeviceScreens.shown(R.id.tv_sure)).performClick();
        // The pick shows at once as the fertilizer pump valve.
        assertEquals("G2", hostPage.tvB13.getText().toString());

        // The mother-tank page's channel opens its tank editor; the edit comes back and the whole set is saved.
        tap(host.app.getString(R.string.mygsz));
        // The mother-tank tab, found by R.string.mygsz, opens its page.
        host.run(200);
        assertTrue(DeviceScreens.waitFor(() -> params.motherTankSetFragment.getView() != null, 5000));
        // The channel's cell opens the tank editor.
        params.motherTankSetFragment.recyclerView.getChildAt(0).findViewById(R.id.tv2).performClick();
        FIMotherTankChildActivity child = (FIMotherTankChildActivity) host.run(300);
        // linE opens an input for the tank's height.
        child.recyclerView.getChildAt(0).findViewById(R.id.linE).performClick();
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et)).setText("120");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        // The editor's send hands the edit back, and the whole set is saved.
        child.titleBar.getRightText().performClick();
        assertTrue(DeviceScreens.waitFor(() -> last("modifyOperatParmTopic") != null, 10000));
        // device.get under "All" returns the set the device now holds.
        JsonObject stored = device.get("getOperatParmTopic", "All").getAsJsonObject();
        assertEquals("120", stored.getAsJsonObject("FertChCfg").getAsJsonArray("FCCFG").get(0).getAsJsonObject()
                .getAsJsonArray("TANK").get(0).getAsJsonObject().get("H").getAsString());
        // The pump valve chosen earlier is saved in the same set: FPV is G2.
        assertEquals("G2", stored.getAsJsonObject("HostCfg").get("FPV").getAsString());

        // The formula page: a new formula from the template with its EC target comes back and is saved too.
        tap(host.app.getString(R.string.pfsz));
        // The formula tab opens its page.
        host.run(200);
        assertTrue(DeviceScreens.waitFor(() -> params.formulaSetFragment.getView() != null, 5000));
        // Adds a formula from the template.
        params.formulaSetFragment.getView().findViewById(R.id.iv_add).performClick();
        FIFormulaActivity formula = (FIFormulaActivity) host.run(300);
        // linD opens an input for the EC target.
        formula.linD.performClick();
        host.run(200);
        ((android.widget.EditText) DeviceScreens.shown(R.id.et)).setText("2.5");
        ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
        formula.titleBar.getRightText().performClick();
        // The set now holds one formula.
        assertTrue(DeviceScreens.waitFor(() -> device.get("getOperatParmTopic", "All").getAsJsonObject()
                .getAsJsonObject("FormulaCfg").getAsJsonArray("Formula").size() == 1, 10000));
        JsonObject added = device.get("getOperatParmTopic", "All").getAsJsonObject().getAsJsonObject("FormulaCfg").getAsJsonArray("Formula").get(0).getAsJsonObject();
        // The new formula's name is R.string.pf followed by "1".
        assertEquals(host.app.getString(R.string.pf) + "1", added.get("NA").getAsString());
        // The EC target "2.5" is saved as "2.50".
        assertEquals("2.50", added.get("OEC").getAsString());
    }

    @Test
    public void screensComeBackWithTheirPagesAfterARotation() throws Exception {
        // The home screen opens with the service running.
        open("/device/FISmartMainActivity", true);
        device.put("getOperatParmTopic", null, OPERAT);
        // The system re-creates each screen and the pages it holds from the saved state: the home
        // screen with its program tab, then the state page's fertilizer curve.
        Activity shown = host.current.recreate().get();
        // recreate() rebuilds the current activity from its saved state.
        host.run(300);
        List<androidx.fragment.app.Fragment> pages = ((androidx.fragment.app.FragmentActivity) shown).getSupportFragmentManager().getFragments();
        // The program tab's fragment is among those restored.
        assertTrue(pages.stream().anyMatch(f -> f instanceof com.dorbevia.device.fragment.fismart.FIProgramFragment));
        pages.stream().filter(f -> f instanceof com.dorbevia.device.fragment.fismart.FIStateFragment)
                .map(f -> ((com.dorbevia.device.fragment.fismart.FIStateFragment) f).linChart).findFirst().get().performClick();
        // The state page's chart button opens the fertilizer curve before the second rebuild.
        host.run(300);
        shown = host.current.recreate().get();
        host.run(300);
        // The restored curve screen holds its chart under the tag "BaseRecordChartFragment1".
        assertTrue(((androidx.fragment.app.FragmentActivity) shown).getSupportFragmentManager().findFragmentByTag("BaseRecordChartFragment1") != null);
        shown.finish();

        // The programs page on its first tab.
        ARouter.getInstance().build("/device/FIProActivity").withString("title", "阀门程序").withInt("type", 0).navigation(host.app);
        // The programs page opens on its first tab.
        host.run(300);
        shown = host.current.recreate().get();
        host.run(300);
        // The restored programs page holds its first tab's fragment.
        assertTrue(((androidx.fragment.app.FragmentActivity) shown).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.dorbevia.device.fragment.fismart.FIProgramFragmentNew));
        shown.finish();

        // The operating parameters with each of their six pages opened once.
        ARouter.getInstance().build("/device/FIBaseFragmentActivity").withString("title", "运行参数").withInt("type", 2).navigation(host.app);
        // The operating parameters, rebuilt after all six pages have opened once.
        Activity page = host.run(300);
        com.dorbevia.device.fragment.fismart.FIRunParamSetFragment params = (com.dorbevia.device.fragment.fismart.FIRunParamSetFragment)
                ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("fiRunParamSetFragment");
        assertTrue(DeviceScreens.waitFor(() -> params.mainDeviceSetFragment != null && params.mainDeviceSetFragment.getView() != null, 10000));
        // The host page is open already; these five taps open the other pages.
        for (int tab : new int[]{R.string.sysz, R.string.mygsz, R.string.cfgsz, R.string.pfsz, R.string.gjsz}) {
            tap(host.app.getString(tab));
            host.run(200);
        }
        // The last page tapped has its view.
        assertTrue(params.paramSetFragment.getView() != null);
        shown = host.current.recreate().get();
        host.run(300);
        // The restored parameter screen comes first; the activity adds a fresh one after it.
        androidx.fragment.app.Fragment again = ((androidx.fragment.app.FragmentActivity) shown).getSupportFragmentManager().getFragments().get(0);
        // Every page of the restored parameter screen finds its fragment by tag, with a view.
        for (String tag : List.of("mainDeviceSetFragment", "waterSetFragment", "motherTankSetFragment", "fatStorageTankFragment", "formulaSetFragment", "paramSetFragment")) {
            assertTrue(tag, again.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        }
    }

    @Test
    public void devicePageListsSensorsAndBoardsAndAValveBoardOpensItsDetail() throws Exception {
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        // One sensor and two wireless valve boards, one online and one offline.
        device.put("getDeviceTopic", null, "{\"SensorList\":{\"SenList\":[{\"RN\":\"主管EC\",\"AD\":3,\"TP\":1024}]},"
                + "\"VLBoardList\":{\"VLList\":[]},\"VBBoardList\":{\"VBList\":[{\"ONLine\":true},{\"ONLine\":false}]},"
                + "\"VWBoardList\":{\"VWList\":[]},\"VF5BoardList\":{\"VF5List\":[]},\"ECBoardList\":{\"ECList\":[]},"
                + "\"PHBoardList\":{\"PHList\":[]},\"SignalList\":{\"SList\":[]},\"RSBoardList\":{\"RSList\":[]}}");
        // The main menu's "设备" (the state tab keeps the reply topic subscribed).
        main.tabLayout.getTabAt(5).select();
        // Tab index 5 is the main menu; lin4 opens the device page.
        host.run(200);
        main.fragments.get(5).getView().findViewById(R.id.lin4).performClick();
        Activity page = host.run(300);
        com.dorbevia.device.fragment.fismart.FIDeviceFragment boards = (com.dorbevia.device.fragment.fismart.FIDeviceFragment)
                ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("fiDeviceFragment");
        // The sensor group title (R.string.eccgq), the sensor's name and its AD 3 are listed.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(boards.recyclerView1).containsAll(
                List.of(host.app.getString(R.string.eccgq), "主管EC", "3")), 10000));
        // The device page asks with Data "All".
        assertEquals("All", last("getDeviceTopic").get("Data").getAsString());
        // The wireless valve boards (the second row), each by its address and connection.
        View vb = boards.recyclerView2.getChildAt(1);
        // Each board group has its own grid of boards.
        androidx.recyclerview.widget.RecyclerView grid = vb.findViewById(R.id.recyclerView);
        String address = host.app.getString(R.string.dzz);
        // Board i shows R.string.dzz followed by i, then ylj for ONLine true or wlj for false.
        assertEquals(List.of(address + "0", host.app.getString(R.string.ylj)), DeviceScreens.texts(grid.getChildAt(0)));
        assertEquals(List.of(address + "1", host.app.getString(R.string.wlj)), DeviceScreens.texts(grid.getChildAt(1)));
        // A board opens the device's detail page.
        grid.getChildAt(1).findViewById(R.id.lin_block).performClick();
        // The board opens BaseFragmentActivityNew2.
        assertTrue(host.run(300) instanceof com.dorbevia.device.activity.base.BaseFragmentActivityNew2);
    }

    @Test
    public void sensorHistoryFromTheMenuShowsTodaysServerReadings() throws Exception {
        // An EC kind with unit "mS/cm" on a sensor added to the controller; its two readings are
        // dated today.
        CloudServer.Kind ec = server.addKind(server.addSensor(fi, "水质传感器", 1), 1, "EC", "mS/cm");
        String today = app.util2.DateUtils.formatNow("yyyy-MM-dd");
        ec.readings.add(new CloudServer.Reading(today + " 00:10:00", 1.5f));
        ec.readings.add(new CloudServer.Reading(today + " 00:20:00", 1.8f));
        // serviceFirst false: the readings come from the server.
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", false);
        // The main menu's "传感数据".
        main.tabLayout.getTabAt(5).select();
        host.run(200);
        // lin1 on the main menu opens the sensor data.
        main.fragments.get(5).getView().findViewById(R.id.lin1).performClick();
        // A longer run because the page loads from the server.
        Activity page = host.run(500);
        com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment chart = (com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment)
                ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("baseHistoryChartFragment");
        // One series with at least two points, waited for up to 8000 ms.
        assertTrue(DeviceScreens.waitFor(() -> chart.lineData != null && chart.lineData.getDataSetCount() == 1
                && chart.lineData.getDataSetByIndex(0).getEntryCount() >= 2, 8000));
        com.base.ui.view.charting.interfaces.datasets.ILineDataSet line = chart.lineData.getDataSetByIndex(0);
        // The label is the kind's name followed by its unit in brackets.
        assertEquals("EC(mS/cm)", line.getLabel());
        List<Float> ys = new java.util.ArrayList<>();
        for (int i = 0; i < line.getEntryCount(); i++) {
            ys.add(line.getEntryForIndex(i).getY());
        }
        // The readings are checked with containsAll, so neither the order nor any extra points
        // matter.
        assertTrue(ys.toString(), ys.containsAll(List.of(1.5f, 1.8f)));
    }

    @Test
    public void webScreenBridgeGivesTheDeviceOpensItsCameraAndGoesBack() throws Exception {
        // Permissions are granted before the web screen opens.
        host = new Host();
        host.grantPermissions();
        openDevice();
        // As the home screen's device card opens a type-15 controller's web screen.
        ARouter.getInstance().build("/device/FISmartWebActivity").navigation(host.app);
        com.dorbevia.device.activity.fismart.web.FISmartWebActivity page = (com.dorbevia.device.activity.fismart.web.FISmartWebActivity) host.run(500);
        // The web fragment's view is the WebView the shadow reads.
        android.webkit.WebView web = (android.webkit.WebView) page.webFragment.x5Webview.getView();
        // The screen loads the page whose route ends with dvRoute.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/h5/#/pages/home/dvRoute/dvRoute"));
        Object bridge = shadowOf(web).getJavascriptInterface("androidInfo");
        // The bridge's getJson returns a JSON string.
        JsonObject json = com.google.gson.JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        assertEquals("一号水肥机", json.get("deviceName").getAsString());
        assertEquals("FI0001", json.get("DisplayNo").getAsString());
        assertEquals("15", json.get("DevType").getAsString());
        assertEquals(user.authCode, json.get("authCode").getAsString());
        // apiUrl is the server's URL with a trailing slash.
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());

        // The page's camera tile: the camera screen for that camera and channel.
        bridge.getClass().getMethod("sendVideoInfoToAndroid", String.class, String.class).invoke(bridge, "CAM0001", "2");
        // The camera screen is the activity current after the call.
        Activity camera = host.run(300);
        // The class is compared by name without importing it.
        assertEquals("com.dorbevia.device.activity.newmap.camera.NewMapCameraActivity", camera.getClass().getName());
        assertEquals("CAM0001", camera.getIntent().getStringExtra("DeviceSerial"));
        assertEquals(2, camera.getIntent().getIntExtra("ChannelNo", 0));
        camera.finish();
        // Finishing the camera brings the web screen back before its back is called.
        host.run(200);

        // The page's back with nothing to go back to closes the screen.
        bridge.getClass().getMethod("androidBack").invoke(bridge);
        // The web screen finishes after its back.
        host.run(300);
        assertTrue(page.isFinishing());
    }

    @Test
    public void webScreenOpensLinksToOtherSitesInTheBrowser() throws Exception {
        // No permissions are granted here; only links are checked.
        host = new Host();
        openDevice();
        ARouter.getInstance().build("/device/FISmartWebActivity").navigation(host.app);
        com.dorbevia.device.activity.fismart.web.FISmartWebActivity page = (com.dorbevia.device.activity.fismart.web.FISmartWebActivity) host.run(500);
        android.webkit.WebView web = (android.webkit.WebView) page.webFragment.x5Webview.getView();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // The test needs a '#' in the loaded URL to cut it there.
        String url = shadowOf(web).getLastLoadedUrl();
        // Another page of the page's own site loads in place.
        assertEquals(false, client.shouldOverrideUrlLoading(web, url.substring(0, url.indexOf('#')) + "#/pages/home/help"));
        // A link to another site (a manual, a maker's page) opens in the browser.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/manual"));
        // A true return sends the link to another app; the shadow application keeps that intent.
        android.content.Intent browser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/manual", browser.getDataString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp") // the page's rows all on screen: the tank grids below them get their height
    public void hostStatePageShowsTheTanksAndChannelsFromTheConfigurationAndTheStatus() throws Exception {
        // A tall screen so the page's tank grids get their height.
        FISmartMainActivity main = (FISmartMainActivity) open("/device/FISmartMainActivity", true);
        // The configuration adds clean and back tank heights to SourceCfg (CTH 100, BTH 200) and
        // one storage tank of height 120.
        device.put("getOperatParmTopic", null, OPERAT
                .replace("\"SourceCfg\":{", "\"SourceCfg\":{\"CTH\":\"100\",\"BTH\":\"200\",\"MXATEC\":\"1.5\",\"CTEC\":\"\",\"CTPH\":\"\","
                        + "\"BackTankCfg\":{\"BTCNT\":0,\"BTankCfg\":[]},")
                .replace("\"STankCfg\":[]", "\"STankCfg\":[{\"H\":\"120\",\"LLV\":\"LV1\",\"LEC\":\"EC1\",\"LPH\":\"\",\"LFW\":\"\","
                        + "\"LPS\":\"\",\"OV\":\"\",\"IV\":\"\",\"D\":\"0\",\"M\":\"0\"}]"));
        // The status gives levels: BL 50 and CL 30 for the source tanks, LE 60 for the storage
        // tank.
        device.put("getStatusTopic", null, "{\"Sys\":{\"NT\":\"2024-05-01 08:00\",\"RPF\":0,\"SPT\":0,\"SRF\":0},\"Alarm\":[],"
                + "\"Host\":{\"CF\":\"\",\"CP\":-1,\"EC1\":\"1.5\",\"EC2\":\"1.6\",\"FL\":-1,\"FP\":0,\"FW\":\"3.2\",\"PH1\":\"6.1\","
                + "\"PH2\":\"6.2\",\"PS\":\"0.2\",\"SP\":0,\"PWML\":[\"45\"],\"CHNAL\":[\"A\"]},"
                + "\"Source\":{\"BL\":\"50\",\"BM\":1,\"CL\":\"30\",\"CM\":0,\"MVEC\":\"1.2\",\"MVV\":\"40\"},"
                + "\"Storage\":{\"EC\":[\"1.8\"],\"PH\":[\"6.3\"],\"LE\":[\"60\"],\"FW\":[\"2\"],\"IN\":[1],\"OUT\":[0]}}");
        // The state tab's host row.
        ((com.dorbevia.device.fragment.fismart.FIStateFragment) main.fragments.get(0)).getView().findViewById(R.id.lin_dv_sate).performClick();
        // The state tab's host row opens the host state screen.
        FIDeviceStateActivity page = (FIDeviceStateActivity) host.run(300);
        // configPending clears once the configuration reply is read.
        assertTrue(DeviceScreens.waitFor(() -> !page.configPending, 10000));
        // Each fertilizer channel by the status's name and share.
        assertTrue(DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(page.recyclerView1).equals(List.of("45%", "A"))));
        // The back and clean tanks' levels against their configured heights; the storage tank's readings.
        assertEquals("25%", page.tvA3.getText().toString());
        // Each level is shown against its configured height: BL 50 over BTH 200 is 25%, CL 30 over
        // CTH 100 is 30%, and the storage tank's LE 60 over H 120 is 50%, listed with its EC and
        // level.
        assertEquals("30%", page.tvA4.getText().toString());
        assertTrue(DeviceScreens.texts(page.recyclerView2).toString(), DeviceScreens.texts(page.recyclerView2).containsAll(
                List.of(host.app.getString(R.string.cfg) + "1", "EC:1.8mS", host.app.getString(R.string.yw) + "60cm", "50%")));
    }

    @Test
    public void mixingProgramTabLoadsItsPageWhichReadsTheDeviceAndGoesBack() throws Exception {
        // Permissions are granted before the page opens.
        host = new Host();
        host.grantPermissions();
        openDevice();
        // As the map card's program block opens the programs page; its middle tab is the mixing program.
        ARouter.getInstance().build("/device/FIProActivity").withString("title", "阀门程序").withInt("type", 0).navigation(host.app);
        // The programs page; its middle tab is the mixing program.
        com.dorbevia.device.activity.fismart.pro.FIProActivity page = (com.dorbevia.device.activity.fismart.pro.FIProActivity) host.run(300);
        // The tab is found by its text, R.string.jbcx.
        tap(host.app.getString(R.string.jbcx));
        host.run(300);
        android.webkit.WebView web = (android.webkit.WebView) page.webMixFragment.x5Webview.getView();
        // The tab loads a web page with isAndroid=true.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/pages/dev/fismart/fragment/pro/stirredPro?isAndroid=true"));
        Object bridge = shadowOf(web).getJavascriptInterface("androidInfo");
        JsonObject json = com.google.gson.JsonParser.parseString((String) bridge.getClass().getMethod("getJson").invoke(bridge)).getAsJsonObject();
        assertEquals("FI0001", json.get("DisplayNo").getAsString());
        assertEquals("15", json.get("DevType").getAsString());
        assertEquals(user.authCode, json.get("authCode").getAsString());
        assertEquals(server.url() + "/", json.get("apiUrl").getAsString());
        // The bridge's back finishes the whole programs page.
        bridge.getClass().getMethod("androidBack").invoke(bridge);
        host.run(300);
        assertTrue(page.isFinishing());
    }

    /** The app's MQTT service as MainActivity starts it, connected to the broker (a loaded machine may take seconds). */
    private ServiceController<MyQmttEventService> app() throws InterruptedException {
        // DeviceScreens builds the service as the app's main screen starts it.
        ServiceController<MyQmttEventService> started = DeviceScreens.mqttService();
        // Fails with this message unless the static client exists and is connected within 10000
        // ms.
        assertTrue("the app's MQTT client did not connect", DeviceScreens.waitFor(
                () -> MyQmttEventService.getClient() != null && MyQmttEventService.getClient().isConnected(), 10000));
        return started;
    }

    /**
     * A screen asks for its reply topic and sends its first request at once (the service subscribes
     * queued topics one per 100 ms); over a real network the subscription is in place long before
     * the answer comes back. The controller here answers once the broker has the app's subscription
     * of the reply topic (at most 10 s), not after a fixed delay that a loaded machine outlasts.
     */
    DeviceStandIn lagging(DeviceStandIn device) {
        // Each listed request type gets a handler that blocks on the device's side, checking every
        // 20 ms for up to 10000 ms (500 checks) whether the broker has the service's client
        // subscribed to the reply path. It returns as soon as it does, and also after the limit.
        for (String request : new String[] {"getProgramTopic", "getValveTopic", "getTimeZoneTopic", "getManualValveParam",
                "getAlarmRecordTopic", "getOperatParmTopic", "getPlotDataTopic", "getDeviceTopic", "getIrriRecordTopic",
                "getStorageProTopic", "getValveRecordTopic", "getFlowRecordTopic", "getAlarmConfigTopic", "getRuningValveTopic"}) {
            device.on(request, r -> {
                // The reply path the app subscribes to for type-15 devices.
                String reply = mqtt2.TopicPathsDevice15.appPath();
                for (int t = 0; t < 10000; t += 20) {
                    // The volatile field is read once per check, so the null check and the
                    // clientId read use the same controller.
                    ServiceController<MyQmttEventService> s = service;
                    if (s != null && broker.subscribed(s.get().clientId, reply)) {
                        return;
                    }
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            });
        }
        return device;
    }

    /** Taps the row showing this text in any shown window: the row's own click handler, not the text's. */
    @SuppressWarnings("unchecked")
    static void tap(String text) throws ReflectiveOperationException {
        // WindowManagerGlobal and its mViews list are not public API, so they are reached by
        // reflection. The list is copied before the loop.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new java.util.ArrayList<>((List<View>) views.get(instance));
        // The newest root is searched first, so a popup over the screen wins over the screen under
        // it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).isShown() ? find(roots.get(i), text) : null;
            // A check box gets Taps.press instead of performClick.
            if (found instanceof android.widget.CompoundButton) {
                // A finger on a check box: its listener takes only pressed changes.
                Taps.press(found);
                return;
            }
            // Walks up from the text to the first ancestor with a click listener; a text that has
            // none and no such ancestor leaves found null.
            while (found != null && !found.hasOnClickListeners()) {
                found = found.getParent() instanceof View ? (View) found.getParent() : null;
            }
            if (found != null) {
                found.performClick();
                return;
            }
        }
        // No shown window had a view with this text that could be clicked.
        throw new AssertionError("nothing shows " + text);
    }

    /** The picker wheel shown in this view (a user's scroll ends on the item it stands on). */
    private static com.contrarywind.view.WheelView wheel(View view) {
        // Depth-first: the first shown WheelView is returned, and null when there is none, so a
        // caller without a picker open fails on the null.
        if (view instanceof com.contrarywind.view.WheelView && view.isShown()) {
            return (com.contrarywind.view.WheelView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.contrarywind.view.WheelView found = wheel(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void valvePopupsMadeWithOnlyAContextOpenEmpty() {
        // A plain Activity built and set up by Robolectric gives the popups only a context and a
        // root view.
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // An array so the listener lambdas can set the flag.
        boolean[] confirmed = {false};
        // The valve flow popup: no valves, a total of 0, and confirm keeps it open.
        app.popup.ValveFlowPopup flow = new app.popup.ValveFlowPopup(activity);
        flow.setListener(topic -> confirmed[0] = true);
        flow.show(activity.findViewById(android.R.id.content));
        // With no valves the flow total shows "0.0m3/h".
        assertEquals("0.0m3/h", flow.flowText.getText().toString());
        flow.sureText.performClick();
        assertTrue(flow.popWindow.isShowing());
        // Confirm with no valves neither closes the popup nor calls the listener.
        assertTrue(!confirmed[0]);

        // The program valve popup.
        app.popup.ValveSelectPopup3 program = new app.popup.ValveSelectPopup3(activity);
        program.setListener((topic, programBean) -> confirmed[0] = true);
        program.showAtBottom(activity.findViewById(android.R.id.content));
        // The shadow application keeps the popup window shown last.
        android.widget.PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.tv_sure).performClick();
        assertTrue(window.isShowing());
        assertTrue(!confirmed[0]);

        // The manual valve popup.
        app.popup.ValveSelectPopup2 manual = new app.popup.ValveSelectPopup2(activity);
        manual.setListener((topic, param, valves, groups) -> confirmed[0] = true);
        // Opened with empty lists of checked valves and groups.
        manual.showWithChecked(activity.findViewById(android.R.id.content), new java.util.ArrayList<>(), new java.util.ArrayList<>());
        window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.tv_sure).performClick();
        assertTrue(window.isShowing());
        assertTrue(!confirmed[0]);
    }

    private static View find(View view, String text) {
        // Only VISIBLE views are searched; a GONE or INVISIBLE parent hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text, so a longer text that merely contains this one
        // does not match.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            // Depth-first in child order: the first match is returned.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest request of this type the controller got. */
    private JsonObject last(String msgType) {
        // Scans from the newest received request backwards, returning the first whose MsgType
        // matches, or null when none does.
        List<JsonObject> got = device.received();
        for (int i = got.size() - 1; i >= 0; i--) {
            if (msgType.equals(got.get(i).get("MsgType").getAsString())) {
                return got.get(i);
            }
        }
        return null;
    }
}
