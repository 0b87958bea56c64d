/*
 * Runs the main screen against stub cloud and MQTT servers and checks each dispatcher request end
 * to end, with a separate Paho client standing in for the device. A publish must arrive on the
 * device's topic. After a subscribe, a device message must come back to a registered Screen as a
 * 305 ApiResult carrying the topic and the JSON. After the unsubscribe, a further device message
 * must add nothing. The stubs are shared by the whole class, and the global device number is put
 * back afterwards.
 */
package com.base.mqtt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.dorbevia.farmnet.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.prefs.store.AppSettings;
import event2.ApiResult;
import mqtt2.MqttEventDispatcher;
import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/**
 * The screens' MQTT requests: MqttEventDispatcher posts them on the event bus, the app's MQTT
 * service (started by the main screen) carries them out against the broker, where a device's
 * client sees them: 302 publishes, 301 subscribes (replies then come back to the screen's
 * "ServiceToActivity" subscribers), 303 unsubscribes.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttDispatchTest {

    /**
     * Started once for the class in servers() and stopped in stop(); the test reads broker.url()
     * to connect its device client.
     */
    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // The auth code given to this stub user is the same one the test later stores in the app's
        // settings before launching.
        CloudServer.User user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-of-farmer";
        server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        // The stub addresses go into these properties before the test creates any Host.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /** A device screen's subscriber to the replies of its device. */
    public static class Screen {
        /**
         * Gains one entry per bus delivery; the test polls its size while host.run lets time pass.
         */
        final List<ApiResult> replies = new ArrayList<>();

        @Subscriber(tag = "ServiceToActivity")
        public void onReply(ApiResult result) {
            replies.add(result);
        }
    }

    @Test
    public void requestsReachTheBrokerAndRepliesComeBack() throws Exception {
        Host host = new Host();
        AppSettings settings = UserManager.getInstance(host.app).getSettings();
        settings.setDebugMode(true);
        // Debug mode, auth code and user name are stored before launch, and the assertion below
        // requires that the launch ends on MainActivity.
        settings.setAuthCode("session-of-farmer");
        settings.setUserName("farmer");
        host.launch();
        assertTrue(host.run(2000) instanceof MainActivity);
        // Waits up to 40 steps of 100 ms for the service's client to connect; the assertion after
        // the loop fails if it never does.
        for (int i = 0; i < 40 && !MyQmttEventService.getClient().isConnected(); i++) {
            host.run(100);
        }
        assertTrue(MyQmttEventService.getClient().isConnected());

        // The device's client uses an in-memory store and subscribes at QoS 2 to the topic the
        // first request publishes on, queueing each payload for the assertions.
        MqttClient device = new MqttClient(broker.url(), "device-FI-0002", new MemoryPersistence());
        device.connect();
        BlockingQueue<String> atDevice = new LinkedBlockingQueue<>();
        device.subscribe("FI-0002/farmer_app", 2, (topic, message) -> atDevice.add(message.toString()));
        // Saved because the subscribe step overwrites this global; the finally block restores it
        // so other tests see their own value.
        String deviceNum = MyApplication.deviceNum;
        try {
            // 302: publish
            MqttEventDispatcher.postMessage("FI-0002/farmer_app", "{\"MsgType\":\"getValveTopic\"}");
            // Lets the main looper hand the bus event to the service before the device queue is
            // polled for up to five seconds.
            host.run(300);
            assertEquals("{\"MsgType\":\"getValveTopic\"}", atDevice.poll(5, TimeUnit.SECONDS));

            // 301: subscribe (the dispatcher's postTopicUnsubscribe sends it)
            MyApplication.deviceNum = "FI-0002";
            Screen screen = new Screen();
            // Registered before the subscribe so that a reply posted under the "ServiceToActivity"
            // tag reaches onReply.
            EventBus.getDefault().register(screen);
            MqttEventDispatcher.postTopicUnsubscribe("15/farmer_app/FI-0002");
            // Gives the service time to subscribe before the device publishes, because a
            // non-retained message sent earlier would reach no subscriber.
            host.run(500);
            device.publish("15/farmer_app/FI-0002", "{\"MsgType\":\"getValveTopic\",\"Code\":0}".getBytes(), 1, false);
            // Polls in 100 ms steps, for up to 5 s, until the first reply arrives.
            for (int i = 0; i < 50 && screen.replies.isEmpty(); i++) {
                host.run(100);
            }
            assertEquals(1, screen.replies.size());
            QmttBean reply = (QmttBean) screen.replies.get(0).getData();
            assertEquals(305, screen.replies.get(0).getCode());
            assertEquals("15/farmer_app/FI-0002", reply.getTopic());
            assertEquals("{\"MsgType\":\"getValveTopic\",\"Code\":0}", reply.getJson());

            // 303: unsubscribe; the device's next message no longer reaches the screen
            MqttEventDispatcher.postTopicRequest("15/farmer_app/FI-0002");
            host.run(500);
            device.publish("15/farmer_app/FI-0002", "{\"MsgType\":\"getValveTopic\",\"Code\":1}".getBytes(), 1, false);
            // A full second passes after the second publish, and the count stays at 1.
            host.run(1000);
            assertEquals(1, screen.replies.size());
            EventBus.getDefault().unregister(screen);
            // The device topic received nothing beyond the first publish, so its queue is empty.
            assertNull(atDevice.poll());
        } finally {
            MyApplication.deviceNum = deviceNum;
            device.disconnect();
            device.close();
        }
    }
}
