package stub.start;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stub.server.CloudServer;
import stub.server.MqttBroker;

/**
 * The start command (README, Run): `mvn -q test -Dtest=StartApp`. Starts the cloud server stand-in
 * and the MQTT broker on 127.0.0.1, points the app at them (farmnet.server, farmnet.mqtt), then
 * starts the app in its host from the manifest's launcher (AppHost) and prints what the screen
 * shows. The server holds one user, farmer / 123456, with a farm, a unit and a device.
 */
public class StartApp {

    @Test
    public void start() throws Exception {
        CloudServer server = CloudServer.start();
        MqttBroker broker = MqttBroker.start();
        try {
            CloudServer.User user = server.addUser("farmer", "123456", "13800000000", "示例用户");
            CloudServer.Unit unit = server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
            server.addDevice(unit, 15, "06200818002", "水肥一体机");
            System.setProperty("farmnet.server", server.url());
            System.setProperty("farmnet.mqtt", broker.url());
            System.out.println("cloud server " + server.url() + ", MQTT broker " + broker.url());

            Result result = JUnitCore.runClasses(AppHost.class);
            for (Failure failure : result.getFailures()) {
                System.out.println(failure.getTrace());
            }
            assertTrue("the app did not start", result.wasSuccessful());
        } finally {
            broker.stop();
            server.stop();
        }
    }
}
