package com.alvetro.library.coremodel.base

import android.app.Application
import com.alvetro.library.coremodel.util.AppConfig
import app.util6.AppContext

/**
 * The application base: gives the helpers their context and reads the app's configuration before
 * the subclass goes on with its own setup.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.context = this
        AppConfig.init(this)
    }
}
