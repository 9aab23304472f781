/*
 * Runs log uploads on a dedicated background HandlerThread. Any message with what == 3 triggers
 * uploadPendingLogs, which reads up to 50 stored lines and sends them with LogUploadTask
 * synchronously on that thread. Its callbacks delete rows that were uploaded or that failed
 * repeatedly. The uploading flag keeps one batch in flight, and lastLogId carries the batch bound
 * from readLogBatch into the callbacks.
 */
package jlog;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

class UploadWorker {

    private final Object lock = new Object();

    private Handler handler;

    private LogDatabase logStore;

    private AtomicBoolean uploading;

    private long lastLogId;

    /**
     * Counts consecutive non-2002 results; it resets on success or after a batch is discarded.
     */
    private int failCount = 0;

    private class UploadHandler extends Handler {
        UploadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                UploadWorker.this.uploadPendingLogs();
            }
        }
    }

    UploadWorker(Context context) {
        HandlerThread handlerThread = new HandlerThread("JLog-UploadWorker", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new UploadHandler(handlerThread.getLooper());
        logStore = LogDatabase.getInstance(context, "jlog");
        uploading = new AtomicBoolean(false);
    }

    private String readLogBatch() {
        StringBuilder sb = new StringBuilder();

        // A negative stored id ends the attempt; each early exit clears uploading itself because
        // no callback will run.
        lastLogId = logStore.getLong("last_log_id");
        if (lastLogId < 0) {
            uploading.set(false);
            return null;
        }
        // The batch is capped at 50 lines: with 120 rows stored, 50 are requested; with 7, all 7.
        long count = Math.min(50, logStore.count());
        if (count <= 0) {
            uploading.set(false);
            return null;
        }
        List<String> logs;
        try {
            logs = logStore.queryLogs(lastLogId, count);
            if (logs == null || logs.size() < 1) {
                uploading.set(false);
                return null;
            }

            for (String log : logs) {
                sb.append(log).append("\n");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            uploading.set(false);
        }
        // After a JSONException the builder is still empty, so the caller sees an empty string and
        // skips the upload.
        return sb.toString();
    }

    private void uploadPendingLogs() {
        // getAndSet lets only one caller start a batch until onComplete or an early exit resets
        // the flag.
        if (!uploading.getAndSet(true)) {
            String batch = readLogBatch();
            if (!LogStrings.isEmpty(batch)) {
                LogUploadTask task = new LogUploadTask(batch, new LogUploadTask.UploadCallback() {
                    @Override
                    public void onComplete(int code) {
                        UploadWorker.this.uploading.set(false);
                        RouteWithParams.getInstance().debug("UploadWorker", "onComplete:stateCode=" + code);
                        // Code 2004 discards the batch at once; it is also counted as a failure
                        // below.
                        if (2004 == code) {
                            logStore.deleteUpTo(lastLogId);
                        }

                        //上传失败，增加失败次数
                        if (2002 != code) {
                            failCount ++;
                        }

                        //如果重试次数大于3，删除数据重新计算
                        if(failCount > 3){
                            // The fourth consecutive failure (failCount 4) discards the batch, so
                            // newer rows can be reached again.
                            logStore.deleteUpTo(lastLogId);
                            failCount = 0;
                        }
                    }

                    @Override
                    public void onSuccess() {
                        RouteWithParams.getInstance().debug("UploadWorker", "onSuccess() ");

                        //重置重试次数
                        failCount = 0;

                        if(lastLogId >= 0L){
                            logStore.deleteUpTo(lastLogId);
                        }



                        //如果log还在上传阈值之上，需要继续上传
                        if (logStore.count() > LogSdk.instance().config().uploadThreshold()) {
                            // This message is handled only after the current one returns, by which
                            // time onComplete has cleared uploading, so the next batch is not
                            // rejected.
                            Message runMessage = Message.obtain();
                            runMessage.what = 3;
                            postMessage(runMessage);
                        }
                    }
                });
                task.run();

            }
        }

    }

    void postMessage(Message message) {
        synchronized (lock) {
            if (handler != null) {
                handler.sendMessage(message);
            }
        }
    }

    void postMessageDelayed(Message message, long delay) {
        synchronized (lock) {
            // Only one delayed upload message may be queued at a time; postMessage has no such
            // check.
            if (handler != null && !handler.hasMessages(message.what)) {
                handler.sendMessageDelayed(message, delay);
            }
        }
    }
}
