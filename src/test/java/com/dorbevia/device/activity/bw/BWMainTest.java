package com.dorbevia.device.activity.bw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.dorbevia.device.Taps;
import com.dorbevia.device.fragment.bw.BWDVCalibrationFragment;
import com.dorbevia.device.fragment.bw.BWParamFragment;
import com.google.gson.JsonObject;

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
 * The substrate monitor (type 24) opened by its route as the device card opens it, against the
 * device stand-in through the app's MQTT service.
 */
@RunWith(RobolectricTestRunner.class)
public class BWMainTest {

    static CloudServer server;
    static MqttBroker broker;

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

    static DeviceStandIn device() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 24, "BW001");
        // The monitor pushes its parameters with its status, the lists at the top level of the message.
        device.statusAtTopLevel(true);
        device.put("getStatusTopic", null, "{\"DevF\":[30,20,5,6,2.5],\"DevI\":[4,8,2,1,0],\"Time\":[10,15,1],"
                + "\"Wire\":[1,2,3],"
                + "\"Measure\":[1.2,850.0,23.5,6.5,900.0,24.0,1.0,2.0,3.0,4.0,5.0,6.0,7.0,8.0],\"Pump\":[0,1,0],\"EcAdj\":[1,0],\"PhAdj\":[0,0],\"ScAdj\":[0,0]}");
        DeviceScreens.openDevice("farmer", 24, "BW001", 12, "一号回液监测");
        DeviceScreens.mqttService();
        return device;
    }

    @Test
    public void parametersAreShownAndSavedOnTheDevice() throws Exception {
        DeviceStandIn device = device();
        try {
            // Its host BWMainActivity cannot come up: its record tab's chart parses blanked colour
            // literals (Color.parseColor("")) as it is created, so the tab is shown on its own.
            BWParamFragment param = new BWParamFragment();
            DeviceScreens.show(param);
            boolean shown = false;
            for (int i = 0; i < 10 && !shown; i++) {
                device.sendStatus("server");
                shown = DeviceScreens.waitFor(() -> Taps.laidOut(param.getView()).containsAll(List.of("运行参数", "滴头流量", "2.5L/小时", "4个")), 700);
            }
            assertTrue(Taps.laidOut(param.getView()) + " " + param.multiStateView.getViewState() + " " + param.statusTopic + " " + param.groupAdapter.getItemCount() + " " + param.getView().getWidth() + " " + param.recyclerView1.getChildCount() + " " + param.recyclerView1.getHeight() + " " + param.multiStateView.getVisibility() + " " + ((android.view.View) param.recyclerView1.getParent()).getVisibility() + " " + param.multiStateView.getHeight() + " " + param.getView().isShown(), shown);
            param.getView().findViewById(R.id.btn_save).performClick();
            assertTrue(DeviceScreens.waitFor(() -> Taps.sent(device, "configTopic") != null, 3000));
            JsonObject config = Taps.sent(device, "configTopic");
            assertEquals(2.5f, config.getAsJsonArray("DevF").get(4).getAsFloat(), 0f);
            assertEquals(4, config.getAsJsonArray("DevI").get(0).getAsInt());
        } finally {
            device.disconnect();
        }
    }

    @Test
    public void calibrationOpensTheEcPageWithTheMeasuredValues() throws Exception {
        Host host = new Host();
        DeviceStandIn device = device();
        try {
            // The calibration tab of BWMainActivity (which cannot come up, see above), on its own.
            BWDVCalibrationFragment calibration = new BWDVCalibrationFragment();
            DeviceScreens.show(calibration);
            boolean shown = false;
            for (int i = 0; i < 10 && !shown; i++) {
                device.sendStatus("server");
                shown = DeviceScreens.waitFor(() -> Taps.laidOut(calibration.getView()).contains("1.2ms/cm"), 700);
            }
            assertTrue(Taps.laidOut(calibration.getView()).toString(), shown);
            Taps.tap("1.2ms/cm");
            android.app.Activity detail = host.run(300);
            assertTrue(String.valueOf(detail), detail instanceof BWBaseDVFragmentActivity);
            assertTrue(DeviceScreens.waitFor(() -> Taps.laidOut(detail.getWindow().getDecorView())
                    .containsAll(List.of("850.0Ω", "1.2mS/cm", "23.5C°", "已校准")), 3000));
        } finally {
            Taps.close(host);
            device.disconnect();
        }
    }
}
