// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer (no registry serves the Baidu
// map SDK): start-up of the map SDK. As in the SDK, it starts only after the app has recorded the
// user's privacy consent. There is no map server here; starting only records the state.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    private static boolean agreePrivacy;
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!agreePrivacy) {
            throw new BaiduMapSDKException("privacy consent not given: call setAgreePrivacy(context, true) first");
        }
        SDKInitializer.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
