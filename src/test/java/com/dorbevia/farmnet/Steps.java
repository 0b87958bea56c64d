package com.dorbevia.farmnet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorbevia.farmnet.activity.MainActivity;
import com.dorbevia.farmnet.activity.user.PwdLoginActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import stub.start.Host;
import user.UserManager;

/** What a user does on the app's screens, for the job tests: type, tick, tap, wait, open a route. */
final class Steps {

    private Steps() {
    }

    private static final List<BackStackHost> HOSTS = new ArrayList<>();

    /** A new run of the app (closeAll ends it). */
    static BackStackHost newHost() throws ReflectiveOperationException {
        BackStackHost host = new BackStackHost();
        HOSTS.add(host);
        return host;
    }

    /**
     * Ends the runs of the app: their activities and services are destroyed, as when the process
     * goes (Robolectric keeps one class loader for a test class, so the app's static EventBus
     * would otherwise still deliver to the screens of earlier tests).
     */
    static void closeAll() throws Exception {
        for (BackStackHost host : HOSTS) {
            host.close();
        }
        HOSTS.clear();
    }

    /** The app from its start, past the consent screen, on the password login. */
    static Host atLogin() throws Exception {
        Host host = newHost();
        UserManager.getInstance(host.app).getSettings().setDebugMode(true);
        host.launch();
        assertTrue(host.run(1000) instanceof PwdLoginActivity);
        return host;
    }

    /** Logs in on the password login and waits for the main screen. */
    static MainActivity signIn(Host host, String account, String password) throws Exception {
        type(host, R.id.et_userName, account);
        type(host, R.id.et_password, password);
        tick(host, R.id.check);
        tap(host, "登录");
        return (MainActivity) until(host, () -> host.current.get() instanceof MainActivity, 3000);
    }

    /**
     * Taps the shown view with this text, then lets the app's loop run once: its click debouncing
     * takes the next click only after that.
     */
    static void tap(Host host, String text) throws Exception {
        host.click(text);
        host.run(50);
    }

    /**
     * Taps the row, tab or button that shows this text: the view itself when it takes clicks,
     * else the nearest parent that does (a tab's label inside its clickable tab).
     */
    static void tapRow(Host host, String text) throws Exception {
        View screen = host.current.get().getWindow().getDecorView();
        for (View root : windows()) {
            View found = root.isShown() ? findText(root, text) : null;
            if (found != null && (root == screen || host.current.get() == activityOf(root))) {
                View target = found;
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                host.run(50);
                return;
            }
        }
        throw new AssertionError("no view shows " + text + ": " + host.screenTexts());
    }

    private static Activity activityOf(View root) {
        android.content.Context c = root.getContext();
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(Host host, int id, String text) {
        EditText field = host.current.get().findViewById(id);
        field.setText(text);
    }

    static void tick(Host host, int id) {
        ((CheckBox) host.current.get().findViewById(id)).setChecked(true);
    }

    /** Opens a route as the app's own screens do. */
    static Activity open(Host host, String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return host.run(300);
    }

    /**
     * Lets time pass until the condition holds (at most millis), then returns the current screen.
     * Some time always passes: the app's click debouncing re-enables clicks on the next loop.
     */
    static Activity until(Host host, BooleanSupplier condition, long millis) throws Exception {
        host.run(100);
        for (long t = 100; t < millis && !condition.getAsBoolean(); t += 100) {
            host.run(100);
        }
        assertTrue("waited " + millis + " ms; screen: " + host.screenTexts(), condition.getAsBoolean());
        return host.current == null ? null : host.current.get();
    }

    /** Waits for the screen to show the text. */
    static Activity untilShown(Host host, String text) throws Exception {
        return until(host, () -> {
            try {
                return host.screenTexts().contains(text);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, 3000);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    static void untilToast(Host host, String text) throws Exception {
        until(host, () -> text.equals(ShadowToast.getTextOfLatestToast()), 3000);
    }

    /** A field of a screen or fragment the test cannot reach through a view (e.g. an injected extra). */
    static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The view with this id in the current screen's shown pop-ups and dialogs. */
    static View popupView(Host host, int id) throws ReflectiveOperationException {
        View screen = host.current.get().getWindow().getDecorView();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            // Pop-ups made with the application's context belong to no activity.
            Activity owner = activityOf(root);
            if (root != screen && root.isShown() && (owner == host.current.get() || owner == null)) {
                View found = root.findViewById(id);
                if (found != null && found.isShown()) {
                    return found;
                }
            }
        }
        throw new AssertionError("no pop-up shows view " + id + ": " + host.screenTexts());
    }

    /** The shown text fields of the current screen's pop-ups and dialogs (not of the screen itself). */
    static List<EditText> popupFields(Host host) throws ReflectiveOperationException {
        List<EditText> fields = new ArrayList<>();
        View screen = host.current.get().getWindow().getDecorView();
        for (View root : windows()) {
            if (root != screen && root.isShown() && activityOf(root) == host.current.get()) {
                collectFields(root, fields);
            }
        }
        return fields;
    }

    private static void collectFields(View view, List<EditText> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            into.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFields(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The window roots (screens, dialogs, pop-ups), oldest first. */
    @SuppressWarnings("unchecked")
    static List<View> windows() throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }
}
