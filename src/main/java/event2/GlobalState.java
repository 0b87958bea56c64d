package event2;

/// Global updatable properties.
public class GlobalState {
    public static int errorCode = -10;

    public static String cachedText = "";

    public static String cachedName = "";

    public static boolean flagEnabled = false;
}
