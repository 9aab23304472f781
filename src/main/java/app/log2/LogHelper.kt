/*
 * Sets up the shared nlog Logger once with two sinks and gathers the last three days' dates for
 * log upload. The logcat sink carries ReleaseOnlyFilter, and the Logan sink carries
 * PassThroughLogFilter followed by RemoteUploadFilter, which hands records to LogUploader.
 */
package app.log2

import android.app.Application

import dates.DateUtil
import logging.LoganLogger
import logging.LogcatLogger
import nlog.Logger

object LogHelper {

    private var initialized = false

    /**
     * 初始化 Logger
     */
    @JvmStatic
    fun init(application: Application) {
        // Later calls do nothing, and because the flag is set before setup, a setup that fails is
        // not retried.
        if (initialized)
            return

        initialized = true
        Logger.instance.init(application)

        // logcat
        val logcatLogger = LogcatLogger.LogcatBuilder()
            .addInterceptor(ReleaseOnlyFilter())
            .build()

        //日志上传初始化
        val builder: LoganLogger.LoganBuilder =
            LoganLogger.LoganBuilder()
        builder.addInterceptor(PassThroughLogFilter())
        builder.addInterceptor(RemoteUploadFilter())
        val loganLogger = builder.build()

        Logger.addLogger(logcatLogger)
        Logger.addLogger(loganLogger)
    }

    @JvmStatic
    fun uploadLogs(
        deleteFileAfterSucceed: Boolean,
        dates: List<String>?
    ) {
    }

    /**
     * 收集当天、前一天和前前天共三天的日期并交给 uploadLogs
     */
    @JvmStatic
    fun uploadRecentLogs() {
        val localDays: MutableList<String> =
            ArrayList()
        val currentTime = System.currentTimeMillis()
        val currentDate: String = DateUtil.formatDate(currentTime)
        // One day is 24*60*60*1000 = 86,400,000 ms, and two days are 172,800,000, both within Int
        // range before they are subtracted from the Long time.
        val lastDate: String = DateUtil.formatDate(currentTime - 24 * 60 * 60 * 1000)
        val lastLastDate: String = DateUtil.formatDate(currentTime - 2 * 24 * 60 * 60 * 1000)
        Logger.error(
            "NLogHelper",
            "uploadLogByService currentDate:" + currentDate + "   lastDate:" + lastDate + "    lastLastDate:" + lastLastDate
        )
        localDays.add(currentDate)
        localDays.add(lastDate)
        localDays.add(lastLastDate)
        LogHelper.uploadLogs(false, localDays)
    }


}
