/*
 * Records every message and tag with LogUploader and returns false for each record.
 */
package app.log2

import com.lantaro.log.LogData

import filter.LogInterceptor
import jlog.LogUploader

/**
 * 日志上传过滤器
 * 目前所有设备均上传远程
 */
class RemoteUploadFilter : LogInterceptor {
    override fun intercept(logData: LogData): Boolean {
        // Level 9 always exceeds 5.
        logData.level = 9
        if (logData.level > 5) {
            LogUploader.record(logData.message, logData.tag)
        }
        return false
    }
}
