/*
 * Static strings shared across the process, each starting empty rather than null.
 */
package event2;

//session info 存取
public class SessionInfo {
    public static String formulaJson = "";
    public static String devConfigJson = "";
    public static String sessionPhone = "";
}
