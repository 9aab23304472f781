package jlog;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The running log-upload SDK: its config, the session id of this process, and the queue that its
 * writer thread stores into the log database (from where UploadWorker uploads).
 */
class LogSdk {

    private static volatile LogSdk instance;

    private final LogUploadConfig config;

    private final String sessionId = UUID.randomUUID().toString();

    private final ConcurrentLinkedQueue<LogEntry> queue = new ConcurrentLinkedQueue<>();

    private volatile LogWriteThread writeThread;

    private LogSdk(LogUploadConfig config) {
        this.config = config;
    }

    /**
     * Null before LogUploader.init.
     */
    static LogSdk instance() {
        return instance;
    }

    /**
     * Only the first call starts the SDK; later calls keep the first config.
     */
    static synchronized void start(Context context, LogUploadConfig config) {
        if (instance != null) {
            return;
        }
        LogSdk sdk = new LogSdk(config);
        instance = sdk;
        sdk.writeThread = new LogWriteThread(sdk.queue, context.getApplicationContext());
        sdk.writeThread.setName("JLog-LogWriteThread");
        sdk.writeThread.start();
    }

    LogUploadConfig config() {
        return config;
    }

    void enqueue(LogEntry entry) {
        entry.sessionId = sessionId;
        queue.add(entry);
        // Null while start is still running; the thread polls the queue once it runs.
        LogWriteThread thread = writeThread;
        if (thread != null) {
            thread.wakeUp();
        }
    }
}
