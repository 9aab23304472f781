/*
 * Application subclass that runs its startup work only in the main process. That work covers
 * one-key login setup, a settings request that copies web URLs, the analytics host, the privacy
 * version and the wordset flag into preferences, a device identifier fetch, push registration, the
 * startup manager, the customer-service SDK, game base package preparation and a background
 * user-setting sync. attachBaseContext initializes JLibrary for every process, before onCreate.
 */
package com.alvetro.library

import android.Manifest
import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import com.blankj.utilcode.util.RomUtils
import com.bun.miitmdid.core.JLibrary
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.alvetro.log.Logger
import com.alvetro.library.common.service.JsonServiceImpl
import com.alvetro.library.common.util.PrefsUtil
import com.alvetro.library.common.util.ProcessUtil
import com.alvetro.library.coremodel.UserSession
import com.alvetro.library.coremodel.analytics.AnalyticsManager
import com.alvetro.library.coremodel.base.BaseApplication
import com.alvetro.library.coremodel.game.DownloadManager
import com.alvetro.library.coremodel.http.ApiService
import com.alvetro.library.coremodel.http.HttpClient
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.SettingInfo
import com.alvetro.library.coremodel.manager.StartupManager
import com.alvetro.library.coremodel.manager.UserSettingManager
import com.alvetro.library.coremodel.util.WebUrlUtil
import com.alvetro.library.coremodel.util.WordsetUtil
import com.alvetro.library.module_push.IPushInitCallback
import com.alvetro.library.module_push.PushManager
import com.alvetro.library.module_push.common.receiver.ReceiverPushHandler
import com.sobot.chat.SobotUIConfig
import com.sobot.chat.ZCSobotApi
import com.yanzhenjie.permission.AndPermission
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppAplication : BaseApplication() {
    companion object {
        private val TAG = "AppAplication"
    }

    /**
     * Other processes also create this Application, so only the process named after the package
     * runs the SDK and network setup; the closing log line runs in every process.
     */
    override fun onCreate() {
        super.onCreate()
        val processName = ProcessUtil.getProcessName(this)
        if (packageName == processName) {
            //只在主进程中初始化
            initShanYan()
            getApiSetting()
            getOaid()
            initPush()

            StartupManager.getInstance().init()
            initSobot()

            prepareCocosBasePackage()

            initUserSetting()
        }
        Logger.info(TAG, "JsonServiceImpl", JsonServiceImpl.getInstance())
    }

    /**
     * This runs before onCreate and in every process, so JLibrary.InitEntry has already run when
     * the main-process steps, including getOaid, start.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        JLibrary.InitEntry(base)
    }

    /**
     * GlobalScope is not tied to any lifecycle and, with no dispatcher given, runs on
     * Dispatchers.Default, so onCreate does not wait for the sync.
     */
    private fun initUserSetting() {
        GlobalScope.launch {
            UserSettingManager.syncUserSetting()
        }
    }

    private fun initPush() {
        PushManager.init(this, object: IPushInitCallback {
            // A platform is accepted only when its name, its code and the device ROM all match one
            // pair; e.g. "MIPush" with 1003 passes only on a Xiaomi ROM, and anything else returns
            // false.
            override fun onInitPush(platformCode: Int, platformName: String): Boolean {
                if ((platformName == "MIPush") && (platformCode == 1003) && RomUtils.isXiaomi()) {
                    return true
                } else if ((platformName == "HuaweiPush") && (platformCode == 1002) && RomUtils.isHuawei()) {
                    return true
                } else if ((platformName == "VivoPush") && (platformCode == 1004) && RomUtils.isVivo()) {
                    return true
                } else {
                    return false
                }
            }

        })

        // The receiver-based handler is set only on API 26 and above, before register is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PushManager.setPushHandler(ReceiverPushHandler(this, ReadingPushReceiver::class.java))
        }
        PushManager.register()
    }

    /**
     * The request runs on the IO scheduler and the result is handled on the main thread; each part
     * of data is applied only when non-null, and a failed request changes nothing.
     */
    private fun getApiSetting() {
        HttpClient.getInstance().create(ApiService::class.java)
            .getSetting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<BaseEntity<SettingInfo>> { setting ->
                setting.data?.let {
                    it.webUrls?.let {
                        WebUrlUtil.saveWebUrls(it)
                        it.amplitudeHost?.let {
                            AnalyticsManager.setServerUrl("https://${it}")
                            PrefsUtil.getPreferences().edit().apply {
                                putString("amplitude_host", it)
                                apply()
                            }
                        }
                    }

                    // The privacy version is stored whenever present; privacy_show gets the same
                    // version only if privacy_show_time falls on today.
                    it.privacyPolicy?.let {
                        it.version?.let { version ->
                            PrefsUtil.getPreferences().edit().apply {
                                putInt("privacy_version", version)
                                apply()
                            }

                            // getLong defaults to 0, the epoch, which is never today, so with no
                            // stored show time privacy_show is left unchanged.
                            if (DateUtils.isToday(PrefsUtil.getPreferences().getLong("privacy_show_time", 0))) {
                                PrefsUtil.getPreferences().edit().apply {
                                    putInt("privacy_show", version)
                                    apply()
                                }
                            }
                        }
                    }

                    // A missing flag counts as false, so WordsetUtil and show_phrase both get
                    // false instead of keeping an older value.
                    val show = it.showWordset ?: false
                    WordsetUtil.setShowWordset(show)
                    PrefsUtil.getPreferences().edit().apply {
                        putBoolean("show_phrase", show)
                        apply()
                    }
                }
            }, Consumer<Throwable> {
            })
    }

    private fun getOaid() {
        var oaidHelper = OaidHelper()
        oaidHelper.fetchOaid(applicationContext)
    }

    private fun initSobot() {
        // Falls back to an empty uid when the session has none.
        var uid = ""
        UserSession.getInstance().uid?.let {
            uid = it
        }
        ZCSobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY",
            uid)
        SobotUIConfig.sobot_moreBtnImgId = R.drawable.sobot_more
    }

    private fun initShanYan() {
        //开启debug模式
        OneKeyLoginManager.getInstance().setDebug(true)
        // Only callback code 1022 leads to the phone pre-fetch; any other code is just logged with
        // its result.
        OneKeyLoginManager.getInstance().init(applicationContext, "YOUR_SHANYAN_APP_ID") { code, result ->
            Logger.info(TAG, "初始化code=" + code + "result" + "==" + result)
            if (code == 1022) {
                Logger.info(TAG, "闪验初始化成功")
                preLoadPhone(arrayOf(Manifest.permission.READ_PHONE_STATE))
            } else {
                Logger.info(TAG, "闪验初始化失败，code:%s", code)
                Logger.info(TAG, "闪验初始化失败，code:%s,result:%s", code, result)
            }
        }
    }

    /**
     * getPhoneInfo runs whether the permission is granted or denied; a denial only adds a warning.
     */
    private fun preLoadPhone(permissions: Array<String>) {
        AndPermission.with(this)
            .runtime()
            .permission(permissions)
            .onGranted {
                getPhoneInfo()
            }.onDenied {
                Logger.warn(TAG, "fail to request permission[%s]", java.util.Arrays.toString(permissions))
                getPhoneInfo()
            }.start()
    }

    /**
     * 预取号
     */
    private fun getPhoneInfo() {
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            Logger.debug(TAG, "预取号code=" + code + "result=" + result)
        }
    }

    private fun prepareCocosBasePackage() {
        DownloadManager.prepareBasePackage()
    }
}
