package logcore;

import android.util.Log;

/**
 * The writer behind app.log.Logger (the lead's part; the smallest form its calls need): each call
 * writes the message to logcat with the category as tag. depth counts the frames between the
 * caller and this class.
 */
public final class LogWriter {
    private LogWriter() {}

    public static void verbose(String category, String message, int depth) {
        Log.v(category, message);
    }

    public static void debug(String category, String message, int depth) {
        Log.d(category, message);
    }

    public static void info(String category, String message, int depth) {
        Log.i(category, message);
    }

    public static void warn(String category, String message, int depth) {
        Log.w(category, message);
    }

    public static void error(String category, String message, Throwable throwable, int depth) {
        Log.e(category, message, throwable);
    }

    public static void fatal(String category, String message, int depth) {
        Log.wtf(category, message);
    }
}
