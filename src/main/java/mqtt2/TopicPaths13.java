/*
 * Builds topic strings from MyApplication's deviceNum and userName. appPath, deviceStatusPath and
 * serverPath start with "13/", while basePath has no prefix and starts with deviceNum.
 */
package mqtt2;

import com.base.MyApplication;

public class TopicPaths13 {

    public static String basePath() {
        return MyApplication.deviceNum + "/" + MyApplication.userName + "_app";
    }

    public static String appPath() {
        return "13/"+MyApplication.userName + "_app/" +MyApplication.deviceNum;
    }

    public static String deviceStatusPath() {
        return "13/deviceStatus/" + MyApplication.deviceNum;
    }

    public static String serverPath(){
        return "13/server/" + MyApplication.deviceNum;
    }
}
