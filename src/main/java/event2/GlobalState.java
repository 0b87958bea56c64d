/*
 * Static fields shared across the whole process; smId begins at -10 and the others begin empty or
 * false.
 */
package event2;

/// Global updatable properties.
public class GlobalState {
    public static int smId = -10;

    public static String appKey = "";

    public static String accessToken = "";

    public static boolean hasPlayInfo = false;
}
