/*
 * Three log levels whose bodies discard the message; logDebug checks UartManager.isDebug() but
 * does nothing either way.
 */
package app.codec;

import uart.manager.UartManager;

public class LogUtil {
    public static void logDebug(String string) {
        if (UartManager.isDebug()) {
        }
    }

    public static void logInfo(String string) {
    }

    public static void logError(String string) {
    }
}
