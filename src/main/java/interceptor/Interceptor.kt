package interceptor

import com.lantaro.log.LogData

/**
 * A step every log entry passes before a logger writes it: true keeps the entry from being written.
 */
interface Interceptor {
    fun intercept(logData: LogData): Boolean
}
