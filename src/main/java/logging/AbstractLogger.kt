/*
 * Each log call builds an obtained LogData, offers it to every interceptor, and writes it through
 * the subclass unless an interceptor returned true; the record is then recycled. Subclasses supply
 * the fallback tag, the interceptor list and the write target.
 */
package logging

import com.lantaro.log.LogData
import interceptor.Interceptor
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 抽象logger
 */
abstract class AbstractLogger : Logger {
    abstract val tag: String?

    protected abstract fun write(logData: LogData)

    abstract val interceptors: List<Interceptor>

    private fun stackTraceToString(e: Throwable): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        e.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    override fun log(
        tag: String?,
        throwable: Throwable?,
        msg: String?,
        level: Int?,
        flag: Int?
    ) {
        val logData = buildLogData(tag, throwable, msg, level, flag)
        var intercepted = false
        // Every interceptor runs even after one has returned true, so all of them see each record.
        interceptors.forEach {
            val inte = it.intercept(logData)
            if (inte) intercepted = true
        }
        // Recycling follows right after write, so write implementations must not keep a reference
        // to logData.
        if (intercepted.not()) write(logData)
        //回收
        logData.recycle()
    }

    private fun buildLogData(
        tag: String?,
        throwable: Throwable?,
        msg: String?,
        level: Int?,
        flag: Int?
    ): LogData {
        val logData = LogData.obtainWith(tag, msg, flag, level)
        // The subclass tag is used only when the caller gave none.
        if (logData.tag.isNullOrEmpty()) {
            logData.tag = this.tag ?: ""
        }
        // With no message and no throwable, the record is returned as obtained; a throwable alone
        // becomes the message, and with both the trace is appended after a newline.
        if (logData.message.isNullOrEmpty()) {
            if (throwable == null) {
                return logData
            }
            logData.message = stackTraceToString(throwable)
        } else if (throwable != null) {
            logData.message += "\n" + stackTraceToString(throwable)
        }
        return logData
    }

    override fun flush() {
    }
}
