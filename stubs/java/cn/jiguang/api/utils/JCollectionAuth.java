// Stand-in for JiGuang's cn.jiguang.api.utils.JCollectionAuth (no registry serves the JiGuang
// Android SDK): the switch an app sets after privacy consent to allow the SDK's data collection.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
