/*
 * Consumer thread that drains a shared queue of LogEntry objects, turns each valid one into a
 * compact JSON line and stores it in the jlog database. After every insert it trims the table if
 * it exceeds the cache limit. It then asks UploadWorker to upload, immediately when the row count
 * lands on a multiple of the batch size and otherwise after the configured delay. Producers add to
 * the queue and call wakeUp; run blocks on lock while the queue is empty.
 */
package jlog;

import android.content.Context;
import android.os.Message;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class LogWriteThread extends Thread {

    private ConcurrentLinkedQueue<LogEntry> queue;

    private LogDatabase logStore;

    private volatile boolean running = true;

    private final Object lock = new Object();

    /**
     * True while run is handling the queue; wakeUp skips notify then, because the loop will poll
     * again anyway.
     */
    private volatile boolean busy;

    private RouteWithParams logger = RouteWithParams.getInstance();

    private UploadWorker uploadWorker;

    private int batchSize;

    private int maxCacheSize;



    /**
     * Batch size and cache limit are read once here, so config changes after construction do not
     * affect this thread.
     */
    LogWriteThread(ConcurrentLinkedQueue<LogEntry> queue, Context context) {
        this.queue = queue;
        this.logStore = LogDatabase.getInstance(context, "jlog");
        this.batchSize = LogSdk.instance().config().uploadThreshold();
        this.maxCacheSize = LogSdk.instance().config().maxCacheSize();
        this.uploadWorker = new UploadWorker(context);
    }

    /**
     * Process log entry.
     */
    private void processEntry(LogEntry entry) {
        if (entry != null && entry.isValid()) {
            saveEntry(entry);
        }
    }

    /**
     * 保存Log
     */
    private void saveEntry(LogEntry entry) {
        saveLog(buildJson(entry));
    }

    /**
     * Build json object.
     *
     * @param entry Log entry.
     * @return Json log object.
     */

    private String buildJson(LogEntry entry) {
        JSONObject object = new JSONObject();
        try {
            // Account fields are read from config at write time, so each line reflects the account
            // state when it was stored.
            object.put("u", LogSdk.instance().config().account().userId());
            object.put("d", LogSdk.instance().config().account().deviceId());
            object.put("t", LogTimeUtil.formatTime(entry.timestamp));
            object.put("v", LogSdk.instance().config().account().appVersion());
            object.put("l", entry.level);
            object.put("f", entry.file);
            object.put("c", entry.category);
            object.put("dm", LogSdk.instance().config().account().deviceModel());
            object.put("p", LogSdk.instance().config().account().platform());
            object.put("ov", LogSdk.instance().config().account().osVersion());
            object.put("b", LogSdk.instance().config().account().brand());
            object.put("i", entry.sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Stores the log and schedules an upload.
     *
     * @param logJson Json log object.
     */
    private long saveLog(String logJson) {
        if (LogStrings.isEmpty(logJson)) {
            logger.warn("LogWorker", "Detected empty log string for log type %s, skipping");
            return -1L;
        }
        // 保存log
        long id = logStore.insert(logJson);
        logStore.putLong("last_log_id", id);

        // 清除过量的log
        int discardSize = Math.min(Math.max(1, maxCacheSize / 10), 20);
        // The trim amount is a tenth of the limit, clamped to 1..20: a limit of 1000 gives 20, 50
        // gives 5, and 5 gives 1.
        if (logStore.count() > maxCacheSize) {
            logStore.deleteUpTo(logStore.getIdAt(discardSize));
        }
        // 判断是否需要上传
        Message runMessage = Message.obtain();
        runMessage.what = 3;
        long size = logStore.count();
        long mod = size % batchSize;
        // With batchSize 20, a count of 40 posts immediately while 41 posts delayed; batchSize
        // must be positive because of the modulo.
        if (mod == 0 && size >= batchSize) {
            uploadWorker.postMessage(runMessage);
            RouteWithParams.getInstance().debug("LogWorker", "saveLog():runMessage()");
        } else {
            // postMessageDelayed drops this message if an upload message is already pending, so
            // bursts of saves do not stack delays.
            uploadWorker.postMessageDelayed(runMessage, LogSdk.instance().config().uploadDelay());
            RouteWithParams.getInstance().debug("LogWorker", "saveLog():runMessageOnce()");
        }
        return id;

    }

    void wakeUp() {
        if (!busy) {
            synchronized (lock) {
                lock.notify();
            }
        }
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            synchronized (lock) {
                busy = true;
                try {
                    LogEntry logEntry = queue.poll();
                    // busy is cleared before waiting so a concurrent wakeUp will notify; the
                    // isEmpty recheck avoids sleeping when an entry was added after poll.
                    if (logEntry == null) {
                        busy = false;
                        if (queue.isEmpty()) {
                            lock.wait();
                        }
                        busy = true;
                    } else {
                        processEntry(logEntry);
                    }
                } catch (InterruptedException e) {
                    // An interrupt only ends the current wait; the loop then resumes polling.
                    e.printStackTrace();
                    busy = false;
                }
            }
        }
    }
}
