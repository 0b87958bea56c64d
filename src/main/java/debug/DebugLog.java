package debug;

import android.util.Log;

/**
 * Debug print: writes a message to the Android log at debug level under the tag "DebugLog".
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void print(String message) {
        log(message);
    }

    public static void d(String message) {
        log(message);
    }
}
