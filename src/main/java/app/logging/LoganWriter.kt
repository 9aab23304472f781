/*
 * Queues log writes and flush requests and wakes a background thread after each enqueue. The
 * thread receives the queue, paths, limits and keys when the single shared writer is created. Each
 * write records the time, the thread name and whether the caller is on the main thread.
 */
package app.logging

import android.os.Looper
import android.text.TextUtils
import com.lantaro.log.logan.LoganModel
import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentLinkedQueue

class LoganWriter private constructor(private val config: LoganConfig) {
    
    private val queue = ConcurrentLinkedQueue<LoganModel>()
    private val dateFormat = SimpleDateFormat("yyyyMMdd")
    
    private var path: String? = null
    private var prefix: String? = null
    private var maxAgeMillis: Long = 0
    private var maxFileSize: Long = 0
    private var maxCacheSize: Long = 0
    private var maxQueueSize: Long = 0
    private var publicKey: String? = null
    private var ivKey: String? = null
    
    private var worker: LoganWriteThread? = null
    
    /**
     * Throwing on an invalid config here is what makes the !! on path, prefix and both keys below
     * hold.
     */
    init {
        if (!config.isValid) {
            throw NullPointerException("config's param is invalid")
        }
        prefix = config.prefix
        path = config.path
        maxAgeMillis = config.maxAgeMillis
        maxCacheSize = config.maxCacheSize
        maxFileSize = config.maxFileSize
        maxQueueSize = config.maxQueueSize
        // Kotlin's String(ByteArray) decodes the key bytes as UTF-8.
        config.publicKey?.let { publicKey = String(it) }
        config.ivKey?.let { ivKey = String(it) }
        
        // worker is still null at this point, so the constructed writer always starts its thread
        // here.
        if (worker == null) {
            worker = LoganWriteThread(queue, path!!, prefix!!, maxAgeMillis,
                    maxFileSize, maxCacheSize, publicKey!!, ivKey!!)
            worker?.name = "nlog-logan-thread"
            worker?.start()
        }
    }
    
    companion object LoganWriterCompanion {
        @Volatile
        private var instance: LoganWriter? = null
        
        private fun getInstance() = instance
        
        private fun setInstance(writer: LoganWriter?) {
            instance = writer
        }
        
        /**
         * Double-checked locking on the volatile instance. The unlocked check skips the lock once
         * the writer exists, and the locked recheck stops two racing callers from building two
         * writers.
         */
        fun getOrCreate(config: LoganConfig): LoganWriter {
            if (getInstance() == null) {
                synchronized(LoganWriter::class.java) {
                    if (getInstance() == null) {
                        setInstance(LoganWriter(config))
                    }
                }
            }
            return getInstance()!!
        }
    }
    
    fun flush() {
        if (TextUtils.isEmpty(prefix)) {
            return
        }
        
        val model = LoganModel()
        model.setAction(LoganModel.Action.FLUSH)
        // Flush requests skip the maxQueueSize limit that write applies.
        queue.add(model)
        worker?.wakeUp()
    }
    
    fun write(tag: String, log: String, level: Int, flag: Int) {
        if (TextUtils.isEmpty(log)) {
            return
        }
        
        val model = LoganModel()
        model.setAction(LoganModel.Action.WRITE)
        
        val record = LoganLogRecord()
        // myLooper returns null on threads without a looper, so only the main thread matches.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            record.isMainThread = true
        }
        
        record.setTag(tag)
        record.setLog(log)
        record.setTime(System.currentTimeMillis())
        record.setLevel(level)
        record.setFlag(flag)
        record.setThreadName(Thread.currentThread().name)
        model.setLogRecord(record)
        
        // The entry is dropped when the queue is already full
        if (queue.size < maxQueueSize) {
            // ConcurrentLinkedQueue.size walks the whole queue on each write. With the default
            // limit of 5000, a write is dropped once 5000 entries are pending.
            queue.add(model)
            worker?.wakeUp()
        }
    }
}
