package com.alvetro.library

import android.os.Build
import bootstrap.ProcessGuard
import com.alvetro.library.coremodel.base.AppInitializer
import com.alvetro.library.coremodel.base.BaseApplication
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.process.BinderClient
import app.util6.AppText

/**
 * Application entry point that runs process-wide setup once per process start.
 */
class AppApplication : BaseApplication() {

    override fun onCreate() {
        // Version is set before super.onCreate, so it is already in place while the base class
        // initialises.
        AppConfig.setVersion(22100, "2.21.0")
        super.onCreate()
        BinderClient.getInstance().init(this)
        // The binder client is initialised in every process; everything below is skipped when
        // ProcessGuard says so.
        if (ProcessGuard.shouldSkipInit()) return

        AppInitializer.init(this)
        // Only in the process named after the package, and only on API 23 or lower.
        if (packageName == AppText.getCurrentProcessName(this@AppApplication)) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                AppInitializer.initMiitHelper(this)
            }
        }
    }

}
