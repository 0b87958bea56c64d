/*
 * Starts a stub cloud server and MQTT broker once for the class. It seeds one user with a farm, a
 * unit and two devices, each with one image stamped with today's date, and points the app at both
 * stubs through system properties. Each test puts the user's session code into the app's settings,
 * opens its device through DeviceScreens and navigates by route. It then checks the activity's
 * class and polls the screen until that device's image timestamp appears.
 */
package com.dorbevia.device.activity.bz;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import user.UserManager;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.Taps;
import com.dorbevia.device.activity.cq_old.CqOldMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The image monitors opened by their routes as the device card opens them: the spore trap
 * (type 22) and the older insect monitor (type 90) show the images the server holds for them.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageMonitorsTest {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    /**
     * Computed once when the class loads. Both the seeded timestamps and the expected texts use
     * this value, so they still match if the run crosses midnight.
     */
    static String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "农户");
        // Each test copies this code into the app's settings, so the app starts with the seeded
        // user's session.
        user.authCode = "session-img";
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "一号农场"), "一号棚");
        server.addDevice(unit, 22, "BZ001", "孢子仪");
        server.addDevice(unit, 90, "CQ090", "虫情仪");
        server.addImage("BZ001", true, "spore/a.jpg", today + " 08:00:00");
        server.addImage("CQ090", false, "insect/c.jpg", today + " 09:30:00");
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    static boolean shows(Host host, String text) throws InterruptedException {
        // The lambda re-reads host.current on every poll, so it sees whichever activity is in
        // front at that moment. The wait gives up after 5000 ms and returns false instead of
        // throwing, which lets the caller's assertTrue report the failure.
        boolean shown = DeviceScreens.waitFor(() -> DeviceScreens.texts(host.current.get().getWindow().getDecorView()).contains(text), 5000);
        return shown;
    }

    @Test
    public void sporeTrapShowsItsImages() throws Exception {
        Host host = new Host();
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        DeviceScreens.openDevice("farmer", 22, "BZ001", 3, "孢子仪");
        Activity main = Taps.open(host, "/device/BzMainActivity");
        // The message is the activity's string form, or "null" when nothing opened, so a failure
        // shows which screen came up instead.
        assertTrue(String.valueOf(main), main instanceof BzMainActivity);
        // This must be the exact text seeded for BZ001 above, date plus " 08:00:00".
        assertTrue(shows(host, today + " 08:00:00"));
    }

    @Test
    public void olderInsectMonitorShowsItsImages() throws Exception {
        Host host = new Host();
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        DeviceScreens.openDevice("farmer", 90, "CQ090", 4, "虫情仪");
        Activity main = Taps.open(host, "/device/CqOldMainActivity");
        assertTrue(String.valueOf(main), main instanceof CqOldMainActivity);
        assertTrue(shows(host, today + " 09:30:00"));
    }
}
