package util.log;

import android.util.Log;

/**
 * Log calls of the caption engine. The last argument is how many stack frames above the caller
 * to name in the message (1 = the caller itself).
 */
public class Logger {

    public static void logWarning(String tag, String msg, int depth) {
        Log.w(tag, where(depth) + msg);
    }

    public static void logError(String tag, String msg, Throwable tr, int depth) {
        Log.e(tag, where(depth) + msg, tr);
    }

    private static String where(int depth) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        int index = 1 + depth;
        if (index >= stack.length) {
            return "";
        }
        return "[" + stack[index].getMethodName() + "] ";
    }
}
