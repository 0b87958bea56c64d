package com.dorbevia.device.fragment.base.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;
import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;
import com.dorbevia.device.DeviceScreens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;

/**
 * Sensor curves of a fertigation controller (its host FIBaseFragmentActivity comes with that
 * part): today's history from the server, then the live values the controller reports over MQTT.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseHistoryChartFragmentTest {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    static CloudServer.Device device;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-1";
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        device = server.addDevice(unit, 15, "FI001", "施肥机");
        CloudServer.Sensor sensor = server.addSensor(device, "室外气象站", 1);
        // Kind 1 is the value the status below names in its T field, which ties the live value to
        // this curve.
        CloudServer.Kind temp = server.addKind(sensor, 1, "温度", "℃");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        // Yesterday's 23:00 reading lies within 24 hours of today's first ones, so leaving it out
        // shows the history is cut by date, not by a 24-hour window.
        temp.readings.add(new CloudServer.Reading(yesterday + " 23:00:00", 18f));
        temp.readings.add(new CloudServer.Reading(today + " 00:10:00", 20f));
        temp.readings.add(new CloudServer.Reading(today + " 00:20:00", 21f));
        temp.readings.add(new CloudServer.Reading(today + " 00:30:00", 22.5f));
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @Test
    public void todaysCurveFromTheServerGrowsWithTheControllersLiveValues() throws Exception {
        // The status seeded next takes its AD from the server's own sensor address and T 1 from
        // the kind added in setup, so its 26.5 belongs to this sensor's temperature curve.
        DeviceStandIn controller = DeviceStandIn.connect(broker.url(), 15, "FI001");
        // The sensor at address 5 reports kind 1 (temperature) in its status.
        controller.put("getStatusTopic", null, "{\"Sensor\":[{\"AD\":" + server.sensors.get(0).addr
                + ",\"TP\":0,\"VOL\":\"4.0\",\"DV\":[{\"T\":1,\"V\":\"26.5\"}]}]}");

        MyApplication.authCode = user.authCode;
        MyApplication.farmId = device.farmId;
        MyApplication.deviceVersion = 30;
        DeviceScreens.openDevice("farmer", 15, "FI001", device.id, "施肥机");
        // The page's MQTT traffic runs through this service, started before the page is shown.
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        BaseHistoryChartFragment chart = new BaseHistoryChartFragment();
        ActivityController<AppCompatActivity> screen = DeviceScreens.show(chart);
        try {

            // Today's readings (not yesterday's), after the sensor's latest value the page puts first.
            assertTrue(DeviceScreens.waitFor(() -> chart.lineData.getDataSetCount() == 1
                    && chart.lineData.getDataSetByIndex(0).getEntryCount() == 4, 5000));
            ILineDataSet line = chart.lineData.getDataSetByIndex(0);
            assertEquals("温度(℃)", line.getLabel());
            // Four entries: the latest value 22.5 first, then today's three readings in time
            // order; yesterday's 18 would have made five.
            float[] expected = {22.5f, 20f, 21f, 22.5f};
            for (int i = 0; i < expected.length; i++) {
                assertEquals(expected[i], line.getEntryForIndex(i).getY(), 0.001f);
            }

            // On the chart view (the page opens on the list), the status the controller pushes on its
            // status topic adds the live value to the curve; the page also asks it for its status.
            screen.get().findViewById(com.dorbevia.device.R.id.iv_chart).performClick();
            assertTrue(DeviceScreens.waitFor(() -> !controller.received().isEmpty(), 5000));
            // pushStatusUntil keeps publishing the seeded status until the curve gains its fifth
            // point, at index 4.
            assertTrue(DeviceScreens.pushStatusUntil(controller, () -> line.getEntryCount() >= 5));
            assertEquals(26.5f, line.getEntryForIndex(4).getY(), 0.001f);
            assertEquals("getStatusTopic", controller.received().get(0).get("MsgType").getAsString());
        } finally {
            // Runs even when an assertion fails, so no screen, service or broker connection is
            // left running into later tests.
            screen.pause().stop().destroy();
            service.destroy();
            controller.disconnect();
        }
    }
}
