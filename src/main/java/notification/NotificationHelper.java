package notification;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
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
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(activity.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        manager.notify(deviceId, builder.build());
    }
}
