// Stand-in for AndroidEventBus's org.simple.eventbus.EventBus (no registry serves the library):
// the members the project calls. A post reaches every registered object's @Subscriber method
// whose tag equals the post's tag and whose one parameter accepts the event; the call is made on
// the main thread, through a Handler on the main Looper.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    /** Registered objects and their subscriber methods, in registration order per object. */
    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers the object's @Subscriber methods (its own and its superclasses'); twice is once. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Method> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (subscribers) {
            if (!subscribers.containsKey(subscriber)) {
                subscribers.put(subscriber, methods);
            }
        }
    }

    /** Stops delivery to the object, also of posts not yet delivered. */
    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    /** Delivers the event on the main thread to each registered method with this tag that takes it. */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Object> targets = new ArrayList<>();
        List<Method> methods = new ArrayList<>();
        synchronized (subscribers) {
            for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                            && method.getParameterTypes()[0].isInstance(event)) {
                        targets.add(entry.getKey());
                        methods.add(method);
                    }
                }
            }
        }
        Handler handler = mainHandler();
        for (int i = 0; i < targets.size(); i++) {
            final Object target = targets.get(i);
            final Method method = methods.get(i);
            handler.post(() -> deliver(target, method, event));
        }
    }

    private void deliver(Object target, Method method, Object event) {
        synchronized (subscribers) {
            if (!subscribers.containsKey(target)) {
                return;
            }
        }
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * The class's and its superclasses' methods annotated @Subscriber with one parameter. A method
     * overridden lower down is taken once, from the lowest class that annotates it; reflection
     * calls the override in any case.
     */
    private static List<Method> findSubscriberMethods(Class<?> type) {
        List<Method> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && !isPlatformClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getAnnotation(Subscriber.class) == null
                        || method.getParameterTypes().length != 1) {
                    continue;
                }
                String key = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                if (java.lang.reflect.Modifier.isPrivate(method.getModifiers())) {
                    key = c.getName() + "." + key;
                }
                if (seen.add(key)) {
                    method.setAccessible(true);
                    found.add(method);
                }
            }
        }
        return found;
    }

    private static boolean isPlatformClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }
}
