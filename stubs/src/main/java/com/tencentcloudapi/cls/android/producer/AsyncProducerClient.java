// Stand-in for the Tencent Cloud CLS Android producer (com.tencentcloudapi.cls.android.producer), written from this app's callers:
// the log service is a remote service this build does not reach, so each send is answered, on the
// producer's own thread, with an unsuccessful Result; nothing leaves the device.
package com.tencentcloudapi.cls.android.producer;

import com.tencentcloudapi.cls.android.producer.common.LogException;
import com.tencentcloudapi.cls.android.producer.common.LogItem;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncProducerClient {
    private final AsyncProducerConfig config;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean closed;

    public AsyncProducerClient(AsyncProducerConfig config) {
        this.config = config;
    }

    public void send(String topicId, final List<LogItem> logItems, final Callback callback) throws LogException {
        if (closed) {
            throw new LogException("ProducerClosed", "the producer has been closed");
        }
        if (topicId == null || topicId.isEmpty()) {
            throw new LogException("TopicIdEmpty", "topicId cannot be empty");
        }
        if (logItems == null || logItems.isEmpty()) {
            throw new LogException("LogItemsEmpty", "logItems cannot be empty");
        }
        if (callback == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onCompletion(new Result(false, "ProducerUnavailable",
                        "no CLS producer in this build; logs not sent", logItems.size()));
            }
        });
    }

    public void close() {
        closed = true;
        executor.shutdown();
    }
}
