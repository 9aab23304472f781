package com.alvetro.library.coremodel.base

import me.jessyan.autosize.AutoSize
import android.app.Application
import app.activity.AppLifecycleCallbacks
import app.log.Logger
import app.util6.AppContext
import android.os.Build
import app.broadcast.ExplicitBroadcaster
import app.wechat.WxApiManager
import com.alvetro.library.startup.ReadingPushReceiver
import push.PushManager
import app.push2.PushTokenUploader
import com.bun.miitmdid.core.JLibrary
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import router.RouteManager
import app.configcenter.ConfigCenter
import app.log2.LogHelper
import app.log2.LogInitializer
import com.alvetro.library.coremodel.provider.CrashService
import app.metric.MetricManager
import com.alvetro.library.coremodel.util.AppConfig
import config.ConfigCenterSetting

object AppInitializer {

  private var mApplication: Application? = null

  /**
   * Expected once per process; every call registers another lifecycle callbacks instance.
   */
  fun init(app: Application) {
    Logger.debug("BaseInit", "onCreate")
    AppContext.context = app
    // The loggers and metrics; the config center fetches the remote configuration (the app
    // upgrade reads its update info there).
    LogHelper.init(app)
    MetricManager.init(app, CLS_TOPIC_ID, CLS_ENDPOINT, CLS_SECRET_KEY, CLS_SECRET_ID)
    ConfigCenter.init(app, ConfigCenterSetting(AppConfig.getProduct(), AppConfig.getAppMode(), 60))
    // The log upload that the loggers record into (its device id reads the store the config center
    // opened).
    LogInitializer.init(app)
    mApplication = app
    app.registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
    // Screen adaptation reads the starting density first (AutoSize's own provider does this too).
    AutoSize.checkAndInit(app)
    RouteManager.init()
    RouteManager.initModules()
    RouteManager.setApplication(app)
    // Crash reporting: the crash provider sets Bugly up when it is first obtained.
    RouteManager.getInstance().navigation(CrashService::class.java)
    // WeChat (login, share, subscribe messages) and the push receiver, as the app's start wires them.
    WxApiManager.init(app, WECHAT_APP_ID)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      PushManager.setDispatcher(ExplicitBroadcaster(app, ReadingPushReceiver::class.java))
    }
    // The push channel of this device; its tokens go up through the app's push callback.
    PushManager.createPush(app, PushTokenUploader)
    PushManager.register()
    // The big-image viewer (album intro) loads through Glide.
    BigImageViewer.initialize(GlideImageLoader.with(app))
  }

  private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
  private const val CLS_TOPIC_ID = "YOUR_CLS_TOPIC_ID"
  private const val CLS_ENDPOINT = "YOUR_CLS_ENDPOINT"
  private const val CLS_SECRET_KEY = "YOUR_CLS_SECRET_KEY"
  private const val CLS_SECRET_ID = "YOUR_CLS_SECRET_ID"

  /**
   * Loads the OAID library (MSA) that the device id reads; only needed up to API 23.
   */
  fun initMiitHelper(app: Application) {
    JLibrary.InitEntry(app)
  }

  /**
   * Null until init has run.
   */
  fun getApplication() = mApplication
}
