/*
 * Sends log records to Logan, and every construction initialises Logan from the builder's
 * settings. Those settings are vals with no setters, so directory and file name always fall back
 * to the LogPaths defaults. Interceptors are added on the builder and sanitised again on each log
 * call, and flush forwards to Logan.
 */
package logging

import app.logging.Logan
import app.logging.LoganConfig
import com.lantaro.log.LogData
import helper.InterceptorHelper
import interceptor.Interceptor
import paths.LogPaths

/**
 * 基于Logan的logger
 */
class LoganLogger(private val builder: LoganBuilder) : AbstractLogger() {
    override val tag: String
        get() = "LoganLogger"

    override fun write(logData: LogData) {
        Logan.write(
            logData.tag, logData.message, logData.level, logData.flag
        )
    }


    override fun flush() {
        Logan.flush()
    }

    /**
     * The builder's list is shared by reference, so interceptors added after build still apply to
     * later calls.
     */
    override val interceptors: List<Interceptor>
        get() = InterceptorHelper.sanitize(builder.interceptors)

    class LoganBuilder {
        // This is always null, so configure uses LogPaths.defaultDirectory.
        internal val directory: String? = null
        internal val fileName: String? = null
        // This is one day in milliseconds; configure divides by the same factor and passes 1 day,
        // and because the division is on Long values any value under a day would truncate to 0.
        internal val maxAge: Long = 1 * 24 * 60 * 60 * 1000
        private val maxQueueSize = 500
        // This is 10 MB in bytes, and configure divides by 1024*1024 to pass 10 to
        // setMaxFileSizeMb.
        internal val maxFileSize: Long = 1024 * 1024 * 10
        // Unlike the file size, this is passed to setMaxCacheSize in bytes without conversion.
        internal val maxDirSize: Long = 50 * 1024 * 1024//初始化缓存文件大小
        internal val encryptKey: ByteArray = "PLACEHOLDER_KEY_".toByteArray(Charsets.UTF_8)
        internal val encryptIv: ByteArray = "PLACEHOLDER_KEY_".toByteArray(Charsets.UTF_8)
        internal val interceptors: ArrayList<Interceptor> = ArrayList<Interceptor>()

        fun addInterceptor(interceptor: Interceptor): LoganBuilder {
            interceptors.add(interceptor)
            return this
        }

        fun build(): LoganLogger {
            return LoganLogger(this)
        }
    }

    /**
     * Every construction calls Logan.init, and only the first config creates the writer, so the
     * first LoganLogger built decides the configuration.
     */
    init {
        configure()
    }

    private fun configure() {
        val logPath: String? = builder.directory
        val logPrefix: String? = builder.fileName
        // A null or empty value selects the LogPaths default.
        val finalPath: String = if (logPath.isNullOrEmpty()) LogPaths.defaultDirectory() else logPath
        val finalPrefix: String = if (logPrefix.isNullOrEmpty()) LogPaths.defaultFileName() else logPrefix
        val loganConfig = LoganConfig.LoganConfigBuilder()
            .setPath(finalPath)
            .setPrefix(finalPrefix)
            .setMaxAgeDays(builder.maxAge / (24 * 60 * 60 * 1000))
            .setMaxFileSizeMb(builder.maxFileSize / (1024 * 1024))
            .setMaxCacheSize(builder.maxDirSize)
            .setPublicKey(builder.encryptKey)
            .setIvKey(builder.encryptIv)
            .build()
        Logan.init(loganConfig)
    }
}
