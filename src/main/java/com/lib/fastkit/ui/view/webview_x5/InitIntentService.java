package com.lib.fastkit.ui.view.webview_x5;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tencent.smtt.sdk.QbSdk;

import timber.log.Timber;

/**
 * Starts the X5 web core off the main thread when the app starts. Started as a foreground service
 * from Android 8.0 on, so it shows a notification while it runs and stops when the work is done.
 */
public class InitIntentService extends IntentService {

    private static final String CHANNEL_ID = "init_service";
    private static final int NOTIFICATION_ID = 1001;

    public InitIntentService() {
        super("InitIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "初始化", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle("正在初始化")
                    .setSmallIcon(getApplicationInfo().icon)
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Timber.e("X5内核初始化完成");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Timber.e("X5内核加载: " + isX5);
            }
        });
    }
}
