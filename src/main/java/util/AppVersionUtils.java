package util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version as the manifest declares it.
 */
public class AppVersionUtils {

    /**
     * android:versionName, e.g. "1.4.0" or "1.4.0-debug"; "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
