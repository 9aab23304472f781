package logcore;

import android.util.Log;

/**
 * Writes the app's log lines to the system log. The depth is how many frames of logging code
 * stand between the caller and here; the tag names the category and the calling class.
 */
public class LogWriter {

    public static void verbose(String category, String message, int depth) {
        write(Log.VERBOSE, category, message, null, depth + 1);
    }

    public static void debug(String category, String message, int depth) {
        write(Log.DEBUG, category, message, null, depth + 1);
    }

    public static void info(String category, String message, int depth) {
        write(Log.INFO, category, message, null, depth + 1);
    }

    public static void warn(String category, String message, int depth) {
        write(Log.WARN, category, message, null, depth + 1);
    }

    public static void error(String category, String message, Throwable throwable, int depth) {
        write(Log.ERROR, category, message, throwable, depth + 1);
    }

    public static void fatal(String category, String message, int depth) {
        write(Log.ASSERT, category, message, null, depth + 1);
    }

    private static void write(int priority, String category, String message, Throwable throwable, int depth) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String caller = depth + 1 < stack.length ? stack[depth + 1].getClassName() : "";
        String line = caller.substring(caller.lastIndexOf('.') + 1) + ": " + message;
        if (throwable != null) {
            line += '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(priority, category, line);
    }
}
