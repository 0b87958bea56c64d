/*
 * Drives the app from launch to each main tab with synthetic touches, not performClick. A control
 * that is hidden, zero-sized or off a 360 x 740 dp screen (xhdpi, so 720 x 1480 px) therefore
 * fails. So does one covered by another view. The cloud server and MQTT broker stubs start once
 * for the class with one user, farm, unit and device. Their URLs go to the app through system
 * properties set before any host is made. Hosts come from Steps.newHost so that the @AfterClass
 * step can close them before the stubs stop.
 */
package com.dorbevia.farmnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.dorbevia.farmnet.activity.MainActivity;
import com.dorbevia.farmnet.activity.user.PwdLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.server.CloudServer;
import stub.server.MqttBroker;
import stub.start.Host;

/**
 * The way in from the start on a phone of 360 x 740 dp, by touch: each control touched must have a
 * size, lie on the screen and take the finger (a view lying over it would take it instead).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    /**
     * Shared by the class's tests; set in servers and stopped in stop.
     */
    static CloudServer server;
    static MqttBroker broker;

    @BeforeClass
    public static void servers() throws Exception {
        server = CloudServer.start();
        broker = MqttBroker.start();
        CloudServer.User user = server.addUser("farmer", "123456", "13800000000", "示例用户");
        server.addDevice(server.addUnit(server.addFarm(user, "示例农场"), "一号棚"), 15, "06200818002", "水肥一体机");
        // These properties are set before any host exists.
        System.setProperty("farmnet.server", server.url());
        System.setProperty("farmnet.mqtt", broker.url());
    }

    @AfterClass
    public static void stop() throws Exception {
        // closeAll destroys this class's screens and services first; only then are the stubs they
        // talk to stopped.
        Steps.closeAll();
        broker.stop();
        server.stop();
    }

    @Test
    public void fromTheStartToEachTabByTouch() throws Exception {
        Host host = Steps.newHost();
        host.launch();
        host.run(1000);
        // The consent dialog is its own window, so its button is looked up among the pop-up
        // windows, not in the activity.
        touch(host, Steps.popupView(host, R.id.btn_sure));
        // run returns the activity current after that time, which must by then be the password
        // login.
        assertTrue("the touch reached 同意", host.run(500) instanceof PwdLoginActivity);

        Steps.type(host, R.id.et_userName, "farmer");
        Steps.type(host, R.id.et_password, "123456");
        // The consent box is touched, not set, so the isChecked check proves the finger reached
        // it.
        touch(host, host.current.get().findViewById(R.id.check));
        assertTrue("the touch reached the consent box", ((CheckBox) host.current.get().findViewById(R.id.check)).isChecked());
        touch(host, host.current.get().findViewById(R.id.btn_login));
        // Login goes to the cloud stub, so the main screen is awaited for up to 3000 ms in 100 ms
        // steps rather than after a fixed run.
        Steps.until(host, () -> host.current.get() instanceof MainActivity, 3000);

        // Each pair holds the tab id to touch, then the pane id whose visibility is checked after
        // that touch.
        int[][] tabs = {{R.id.lin_zn, R.id.r_map}, {R.id.lin_wd, R.id.r_my}, {R.id.lin_sy, R.id.r_list}};
        for (int[] tab : tabs) {
            touch(host, host.current.get().findViewById(tab[0]));
            assertEquals("the touch reached the tab and showed its pane", View.VISIBLE,
                    host.current.get().findViewById(tab[1]).getVisibility());
        }
    }

    /**
     * A finger on the view: a down and an up at its centre go to its window, placed where the
     * window manager puts it (its gravity and offsets on the screen).
     */
    static void touch(Host host, View view) throws Exception {
        // Event coordinates are relative to the root, but the on-screen check needs where the
        // root's window sits on the display.
        View root = view.getRootView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        // Without WindowManager.LayoutParams the window is taken to start at 0,0 and fill its own
        // size.
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            // Gravity 0 is treated as top-start. Example: a 600 x 400 px dialog with CENTER
            // gravity on the 720 x 1480 px screen lands at left 60, top 540.
            Gravity.apply(params.gravity == 0 ? Gravity.TOP | Gravity.START : params.gravity, root.getWidth(),
                    root.getHeight(), new Rect(0, 0, width, height), params.x, params.y, window);
        }
        int[] at = new int[2];
        // Location in the window, since events dispatched to the root use window coordinates.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is hidden or 0 px", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // The centre is shifted by the window's offset into screen pixels: a button centred at x
        // 700 in that dialog lies at 760, past the 720 px width, and fails.
        assertTrue(name + " is off the screen", window.left + x >= 0 && window.left + x < width
                && window.top + y >= 0 && window.top + y < height);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up follows the down by 50 ms, so the pair reads as a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatching through the root lets the view tree pick the target by hit-testing, so a
        // view lying on top would receive the event instead.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Lets the handlers posted by the click run before the next step.
        host.run(100);
    }
}
