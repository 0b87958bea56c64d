/*
 * Runs one Robolectric test of AlarmFragment against a simulated controller. A cloud server and an
 * MQTT broker start once for the class, and their URLs go into system properties. The test
 * connects a controller as type 12 with id HK001 and preloads its answers to the record, config
 * and status topics. It then opens the device, starts the app's MQTT service and hosts the
 * fragment. Next it pages the ViewPager from 0 to 2, polling the rendered texts for values drawn
 * from those answers. Saving must raise a success toast and leave modifyAlarmConfigTopic as the
 * controller's last received message.
 */
package com.dorbevia.device.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.device.DeviceStandIn;
import stub.server.CloudServer;
import stub.server.MqttBroker;

/**
 * A greenhouse controller's alarm screen (type 12: now, history, settings) against the device
 * stand-in, through the app's MQTT service: the controller answers from what it holds and keeps
 * the settings the app saves. (Its host HKDetailActivity comes with the greenhouse part.)
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {

    /**
     * Both fields are shared by every test in the class and live from servers to stop.
     */
    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // Setting the properties in the class setup makes them visible to anything that reads
        // farmnet.server or farmnet.mqtt while the test runs.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        // The broker stops before the server, the reverse of their start order.
        broker.stop();
        server.stop();
    }

    @Test
    public void tabsShowWhatTheControllerHoldsAndSavedSettingsAreStoredOnIt() throws Exception {
        DeviceStandIn device = DeviceStandIn.connect(broker.url(), 12, "HK001");
        // Two records are preloaded, so the history check expects text from both, including the
        // first record's details verbatim.
        device.put("getAlarmRecordTopic", null, "[{\"type\":1,\"time\":\"2024-05-01 10:00\",\"details\":\"温度35℃\",\"durTime\":\"5分钟\"},"
                + "{\"type\":13,\"time\":\"2024-05-02 08:30\",\"details\":\"2号传感器\",\"durTime\":\"1小时\"}]");
        device.put("getAlarmConfigTopic", null, "{\"commAlarmType\":1,\"limitAlarmType\":0,\"sonserAlarmType\":2,"
                + "\"airTempLower\":5,\"airTempUper\":38,\"airTempAlarmType\":1,\"airRhLower\":20,\"airRhUper\":95,\"airRhAlarmType\":0,"
                + "\"mixValveLower\":10,\"mixValveUper\":60,\"mixValveAlarmType\":0,\"co2Lower\":300,\"co2Uper\":1500,\"co2AlarmType\":2}");
        // AlarmNumber 1 matches the single entry in AlarmInforList.
        device.put("getStatusTopic", null, "{\"AlarmNumber\":1,\"AlarmInforList\":"
                + "[{\"type\":3,\"time\":\"2024-05-03 12:00\",\"details\":\"湿度98%\",\"durTime\":\"10分钟\"}]}");

        // The type 12 and id HK001 match the earlier connect call.
        DeviceScreens.openDevice("farmer", 12, "HK001", 7, "一号温室");
        ServiceController<MyQmttEventService> service = DeviceScreens.mqttService();
        ActivityController<AppCompatActivity> screen = DeviceScreens.show(new AlarmFragment());
        View root = screen.get().findViewById(android.R.id.content);
        ViewPager pager = root.findViewById(R.id.viewpager);

        try {
            // Now: the alarms in the status the controller pushes.
            assertTrue(DeviceScreens.pushStatusUntil(device, () -> DeviceScreens.texts(root).contains("高湿报警")));

            // History: the answer to getAlarmRecordTopic.
            pager.setCurrentItem(1);
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("高温报警", "传感器掉线", "温度35℃")), 5000));

            // Settings: the answer to getAlarmConfigTopic; saving stores them on the controller.
            pager.setCurrentItem(2);
            // The expected "38°c" and "1500ppm" come from airTempUper 38 and co2Uper 1500 in the
            // preloaded config.
            assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).containsAll(List.of("38°c", "1500ppm", "静音")), 5000));
            root.findViewById(R.id.btn_save).performClick();
            // The test waits for the toast before reading the controller, so the stored config is
            // checked only after the app reports success.
            assertTrue(DeviceScreens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
            JsonObject stored = device.get("getAlarmConfigTopic", 0).getAsJsonObject();
            assertEquals(38, stored.get("airTempUper").getAsInt());
            List<JsonObject> received = device.received();
            // Only the newest message is checked, so earlier query messages don't affect the
            // result.
            assertEquals("modifyAlarmConfigTopic", received.get(received.size() - 1).get("MsgType").getAsString());
        } finally {
            // Cleanup runs even when an assertion fails, which keeps the shared broker free of
            // this device for later tests.
            screen.pause().stop().destroy();
            service.destroy();
            device.disconnect();
        }
    }
}
