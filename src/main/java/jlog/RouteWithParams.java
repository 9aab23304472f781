package jlog;

import android.util.Log;

/**
 * The log-upload SDK's own logger: warnings go to logcat while debug is on, debug lines while
 * verbose is on too (LogUploader.setDebug / setVerbose).
 */
public class RouteWithParams {

    private static final RouteWithParams instance = new RouteWithParams();

    private volatile boolean debug;

    private volatile boolean verbose;

    public static RouteWithParams getInstance() {
        return instance;
    }

    void setDebug(boolean debug) {
        this.debug = debug;
    }

    void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void debug(String tag, String msg) {
        if (debug && verbose) {
            Log.d(tag, msg);
        }
    }

    public void warn(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }
    }
}
