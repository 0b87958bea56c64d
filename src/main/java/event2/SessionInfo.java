package event2;

//session info 存取
public class SessionInfo {
    public static String sessionToken = "";
    public static String sessionUserName = "";
    public static String sessionPhone = "";
}
