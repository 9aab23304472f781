package com.alvetro.library

import android.os.Build
import android.text.format.DateUtils
import app.di.ApiService
import app.di.ServiceHub
import app.log.Logger
import app.util6.PreferenceStore
import bootstrap.ProcessGuard
import com.alvetro.library.coremodel.base.AppInitializer
import com.alvetro.library.coremodel.base.BaseApplication
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.process.BinderClient
import app.util6.AppText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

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
        // Only in the process named after the package: the server's settings, and on API 23 or
        // lower the OAID library.
        if (packageName == AppText.getCurrentProcessName(this@AppApplication)) {
            getApiSetting()
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                AppInitializer.initMiitHelper(this)
            }
        }
    }

    /**
     * The server's settings (GET /api/settings): the analytics host, the privacy policy's version
     * (SplashActivity asks for consent again while the one agreed to is older) and whether the word
     * sets (phrases) show (AppConfig.isShowPhrase). A failed request keeps what is stored.
     */
    private fun getApiSetting() {
        ServiceHub.instance.getService(ApiService::class.java).getSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setting ->
                setting.data?.let {
                    val editor = PreferenceStore.getPrefs().edit()
                    it.webUrls?.amplitudeHost?.let { host -> editor.putString("amplitude_host", host) }
                    it.privacyPolicy?.version?.let { version ->
                        editor.putInt("privacy_version", version)
                        // Consent given today counts for the version the server names today.
                        if (DateUtils.isToday(PreferenceStore.getPrefs().getLong("privacy_show_time", 0))) {
                            editor.putInt("privacy_show", version)
                        }
                    }
                    // A missing showWordset counts as false.
                    val show = it.showWordset ?: false
                    AppConfig.setShowPhrase(show)
                    editor.putBoolean("show_phrase", show)
                    editor.apply()
                }
            }, {
                Logger.warn("AppApplication", "[getApiSetting] %s", it.toString())
            })
    }
}
