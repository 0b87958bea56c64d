/*
 * Builds topic strings from MyApplication's deviceNum and userName, with the prefix "15/" on
 * appPath, deviceStatusPath and serverPath.
 */
package mqtt2;

import android.os.Build;

import com.base.MyApplication;

public class TopicPathsDevice15 {

    public static String basePath() {
        // Build.MODEL is appended to the user segment, so each handset model gets its own topic
        // name.
        return MyApplication.deviceNum + "/" + MyApplication.userName + "_app"+"_"+ Build.MODEL;
    }

    public static String appPath() {
        // This gives "15/<user>_app_<model>/<device>", which keeps the device number as the third
        // segment.
        return "15/"+MyApplication.userName + "_app"+"_"+Build.MODEL + "/" +MyApplication.deviceNum;
    }

    public static String deviceStatusPath() {
        return "15/deviceStatus/" + MyApplication.deviceNum;
    }

    public static String serverPath(){
        return "15/server/" + MyApplication.deviceNum;
    }
}
