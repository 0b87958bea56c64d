// Stand-in for OkGo's com.lzy.okgo.utils.HttpUtils (no registry serves the library): runs code on
// the main thread, as the callbacks are called.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {

    private static Handler mainHandler;

    /** Runs now when called on the main thread, else posts to the main Looper. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler().post(runnable);
        }
    }

    private static synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
