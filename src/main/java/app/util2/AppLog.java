/*
 * Logging entry points that take a tag and message; every body is empty, so calls have no effect.
 */
package app.util2;

public class AppLog {
    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }
}
