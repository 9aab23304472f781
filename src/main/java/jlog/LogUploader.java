package jlog;

import android.app.Application;

/**
 * The app's entry to the log upload: after init, each recorded line is stored and uploaded in
 * batches. Before init, lines are dropped.
 */
public class LogUploader {

    /**
     * The level of lines recorded without one.
     */
    public static final String logType = "info";

    public static void init(Application app, LogUploadConfig config) {
        LogSdk.start(app, config);
    }

    public static void setDebug(boolean debug) {
        RouteWithParams.getInstance().setDebug(debug);
    }

    public static void setVerbose(boolean verbose) {
        RouteWithParams.getInstance().setVerbose(verbose);
    }

    /**
     * Records message from the code named by tag.
     */
    public static void record(String message, String tag) {
        upload(message, tag, logType);
    }

    /**
     * Records one line: content is what is logged (its category), file where it comes from,
     * level its kind.
     */
    public static void upload(String content, String file, String level) {
        LogSdk sdk = LogSdk.instance();
        if (sdk == null) {
            return;
        }
        LogEntry entry = new LogEntry();
        entry.timestamp = System.currentTimeMillis();
        entry.level = level;
        entry.category = content;
        entry.file = file;
        sdk.enqueue(entry);
    }
}
