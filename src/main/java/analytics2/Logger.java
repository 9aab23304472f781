/*
 * Wraps android.util.Log behind one shared instance and drops messages when logging is disabled or
 * their priority is below the level. Each method returns the value of its Log call, or 0 when the
 * message is dropped.
 */
package analytics2;

import android.util.Log;

public class Logger {
    protected static Logger instance = new Logger();
    private volatile boolean enabled = true;
    /**
     * Log priorities rise from DEBUG to ERROR, so at the default INFO, debug returns 0 while info,
     * warn and error pass through.
     */
    private volatile int level = Log.INFO;

    private Logger() {}

    public static Logger getInstance() {
        return instance;
    }

    int debug(String tag, String msg) {
        if (!enabled || level > Log.DEBUG) return 0;

        return Log.d(tag, msg);
    }

    int info(String tag, String msg) {
        if (!enabled || level > Log.INFO) return 0;

        return Log.i(tag, msg);
    }

    int warn(String tag, String msg) {
        if (!enabled || level > Log.WARN) return 0;

        return Log.w(tag, msg);
    }

    int warnWithThrowable(String tag, Throwable t) {
        if (!enabled || level > Log.WARN) return 0;

        return Log.w(tag, t);
    }

    int error(String tag, String msg) {
        if (!enabled || level > Log.ERROR) return 0;

        return Log.e(tag, msg);
    }

    int errorWithThrowable(String tag, String msg, Throwable t) {
        if (!enabled || level > Log.ERROR) return 0;

        return Log.e(tag, msg, t);
    }

    Logger setEnabled(boolean enabled) {
        this.enabled = enabled;

        // Returns the shared instance so calls can be chained.
        return instance;
    }
}
