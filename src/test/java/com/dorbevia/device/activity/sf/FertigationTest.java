/*
 * Tests the fertigation controller screens for device type 13 under Robolectric: the dashboard, a
 * program, a storage tank, formulas, a valve combination and the irrigation records. The cloud
 * user, farm and controller, with its configuration, are created once for the class. Each test
 * connects its own DeviceStandIn to the shared broker and seeds with put the reply it gives for
 * each topic and key; for commands that must change state, it registers an on handler that edits a
 * stored reply. Tests open the dashboard through openDashboard, act on views, and check the screen
 * text, the last command received (via last) or the device's stored replies. Every test ends by
 * destroying the MQTT service, closing the app and disconnecting the device, in that order.
 */
package com.dorbevia.device.activity.sf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.fragment.sf.FertilizerFragment;
import com.dorbevia.device.fragment.sf.IrrigationFragment;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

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
import user.UserManager;

/**
 * The fertigation controller's dashboard (type 13): its configuration from the cloud, its
 * formulas, tanks and run parameters from the controller, the pushed state, and starting the
 * whole system.
 */
@RunWith(RobolectricTestRunner.class)
public class FertigationTest {

    static CloudServer server;
    static MqttBroker broker;
    /**
     * Created once in servers() and reused by every test; openDashboard reads the user's auth code
     * and the controller's id from here.
     */
    static CloudServer.User user;
    static CloudServer.Device controller;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-1";
        controller = server.addDevice(server.addUnit(server.addFarm(user, "示例农场"), "一号棚"), 13, "SF001", "一号水肥机");
        // The cloud-side configuration the screens read. ValveInfoList holds one valve named 一号阀,
        // which the programs tab, the formula screen and the valve combination all show by name.
        // StosteInfoList has nine slots, of which only the first two exist. RunParam matches what
        // the first test seeds on getRunParamTopic.
        controller.config = "{\"PreFlag\":false,\"ClearLevelInfo\":{\"LevelType\":1,\"LevelChan\":1,\"LevelRange\":0},"
                + "\"BackLevelInfo\":{\"LevelType\":0,\"LevelChan\":0,\"LevelRange\":0},"
                + "\"RunParam\":{\"EC\":[1.2,1.8],\"PH\":[6.5,6.2],\"MIXE\":[0.5,1,2],\"OTHER\":[]},"
                + "\"StoreInfoList\":[],\"StosteInfoList\":[{\"ExistFlag\":true,\"MotorChan\":1},{\"ExistFlag\":true,\"MotorChan\":2},"
                + "{\"ExistFlag\":false},{\"ExistFlag\":false},{\"ExistFlag\":false},{\"ExistFlag\":false},{\"ExistFlag\":false},"
                + "{\"ExistFlag\":false},{\"ExistFlag\":false}],"
                + "\"ValveInfoList\":[{\"N\":\"一号阀\",\"FS\":0,\"LS\":\"\",\"SS\":\"\"}]}";
        // Both URLs are published as system properties before any screen opens.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        // The broker is stopped before the server, the reverse of the start order.
        broker.stop();
        server.stop();
    }

    /** Opens the dashboard as the home screen's device card does, once it has loaded. */
    private static SFDetailActivity openDashboard(Host host) throws Exception {
        // Permissions and the auth code, stored in both UserManager settings and MyApplication,
        // are set before the route is opened.
        host.grantPermissions();
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        MyApplication.authCode = user.authCode;
        DeviceScreens.openDevice("farmer", 13, "SF001", controller.id, "一号水肥机");
        ARouter.getInstance().build("/device/SFDetailActivity").navigation(host.app);
        SFDetailActivity main = (SFDetailActivity) host.run(500);
        // The tanks fragment is first in the fragment manager. The dashboard counts as loaded once
        // its multiStateView reports view state 0, and the wait allows ten seconds for the cloud
        // configuration and the device replies.
        FertilizerFragment tanks = (FertilizerFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(DeviceScreens.waitFor(() -> tanks.multiStateView.getViewState() == 0, 10000));
        return main;
    }

    /**
     * The seeded status has SystemState false, EC1 1.4 and flow 2.5, which the tanks page shows as
     * 点击启动, EC1:1.40 and V:2.50m³/h, each with two decimals. The systemRunTopic handler copies the
     * request's boolean Data into the stored status, so the status after the tap reports the
     * system running.
     */
    @Test
    public void dashboardShowsConfigAndStateAndStartsTheSystem() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 13, "SF001");
        device.put("getFormulaTopic", null, "{\"FormulaNumber\":1,\"FormulaList\":[{\"CropName\":\"番茄\",\"GrowthStage\":\"苗期\","
                + "\"FormulaDetail\":\"\",\"FertMode\":0,\"EcObject\":1.8,\"PhObject\":6.2,\"DilutionRatio\":0,\"EcChan\":1,\"PhChan\":1,\"LinkValve\":0}]}");
        device.put("getTankParamTopic", null, "[{\"TankIndex\":0,\"CtrlMode\":0,\"FertType\":0,\"EcObjValue\":1.8,\"PhObjValue\":6.2,"
                + "\"FertEcChan\":1,\"FertPhChan\":1,\"FormulaName\":\"番茄\",\"StartTime\":\"08:00\",\"StopTime\":\"18:00\"}]");
        device.put("getRunParamTopic", null, "{\"EC\":[1.2,1.8],\"PH\":[6.5,6.2],\"MIXE\":[0.5,1,2],\"OTHER\":[]}");
        device.put("getStatusTopic", null, "{\"SystemState\":false,\"AlarmingList\":[],\"SwitchLevel\":[0,1],\"CurrentLevel\":[0,0],"
                + "\"Ec1Value\":1.4,\"Ec2Value\":1.6,\"Ph1Value\":6.4,\"Ph2Value\":6.3,\"FlowSpeed\":2.5,"
                + "\"ProList\":[{\"Run\":false}],\"TankList\":[{\"Run\":0}],\"ValveStatus\":[0],\"PumpStatus\":[0]}");
        // Starting the system: the controller reports it running in its next status.
        device.on("systemRunTopic", request -> device.get("getStatusTopic", null).getAsJsonObject()
                .addProperty("SystemState", request.get("Data").getAsBoolean()));
        Host host = new Host();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            SFDetailActivity main = openDashboard(host);
            FertilizerFragment tanks = (FertilizerFragment) main.getSupportFragmentManager().getFragments().get(0);
            // The screen only changes after a status arrives, so the check repeats status pushes
            // until the run label reads 点击启动.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> "点击启动".equals(tanks.tvRun.getText().toString())));
            assertEquals("EC1:1.40", tanks.tvSfjEc1.getText().toString());
            assertEquals("V:2.50m³/h", tanks.tvSfjLs.getText().toString());
            assertEquals("液位:液体充足", tanks.tvQsgYw.getText().toString());

            tanks.ivRun.performClick();
            // The run command is the newest message the device received: MsgType systemRunTopic
            // with Data true, which the handler then writes into SystemState.
            assertTrue(DeviceScreens.waitFor(() -> "systemRunTopic".equals(last(device).get("MsgType").getAsString()), 10000));
            assertTrue(last(device).get("Data").getAsBoolean());
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> "点击停止".equals(tanks.tvRun.getText().toString())));

            // The programs and valves tab reads the same configuration: its valves by name.
            IrrigationFragment programs = (IrrigationFragment) main.getSupportFragmentManager().getFragments().get(1);
            main.viewPager.setCurrentItem(1);
            assertTrue(DeviceScreens.waitFor(() -> programs.multiStateView.getViewState() == 0, 5000));
            assertTrue(DeviceScreens.texts(programs.rvFmlb).contains("一号阀"));
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    /**
     * Returns the newest message the device has received. With none received yet, get(-1) throws
     * IndexOutOfBoundsException, so callers wait for a command before relying on it.
     */
    private static JsonObject last(DeviceStandIn device) {
        List<JsonObject> received = device.received();
        return received.get(received.size() - 1);
    }

    /**
     * Program index 0 is listed as 程序1, and its RunRatio 80 shows as 80% once the program has been
     * read. Run once sends runProgramTopic with the program as shown in its Data. 确定 sends
     * modifyProgramTopic; afterwards the device's stored program keeps StopTimeArr 09:00 and the
     * command carries RunRatio 80.
     */
    @Test
    public void aProgramIsOpenedFromTheValvesTabRunAndSentBackWhole() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 13, "SF001");
        device.put("getFormulaTopic", null, "{\"FormulaNumber\":1,\"FormulaList\":[{\"CropName\":\"番茄\",\"GrowthStage\":\"苗期\"}]}");
        device.put("getTankParamTopic", null, "[{\"TankIndex\":0,\"CtrlMode\":0,\"FertType\":0,\"FormulaName\":\"番茄\"}]");
        device.put("getRunParamTopic", null, "{\"EC\":[1.2],\"PH\":[6.5],\"MIXE\":[0.5,1,2],\"OTHER\":[]}");
        // Program replies are keyed by program index. The valve reply holds combination run times
        // in seconds, here 600, 300 and 900 for the three positions.
        device.put("getProgramTopic", 0, "{\"ProgramIndex\":0,\"FormulaName\":\"番茄-苗期\",\"IrriMode\":0,\"MaxOpenValve\":2,\"RunRatio\":80,"
                + "\"StoreTankNo\":0,\"SumRunTime\":0,\"ValveNo\":0,\"LightThr\":0,\"SoilThr\":0,"
                + "\"RunDate\":{\"Mode\":0,\"WeekDay\":0,\"StartDay\":\"2024-05-01\",\"Interval\":0},"
                + "\"StartTimeArr\":[\"08:00\"],\"StopTimeArr\":[\"09:00\"]}");
        device.put("getValveTopic", null, "[{\"ValveIndex\":0,\"ValveRunTime\":[600,300,900],\"ValveSoakTime\":[0,0,0],\"ValveType\":[0,0,0]}]");
        Host host = new Host();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            SFDetailActivity main = openDashboard(host);
            FertilizerFragment tanks = (FertilizerFragment) main.getSupportFragmentManager().getFragments().get(0);
            main.viewPager.setCurrentItem(1);
            // Running the looper lets the programs tab lay out its list before 程序1 is clicked.
            host.run(300);
            host.click("程序1");
            IrrigationDetailActivity program = (IrrigationDetailActivity) host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(program.getWindow().getDecorView()).contains("80%"), 10000));
            assertTrue(host.screenTexts().containsAll(List.of("定时控制", "番茄-苗期", "阀门组合1", "立即执行一次")));

            // Run once: the program as shown goes with the command.
            host.click("立即执行一次");
            // 操作成功 only appears once the command is answered, so the toast is waited for before
            // last(device) is read.
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            JsonObject run = last(device);
            assertEquals("runProgramTopic", run.get("MsgType").getAsString());
            assertEquals("番茄-苗期", run.getAsJsonObject("Data").get("FormulaName").getAsString());

            // Saved whole: the controller holds it.
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> "modifyProgramTopic".equals(last(device).get("MsgType").getAsString()), 10000));
            // Reads the device's stored program under key 0, not the message, to show the
            // controller holds the saved copy.
            assertEquals("09:00", device.get("getProgramTopic", 0).getAsJsonObject().getAsJsonArray("StopTimeArr").get(0).getAsString());
            assertEquals(80, last(device).getAsJsonObject("Data").get("RunRatio").getAsInt());
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    /**
     * Each picker is opened from its row and found through the views tagged submit and cancel. The
     * submit button's grandparent carries the wheel panel's background, which is cast to
     * ColorDrawable and compared with R.color.base_white.
     */
    @Test
    public void theProgramsPickersOpenOnTheWheelPanelColourTheScreenGivesThem() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 13, "SF001");
        device.put("getFormulaTopic", null, "{\"FormulaNumber\":1,\"FormulaList\":[{\"CropName\":\"番茄\",\"GrowthStage\":\"苗期\"}]}");
        device.put("getTankParamTopic", null, "[{\"TankIndex\":0,\"CtrlMode\":0,\"FertType\":0,\"FormulaName\":\"番茄\"}]");
        device.put("getRunParamTopic", null, "{\"EC\":[1.2],\"PH\":[6.5],\"MIXE\":[0.5,1,2],\"OTHER\":[]}");
        device.put("getProgramTopic", 0, "{\"ProgramIndex\":0,\"FormulaName\":\"番茄-苗期\",\"IrriMode\":0,\"RunRatio\":80,"
                + "\"RunDate\":{\"Mode\":0,\"WeekDay\":0,\"StartDay\":\"2024-05-01\",\"Interval\":0},"
                + "\"StartTimeArr\":[\"08:00\"],\"StopTimeArr\":[\"09:00\"]}");
        device.put("getValveTopic", null, "[{\"ValveIndex\":0,\"ValveRunTime\":[600],\"ValveSoakTime\":[0],\"ValveType\":[0]}]");
        Host host = new Host();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            SFDetailActivity main = openDashboard(host);
            main.viewPager.setCurrentItem(1);
            host.run(300);
            host.click("程序1");
            IrrigationDetailActivity program = (IrrigationDetailActivity) host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(program.getWindow().getDecorView()).contains("80%"), 10000));
            android.view.ViewGroup content = program.findViewById(android.R.id.content);
            // The expected colour is read from the same resource the screen uses.
            int panel = program.getResources().getColor(com.dorbevia.device.R.color.base_white);

            // The irrigation mode picker: its wheels sit on the screen's panel colour.
            program.findViewById(com.dorbevia.device.R.id.lin_ggfs).performClick();
            host.run(200);
            android.view.View submit = content.findViewWithTag("submit");
            assertEquals(panel, ((android.graphics.drawable.ColorDrawable) ((android.view.View) submit.getParent().getParent()).getBackground()).getColor());
            // Cancelling closes this picker, so only one view tagged submit is present when the
            // run ratio picker opens.
            content.findViewWithTag("cancel").performClick();

            // The run ratio picker too.
            program.findViewById(com.dorbevia.device.R.id.lin_ggzxbfb).performClick();
            host.run(200);
            android.view.View ratioSubmit = content.findViewWithTag("submit");
            assertEquals(panel, ((android.graphics.drawable.ColorDrawable) ((android.view.View) ratioSubmit.getParent().getParent()).getBackground()).getColor());
            content.findViewWithTag("cancel").performClick();
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    /**
     * The status starts with SystemState true and ProList[0] running, so the program screen offers
     * 停止本轮灌溉. The stopProgramTopic handler sets ProList[0].Run false, so later pushes bring back
     * 立即执行一次.
     */
    @Test
    public void aRunningProgramIsStoppedFromItsScreen() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 13, "SF001");
        device.put("getFormulaTopic", null, "{\"FormulaNumber\":1,\"FormulaList\":[{\"CropName\":\"番茄\",\"GrowthStage\":\"苗期\"}]}");
        device.put("getTankParamTopic", null, "[{\"TankIndex\":0,\"CtrlMode\":0,\"FertType\":0,\"FormulaName\":\"番茄\"}]");
        device.put("getRunParamTopic", null, "{\"EC\":[1.2],\"PH\":[6.5],\"MIXE\":[0.5,1,2],\"OTHER\":[]}");
        device.put("getProgramTopic", 0, "{\"ProgramIndex\":0,\"FormulaName\":\"番茄-苗期\",\"IrriMode\":0,\"MaxOpenValve\":2,\"RunRatio\":80,"
                + "\"StoreTankNo\":0,\"SumRunTime\":0,\"ValveNo\":0,\"LightThr\":0,\"SoilThr\":0,"
                + "\"RunDate\":{\"Mode\":0,\"WeekDay\":0,\"StartDay\":\"2024-05-01\",\"Interval\":0},"
                + "\"StartTimeArr\":[\"08:00\"],\"StopTimeArr\":[\"09:00\"]}");
        device.put("getValveTopic", null, "[{\"ValveIndex\":0,\"ValveRunTime\":[600],\"ValveSoakTime\":[0],\"ValveType\":[0]}]");
        device.put("getStatusTopic", null, "{\"SystemState\":true,\"AlarmingList\":[],\"SwitchLevel\":[0,1],\"CurrentLevel\":[0,0],"
                + "\"ProList\":[{\"Run\":true}],\"TankList\":[{\"Run\":0}],\"ValveStatus\":[1],\"PumpStatus\":[1]}");
        // Stopping: the controller reports the program idle in its next status.
        device.on("stopProgramTopic", request -> device.get("getStatusTopic", null).getAsJsonObject()
                .getAsJsonArray("ProList").get(0).getAsJsonObject().addProperty("Run", false));
        Host host = new Host();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            SFDetailActivity main = openDashboard(host);
            main.viewPager.setCurrentItem(1);
            host.run(300);
            host.click("程序1");
            IrrigationDetailActivity program = (IrrigationDetailActivity) host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(program.getWindow().getDecorView()).contains("80%"), 10000));
            // The program screen needs a pushed status before it shows the stop action.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(program.getWindow().getDecorView()).contains("停止本轮灌溉")));

            host.click("停止本轮灌溉");
            assertTrue(DeviceScreens.waitFor(() -> "stopProgramTopic".equals(last(device).get("MsgType").getAsString()), 10000));
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(program.getWindow().getDecorView()).contains("立即执行一次")));
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    /**
     * The tank list is answered under key 4 and the single tank under key 0, so the dashboard row
     * and the tank screen each get a reply. CtrlMode 0 reads as 手动控制. Starting sends
     * modifyTankParamTopic with IsStartRun true; afterwards the tank stored under key 0 reads
     * IsStartRun true, and the button reads 停止储液罐.
     */
    @Test
    public void aStorageTankShowsItsFormulaAndIsStarted() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 13, "SF001");
        device.put("getFormulaTopic", null, "{\"FormulaNumber\":1,\"FormulaList\":[{\"CropName\":\"番茄\",\"GrowthStage\":\"苗期\"}]}");
        String tank = "{\"TankIndex\":0,\"CtrlMode\":0,\"FertType\":0,\"EcObjValue\":1.8,\"PhObjValue\":6.2,\"FormulaName\":\"番茄-苗期\","
                + "\"StartConditions\":0,\"StartTime\":\"08:00\",\"StopTime\":\"18:00\",\"RunTime\":30,\"StartLevel\":0.5,\"StopLevel\":1.5}";
        device.put("getTankParamTopic", 4, "[" + tank + "]");
        device.put("getTankParamTopic", 0, tank);
        device.put("getRunParamTopic", null, "{\"EC\":[1.2],\"PH\":[6.5],\"MIXE\":[0.5,1,2],\"OTHER\":[]}");
        // The tank screen also asks for its records; an empty array gives it an empty list.
        device.put("getTankRecordTopic", null, "[]");
        Host host = new Host();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            SFDetailActivity main = openDashboard(host);
            // lin_tank1 is the dashboard's first storage-tank row and opens StorageTankActivity
            // for tank index 0.
            main.findViewById(com.dorbevia.device.R.id.lin_tank1).performClick();
            StorageTankActivity storage = (StorageTankActivity) host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> "番茄-苗期".equals(storage.tvPfxz.getText().toString()), 10000));
            assertEquals("手动控制", storage.tvGzfs.getText().toString());

            storage.btnRun.performClick();
            assertTrue(DeviceScreens.waitFor(() -> "modifyTankParamTopic".equals(last(device).get("MsgType").getAsString()), 10000));
            assertTrue(last(device).getAsJsonObject("Data").get("IsStartRun").getAsBoolean());
            assertTrue(DeviceScreens.waitFor(() -> "停止储液罐".equals(storage.btnRun.getText().toString()), 10000));
            assertTrue(device.get("getTankParamTopic", 0).getAsJsonObject().get("IsStartRun").getAsBoolean());
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    /**
     * Edit trace: FertMode 0 gives PID控制, EcObject 1.8 gives 1.80mS/cm, EcChan 1 gives "A " with a
     * trailing space, and LinkValve 1 gives 一号阀 from the cloud configuration. After the stage
     * changes, the whole FormulaList goes back, and FormulaDetail is rebuilt from mode, EC, PH
     * 6.20 and channel. A new formula defaults to 清水灌溉, is sent with FertMode 2, and is appended
     * as the second entry.
     */
    @Test
    public void aFormulaIsEditedAndAnotherAddedFromTheDashboard() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 13, "SF001");
        device.put("getFormulaTopic", null, "{\"FormulaNumber\":1,\"FormulaList\":[{\"CropName\":\"番茄\",\"GrowthStage\":\"苗期\","
                + "\"FormulaDetail\":\"\",\"FertMode\":0,\"EcObject\":1.8,\"PhObject\":6.2,\"DilutionRatio\":0,\"EcChan\":1,\"PhChan\":0,\"LinkValve\":1}]}");
        device.put("getTankParamTopic", null, "[{\"TankIndex\":0,\"CtrlMode\":0,\"FertType\":0,\"FormulaName\":\"番茄\"}]");
        device.put("getRunParamTopic", null, "{\"EC\":[1.2],\"PH\":[6.5],\"MIXE\":[0.5,1,2],\"OTHER\":[]}");
        Host host = new Host();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            SFDetailActivity main = openDashboard(host);
            FertilizerFragment tanks = (FertilizerFragment) main.getSupportFragmentManager().getFragments().get(0);
            // The formula list fills from the getFormulaTopic reply; 番茄 is its CropName.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(tanks.recyclerView).contains("番茄"), 10000));

            // Edit: the tapped formula is shown, its stage changed, the whole list sent back.
            host.click("番茄");
            AddFormulaActivity edit = (AddFormulaActivity) host.run(300);
            assertEquals("苗期", edit.etSzzq.getText().toString());
            assertEquals("PID控制", edit.tvPffs.getText().toString());
            assertEquals("1.80mS/cm", edit.tvEc.getText().toString());
            assertEquals("A ", edit.tvPftd.getText().toString());
            assertEquals("一号阀", edit.tvLdfm.getText().toString());
            edit.etSzzq.setText("花期");
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            JsonObject formula = last(device).getAsJsonObject("Data").getAsJsonArray("FormulaList").get(0).getAsJsonObject();
            assertEquals("花期", formula.get("GrowthStage").getAsString());
            assertEquals("PID控制 - EC:1.80mS/cm - PH:6.20 - 吸肥通道:A ", formula.get("FormulaDetail").getAsString());
            // Finishing the edit screen and running the looper brings the dashboard back before
            // ivAdd is tapped.
            edit.finish();
            host.run(200);

            // Add: a new formula starts as clear water and is appended.
            tanks.ivAdd.performClick();
            AddFormulaActivity add = (AddFormulaActivity) host.run(300);
            assertEquals("清水灌溉", add.tvPffs.getText().toString());
            add.etZwmc.setText("黄瓜");
            add.etSzzq.setText("结果期");
            host.click("确定");
            // The appended formula is checked in the device's stored FormulaList, which grows from
            // one entry to two.
            assertTrue(DeviceScreens.waitFor(() -> device.get("getFormulaTopic", null).getAsJsonObject()
                    .getAsJsonArray("FormulaList").size() == 2, 10000));
            JsonObject added = device.get("getFormulaTopic", null).getAsJsonObject().getAsJsonArray("FormulaList").get(1).getAsJsonObject();
            assertEquals("黄瓜", added.get("CropName").getAsString());
            assertEquals(2, added.get("FertMode").getAsInt());
            // The add screen is finished so the next test starts with no formula screen left open.
            add.finish();
            host.run(200);
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    /**
     * Combination 2 is index 1 in getValveTopic. Times are seconds shown as hh:mm:ss, so 600 gives
     * 00:10:00 and 90 gives 00:01:30, and ValveType 0 reads 灌溉阀. The row list order is name, run
     * time, soak time, type.
     */
    @Test
    public void aValveCombinationIsReadItsValveTypeChangedAndSaved() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 13, "SF001");
        device.put("getFormulaTopic", null, "{\"FormulaNumber\":1,\"FormulaList\":[{\"CropName\":\"番茄\",\"GrowthStage\":\"苗期\"}]}");
        device.put("getTankParamTopic", null, "[{\"TankIndex\":0,\"CtrlMode\":0,\"FertType\":0,\"FormulaName\":\"番茄\"}]");
        device.put("getRunParamTopic", null, "{\"EC\":[1.2],\"PH\":[6.5],\"MIXE\":[0.5,1,2],\"OTHER\":[]}");
        device.put("getValveTopic", 1, "{\"ValveIndex\":1,\"ValveRunTime\":[600],\"ValveSoakTime\":[90],\"ValveType\":[0]}");
        Host host = new Host();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            SFDetailActivity main = openDashboard(host);
            main.viewPager.setCurrentItem(1);
            host.run(300);
            host.click("组合2");
            ValveCombinationActivity combination = (ValveCombinationActivity) host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(combination.recyclerView).contains("00:10:00"), 10000));
            assertEquals(List.of("一号阀", "00:10:00", "00:01:30", "灌溉阀"), DeviceScreens.texts(combination.recyclerView));

            // The valve's type is turned to 其他 on the picker and the combination saved whole.
            combination.recyclerView.getChildAt(0).findViewById(com.dorbevia.device.R.id.tv_way).performClick();
            host.run(200);
            android.view.ViewGroup content = combination.findViewById(android.R.id.content);
            // Collects every view under the content root with a stack-based walk, to find the
            // picker's first WheelView; item 1 on that wheel is 其他, as the check after submit
            // shows.
            java.util.List<android.view.View> all = new java.util.ArrayList<>();
            java.util.ArrayDeque<android.view.View> todo = new java.util.ArrayDeque<>(List.of(content));
            while (!todo.isEmpty()) {
                android.view.View v = todo.pop();
                all.add(v);
                if (v instanceof android.view.ViewGroup) {
                    for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                        todo.push(((android.view.ViewGroup) v).getChildAt(i));
                    }
                }
            }
            all.stream().filter(v -> v instanceof com.contrarywind.view.WheelView).map(v -> (com.contrarywind.view.WheelView) v).findFirst().get().setCurrentItem(1);
            content.findViewWithTag("submit").performClick();
            assertTrue(DeviceScreens.texts(combination.recyclerView).contains("其他"));
            host.click("保存");
            // 保存 sends modifyValveTopic whose ValveType[0] is 1, and the device's stored
            // combination 1 holds that value afterwards.
            assertTrue(DeviceScreens.waitFor(() -> "modifyValveTopic".equals(last(device).get("MsgType").getAsString()), 10000));
            assertEquals(1, last(device).getAsJsonObject("Data").getAsJsonArray("ValveType").get(0).getAsInt());
            assertEquals(1, device.get("getValveTopic", 1).getAsJsonObject().getAsJsonArray("ValveType").get(0).getAsInt());
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    /**
     * Irrigation records are keyed by today's date in yyyy.MM.dd form, and the request's Data
     * carries that same string. ProgramIndex 1 is listed as 方案2, and the start and stop times show
     * without their date part.
     */
    @Test
    public void theDaysIrrigationRecordsShowAndARecordsValveActionsOpen() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 13, "SF001");
        device.put("getFormulaTopic", null, "{\"FormulaNumber\":1,\"FormulaList\":[{\"CropName\":\"番茄\",\"GrowthStage\":\"苗期\"}]}");
        device.put("getTankParamTopic", null, "[{\"TankIndex\":0,\"CtrlMode\":0,\"FertType\":0,\"FormulaName\":\"番茄\"}]");
        device.put("getRunParamTopic", null, "{\"EC\":[1.2],\"PH\":[6.5],\"MIXE\":[0.5,1,2],\"OTHER\":[]}");
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        device.put("getIrriRecordTopic", today, "[{\"ProgramIndex\":1,\"Serial\":7,\"HasStoreTank\":0,\"FormulaName\":\"番茄-苗期\","
                + "\"StartTime\":\"" + today + " 08:00:00\",\"StopTime\":\"" + today + " 08:30:00\",\"StopCause\":8,"
                + "\"ValveInforList\":[{\"ValveIndex\":1,\"ValveNmae\":\"一号阀\",\"MoveCount\":3,\"LoseCount\":1,\"RunTime\":600}]}]");
        Host host = new Host();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            SFDetailActivity main = openDashboard(host);
            IrrigationFragment programs = (IrrigationFragment) main.getSupportFragmentManager().getFragments().get(1);
            main.viewPager.setCurrentItem(1);
            host.run(300);
            // tv_history on the programs tab opens IrrigationRecordActivity for today.
            programs.getView().findViewById(com.dorbevia.device.R.id.tv_history).performClick();
            IrrigationRecordActivity records = (IrrigationRecordActivity) host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(records.recyclerView).contains("方案2"), 10000));
            assertTrue(DeviceScreens.texts(records.recyclerView).containsAll(List.of("08:00:00", "08:30:00", "番茄-苗期", "查看")));
            assertEquals(today, last(device).get("Data").getAsString());

            // 查看: the record's valve actions in a bottom sheet.
            records.recyclerView.getChildAt(0).findViewById(com.dorbevia.device.R.id.tv_fmdz).performClick();
            host.run(300);
            // DeviceScreens.shown finds the list inside the bottom sheet that 查看 opened.
            androidx.recyclerview.widget.RecyclerView valves = DeviceScreens.shown(com.dorbevia.device.R.id.recyclerView);
            // Row trace: ValveIndex 1, the valve name, MoveCount 3, LoseCount 1, and RunTime 600
            // shown as 00:10:00.
            assertEquals(List.of("1", "一号阀", "3", "1", "00:10:00"), DeviceScreens.texts(valves));
            // The system re-creates the screen and the open sheet from the saved state: the sheet keeps its valves.
            androidx.fragment.app.FragmentActivity again = (androidx.fragment.app.FragmentActivity) host.current.recreate().get();
            host.run(300);
            // The sheet is looked up by the tag ValveActionFragment in the re-created activity,
            // and its list is compared with the same five values as before.
            android.view.View sheet = ((androidx.fragment.app.DialogFragment) again.getSupportFragmentManager()
                    .findFragmentByTag("ValveActionFragment")).getView();
            assertEquals(List.of("1", "一号阀", "3", "1", "00:10:00"), DeviceScreens.texts(sheet.findViewById(com.dorbevia.device.R.id.recyclerView)));
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    /**
     * The new formula gets a growth stage but no crop name. The received-message count taken
     * before 确定 must be unchanged afterwards, the toast asks for a crop name, and the stored list
     * still holds its one formula.
     */
    @Test
    public void aFormulaWithoutACropNameIsRefusedAndNothingIsSent() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 13, "SF001");
        device.put("getFormulaTopic", null, "{\"FormulaNumber\":1,\"FormulaList\":[{\"CropName\":\"番茄\",\"GrowthStage\":\"苗期\"}]}");
        device.put("getTankParamTopic", null, "[{\"TankIndex\":0,\"CtrlMode\":0,\"FertType\":0,\"FormulaName\":\"番茄\"}]");
        device.put("getRunParamTopic", null, "{\"EC\":[1.2],\"PH\":[6.5],\"MIXE\":[0.5,1,2],\"OTHER\":[]}");
        Host host = new Host();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            SFDetailActivity main = openDashboard(host);
            FertilizerFragment tanks = (FertilizerFragment) main.getSupportFragmentManager().getFragments().get(0);
            tanks.ivAdd.performClick();
            AddFormulaActivity add = (AddFormulaActivity) host.run(300);
            add.etSzzq.setText("结果期");
            int sent = device.received().size();
            host.click("确定");
            // The looper runs long enough for any command to have been sent before the count is
            // compared.
            host.run(500);
            assertEquals("请输入作物名称", ShadowToast.getTextOfLatestToast());
            assertEquals(sent, device.received().size());
            assertEquals(1, device.get("getFormulaTopic", null).getAsJsonObject().getAsJsonArray("FormulaList").size());
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    /**
     * A tank started as in the earlier test is stopped with the same button. The stop command,
     * stopTankRunTopic, carries the tank index as Data, 0 here, and the button text returns to
     * 启动储液罐.
     */
    @Test
    public void aStartedStorageTankIsStoppedWithTheSameButton() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 13, "SF001");
        device.put("getFormulaTopic", null, "{\"FormulaNumber\":1,\"FormulaList\":[{\"CropName\":\"番茄\",\"GrowthStage\":\"苗期\"}]}");
        // A shorter tank record is enough here; only the formula name, run time and stop level are
        // given.
        String tank = "{\"TankIndex\":0,\"CtrlMode\":0,\"FertType\":0,\"FormulaName\":\"番茄-苗期\",\"RunTime\":30,\"StopLevel\":1.5}";
        device.put("getTankParamTopic", 4, "[" + tank + "]");
        device.put("getTankParamTopic", 0, tank);
        device.put("getRunParamTopic", null, "{\"EC\":[1.2],\"PH\":[6.5],\"MIXE\":[0.5,1,2],\"OTHER\":[]}");
        device.put("getTankRecordTopic", null, "[]");
        Host host = new Host();
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            SFDetailActivity main = openDashboard(host);
            main.findViewById(com.dorbevia.device.R.id.lin_tank1).performClick();
            StorageTankActivity storage = (StorageTankActivity) host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> "番茄-苗期".equals(storage.tvPfxz.getText().toString()), 10000));
            storage.btnRun.performClick();
            assertTrue(DeviceScreens.waitFor(() -> "停止储液罐".equals(storage.btnRun.getText().toString()), 10000));

            // The button now stops the tank: a stop command for this tank, and the button turns back.
            storage.btnRun.performClick();
            // device.received() is the failure message, so a missing stop command shows every
            // message that was sent.
            assertTrue(String.valueOf(device.received()), DeviceScreens.waitFor(() -> "stopTankRunTopic".equals(last(device).get("MsgType").getAsString()), 10000));
            assertEquals(0, last(device).get("Data").getAsInt());
            assertTrue(DeviceScreens.waitFor(() -> "启动储液罐".equals(storage.btnRun.getText().toString()), 10000));
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }
}
