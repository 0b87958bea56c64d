package com.dorbevia.farmnet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stub.start.Host;

/**
 * The host with a back stack, as the system keeps one: an activity the app starts goes on top of
 * the current one, and when the top one finishes, the one under it comes back (handed the
 * result when it had started the finished one for a result).
 */
class BackStackHost extends Host {

    /** The activities under the current one, nearest first. */
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();

    /**
     * A device starts each run of the app in a new process. Robolectric keeps one class loader for
     * many tests, so the app's static EventBus may still hold the screens of an earlier run (one
     * that was not closed): they are let go, as the old process's would be.
     */
    BackStackHost() throws ReflectiveOperationException {
        super();
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        java.util.Map<?, ?> registered = (java.util.Map<?, ?>) subscribers.get(EventBus.getDefault());
        synchronized (registered) {
            registered.clear();
        }
    }

    @Override
    public Activity run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The same time passes for the background work, whose answers come through the looper.
            Thread.sleep(50);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    push(next);
                }
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                services.add(Robolectric.buildService(cls, next).create().startCommand(0, services.size() + 1).get());
            }
            popFinished();
            // An activity under the top one that finished goes at once too.
            below.removeIf(activity -> {
                if (activity.get().isFinishing()) {
                    activity.destroy();
                    return true;
                }
                return false;
            });
        }
        return current == null ? null : current.get();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> previous = current;
        if (previous != null) {
            previous.pause();
        }
        current = Robolectric.buildActivity(cls, intent).setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            } else {
                below.push(previous);
            }
        }
    }

    /** The finished top activities go; the first one under them that is not finishing comes back. */
    private void popFinished() {
        while (current != null && current.get().isFinishing()) {
            ActivityController<? extends Activity> done = current;
            done.pause().stop();
            current = below.poll();
            while (current != null && current.get().isFinishing()) {
                current.destroy();
                current = below.poll();
            }
            if (current != null) {
                current.restart();
                ShadowActivity finished = shadowOf(done.get());
                try {
                    shadowOf(current.get()).receiveResult(done.get().getIntent(), finished.getResultCode(),
                            finished.getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // it was started without asking for a result
                }
                current.resume().topActivityResumed(true);
            }
            done.destroy();
        }
    }

    /**
     * Ends this run: lets the HTTP requests in flight come back first, then destroys every activity
     * and service, and waits for what that sent (its answers then go with this test's looper, not
     * into the next test's).
     */
    void close() throws Exception {
        for (int i = 0; i < 60 && busy(); i++) {
            run(50);
        }
        if (current != null) {
            below.push(current);
            current = null;
        }
        for (ActivityController<? extends Activity> activity : below) {
            try {
                activity.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed before
            }
        }
        below.clear();
        for (Service service : services) {
            service.onDestroy();
        }
        services.clear();
        for (int i = 0; i < 60 && busy(); i++) {
            Thread.sleep(50);
        }
    }

    private static boolean busy() {
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
    }
}
