package notification;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the outcome of a device command as a system notification, so it is seen even when the
 * user has left the screen.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "device_result";
    public static final String CHANNEL_NAME = "设备操作结果";

    /**
     * One notification per device: the id is the device id, so a newer result replaces the older
     * one of the same device. Titled with the app's name; tapping it clears it.
     */
    public static void post(Activity activity, int deviceId, String text) {
        NotificationManager manager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        CharSequence title = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        Intent intent = new Intent(activity.getIntent())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(activity, deviceId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(activity.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(deviceId, builder.build());
    }
}
