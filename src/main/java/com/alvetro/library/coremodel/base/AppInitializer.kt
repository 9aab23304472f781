package com.alvetro.library.coremodel.base

import android.app.Application
import app.activity.AppLifecycleCallbacks
import app.log.Logger
import app.util6.AppContext
import router.RouteManager

object AppInitializer {

  private var mApplication: Application? = null

  /**
   * Expected once per process; every call registers another lifecycle callbacks instance.
   */
  fun init(app: Application) {
    Logger.d("BaseInit", "onCreate")
    AppContext.init(app)
    mApplication = app
    app.registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
    RouteManager.init()
    RouteManager.initModules()
    RouteManager.setApplication(app)
  }

  /**
   * Null until init has run.
   */
  fun getApplication() = mApplication
}
