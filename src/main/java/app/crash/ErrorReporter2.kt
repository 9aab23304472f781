package app.crash

import android.content.Context

/**
 * The crash reporting entry the app calls: init sets up the Bugly reporter from the crash config,
 * report and setUserId go to it. Before init, or with crash reporting off, they do nothing.
 */
object ErrorReporter2 {
    private var reporter: ErrorReporter? = null

    @JvmStatic
    fun init(context: Context, configHolder: ConfigHolder) {
        val config = configHolder.config ?: return
        if (!config.isCrashReportEnabled()) return
        reporter = BuglyCrashReporter(context).apply { initCrashReport(config) }
    }

    @JvmStatic
    fun report(e: Throwable) {
        reporter?.reportException(e)
    }

    @JvmStatic
    fun setUserId(userId: String) {
        reporter?.setUserId(userId)
    }
}
