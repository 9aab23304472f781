/*
 * Sets up the app at launch. It registers version data and runs the base class setup. It returns
 * early if the startup check says to skip. Otherwise it initializes startup components and, in the
 * main process, runs the extra setup step.
 */
package com.alvetro.library

import android.app.Application
import android.content.Intent
import android.os.Build

import com.alvetro.library.common.util.ProcessNameUtil
import com.alvetro.library.coremodel.base.BaseApplicationLike
import com.alvetro.library.coremodel.util.Version
import com.alvetro.library.startup.StartupCheck
import com.alvetro.library.startup.StartupInitializer

class AppApplicationLike(application: Application?, tinkerFlags: Int, tinkerLoadVerifyFlag: Boolean, applicationStartElapsedTime: Long, applicationStartMillisTime: Long, tinkerResultIntent: Intent?) : BaseApplicationLike(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent) {


    override fun onCreate() {
        // Runs before super.onCreate(), so the version data is set before the base class's own
        // startup code runs.
        Version.init(35, "2.7.0")
        super.onCreate()
        if (StartupCheck.isSkipped()) {
            return
        }
        StartupInitializer.init(application)

        // only in the main process
        if (application.packageName == ProcessNameUtil.getProcessName(application)) {
            // The extra setup runs here only on API 23 or lower, so newer devices never reach it
            // from this method.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                StartupInitializer.setup(application)
            }
        }
    }
}
