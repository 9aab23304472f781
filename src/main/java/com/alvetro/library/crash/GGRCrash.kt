/*
 * Exposes crash reporting through a router-registered CrashService. init requires an Application
 * and starts the crash SDK once per instance, and recordCrash attaches a user id to later reports.
 */
package com.alvetro.library.crash

import android.app.Application
import android.content.Context
import assertion.Assertions
import app.crash.ConfigHolder
import app.crash.CrashConfig
import app.crash.ErrorReporter2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ProcessUtils
import com.alvetro.library.coremodel.provider.CrashService

@Route(path = "/crash/crash")
class GGRCrash : CrashService {

    private var initialized = false

    private fun initCrashSdk(application: Application) {
        // This guard turns repeated init calls on the same instance into no-ops.
        if (initialized) {
            return
        }
        initialized = true

        // True only in the main process, whose name equals the package name.
        val inHouse = ProcessUtils.getCurrentProcessName() == application.packageName
        val isProduction = isNotReleaseBuild()
        val crashSdkConfig = CrashConfig(
            true,
            isProduction,
            "CRASH_APP_ID_PLACEHOLDER",
            inHouse,
            null,
            true,
            100
        )
        ErrorReporter2.init(
            context = application,
            configHolder = ConfigHolder(crashSdkConfig)
        )
    }

    private fun isNotReleaseBuild(): Boolean {
        return !"release".equals("release", ignoreCase = true)
    }

    override fun recordCrash(uid: String) {
        ErrorReporter2.setUserId(uid)
    }

    override fun init(context: Context?) {
        // The cast below fails for anything that is not an Application.
        Assertions.assertTrue(context is Application, "context is not application")
        initCrashSdk((context as Application))
    }
}
