package app.crash

import android.app.Application
import android.content.Context
import app.config2.ApiConfig
import com.tencent.bugly.crashreport.CrashReport

class BuglyCrashReporter(private val context: Context) : ErrorReporter {
    // AnrHelper (built on internals of an older Bugly) stays out of the build with Bugly
    // 4.1.9.3: a caught throwable goes to Bugly through its public call.
    override fun reportException(e: Throwable) {
        CrashReport.postCatchedException(e)
    }

    override fun setUserId(userId: String) {
        //bugly
        CrashReport.setUserId(userId)
    }

    fun initCrashReport(config: CrashConfig) {
        val strategy = CrashReport.UserStrategy(context)
        strategy.setUploadProcess(config.isUploadProcess())
        strategy.setAppChannel(config.appChannel())
        // Activity history is recorded and attached only when crash handling is enabled.
        if (config.isCrashHandleEnabled()) {
            val recorder = ActivityChainRecorder(config)
            strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
                override fun onCrashHandleStart(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): MutableMap<String, String> {
                    return recorder.buildExtras()
                }

                override fun onCrashHandleStart2GetExtraDatas(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): ByteArray? {
                    // No binary extra data is attached; an empty array is returned.
                    return "".toByteArray()
                }
            })
            // Without an Application context no tracker is registered, so the crash extras hold an
            // empty list.
            if (context is Application) {
                val tracker = ActivityLifecycleTracker(context, recorder)
                tracker.register()
            }
        }
        // Reports go to the API base URL setting (ApiConfig), else the environment's host.
        CrashReport.setServerUrl((ApiConfig.getApiBaseUrl() ?: ApiConfig.getGgrBaseUrl()) + "rqd/async")
        // Called last so the strategy is fully configured before initialisation.
        CrashReport.initCrashReport(context.applicationContext, config.appId(), config.isUploadEnabled(), strategy)
    }
}
