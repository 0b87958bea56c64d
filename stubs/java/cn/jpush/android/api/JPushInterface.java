// Stand-in for JiGuang's JPush client cn.jpush.android.api.JPushInterface (no registry serves the
// JPush Android SDK). There is no push server here: the device never registers, so the
// registration id stays empty. Only the members the project calls.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static int badgeNumber;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** The number shown on the launcher icon's badge. */
    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    /** The id the push server gave this device; empty until it registered, which never happens here. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
