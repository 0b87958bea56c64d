package com.dorbevia.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.base.MyApplication;
import com.base.mqtt.service.MyQmttEventService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * What the device screens' tests share: the session a device card tap leaves behind, the app's
 * MQTT service, a screen for a fragment whose family host comes with another part, and time
 * passing on the main looper while the servers answer.
 */
public final class DeviceScreens {

    private DeviceScreens() {
    }

    /**
     * Puts routes of the device group into ARouter's table as ARouter$$Group$$device declares them.
     * That generated table names every device screen, so it compiles only once all the device parts
     * do; until then a test registers the routes it goes through.
     */
    @SuppressWarnings("unchecked")
    public static void deviceRoutes(Object... pathsAndClasses) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> routes =
                (java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta>) field.get(null);
        for (int i = 0; i < pathsAndClasses.length; i += 2) {
            String path = (String) pathsAndClasses[i];
            Class<?> cls = (Class<?>) pathsAndClasses[i + 1];
            routes.put(path, com.alibaba.android.arouter.facade.model.RouteMeta.build(
                    android.app.Activity.class.isAssignableFrom(cls) ? com.alibaba.android.arouter.facade.enums.RouteType.ACTIVITY
                            : com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT,
                    cls, path.toLowerCase(), "device", null, -1, Integer.MIN_VALUE));
        }
    }

    /** The globals the home screen's device card sets before it opens a device (NewHomeFragment). */
    public static void openDevice(String user, int deviceType, String deviceNum, int deviceId, String name) {
        MyApplication.userName = user;
        MyApplication.deviceType = deviceType;
        MyApplication.deviceNum = deviceNum;
        MyApplication.deviceId = deviceId;
        MyApplication.deviceName = name;
    }

    /**
     * Starts the app's MQTT service as MainActivity does and waits until it is connected. A device
     * runs each app in a new process; Robolectric keeps the tests' statics, so a client another
     * test's app left behind is closed first.
     */
    public static ServiceController<MyQmttEventService> mqttService() throws InterruptedException {
        MyQmttEventService.mqttClient = null;
        MyApplication.mqttServiceRunning = false;
        ServiceController<MyQmttEventService> service =
                Robolectric.buildService(MyQmttEventService.class).create().startCommand(0, 1);
        waitFor(() -> MyQmttEventService.getClient() != null && MyQmttEventService.getClient().isConnected(), 5000);
        return service;
    }

    /**
     * The controller pushes its status (as it does every few seconds) until the screen shows it:
     * the screen subscribes its status topic asynchronously, so an early push may find no listener.
     */
    public static boolean pushStatusUntil(stub.device.DeviceStandIn device, BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            device.sendStatus();
            if (waitFor(shown, 700)) {
                return true;
            }
        }
        return false;
    }

    /** Ends the run the host started: its services stop as the process ends (the MQTT client too). */
    public static void closeApp(stub.start.Host host) {
        for (android.app.Service service : host.services) {
            service.onDestroy();
        }
        host.services.clear();
    }

    /** An activity showing only this fragment, for fragments whose host activity is another part's. */
    public static ActivityController<AppCompatActivity> show(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        language.ActivityAttachHelper.attach(activity); // the app's language, as its own host activities apply it
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "screen").commitNow();
        return controller;
    }

    /** Lets time pass (main looper and background work) until the condition holds or millis pass. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The shown view with this id in any window (activities, dialogs, pop-ups), the newest first. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(int id) throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) views.get(instance));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).isShown() ? roots.get(i).findViewById(id) : null;
            if (v != null && v.isShown()) {
                return (T) v;
            }
        }
        return null;
    }

    /** The texts the shown views under root show, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
