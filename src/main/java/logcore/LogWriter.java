package logcore;

import android.util.Log;

/**
 * Writes the log lines of app.log.Logger to the Android log. depth is the number of stack frames
 * between the caller and this class; it is not used here.
 */
public final class LogWriter {
    private LogWriter() {
    }

    public static void verbose(String category, String message, int depth) {
        Log.v(category, String.valueOf(message));
    }

    public static void debug(String category, String message, int depth) {
        Log.d(category, String.valueOf(message));
    }

    public static void info(String category, String message, int depth) {
        Log.i(category, String.valueOf(message));
    }

    public static void warn(String category, String message, int depth) {
        Log.w(category, String.valueOf(message));
    }

    public static void error(String category, String message, Throwable throwable, int depth) {
        Log.e(category, String.valueOf(message), throwable);
    }

    public static void fatal(String category, String message, int depth) {
        Log.wtf(category, String.valueOf(message));
    }
}
