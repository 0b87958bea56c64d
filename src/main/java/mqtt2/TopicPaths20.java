/*
 * Builds topic strings from MyApplication's deviceNum and userName. appPath, deviceStatusPath and
 * serverPath start with "20/", while basePath has no prefix.
 */
package mqtt2;

import com.base.MyApplication;

public class TopicPaths20 {

    public static String basePath() {
        return MyApplication.deviceNum + "/" + MyApplication.userName + "_app";
    }

    /**
     * This overload puts the given device number in place of MyApplication.deviceNum. userName
     * still comes from MyApplication.
     */
    public static String basePath(String  DeviceNum) {
        return DeviceNum + "/" + MyApplication.userName + "_app";
    }
    public static String appPath() {
        return "20/"+MyApplication.userName + "_app/" +MyApplication.deviceNum;
    }

    /**
     * Same as appPath(), but for a caller-chosen device: "20/name_app/" followed by DeviceNum.
     */
    public static String appPath(String  DeviceNum) {
        return "20/"+MyApplication.userName + "_app/" +DeviceNum;
    }
    public static String deviceStatusPath() {
        return "20/deviceStatus/" + MyApplication.deviceNum;
    }

    public static String serverPath(){
        return "20/server/" + MyApplication.deviceNum;
    }
}
