/*
 * Drives ImageFragment under Robolectric against a CloudServer and MqttBroker started once for the
 * whole class, whose URLs reach the app through the farmnet.server and farmnet.mqtt system
 * properties. The server holds three images for BZ001 with the flag true (two from today, one from
 * a week back) and one from today with the flag false. The first test checks that fragment
 * argument 0 lists today's flagged images but not the old one, then taps one and reads the
 * viewer's time, position and image URL. The second checks that argument 1 still shows the
 * unflagged image, and not a flagged one, after the screen is re-created.
 */
package com.dorbevia.device.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MyApplication;
import com.dorbevia.device.DeviceScreens;
import com.dorbevia.device.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;
import user.UserManager;

/**
 * A spore trap's image gallery (its host BzMainActivity comes with the other-devices part): the
 * images of the last three days from the server, and the swipe viewer on the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageFragmentTest {

    static CloudServer server;
    static MqttBroker broker;
    static CloudServer.User user;
    static String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Seven days back (7 × 86400000 ms), outside the recent window, so its image must not appear;
     * both dates use the default time zone and are fixed once, when the class loads.
     */
    static String weekAgo = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 7 * 86400000L));

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        user.authCode = "session-1";
        CloudServer.Unit unit = server.addUnit(server.addFarm(user, "示例农场"), "一号棚");
        server.addDevice(unit, 22, "BZ001", "孢子仪");
        server.addImage("BZ001", true, "spore/a.jpg", today + " 08:00:00");
        server.addImage("BZ001", true, "spore/b.jpg", today + " 14:00:00");
        server.addImage("BZ001", true, "spore/old.jpg", weekAgo + " 08:00:00");
        // The one image with the flag false: it belongs to argument 1's gallery, not argument 0's.
        server.addImage("BZ001", false, "insect/c.jpg", today + " 09:00:00");
        // Both servers' URLs are handed to the app as system properties, set once before either
        // test starts its Host.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() {
        broker.stop();
        server.stop();
    }

    @Test
    public void showsTheRecentSporeImagesAndOpensTheTappedOneInTheViewer() throws Exception {
        Host host = new Host();
        // The session code the login stored; the gallery sends it with each request.
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        // Selects BZ001 (type 22) for user farmer, as picking it in the device list would, before
        // the gallery is shown.
        DeviceScreens.openDevice("farmer", 22, "BZ001", 3, "孢子仪");
        // The viewer's route must be registered before the tap, or the navigation from the grid
        // has nothing to open.
        DeviceScreens.deviceRoutes("/device/PhotoViewActivity", PhotoViewActivity.class);
        // Argument 0 picks the gallery of flagged images.
        ActivityController<AppCompatActivity> screen = DeviceScreens.show(new ImageFragment(0));
        View root = screen.get().findViewById(android.R.id.content);
        // The list loads asynchronously, so the test polls up to 5000 ms for the newest image's
        // time, then checks the rest at once.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).contains(today + " 14:00:00"), 5000));
        assertTrue(DeviceScreens.texts(root).contains(today + " 08:00:00"));
        assertTrue(!DeviceScreens.texts(root).contains(weekAgo + " 08:00:00"));

        RecyclerView grid = root.findViewById(R.id.rv);
        // Position 1 holds the 14:00 image: the viewer below reports it as 2 of 2 with b.jpg at
        // index 1, so the grid and the viewer share one order.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // host.run returns the activity on top after the tap, which must be the viewer.
        PhotoViewActivity viewer = (PhotoViewActivity) host.run(500);
        assertEquals(today + " 14:00:00", viewer.tv_time.getText().toString());
        assertEquals("2/2", viewer.tv_tip.getText().toString());
        // Each imageList entry is an array whose first element is the full URL, the OSS base from
        // appHelper plus the server's path.
        assertEquals(MyApplication.appHelper.ossUrl + "spore/b.jpg", viewer.imageList.get(1)[0]);
    }

    @Test
    public void insectGalleryComesBackAsInsectsAfterARotation() throws Exception {
        Host host = new Host();
        UserManager.getInstance(host.app).getSettings().setAuthCode(user.authCode);
        DeviceScreens.openDevice("farmer", 22, "BZ001", 3, "孢子仪");
        ActivityController<AppCompatActivity> screen = DeviceScreens.show(new ImageFragment(1));
        // The system re-creates the screen and the gallery it holds from the saved state.
        screen.recreate();
        View root = screen.get().findViewById(android.R.id.content);
        // After re-creation the argument still selects the unflagged gallery: its 09:00 image
        // appears and the flagged 14:00 one does not.
        assertTrue(DeviceScreens.waitFor(() -> DeviceScreens.texts(root).contains(today + " 09:00:00"), 5000));
        assertTrue(!DeviceScreens.texts(root).contains(today + " 14:00:00"));
    }

}
