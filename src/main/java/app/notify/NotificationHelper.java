/*
 * Checks whether the app may post notifications and, when it may not, offers to open the matching
 * system settings screen. isNotificationEnabled reads the notification app-op through reflection
 * and treats any failure as disabled. showNotificationDialog builds a settings Intent suited to
 * the running API level, and the Intent is started only when the user confirms the OkDialog.
 */
package app.notify;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.dialog.OkDialog;
import timber.log.Timber;

public class NotificationHelper {

    public static void showNotificationDialog(final Activity activity, View parent) {
        Timber.e("111111");
        boolean isEnabled = isNotificationEnabled(activity);
        Timber.e("22222" + isEnabled);
        if (!isEnabled) {
            final Intent intent = new Intent();
            // API 21 and later open the app's notification settings, identified by the package
            // name and uid extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            } else {
                // Any other level, including API 20, reaches this branch; only this branch adds
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // API 9 and later use the app details screen with a package URI; API 8 and earlier
                // open the settings app's details activity by its class name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
                }
            }
            // Shown only when notifications are off; the prepared intent is launched only if the
            // user confirms.
            OkDialog.create(activity, "通知权限", "为保证通信稳定请开启通知权限。").setListener(new OkDialog.OkListener() {
                @Override
                public void onConfirm() {
                    activity.startActivity(intent);
                }
            }).show(parent);
        }
    }

    /**
     * Returns true only when checkOpNoThrow reports MODE_ALLOWED for this app's uid and package;
     * any exception from the lookup or the call is printed and yields false.
     */
    public static boolean isNotificationEnabled(Context context) {
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            // checkOpNoThrow and OP_POST_NOTIFICATION are reached by reflection
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument passed to get is ignored and the constant's
            // value is read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // The Object returned by invoke is cast and unboxed to int before the comparison.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
