/*
 * Builds topic strings prefixed "12/" from MyApplication's deviceNum and userName, read fresh on
 * every call. basePath has no prefix and starts with the device number.
 */
package mqtt2;

import com.base.MyApplication;

public class TopicPaths12 {

    public static String basePath() {
        return MyApplication.deviceNum + "/" + MyApplication.userName + "_app";
    }

    public static String appPath() {
        return "12/"+MyApplication.userName + "_app/" +MyApplication.deviceNum;
    }

    public static String deviceStatusPath() {
        return "12/deviceStatus/" + MyApplication.deviceNum;
    }
}
