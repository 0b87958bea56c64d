/*
 * Tests the home tab for a user whose session is already stored, against stubs holding one farm.
 * That farm has a unit with two devices and a unit with none. signedIn stores what a login would
 * and then launches, so the splash goes to the main screen. The first test reads the unit list and
 * each unit's device grid. The second stops the server before launch to get the error page, then
 * restarts it on the same port before pressing retry.
 */
package com.dorbevia.farmnet.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.activity.MainActivity;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import app.prefs.store.AppSettings;
import user.UserManager;

/**
 * The home tab (NewHomeFragment) of a user whose session is stored: its unit list (BaseAdapter rows,
 * a device adapter's empty row) and its page states (MultiStateView's error page and retry).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListStatesTest {

    static CloudServer server;
    static MqttBroker broker;
    static int port;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        // The port is kept so the retry test can listen on it again; the app still holds the URL
        // with this port.
        port = URI.create(server.url()).getPort();
        CloudServer.User user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        // A fixed auth code that signedIn stores in the settings as if a login had returned it.
        user.authCode = "session-of-farmer";
        CloudServer.Farm farm = server.addFarm(user, "示例农场");
        CloudServer.Unit shed = server.addUnit(farm, "一号棚");
        server.addDevice(shed, 16, "B32-0001", "卷膜控制器");
        server.addDevice(shed, 15, "FI-0002", "水肥机");
        // The second unit gets no devices, for the empty-grid case.
        server.addUnit(farm, "二号棚");
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    /** Opens the app with the session stored, so the splash goes straight to the main screen. */
    private static Host signedIn() throws Exception {
        Host host = new Host();
        AppSettings settings = UserManager.getInstance(host.app).getSettings();
        settings.setDebugMode(true);
        // What a login stores (PwdLoginActivity).
        settings.setAuthCode("session-of-farmer");
        settings.setUserName("farmer");
        // The user id is stored as text; the stub's first user is the one added in servers.
        settings.setUserId(server.users.get(0).id + "");
        host.launch();
        return host;
    }

    @Test
    public void unitsShowTheirDevicesAndAnEmptyUnitItsAddTile() throws Exception {
        Host host = signedIn();
        // Up to 2500 ms for the splash and the farm load to reach the main screen.
        assertTrue(host.run(2500) instanceof MainActivity);

        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("一号棚", "卷膜控制器", "B32-0001", "水肥机", "FI-0002", "二号棚")));
        RecyclerView units = home(host).recyclerView;
        // Two units give two rows in the outer list.
        assertEquals(2, units.getAdapter().getItemCount());
        // The second unit holds no device: its grid shows the one add-device tile.
        RecyclerView secondGrid = units.getChildAt(1).findViewById(R.id.recyclerView);
        assertEquals(1, secondGrid.getChildCount());
        assertEquals(R.id.lin_add, secondGrid.getChildAt(0).getId());
        RecyclerView firstGrid = units.getChildAt(0).findViewById(R.id.recyclerView);
        // Two children for two devices, so the first unit's grid holds no add tile.
        assertEquals(2, firstGrid.getChildCount());
        assertTrue(texts(firstGrid.getChildAt(0)).contains("卷膜控制器"));
    }

    @Test
    public void retryOnTheErrorPageLoadsTheFarmAgain() throws Exception {
        // With the server stopped before launch, the farm request fails and the home tab shows its
        // error page.
        server.stop();
        Host host = signedIn();
        try {
            assertTrue(host.run(2500) instanceof MainActivity);
            List<String> texts = host.screenTexts();
            assertTrue(texts.toString(), texts.containsAll(List.of("加载失败", "重试")));
            assertFalse(texts.contains("一号棚"));
        } finally {
            // finally restarts the server on the old port even if an assert fails, so the retry
            // and any later test find it again.
            server.listen(port);
        }

        // Retry loads from the restarted server, and 2500 ms lets that load finish.
        host.click("重试");
        host.run(2500);
        List<String> texts = host.screenTexts();
        assertFalse(texts.toString(), texts.contains("加载失败"));
        // Once loaded, the farm's name shows as well as its unit and device.
        assertTrue(texts.toString(), texts.containsAll(List.of("示例农场", "一号棚", "卷膜控制器")));
    }

    private static NewHomeFragment home(Host host) {
        // The home fragment is found by type among the main screen's fragments.
        for (androidx.fragment.app.Fragment f : ((MainActivity) host.current.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) {
                return (NewHomeFragment) f;
            }
        }
        throw new AssertionError("the main screen holds no home tab");
    }

    /**
     * Collects the text of every TextView under the view, depth first, without checking
     * visibility.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
