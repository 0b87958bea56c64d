/*
 * Keeps a shared static stack of the app's open AppCompatActivity instances so that any code can
 * finish one of them, all of a class, all but one class, or every one. push adds to the top, peek
 * and finishTop use the last element, and removeAndFinish, finishActivitiesOf and finishAll drop
 * entries as well as calling finish(). finishOthers only calls finish() and leaves its entries in
 * the stack. The stack is created lazily by the first push, so the methods that read it need a
 * push first.
 */
package app.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStackManager {
    public static Stack<AppCompatActivity> activityStack;
    public static ActivityStackManager instance;

    public ActivityStackManager() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }

        return instance;
    }

    public void restartApp(Context context) {
        // Any exception here is printed and then ignored, including the NullPointerException that
        // finishAll throws before any push, and the process keeps running.
        try {
            finishAll();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void push(AppCompatActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }

        activityStack.add(activity);
    }

    public AppCompatActivity peek() {
        // Stack.lastElement throws NoSuchElementException when the stack is empty, so peek and
        // finishTop need at least one pushed activity.
        return activityStack.lastElement();
    }

    public void finishTop() {
        removeAndFinish(activityStack.lastElement());
    }

    public void removeAndFinish(AppCompatActivity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }

    }

    public void finishActivitiesOf(Class<?> cls) {
        Iterator<AppCompatActivity> iterator = activityStack.iterator();

        while (iterator.hasNext()) {
            AppCompatActivity activity = iterator.next();
            // Only exact class equality matches, so subclasses of cls are kept.
            if (activity.getClass().equals(cls)) {
                // remove through the iterator so the loop can go on safely
                iterator.remove();
                activity.finish();
            }
        }

    }

    public void finishAll() {
        int size = activityStack.size();

        // The size is read once before the loop, and the entries are cleared only after every
        // non-null one has been finished.
        for (int i = 0; i < size; ++i) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }

        activityStack.clear();
    }

    public void finishOthers(String packAge) {
        Iterator<AppCompatActivity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Compares fully qualified class names, so passing "app.ui.MainActivity" keeps only
            // activities of that exact class running.
            if (activity != null && !activity.getClass().getName().equals(packAge)) {
                activity.finish();
            }
        }

    }
}
