/*
 * Never intercepts, so every log record passes on to the next interceptor.
 */
package app.log2

import com.lantaro.log.LogData

import filter.LogInterceptor

/**
 * 日志上传过滤器
 * 目前所有设备均上传远程
 */
class PassThroughLogFilter : LogInterceptor {
    override fun intercept(logData: LogData) = false
}
