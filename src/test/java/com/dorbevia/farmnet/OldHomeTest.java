package com.dorbevia.farmnet;

import static com.dorbevia.farmnet.Steps.tapRow;
import static com.dorbevia.farmnet.Steps.until;
import static com.dorbevia.farmnet.Steps.untilShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.base.MyApplication;
import com.dorbevia.farmnet.activity.MainTestActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The older home screen (MainTestActivity: HomeFragment, the map shell, the me tab), which the
 * manifest declares and nothing in the app starts: the host starts it after the user logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
        CloudServer.User user = server.addUser("oldhome", "123456", "13900000000", "老用户");
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "老农场"), "东区");
        server.addDevice(unit, 6, "QXZ001", "气象站一");
    }

    @After
    public void closeApp() throws Exception {
        Steps.closeAll();
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /** Logged in, then the older home started as the host starts a declared screen. */
    private static Host oldHome() throws Exception {
        Host host = Steps.atLogin();
        Steps.signIn(host, "oldhome", "123456");
        host.app.startActivity(new Intent(host.app, MainTestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        until(host, () -> host.current.get() instanceof MainTestActivity, 3000);
        return host;
    }

    @Test
    public void unitTapListsItsDevicesAndOpensTheWeatherStationByType() throws Exception {
        Host host = oldHome();
        untilShown(host, "东区");
        tapRow(host, "东区");
        until(host, () -> {
            try {
                return host.screenTexts().stream().anyMatch(t -> t.startsWith("气象站一"));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, 3000);
        String row = host.screenTexts().stream().filter(t -> t.startsWith("气象站一")).findFirst().get();
        tapRow(host, row);
        until(host, () -> !(host.current.get() instanceof MainTestActivity), 3000);
        assertEquals("QxzMainActivity", host.current.get().getClass().getSimpleName());
        assertEquals("QXZ001", MyApplication.deviceNum);
        assertEquals(6, MyApplication.deviceType);
    }
}
