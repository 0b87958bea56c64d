package com.dorbevia.device.activity.hsmart_l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.Taps;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_BaseAllManualActivity;
import com.dorbevia.device.activity.hsmart_l.area.set.base.L_ControlAllActivity;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.activity.MainActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/** The screens that drive every H-Smart Lite controller (type 20) of a farm at once, reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class L_ControlAllTest {

    static CloudServer server;
    static MqttBroker broker;

    Host host;
    final List<DeviceStandIn> devices = new ArrayList<>();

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

    @After
    public void close() throws Exception {
        if (host.current != null) {
            host.current.pause().stop().destroy();
        }
        DeviceScreens.closeApp(host);
        for (DeviceStandIn device : devices) {
            device.disconnect();
        }
    }

    /** A farm with the devices overview tile and two Lite controllers, each holding the manual block (Id 20) it is given. */
    void farm(String account, String coolFirst, String coolSecond) throws Exception {
        farm(account, coolFirst, coolSecond, "", "");
    }

    void farm(String account, String coolFirst, String coolSecond, String windFirst, String windSecond) throws Exception {
        CloudServer.Farm farm = server.addFarm(server.addUser(account, "123456", "", "温室用户"), "温室农场");
        farm.shortcut = "2";
        CloudServer.Unit unit = server.addUnit(farm, "一号棚");
        String[][] given = {{"L101", "一号温室", coolFirst, windFirst}, {"L102", "二号温室", coolSecond, windSecond}};
        for (String[] d : given) {
            server.addDevice(unit, 20, d[0], d[1]);
            DeviceStandIn device = DeviceStandIn.connect(broker.url(), 20, d[0]);
            device.wholeMessages("getParamTopic");
            device.put("getParamTopic", "{\"Id\":20,\"Zone\":0}", "{\"Data\":{\"Id\":20,\"Zone\":0},\"Param\":{\"Set\":{\"COOL\":["
                    + d[2] + "],\"WIND\":[" + d[3] + "]}}}");
            devices.add(device);
        }
    }

    /** The app from its start, logged in, on the home screen. */
    void home(String account) throws Exception {
        host = new Host();
        UserManager.getInstance(host.app).getSettings().setDebugMode(true);
        host.launch();
        host.run(1000);
        ((EditText) host.current.get().findViewById(R.id.et_userName)).setText(account);
        ((EditText) host.current.get().findViewById(R.id.et_password)).setText("123456");
        ((CheckBox) host.current.get().findViewById(R.id.check)).setChecked(true);
        host.click("登录");
        for (int t = 0; t < 3000 && !(host.current.get() instanceof MainActivity); t += 100) {
            host.run(100);
        }
        assertTrue(texts().toString(), host.current.get() instanceof MainActivity);
        // As a user takes a moment before the first tap: the screens subscribe their topics only
        // while the app's MQTT client is connected.
        assertTrue(DeviceScreens.waitFor(() -> com.base.mqtt.service.MyQmttEventService.getClient() != null
                && com.base.mqtt.service.MyQmttEventService.getClient().isConnected(), 10000));
    }

    List<String> texts() {
        try {
            return host.screenTexts();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    Activity tapTile(String text) throws Exception {
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().contains(text), 5000));
        tap(host.current.get().getWindow().getDecorView(), text);
        return host.run(600);
    }

    /** Taps the clickable view around the one that shows this text. */
    static void tap(View root, String text) {
        View v = L_HSmartTest.withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    String heldCool(DeviceStandIn device) {
        return device.get("getParamTopic", JsonParser.parseString("{\"Id\":20,\"Zone\":0}")).getAsJsonObject()
                .getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("COOL").get(0).getAsJsonObject().getAsJsonArray("P").toString();
    }

    @Test
    public void devicesOverviewShowsEachControllersOutputsAndForcesTheCheckedOnesOn() throws Exception {
        String segment = "[[\"0\",\"08:00\",\"1\",\"18:00\",\"60\",\"30\"]]";
        farm("all20", "{\"P\":[\"湿帘1\",\"0\",\"0\"],\"T\":" + segment + "}", "{\"P\":[\"湿帘A\",\"2\",\"1\"],\"T\":" + segment + "}");
        home("all20");
        L_ControlAllActivity all = (L_ControlAllActivity) tapTile("设备总览");
        // Each controller's cooling outputs, in the mode it holds them.
        boolean shown = DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList(
                "降温设备", "一号温室", "湿帘1", "自动的", "二号温室", "湿帘A", "强制关")), 15000);
        assertTrue(texts().toString(), shown);
        // The kinds' round tabs are as wide as their names, not the whole bar.
        assertTrue(all.tableBar.recyclerView.getChildAt(0).getWidth() < all.tableBar.recyclerView.getWidth());

        // None ticked: refused with the code's message.
        all.btnControl.performClick();
        host.run(100);
        L_HSmartTest.withText(all.recyclerViewB, "全部").performClick();
        all.btnSure.performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        host.run(50);
        // The first controller ticked, forced on: only it is sent its block, whole.
        L_HSmartTest.withText(all.recyclerViewB, "一号温室").performClick();
        L_HSmartTest.withText(all.tableBarMax, "强制开").performClick();
        all.btnSure.performClick();
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("[\"湿帘1\",\"1\",\"0\"]", heldCool(devices.get(0)));
        assertEquals("[\"湿帘A\",\"2\",\"1\"]", heldCool(devices.get(1)));
        assertTrue(devices.get(1).received().stream().noneMatch(r -> "modifyParamTopic".equals(r.get("MsgType").getAsString())));
        // Asked again, the screen shows the mode the controller now holds.
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> DeviceScreens.texts(all.recyclerView).contains("强制开")
                && !DeviceScreens.texts(all.recyclerView).contains("自动的"), 5000));
    }

    @Test
    public void forcedWindowsSliderStartsAtTheHeldForcedPositionAndSendsTheDraggedOne() throws Exception {
        String segment = "[[\"0\",\"08:00\",\"1\",\"18:00\",\"50\"]]";
        // P: name, mode, where the window stands (40), its forced position (70), out-of-segment state.
        String window = "{\"P\":[\"天窗1\",\"0\",\"40\",\"70\",\"1\"],\"T\":" + segment + "}";
        farm("win20", "", "", window, window);
        home("win20");
        L_ControlAllActivity all = (L_ControlAllActivity) tapTile("设备总览");
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("通风窗", "一号温室", "二号温室", "天窗1", "40%")), 15000));

        // Forced: the slider shows the forced position the controllers hold.
        all.btnControl.performClick();
        host.run(100);
        L_HSmartTest.withText(all.tableBarMax, "强制").performClick();
        assertEquals("70%", all.tv_p.getText().toString());
        // Dragged to 55 and sent to both (all ticked): only the forced position changes.
        all.seek.setProgress(55);
        all.btnSure.performClick();
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("[\"天窗1\",\"1\",\"40\",\"55\",\"1\"]", devices.get(0).get("getParamTopic", JsonParser.parseString("{\"Id\":20,\"Zone\":0}"))
                .getAsJsonObject().getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("WIND").get(0).getAsJsonObject().getAsJsonArray("P").toString());
    }

    @Test
    public void manualAcrossDevicesCopiesTheShownOutputsModeToTheTickedControllers() throws Exception {
        String segment = "[[\"0\",\"08:00\",\"1\",\"18:00\",\"60\",\"30\"]]";
        farm("man20", "{\"P\":[\"湿帘1\",\"0\",\"0\"],\"T\":" + segment + "}", "{\"P\":[\"湿帘A\",\"2\",\"1\"],\"T\":" + segment + "}");
        home("man20");
        // By its route (nothing in the app opens it).
        ARouter.getInstance().build("/device/L_BaseAllManualActivity").navigation();
        host.run(300);
        L_BaseAllManualActivity manual = (L_BaseAllManualActivity) host.current.get();
        // The first controller that answers is shown: its cooling output and the mode it holds.
        boolean shown = DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("一号温室", "二号温室", "湿帘1", "控制方式", "自动的")), 10000);
        assertTrue(texts().toString(), shown);

        // Forced on, then pushed to it and the second controller, ticked in the push panel.
        tap(manual.recyclerView, "控制方式");
        host.run(200);
        com.contrarywind.view.WheelView wheel = L_HSmartTest.find(host.current.get().getWindow().getDecorView(), com.contrarywind.view.WheelView.class);
        wheel.setCurrentItem(1);
        host.current.get().getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertTrue(DeviceScreens.texts(manual.recyclerView).contains("强制开"));
        host.current.get().findViewById(R.id.right_text).performClick();
        host.run(100);
        Taps.press(L_HSmartTest.withText(manual.recyclerViewB, "二号温室"));
        manual.btnSure.performClick();
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Each keeps its own output's name.
        assertTrue(DeviceScreens.waitFor(() -> "[\"湿帘A\",\"1\",\"0\"]".equals(heldCool(devices.get(1))), 3000));
        assertEquals("[\"湿帘1\",\"1\",\"0\"]", heldCool(devices.get(0)));
    }

    @Test
    public void forcingAControllersTwoCoolingOutputsKeepsEachOutputsName() throws Exception {
        String segment = "[[\"0\",\"08:00\",\"1\",\"18:00\",\"60\",\"30\"]]";
        farm("two20", "{\"P\":[\"湿帘1\",\"0\",\"0\"],\"T\":" + segment + "},{\"P\":[\"湿帘2\",\"0\",\"0\"],\"T\":" + segment + "}",
                "{\"P\":[\"湿帘A\",\"0\",\"0\"],\"T\":" + segment + "}");
        home("two20");
        L_ControlAllActivity all = (L_ControlAllActivity) tapTile("设备总览");
        assertTrue(texts().toString(), DeviceScreens.waitFor(() -> texts().containsAll(Arrays.asList("湿帘1", "湿帘2")), 15000));
        // The first controller alone ticked, forced on: both its outputs go back under their own names.
        all.btnControl.performClick();
        host.run(100);
        L_HSmartTest.withText(all.recyclerViewB, "全部").performClick();
        L_HSmartTest.withText(all.recyclerViewB, "一号温室").performClick();
        L_HSmartTest.withText(all.tableBarMax, "强制开").performClick();
        all.btnSure.performClick();
        assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        com.google.gson.JsonArray cool = devices.get(0).get("getParamTopic", JsonParser.parseString("{\"Id\":20,\"Zone\":0}")).getAsJsonObject()
                .getAsJsonObject("Param").getAsJsonObject("Set").getAsJsonArray("COOL");
        assertEquals("[\"湿帘1\",\"1\",\"0\"]", cool.get(0).getAsJsonObject().getAsJsonArray("P").toString());
        assertEquals("[\"湿帘2\",\"1\",\"0\"]", cool.get(1).getAsJsonObject().getAsJsonArray("P").toString());
    }
}
