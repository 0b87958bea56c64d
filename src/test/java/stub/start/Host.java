package stub.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's host as a device runs it, inside Robolectric: the Application Robolectric made from the
 * manifest, the manifest's launcher activity, and every activity the app starts after it, each
 * brought up in turn while the previous one pauses (and goes away once it finished). Time passes
 * on the main looper as it passes for the app's background work (HTTP, MQTT).
 */
public class Host {

    public final Application app = RuntimeEnvironment.getApplication();
    public ActivityController<? extends Activity> current;
    /** The services the app started, in order. */
    public final List<Service> services = new ArrayList<>();
    /** The services of the latest run, still up until the next run starts. */
    private static final List<ServiceController<? extends Service>> running = new ArrayList<>();
    /** The screens of the latest run. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * A device starts each run of the app in a new process; Robolectric keeps one class loader for
     * the tests of a class, so ARouter's static state still holds the previous test's Application:
     * it is started again on this one.
     */
    public Host() throws ReflectiveOperationException {
        // The previous run's process has ended: its services are gone.
        for (ServiceController<? extends Service> service : running) {
            service.destroy();
        }
        running.clear();
        // And its screens, which still listen on the app's event bus.
        for (ActivityController<? extends Activity> screen : screens) {
            if (!screen.get().isDestroyed()) {
                try {
                    screen.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // A screen that was only paused or stopped is destroyed from where it stands.
                    screen.destroy();
                }
            }
        }
        screens.clear();
        for (Class<?> router : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = router.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        ARouter.init(app);
    }

    /** The user grants the runtime permissions the manifest asks for, as the system dialog would let them. */
    public void grantPermissions() throws PackageManager.NameNotFoundException {
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) {
            shadowOf(app).grantPermissions(asked);
        }
    }

    /**
     * Starts the activity the launcher would: the manifest's MAIN/LAUNCHER entry. The user grants
     * the runtime permissions the manifest asks for, as the system dialog would let them.
     */
    public Activity launch() throws Exception {
        grantPermissions();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (current != null) {
            current.pause();
        }
        ActivityController<? extends Activity> previous = current;
        current = Robolectric.buildActivity(cls, intent).setup();
        screens.add(current);
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        return current.get();
    }

    /**
     * What a crash on a background thread ends: on a device the app's process (the crash reporter
     * the app installs kills it), here only that thread, so the tests' JVM goes on.
     */
    private static final Thread.UncaughtExceptionHandler CRASH = (thread, e) -> {
        System.err.println("crash on " + thread.getName() + ": " + e);
    };

    /** Lets millis of app time pass, bringing up each activity the app starts meanwhile. */
    public Activity run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            Thread.setDefaultUncaughtExceptionHandler(CRASH);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The same time passes for the background work, whose answers come through the looper.
            Thread.sleep(50);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    start(next);
                }
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                startService(next);
            }
        }
        if (current != null && current.get().isFinishing()) {
            // The app closed its last screen.
            current.pause().stop().destroy();
            current = null;
        }
        return current == null ? null : current.get();
    }

    /** The system brings up a service the app started: created, then handed the start intent. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws ClassNotFoundException {
        Class<? extends Service> cls =
                (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        ServiceController<? extends Service> service = Robolectric.buildService(cls, intent).create().startCommand(0, services.size() + 1);
        running.add(service);
        services.add(service.get());
    }

    /** Taps the shown view of the current screen (its windows, dialogs and pop-ups) with this text. */
    public void click(String text) throws ReflectiveOperationException {
        Activity activity = current.get();
        for (View root : rootViews()) {
            if (root.isShown() && (root == activity.getWindow().getDecorView()
                    || activityOf(root.getContext()) == activity)) {
                View view = find(root, text);
                if (view != null) {
                    // A finger on a text that takes no taps itself lands on the row holding it.
                    while (!view.hasOnClickListeners() && view.getParent() instanceof View && view != root) {
                        view = (View) view.getParent();
                    }
                    if (!view.hasOnClickListeners()) {
                        view = find(root, text);
                    }
                    view.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no view shows " + text + ": " + screenTexts());
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The texts the screen shows: those of the shown views of the current activity's windows
     * (its own, its dialogs and pop-ups), an empty field showing its hint in brackets, then the
     * latest toast.
     */
    public List<String> screenTexts() throws ReflectiveOperationException {
        List<String> texts = new ArrayList<>();
        Activity activity = current == null ? null : current.get();
        for (View root : rootViews()) {
            boolean ofActivity = activity != null && (root == activity.getWindow().getDecorView()
                    || activityOf(root.getContext()) == activity);
            if (ofActivity && root.isShown()) {
                collect(root, texts);
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.add("(toast) " + ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static List<View> rootViews() throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0) {
                // A password field shows dots.
                texts.add(tv.getTransformationMethod() instanceof PasswordTransformationMethod
                        ? "•".repeat(tv.getText().length()) : tv.getText().toString());
            } else if (tv instanceof EditText && tv.getHint() != null && tv.getHint().length() > 0) {
                texts.add("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
