package com.dorbevia.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.device.DeviceStandIn;
import stub.start.Host;

/** What the insect, substrate, irrigation and weather screens' tests share: a route opened as a user reaches it, a row tapped, a request the device got. */
public final class Taps {

    private Taps() {
    }

    /** Opens a route as the device card does (the user granted the app's permissions at its first start). */
    public static Activity open(Host host, String route) throws Exception {
        host.grantPermissions();
        ARouter.getInstance().build(route).navigation(host.app);
        return host.run(500);
    }

    /** The user leaves the screen on top: it pauses and goes, so it no longer listens (as when the app's process ends). */
    public static void close(Host host) {
        if (host.current != null) {
            host.current.pause().stop().destroy();
            host.current = null;
        }
    }

    /** Taps the shown row (the nearest clickable view around the text) showing this text, in the newest window. */
    @SuppressWarnings("unchecked")
    public static void tap(String text) throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) views.get(instance));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).isShown() ? find(roots.get(i), text) : null;
            while (found != null && !found.hasOnClickListeners()) {
                found = found.getParent() instanceof View ? (View) found.getParent() : null;
            }
            if (found != null) {
                found.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a page shows once laid out on a phone-sized screen (an off-screen page of a pager is laid out when shown). */
    public static List<String> laidOut(View page) {
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        return com.dorbevia.device.DeviceScreens.texts(page);
    }

    /** The latest request of this type the device got, or null. */
    public static JsonObject sent(DeviceStandIn device, String msgType) {
        List<JsonObject> r = device.received();
        for (int i = r.size() - 1; i >= 0; i--) {
            if (r.get(i).get("MsgType").getAsString().equals(msgType)) {
                return r.get(i);
            }
        }
        return null;
    }

    /** A list's row as the user sees it once the list is laid out on a tall enough screen. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(index);
    }

    /** A finger's tap on a check box (the pop-up counts only pressed changes). */
    public static void press(View box) {
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }
}
