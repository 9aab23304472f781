/*
 * Returns true for every record outside debug mode and false for every record in debug mode.
 */
package app.log2

import com.alvetro.library.coremodel.util.AppConfig
import com.lantaro.log.LogData

import filter.LogInterceptor

/**
 * 过滤器，仅在 release 包时生效
 */
class ReleaseOnlyFilter : LogInterceptor {
    override fun intercept(logData: LogData): Boolean {
        return !AppConfig.isDebugMode()
    }
}
