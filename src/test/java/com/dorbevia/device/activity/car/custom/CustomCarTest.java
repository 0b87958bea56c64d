package com.dorbevia.device.activity.car.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.SeekBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.google.gson.JsonObject;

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

/**
 * The custom vehicle remote (type 25) against the device stand-in: the vehicle's pushed status
 * sets the buttons, and each button sends one combined move, speed and spray command.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomCarTest {

    /**
     * Shared by all tests of the class: started once in servers and stopped once in stop.
     */
    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // The app under test is pointed at the local server and broker through these properties,
        // set before any test opens a screen.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        // Stopped in the reverse order of their start.
        broker.stop();
        server.stop();
    }

    @Test
    public void statusSetsTheButtonsAndEachButtonSendsTheCombinedCommand() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 25, "CAR01");
        // Seeded status: standing (AheadStatus and BackStatus 0), speed 3, all three valves
        // closed.
        device.put("getStatusTopic", null, "{\"AheadStatus\":0,\"BackStatus\":0,\"MoveSpeed\":3,\"valve1Status\":0,\"valve2Status\":0,\"valve3Status\":0}");
        // Moving ahead: the vehicle reports it in its next status.
        device.on("moveControlTopic", request -> {
            // MoveDir 1 sets AheadStatus 1 and any other direction sets 0, so a later stop command
            // (MoveDir 0) makes the vehicle report standing again; the change is made on the
            // stored status object that later pushes send.
            int dir = request.getAsJsonObject("Data").get("MoveDir").getAsInt();
            device.get("getStatusTopic", null).getAsJsonObject().addProperty("AheadStatus", dir == 1 ? 1 : 0);
        });
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 25, "CAR01", 3, "一号车");
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/CustomCarMainActivity").withString("title", "一号车").navigation(host.app);
            // run(300) gives the activity now on top; the cast fails if the route opened another
            // screen.
            CustomCarMainActivity remote = (CustomCarMainActivity) host.run(300);
            assertTrue(host.screenTexts().contains("一号车"));
            // pushStatusUntil keeps pushing the seeded status until the condition holds, here
            // until the multi state view reports state 0.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> remote.multiStateView.getViewState() == 0));
            // With valve1Status 0 the spray button offers 开始喷灌, and with AheadStatus 0 the move
            // button offers 前进.
            assertEquals("开始喷灌", remote.tvZd.getText().toString());
            assertEquals("前进", remote.tvUp.getText().toString());

            // The toast 操作成功 is awaited for up to 10 s before the command is read, so last(device)
            // sees this click's command.
            remote.tvUp.performClick();
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            JsonObject data = last(device).getAsJsonObject("Data");
            // Traced: MoveDir 1 for ahead, Runfreq 3 from the status's MoveSpeed 3, IrrigatWater 0
            // because valve1Status is 0.
            assertEquals(1, data.get("MoveDir").getAsInt());
            assertEquals(3, data.get("Runfreq").getAsInt());
            assertEquals(0, data.get("IrrigatWater").getAsInt());
            // The handler has set AheadStatus 1, so the next pushed status turns the move button
            // into 停止前进.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> "停止前进".equals(remote.tvUp.getText().toString())));

            // Spraying starts while it moves on; the move button, now 停止前进, stops the move.
            remote.ivState.performClick();
            // The spray command keeps MoveDir 1 because the vehicle reports it moves ahead, so
            // starting the spray does not stop the move.
            assertTrue(DeviceScreens.waitFor(() -> last(device).getAsJsonObject("Data").get("IrrigatWater").getAsInt() == 1, 10000));
            assertEquals(1, last(device).getAsJsonObject("Data").get("MoveDir").getAsInt());
            // Clicked while it reads 停止前进, the move button sends MoveDir 0.
            remote.tvUp.performClick();
            assertTrue(DeviceScreens.waitFor(() -> last(device).getAsJsonObject("Data").get("MoveDir").getAsInt() == 0, 10000));
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    @Test
    public void stoppingTheSprayOfAVehicleThatMovesAlreadyKeepsItMoving() throws Exception {
        // A separate id, CAR02, keeps this vehicle apart from the first test's.
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 25, "CAR02");
        // The vehicle moves ahead and sprays before the remote is opened.
        device.put("getStatusTopic", null, "{\"AheadStatus\":1,\"BackStatus\":0,\"MoveSpeed\":3,\"valve1Status\":1,\"valve2Status\":0,\"valve3Status\":0}");
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 25, "CAR02", 4, "二号车");
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        try {
            ARouter.getInstance().build("/device/CustomCarMainActivity").withString("title", "二号车").navigation(host.app);
            CustomCarMainActivity remote = (CustomCarMainActivity) host.run(300);
            // The seeded valve1Status 1 must first show as 停止喷灌 before the spray button is
            // clicked.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> "停止喷灌".equals(remote.tvZd.getText().toString())));

            remote.ivState.performClick();
            // No toast is checked here, so the test waits for any received command instead.
            assertTrue(DeviceScreens.waitFor(() -> !device.received().isEmpty(), 10000));
            JsonObject data = last(device).getAsJsonObject("Data");
            // The seeded AheadStatus 1 carries into MoveDir 1 while IrrigatWater drops to 0.
            assertEquals(0, data.get("IrrigatWater").getAsInt());
            assertEquals(1, data.get("MoveDir").getAsInt());
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            device.disconnect();
        }
    }

    @Test
    public void aSpeedTheVehicleNeverAnswersFailsAfterFiveSecondsAndItsStatusShowsAgain() throws Exception {
        // Reused for the reconnect below with AheadStatus 1; the replace only works while this
        // exact text "AheadStatus":0 stays in the string.
        String still = "{\"AheadStatus\":0,\"BackStatus\":0,\"MoveSpeed\":3,\"valve1Status\":0,\"valve2Status\":0,\"valve3Status\":0}";
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 25, "CAR03");
        device.put("getStatusTopic", null, still);
        Host host = new Host();
        DeviceScreens.openDevice("farmer", 25, "CAR03", 5, "三号车");
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        // Null until the vehicle comes back; finally disconnects it only if it was made.
        DeviceStandIn back = null;
        try {
            ARouter.getInstance().build("/device/CustomCarMainActivity").withString("title", "三号车").navigation(host.app);
            CustomCarMainActivity remote = (CustomCarMainActivity) host.run(300);
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> remote.multiStateView.getViewState() == 0));

            // Out of reach, the vehicle hears nothing of the speed the user drags the bar to.
            device.disconnect();
            // The seek bar sits inside the sp view.
            SeekBar bar = remote.sp.findViewById(R.id.seekBar);
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // A down and then an up at 80% of the bar's width and half its height move the bar
                // as a tap would; each event is recycled after dispatch.
                MotionEvent touch = MotionEvent.obtain(0, 0, action, bar.getWidth() * 0.8f, bar.getHeight() / 2f, 0);
                bar.dispatchTouchEvent(touch);
                touch.recycle();
            }
            // Up to 8 s is allowed for 操作失败, leaving margin over the five-second wait named by the
            // test.
            assertTrue(DeviceScreens.waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()), 8000));

            // Back in reach and moving ahead: its status shows on the remote again.
            back = DeviceStandIn.connect(broker.url(), 25, "CAR03");
            back.put("getStatusTopic", null, still.replace("\"AheadStatus\":0", "\"AheadStatus\":1"));
            DeviceStandIn vehicle = back;
            assertTrue(DeviceScreens.pushStatusUntil(vehicle, () -> "停止前进".equals(remote.tvUp.getText().toString())));
        } finally {
            service.destroy();
            DeviceScreens.closeApp(host);
            if (back != null) {
                back.disconnect();
            }
        }
    }

    /**
     * The newest entry of received; get(size - 1) throws on an empty list, so callers wait for a
     * command first.
     */
    private static JsonObject last(DeviceStandIn device) {
        List<JsonObject> received = device.received();
        return received.get(received.size() - 1);
    }
}
