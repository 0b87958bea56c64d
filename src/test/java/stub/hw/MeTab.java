package stub.hw;

import android.app.Activity;
import android.app.Service;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorbevia.farmnet.R;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/**
 * The way a user reaches the hardware tools: the app started by its host, logged in against the
 * cloud server stand-in, the Me tab ("我的") shown. The tools are then opened by their entries.
 */
public final class MeTab {

    private MeTab() {
    }

    /** Starts the servers with one user, farmer / 123456, and points the app at them. */
    public static Object[] startServers() throws Exception {
        CloudServer server = CloudServer.start();
        MqttBroker broker = MqttBroker.start();
        CloudServer.User user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
        return new Object[]{server, broker};
    }

    public static void stopServers(Object[] servers) {
        ((MqttBroker) servers[1]).stop();
        ((CloudServer) servers[0]).stop();
    }

    /**
     * The run ends as the app's process does: the services it started go (the MQTT service's
     * static state with them), so the next run starts as fresh as on a device.
     */
    public static void close(Host host) {
        if (host != null) {
            for (Service service : host.services) {
                service.onDestroy();
            }
        }
    }

    /** The host with the app logged in and its Me tab shown. */
    public static Host open(Host host) throws Exception {
        UserManager.getInstance(host.app).getSettings().setDebugMode(true);
        host.launch();
        host.run(1000);
        Activity login = host.current.get();
        ((EditText) login.findViewById(R.id.et_userName)).setText("farmer");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // The user ticks the agreement and agrees in its dialog; the app's SDKs (Bluetooth among
        // them) start then.
        CheckBox agree = login.findViewById(R.id.check);
        agree.setPressed(true);
        agree.performClick();
        agree.setPressed(false);
        host.run(100);
        host.click("同意");
        host.run(400);
        host.click("登录");
        host.run(2000);
        host.current.get().findViewById(R.id.lin_wd).performClick();
        host.run(200);
        return host;
    }
}
