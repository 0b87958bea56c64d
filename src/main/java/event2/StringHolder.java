/*
 * Holds one static string shared by all callers; it starts empty and keeps whatever was last
 * assigned.
 */
package event2;

/// 缓存数据
public class StringHolder {
    public static String cachedValue = "";
}
