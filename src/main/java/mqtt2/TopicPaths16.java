/*
 * Builds topic strings from MyApplication's deviceNum and userName. appPath, deviceStatusPath and
 * serverPath start with "16/", while basePath has no prefix and starts with deviceNum.
 */
package mqtt2;

import com.base.MyApplication;

public class TopicPaths16 {

    public static String basePath() {
        return MyApplication.deviceNum + "/" + MyApplication.userName + "_app";
    }

    public static String appPath() {
        return "16/"+MyApplication.userName + "_app/" +MyApplication.deviceNum;
    }

    public static String deviceStatusPath() {
        return "16/deviceStatus/" + MyApplication.deviceNum;
    }

    public static String serverPath(){
        return "16/server/" + MyApplication.deviceNum;
    }
}
