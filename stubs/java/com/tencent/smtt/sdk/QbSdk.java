// Stand-in for Tencent X5's com.tencent.smtt.sdk.QbSdk (no registry serves the X5 SDK): start-up
// of the X5 core. Here there is no X5 core: the stand-in's WebView is the system
// android.webkit.WebView, so the environment is ready at once and reports the system core
// (isX5 false) on the main thread, as X5 does when its core is not loaded.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
