package com.alvetro.library.coremodel.base

import android.app.Application
import analytics.Analytics
import com.alvetro.library.coremodel.util.AppConfig
import app.util6.AppContext

/**
 * The application base: gives the helpers their context, reads the app's configuration and readies
 * the analytics facade (no trackers and no device id until the app registers them) before the
 * subclass goes on with its own setup.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.context = this
        AppConfig.init(this)
        Analytics.init(this, false)
    }
}
