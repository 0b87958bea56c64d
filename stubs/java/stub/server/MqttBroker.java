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
        // The listener binds in the background: its port is known once it is bound.
        for (int i = 0; i < 500 && broker.server.getPort() == 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        running = broker;
        return broker;
    }

    /** The address for the farmnet.mqtt setting, e.g. tcp://127.0.0.1:40124. */
    public String url() {
        return "tcp://127.0.0.1:" + server.getPort();
    }

    /** Ends the run that used the broker; the broker itself stays up until the process ends. */
    public void stop() {
    }
}
