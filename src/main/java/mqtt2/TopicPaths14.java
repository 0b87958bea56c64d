/*
 * Builds topic strings from MyApplication's deviceNum and userName. appPath, deviceStatusPath and
 * serverPath start with "14/", while basePath has no prefix and starts with deviceNum.
 */
package mqtt2;

import com.base.MyApplication;

public class TopicPaths14 {

    public static String basePath() {
        return MyApplication.deviceNum + "/" + MyApplication.userName + "_app";
    }

    public static String appPath() {
        return "14/"+MyApplication.userName + "_app/" +MyApplication.deviceNum;
    }

    public static String deviceStatusPath() {
        return "14/deviceStatus/" + MyApplication.deviceNum;
    }

    public static String serverPath(){
        return "14/server/" + MyApplication.deviceNum;
    }
}
