// Stand-in for the cloud's MQTT broker: a real broker (Moquette, from the registry) on 127.0.0.1 and
// a free port, sessions in memory. It lets any user name and password in, as the app logs in with
// ApiConfig.phoneUser / appId.
package stub.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Collections;
import java.util.Properties;

public class MqttBroker {

    private final Server server = new Server();
    /** The broker of this process: Moquette is started once a process and serves every run in it. */
    private static MqttBroker running;
    /** The topic filters each client has subscribed, "clientId topic", as the broker took them. */
    private final java.util.Set<String> subscriptions = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Starts on 127.0.0.1 and a free port, or hands back the one already running. */
    public static synchronized MqttBroker start() throws IOException {
        if (running != null) {
            return running;
        }
        MqttBroker broker = new MqttBroker();
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", "0");
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("telemetry_enabled", "false");
        broker.server.startServer(new MemoryConfig(props), Collections.emptyList(), null,
                (clientId, username, password) -> true, null);
        broker.server.addInterceptHandler(new io.moquette.interception.AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "subscriptions";
            }

            @Override
            public void onSubscribe(io.moquette.interception.messages.InterceptSubscribeMessage msg) {
                broker.subscriptions.add(msg.getClientID() + " " + msg.getTopicFilter());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        });
        // The listener binds its free port in the background: the address is known once it has.
        for (int i = 0; i < 100 && broker.boundPort() == 0; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        running = broker;
        return broker;
    }

    /** The listener's port, 0 until it has bound (Netty fills the port table on its own thread meanwhile). */
    private int boundPort() {
        try {
            return server.getPort();
        } catch (java.util.ConcurrentModificationException e) {
            return 0;
        }
    }

    /** The address for the farmnet.mqtt setting, e.g. tcp://127.0.0.1:40124. */
    public String url() {
        return "tcp://127.0.0.1:" + server.getPort();
    }

    /** Whether this client has subscribed this topic filter (the broker routes it to the client from then on). */
    public boolean subscribed(String clientId, String topic) {
        return subscriptions.contains(clientId + " " + topic);
    }

    /** Ends the run that used the broker; the broker itself stays up until the process ends. */
    public void stop() {
    }
}
