/*
 * Builds topic strings like the numbered classes do, but the first segment comes from
 * MyApplication.deviceType instead of a fixed number, for example
 * "<deviceType>/deviceStatus/<deviceNum>". basePath has no type prefix.
 */
package mqtt2;

import com.base.MyApplication;

// 1/user1_app/12345
public class TopicPathsRoot {

    public static String basePath() {
        return MyApplication.deviceNum + "/" + MyApplication.userName + "_app";
    }

    public static String appPath() {
        return MyApplication.deviceType + "/" + MyApplication.userName + "_app" + "/" + MyApplication.deviceNum;
    }

    public static String deviceStatusPath() {
        return MyApplication.deviceType + "/deviceStatus/" + MyApplication.deviceNum;
    }

    public static String serverPath() {
        return MyApplication.deviceType + "/server/" + MyApplication.deviceNum;
    }
}
