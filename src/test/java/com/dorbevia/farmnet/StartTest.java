/*
 * Walks through the app's start with Robolectric against the cloud server and MQTT broker stubs.
 * Those are started once for the class, with one user, a farm and a unit without devices. Each
 * test makes a new Host, launches it and advances its loop with run, which returns the activity
 * current afterwards. atLogin sets debug mode before launch, and the launch must then reach the
 * password login within 1000 ms. login fills the form and clicks the button by its text. The tests
 * cover consent on first run, a rejected password, and a login that reaches the main screen and
 * connects MQTT.
 */
package com.dorbevia.farmnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.base.mqtt.service.MyQmttEventService;
import com.dorbevia.farmnet.activity.AdvertisingActivity;
import com.dorbevia.farmnet.activity.MainActivity;
import com.dorbevia.farmnet.activity.user.PwdLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/** The program's start, as a user goes through it, against the cloud server and the broker. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        CloudServer.User user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        // The stubs' URLs reach the app through system properties set before any host exists.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /** First run: the splash asks for consent; agreeing opens the password login. */
    @Test
    public void splashAsksForConsentThenOpensLogin() throws Exception {
        Host host = new Host();
        host.launch();
        host.run(500);
        assertTrue(host.current.get() instanceof AdvertisingActivity);
        // screenTexts lists the texts shown; the consent button must be among them, since it is
        // then clicked by its text.
        assertTrue(host.screenTexts().contains("同意"));

        host.click("同意");
        assertTrue(host.run(500) instanceof PwdLoginActivity);
        // Agreeing must also store auto-connect in the user's settings.
        assertTrue(UserManager.getInstance(host.app).getSettings().isAutoConnect());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() throws Exception {
        Host host = atLogin();
        login(host, "farmer", "654321");
        assertTrue(host.run(1500) instanceof PwdLoginActivity);
        // The toast must carry the server's own error text.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", UserManager.getInstance(host.app).getSettings().getAuthCode());
    }

    /** Login reaches the main screen with its three tabs, and its MQTT service connects. */
    @Test
    public void loginReachesTheMainScreenAndMqttConnects() throws Exception {
        Host host = atLogin();
        login(host, "farmer", "123456");
        Activity main = host.run(2000);
        assertTrue(main instanceof MainActivity);
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "地图", "我的")));
        // The stored auth code must equal the one the stub holds for its first and only user.
        assertEquals(server.users.get(0).authCode, UserManager.getInstance(host.app).getSettings().getAuthCode());

        // The first service the host started must be the MQTT one; its static client is then
        // polled up to 40 times at 100 ms, 4 s in all.
        assertTrue(host.services.get(0) instanceof MyQmttEventService);
        for (int i = 0; i < 40 && !MyQmttEventService.getClient().isConnected(); i++) {
            host.run(100);
        }
        assertTrue(MyQmttEventService.getClient().isConnected());
    }

    private static Host atLogin() throws Exception {
        Host host = new Host();
        // Debug mode is stored before launch; with it set, the launch must reach the password
        // login within 1000 ms without a consent click.
        UserManager.getInstance(host.app).getSettings().setDebugMode(true);
        host.launch();
        assertTrue(host.run(1000) instanceof PwdLoginActivity);
        return host;
    }

    private static void login(Host host, String user, String password) throws Exception {
        // The fields are filled and the consent box is ticked directly; only the login button is
        // clicked, found by its shown text.
        Activity activity = host.current.get();
        ((EditText) activity.findViewById(R.id.et_userName)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.check)).setChecked(true);
        host.click("登录");
    }
}
