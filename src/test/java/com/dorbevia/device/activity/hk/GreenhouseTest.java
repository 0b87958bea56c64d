package com.dorbevia.device.activity.hk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.activity.hk.params.FanParamActivity;
import com.dorbevia.device.activity.hk.params.WindowParamActivity;
import com.dorbevia.device.activity.hk.params.ThresholdSetActivity;
import com.google.gson.JsonObject;

import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevia.device.R;
import com.dorbevia.device.view.ButtonChangeView;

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
 * The greenhouse climate controller (type 12) against the device stand-in: its automatic
 * thresholds are read from the controller, edited and sent back whole; an order the code forbids
 * is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenhouseTest {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    /**
     * controller (HK001, two pieces of equipment) backs the threshold, control, time-frame and
     * mode tests; controller2 (HK002, four pieces) backs the fan and window parameter tests.
     */
    static CloudServer.Device controller;
    static CloudServer.Device controller2;

    @BeforeClass
    public static void servers() throws Exception {
        // The server and broker must be started before anything is added to them, and their URLs
        // are read from the started instances.
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        // Tests copy this code into the app's settings with setAuthCode, so the app's session
        // matches this server-side user.
        user.authCode = "session-1";
        // Type 12 and serial HK001 are the identity each HK001 test also passes to
        // DeviceStandIn.connect and openDevice; the farm and unit exist only to hold the device.
        controller = server.addDevice(server.addUnit(server.addFarm(user, "示例农场"), "一号棚"), 12, "HK001", "一号温室");
        // Serials 1 and 2 are the SR values in the status pushes and the Code values the commands
        // are expected to carry.
        server.addEquipment(controller, 1, "顶窗", 1, 1);
        server.addEquipment(controller, 2, "补光灯", 0, 15);
        // controller2 has two window-type and two other items, which the parameter tab is expected
        // to group into the tiles 窗类 and 风机/湿帘.
        controller2 = server.addDevice(server.addUnit(server.addFarm(user, "二号农场"), "二号棚"), 12, "HK002", "二号温室");
        server.addEquipment(controller2, 1, "顶窗", 1, 0);
        server.addEquipment(controller2, 2, "侧窗", 1, 0);
        server.addEquipment(controller2, 3, "轴流风机", 0, 3);
        server.addEquipment(controller2, 4, "水帘泵", 0, 5);
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        // Stops in the reverse of the start order.
        broker.stop();
        server.stop();
    }

    /**
     * Builds the getAutoParamTopic reply: five sets with Serial 0 to 4, each holding one area
     * whose data array starts 18, 25, plus five named time frames of which only the first two are
     * enabled.
     */
    private static String autoParams() {
        StringBuilder sets = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // The comma is skipped for i == 0, so the joined text is a valid JSON array body such
            // as {..0..},{..1..},...
            sets.append(i == 0 ? "" : ",").append("{\"Serial\":").append(i)
                    .append(",\"areaValue\":[{\"area\":0,\"data\":[18,25,30,35,40,60,80,90,50,40,20,10,400,800,5,2]}],\"openValue\":[0]}");
        }
        // The name of the first time frame is expected to come back unchanged at timeFrameInfor[0]
        // in the modify message.
        return "{\"publicParam\":{\"timeZone\":8,\"timeFrameInfor\":[{\"name\":\"白天\",\"enabled\":true,\"time\":\"06:00\"},"
                + "{\"name\":\"夜间\",\"enabled\":true,\"time\":\"18:00\"},{\"name\":\"清晨\",\"enabled\":false,\"time\":\"04:00\"},"
                + "{\"name\":\"傍晚\",\"enabled\":false,\"time\":\"17:00\"},{\"name\":\"午间\",\"enabled\":false,\"time\":\"12:00\"}]},"
                + "\"AutoParamList\":[" + sets + "]}";
    }

    /** Drags one bar as a finger does (the screen takes only pressed changes). */
    private static void drag(SeekBar bar, int value) {
        // Releasing afterwards leaves the bar as a lifted finger would, so the next drag starts
        // from an unpressed state.
        bar.setPressed(true);
        bar.setProgress(value);
        bar.setPressed(false);
    }

    @Test
    public void temperatureThresholdsAreReadEditedAndSentBackWholeAndABadOrderIsRefused() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 12, "HK001");
        device.put("getAutoParamTopic", null, autoParams());
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 12, "HK001", 7, "一号温室");
        // Started before navigation and destroyed in finally, so each test has its own service
        // instance.
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // type 0 opens the temperature page, which includeWd being visible confirms below.
            ARouter.getInstance().build("/device/ThresholdSetActivity").withInt("type", 0).navigation(host.app);
            ThresholdSetActivity screen = (ThresholdSetActivity) host.run(300);
            // Polls up to 10000 ms for the asynchronous reply: data[1] = 25 shows as 25.0°C, and
            // data[0] = 18 as 18.0°C.
            assertTrue(DeviceScreens.waitFor(() -> "25.0°C".equals(screen.tvWd2.getText().toString()), 10000));
            assertEquals("18.0°C", screen.tvWd1.getText().toString());
            assertEquals("区域1", screen.tvArea.getText().toString());
            assertEquals(View.VISIBLE, screen.includeWd.getVisibility());

            // Heating above window cooling: the tip names the period and area, and 确定 sends nothing.
            drag(screen.sbWd1, 26);
            // Heating at 26 is above the window-cooling value 25, which breaks the order heating <
            // window cooling < forced cooling that the tip states.
            assertEquals(View.VISIBLE, screen.tvTips.getVisibility());
            assertEquals("白天区域:区域1-正确格式:加温温度<开窗降温温度<强制降温温度", screen.tvTips.getText().toString());
            // The count is taken before the click, so an equal count afterwards proves that no
            // modify message went out.
            int sent = device.received().size();
            host.click("确定");
            assertEquals("参数配置有误,请检查参数!", ShadowToast.getTextOfLatestToast());
            assertEquals(sent, device.received().size());

            // A good order: sent back whole, the controller acknowledges.
            drag(screen.sbWd1, 20);
            // 20 is below 25 again, so the order holds and the tip is hidden.
            assertEquals(View.GONE, screen.tvTips.getVisibility());
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            List<JsonObject> received = device.received();
            // The newest message is the modify request; earlier entries hold the app's read
            // request.
            JsonObject modify = received.get(received.size() - 1);
            assertEquals("modifyAutoParamTopic", modify.get("MsgType").getAsString());
            JsonObject data = modify.getAsJsonObject("Data");
            // AutoParam1 carries the edited heating value 20 at data[0].
            assertEquals(20f, data.getAsJsonObject("AutoParam1").getAsJsonArray("areaValue").get(0).getAsJsonObject()
                    .getAsJsonArray("data").get(0).getAsFloat(), 0f);
            // AutoParam5 still carries the untouched 25 at data[1], which shows all five sets are
            // sent, not only the edited one.
            assertEquals(25f, data.getAsJsonObject("AutoParam5").getAsJsonArray("areaValue").get(0).getAsJsonObject()
                    .getAsJsonArray("data").get(1).getAsFloat(), 0f);
            // The public time frames are sent back too, with their names unchanged.
            assertEquals("白天", data.getAsJsonObject("publicParam").getAsJsonArray("timeFrameInfor").get(0).getAsJsonObject()
                    .get("name").getAsString());
        } finally {
            // Runs even when an assertion fails, so no service, activity or MQTT connection is
            // left for the next test.
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    @Test
    public void controlTabListsTheEquipmentShowsPushedStateAndSendsCommands() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 12, "HK001");
        // Top window 40 % and opening (bit 13), light off.
        device.put("getStatusTopic", null, "{\"DevList\":[{\"SR\":1,\"MD\":1,\"STA\":" + (8192 + 40) + "},{\"SR\":2,\"MD\":0,\"STA\":0}]}");
        device.put("getRunRecordTopic", null, "[{\"Serial\":2,\"RunList\":[\"90\"]}]");
        Host host = new Host();
        // Copies the server user's auth code into the app before the device is opened.
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        host.grantPermissions();
        DeviceScreens.openDevice("farmer", 12, "HK001", controller.id, "一号温室");
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/HKDetailActivity").navigation(host.app);
            HKDetailActivity main = (HKDetailActivity) host.run(500);
            RecyclerView list = main.findViewById(R.id.recyclerView);
            // Two items, one per equipment that servers() added to controller.
            assertTrue(DeviceScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000));
            // Status is pushed again until the condition holds, and the call returns true once the
            // list shows 自动.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(list).contains("自动")));
            List<String> texts = DeviceScreens.texts(list);
            assertTrue(texts.toString(), texts.containsAll(List.of("顶窗", "补光灯", "手动")));
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("40%")));

            // The window is opening, so its open button stops it.
            device.acknowledgeWith("{\"Msg\":\"已执行\",\"Status\":0,\"Sucess\":true}");
            // Child 0 is the window (serial 1) with a button-change view; child 1 is the light
            // with a switch.
            ButtonChangeView window = list.getChildAt(0).findViewById(R.id.btn_change);
            window.openButton.performClick();
            assertTrue(DeviceScreens.waitFor(() -> "已执行".equals(ShadowToast.getTextOfLatestToast()), 10000));
            JsonObject stop = last(device);
            assertEquals("manualControlTopic", stop.get("MsgType").getAsString());
            // Code is the equipment serial, 1 for the window.
            assertEquals(1, stop.get("Code").getAsInt());
            // stop rather than open, because bit 13 of the pushed STA marked the window as
            // opening.
            assertEquals("stop", stop.get("Data").getAsString());

            // The light is a switch: switching it on sends open for its serial.
            Switch light = list.getChildAt(1).findViewById(R.id.btn_switch);
            // Pressed around setChecked, as in drag, so the change counts as a user toggle.
            light.setPressed(true);
            light.setChecked(true);
            light.setPressed(false);
            // Polls because the send is asynchronous; Code 2 then confirms the command targeted
            // the light.
            assertTrue(DeviceScreens.waitFor(() -> "open".equals(last(device).get("Data").getAsString()), 10000));
            assertEquals(2, last(device).get("Code").getAsInt());
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    /**
     * Returns the newest recorded message; with an empty list, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static JsonObject last(DeviceStandIn device) {
        List<JsonObject> received = device.received();
        return received.get(received.size() - 1);
    }

    @Test
    public void deviceTimeFramesAreReadSwitchedAndSentBack() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 12, "HK001");
        // One entry for serial 2 with two frames: 08:30 with action 1, 600 and enabled; 18:00 with
        // action 0, 300 and disabled.
        device.put("getTimeTopic", null, "[{\"serail\":2,\"freeTimeMode\":0,\"timesNumber\":2,\"TimeFramInforList\":["
                + "{\"action\":1,\"enabled\":true,\"hour\":8,\"minute\":30,\"runTime\":600},"
                + "{\"action\":0,\"enabled\":false,\"hour\":18,\"minute\":0,\"runTime\":300}]}]");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 12, "HK001", controller.id, "一号温室");
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // As the control tab's mode menu opens it for a switch-type light (serial 2).
            ARouter.getInstance().build("/device/SetDeviceTimeActivity").withInt("serial", 2).withBoolean("isDanDian", true)
                    .withInt("deviceType", 15).withString("deviceActionWord", "已开启1分钟").navigation(host.app);
            SetDeviceTimeActivity screen = (SetDeviceTimeActivity) host.run(300);
            RecyclerView frames = screen.findViewById(R.id.recyclerView);
            // 18:00 belongs to the second frame, so once it shows, both rows are bound.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(frames).contains("18:00"), 10000));
            // Actions 1 and 0 are expected as 打开 and 关闭, and runTime 600 is shown as it was read.
            assertTrue(DeviceScreens.texts(frames).containsAll(List.of("时段1", "08:30", "600", "打开", "时段2", "关闭")));
            // The read request carries the serial, 2, as the first element of Data.
            assertEquals(2, last(device).getAsJsonArray("Data").get(0).getAsInt());

            // Enables the second frame, which the reply had disabled.
            Switch second = frames.getChildAt(1).findViewById(R.id.btn_switch);
            second.setPressed(true);
            second.setChecked(true);
            second.setPressed(false);
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertEquals("modifyTimeTopic", last(device).get("MsgType").getAsString());
            assertTrue(device.get("getTimeTopic", null).getAsJsonArray().get(0).getAsJsonObject()
                    .getAsJsonArray("TimeFramInforList").get(1).getAsJsonObject().get("enabled").getAsBoolean());
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    @Test
    public void fanParametersOpenFromTheParameterTabAreReadEditedAndSentBack() throws Exception {
        // Connects as HK002, whose four pieces of equipment decide the tiles and rows below.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 12, "HK002");
        StringBuilder sets = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // The areaValue arrays are empty, so this screen reads only publicParam.
            sets.append(i == 0 ? "" : ",").append("{\"Serial\":").append(i).append(",\"areaValue\":[],\"openValue\":[0]}");
        }
        // The values 300, 60 and 32 each appear once in this reply, and the fan screen is expected
        // to show them as 300s, 60% and 32.0°c.
        device.put("getAutoParamTopic", null, "{\"publicParam\":{\"timeZone\":8,"
                + "\"boolVal\":[false,false,false,false,false,false],"
                + "\"intVal\":[0,0,0,0,0,0,0,0,0,0,0,60,300,120],"
                + "\"floatVal\":[0,0,0,0,0,0,0,0,3,50,32,28,0,0,85]},\"AutoParamList\":[" + sets + "]}");
        Host host = new Host();
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        host.grantPermissions();
        DeviceScreens.openDevice("farmer", 12, "HK002", controller2.id, "二号温室");
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/HKDetailActivity").navigation(host.app);
            HKDetailActivity main = (HKDetailActivity) host.run(500);
            ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
            com.dorbevia.device.fragment.hk.ParameterSetFragment params = null;
            // The loop keeps the last match; if no ParameterSetFragment is attached, params stays
            // null and reading its recyclerView throws.
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.dorbevia.device.fragment.hk.ParameterSetFragment) {
                    params = (com.dorbevia.device.fragment.hk.ParameterSetFragment) f;
                }
            }
            RecyclerView tiles = params.recyclerView;
            // One tile per kind: the two windows share one, fan and wet-curtain pump one.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(tiles).equals(List.of("窗类", "风机/湿帘")), 10000));

            // The tile is found and clicked by its text, which opens the fan screen.
            host.click("风机/湿帘");
            FanParamActivity fan = (FanParamActivity) host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> "300s".equals(fan.tvYxsj.getText().toString()), 10000));
            assertEquals("32.0°c", fan.tvCssswzdwd.getText().toString());
            assertEquals("60%", fan.tvQdfjshczxkd.getText().toString());
            // Each row is shown or hidden according to which equipment controller2 has.
            assertEquals(View.VISIBLE, fan.linZlfj.getVisibility());
            assertEquals(View.GONE, fan.linHlfj.getVisibility());
            assertEquals(View.VISIBLE, fan.linSlb.getVisibility());

            // Turning the switch on is expected to set boolVal[5], which the reply had as false.
            fan.btnSwitch.setPressed(true);
            fan.btnSwitch.setChecked(true);
            fan.btnSwitch.setPressed(false);
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            JsonObject modify = last(device);
            assertEquals("modifyAutoParamTopic", modify.get("MsgType").getAsString());
            JsonObject pub = modify.getAsJsonObject("Data").getAsJsonObject("publicParam");
            assertTrue(pub.getAsJsonArray("boolVal").get(5).getAsBoolean());
            // intVal[12] goes back as read, 300, so untouched values survive the round trip.
            assertEquals(300, pub.getAsJsonArray("intVal").get(12).getAsInt());
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    @Test
    public void aModeChosenFromTheControlTabIsSentToTheController() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 12, "HK001");
        // Both MD values are 0 and the window's STA 40 has no bit 13, so no row starts in 自动.
        device.put("getStatusTopic", null, "{\"DevList\":[{\"SR\":1,\"MD\":0,\"STA\":40},{\"SR\":2,\"MD\":0,\"STA\":0}]}");
        device.put("getRunRecordTopic", null, "[{\"Serial\":2,\"RunList\":[\"90\"]}]");
        Host host = new Host();
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        host.grantPermissions();
        DeviceScreens.openDevice("farmer", 12, "HK001", controller.id, "一号温室");
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/HKDetailActivity").navigation(host.app);
            HKDetailActivity main = (HKDetailActivity) host.run(500);
            RecyclerView list = main.findViewById(R.id.recyclerView);
            assertTrue(DeviceScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000));
            // Waits on the 40% text instead of 自动, because no row is in 自动 yet.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(list).stream().anyMatch(t -> t.endsWith("40%"))));

            // The light's mode row opens the mode menu; 自动 goes to the controller for serial 2.
            list.getChildAt(1).findViewById(R.id.lin_model).performClick();
            // Lets the mode menu be laid out before shown looks it up.
            host.run(200);
            RecyclerView modes = DeviceScreens.shown(R.id.recyclerView);
            assertEquals(List.of("手动", "自动", "定时"), DeviceScreens.texts(modes));
            // Child 1 is 自动, which is sent as mode 1.
            modes.getChildAt(1).performClick();
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            JsonObject modify = last(device);
            assertEquals("modifyModeTopic", modify.get("MsgType").getAsString());
            JsonObject mode = modify.getAsJsonArray("Data").get(0).getAsJsonObject();
            assertEquals(2, mode.get("serial").getAsInt());
            assertEquals(1, mode.get("mode").getAsInt());
            // The light's row shows 自动 after the success toast, without any further status push.
            assertTrue(DeviceScreens.texts(list.getChildAt(1)).contains("自动"));
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    @Test
    public void windowParametersListTheWindowsAndAnEditedWindSpeedIsSentBack() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 12, "HK002");
        StringBuilder open = new StringBuilder();
        // Builds 21 open values: indices 0, 3, ..., 18 get 100 and the rest 50.
        for (int i = 0; i < 21; i++) {
            open.append(i == 0 ? "" : ",").append(i % 3 == 0 ? 100 : 50);
        }
        StringBuilder sets = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            sets.append(i == 0 ? "" : ",").append("{\"Serial\":").append(i).append(",\"areaValue\":[],\"openValue\":[").append(open).append("]}");
        }
        // floatVal[0] = 3.5 is the wind speed shown as 3.5m/s and edited below; 35 and intVal 60
        // are expected as 35.0°c and 60s.
        device.put("getAutoParamTopic", null, "{\"publicParam\":{\"timeZone\":8,\"timeFrameInfor\":[{\"name\":\"白天\",\"enabled\":true,\"time\":\"06:00\"}],"
                + "\"boolVal\":[false],\"intVal\":[30,60,90],\"floatVal\":[3.5,8,12,2,5,35]},\"AutoParamList\":[" + sets + "]}");
        Host host = new Host();
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        DeviceScreens.openDevice("farmer", 12, "HK002", controller2.id, "二号温室");
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            // As the parameter tab's 窗类 tile opens it.
            ARouter.getInstance().build("/device/WindowParamActivity").navigation(host.app);
            WindowParamActivity window = (WindowParamActivity) host.run(300);
            assertTrue(DeviceScreens.waitFor(() -> "3.5m/s".equals(window.tvDfsdy.getText().toString()), 10000));
            // Only the two window-type items of controller2 are listed, in the order they were
            // added.
            assertEquals(List.of("顶窗", "侧窗"), window.deviceList.stream().map(d -> d.getName()).collect(java.util.stream.Collectors.toList()));
            assertEquals("35.0°c", window.tvSwdwzdy.getText().toString());
            assertEquals("60s", window.tvQhfxjcsj.getText().toString());
            // The 21 values are expected to form 7 open sets, which is 21 / 3.
            assertEquals(7, window.openSets.size());

            // Opens the input dialog, prefilled with the current wind speed.
            window.findViewById(R.id.lin_dfsdy).performClick();
            host.run(200);
            android.widget.EditText input = DeviceScreens.shown(R.id.et_time);
            assertEquals("3.5", input.getText().toString());
            input.setText("4.5");
            ((View) DeviceScreens.shown(R.id.btn_sure)).performClick();
            assertEquals("4.5m/s", window.tvDfsdy.getText().toString());
            host.click("确定");
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            JsonObject modify = last(device);
            assertEquals("modifyAutoParamTopic", modify.get("MsgType").getAsString());
            // floatVal[0] now holds the edited 4.5.
            assertEquals(4.5f, modify.getAsJsonObject("Data").getAsJsonObject("publicParam").getAsJsonArray("floatVal").get(0).getAsFloat(), 0f);
            // openValue goes back as a flat list of all 21 entries, not as the 7 sets the screen
            // shows.
            assertEquals(21, modify.getAsJsonObject("Data").getAsJsonObject("AutoParam1").getAsJsonArray("openValue").size());
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }
}
