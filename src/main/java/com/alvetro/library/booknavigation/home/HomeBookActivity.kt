/*
 * Hosts the home screen: onCreate injects routed extras, attaches home audio, sets the layout,
 * reports activation on first install, starts the game service, resets two preference flags and
 * runs the upgrade check. initData loads user settings and installs one NewHomeFragment. The view
 * model's vip LiveData feeds handleVipStatus, which shows a toast only while the matching extra
 * flag is set and then clears it. onResume refreshes the user when signed in and reloads home data
 * on every return. Upgrade popups go through the view model, and activity results are handed to
 * the same upgrade manager.
 */
package com.alvetro.library.booknavigation.home

import account.AccountCenter
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.audio3.MediaPlayerManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import com.alvetro.library.booknavigation.newhome.ui.fragment.NewHomeFragment
import com.alvetro.library.common.arouter.GameService
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.coremodel.util.TrackingReporter
import app.log.Logger
import me.jessyan.autosize.AutoSizeCompat
import res.AudioRes
import res.LayoutRes
import res.ViewIds
import app.upgrade.ApkUpgradeManager
import app.dialogs.UpdateUserMgr
import app.util6.AppText
import app.util6.DateUtil
import app.util6.PreferenceStore
import app.util6.ToastUtils
import java.util.Calendar

/**
 * 首页
 */
@Route(path = "/ggr_home/bookhome")
class HomeBookActivity : BaseActivity() {

    /**
     * Scoped to this activity's ViewModelStore with the default factory, so the same instance
     * survives configuration changes.
     */
    private val viewModelLazy: Lazy<HomeBookViewModel> = ViewModelLazy(
        HomeBookViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    /**
     * Created on first use; initController and onActivityResult share this one instance.
     */
    private val controllerLazy = lazy { ApkUpgradeManager() }
    /**
     * False until initController has run once.
     */
    private var hasInitialized = false

    @JvmField
    @Autowired(name = "source")
    var source: String? = null

    @JvmField
    @Autowired(name = "need_show_vip_status_toast")
    var needShowVipStatusToast = false

    @JvmField
    @Autowired(name = "need_show_bind_Phone_toast")
    var needShowBindPhoneSucessToast = false

    private fun initController() {
        // Checks when not yet initialized, or again whenever hasForceUpdate reports true; the
        // popup is shown and dismissed through the view model.
        if (controllerLazy.value.hasForceUpdate() || !hasInitialized) {
            controllerLazy.value.checkUpdateForMain(
                    this,
                    supportFragmentManager,
                    { popup -> viewModelLazy.value.showDialog(popup) },
                    { viewModelLazy.value.dismissUpgradePopup()})
        }
        hasInitialized = true
    }

    override fun getResources(): Resources {
        // Density is adapted only on the main thread; other threads get the resources unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    companion object {
        /**
         * VIP状态等交互行为
         */
        private fun handleVipStatus(
            activity: HomeBookActivity,
            vipEntity: VipEntity?
        ) {
            // The VIP toast needs a non-null entity, the flag set, and both vip and paid true; any
            // other case falls through to the bind-phone check.
            if (vipEntity != null && activity.needShowVipStatusToast && vipEntity.vip && vipEntity.paid) {
                // Cleared before showing so later LiveData emissions of the same entity do not
                // repeat the toast.
                activity.needShowVipStatusToast = false
                if (vipEntity.isLifetime) {
                    ToastUtils.showToast("您已成为畅读VIP，永久有效")
                } else {
                    val dateTime = DateUtil.parseUtcDate(vipEntity.paidExpires)
                    val cal = Calendar.getInstance().also {
                        it.time = dateTime
                    }
                    // Calendar.MONTH is zero-based, so a month index of 2 is shown as 3月.
                    val yearMonthDay =
                        "${cal[Calendar.YEAR]}年${(cal[Calendar.MONTH] + 1)}月${cal[Calendar.DAY_OF_MONTH]}日"
                    ToastUtils.showToast("您已成功成为VIP\n有效期至: $yearMonthDay")
                }
            } else if (vipEntity != null && activity.needShowBindPhoneSucessToast) {
                // Cleared so the bind-phone toast appears at most once per flag set by the route.
                activity.needShowBindPhoneSucessToast = false
                // The toast text depends only on whether the returned entity is vip.
                if (vipEntity.vip) {
                    ToastUtils.showToast("已登录到已有账号")
                } else {
                    ToastUtils.showToast("绑定成功")
                }
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        viewModelLazy.value.initUserSetting()
        showNewHomeFragment()
    }

    override fun dataBind() {
        viewModelLazy.value.vip.observe(this, Observer {
            handleVipStatus(this, it)
        })
    }

    override fun onBackPressed() {
        // Fragments get the back press first; the activity handles it only when none consumed it.
        if (!FragmentUtils.dispatchBackPress(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        MediaPlayerManager.attachPlayer(AudioRes.homeAudio, this)
        setContentView(LayoutRes.homeBookActivity)
        if (AppText.isFirstInstall) {
            Logger.warn("HomeBookActivity", "[isFirstInstall]")
            TrackingReporter.reportActivation()
        }
        (ARouter.getInstance().build("/ggr_game/gameService").navigation() as GameService?)?.startGame(this)
        // 关闭隐私政策弹框标志位初始化
        PreferenceStore.getPrefs().edit().putBoolean(
            "parent_show_privacy_dialog", false
        ).apply()
        // Both flags are reset to false on every creation of this activity.
        PreferenceStore.getPrefs().edit().putBoolean(
            "prefs_key_agree_agreement", false
        ).apply()
        // 初始化升级
        initController()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is stored before re-injecting so the @Autowired fields take its extras,
        // such as a fresh need_show_vip_status_toast.
        setIntent(intent)
        ARouter.getInstance().inject(this)
    }

    override fun onResume() {
        super.onResume()
        if (AccountCenter.instance.isReadingSigned) {
            UpdateUserMgr.getUser({
                Logger.warn("HomeBookActivity", "首页同步user信息成功")
            })
        }
        // Both calls run on every resume, not only the first.
        viewModelLazy.value.checkCompanionAppInstalled()
        viewModelLazy.value.loadHome()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed unchanged to the upgrade manager, creating it if needed.
        controllerLazy.value.onActivityResult(requestCode, resultCode, data)
    }

    private fun showNewHomeFragment() {
        Logger.warn("HomeBookActivity", "[showNewHomeFragment]")
        // Reuses a fragment already held under this tag, such as one restored after recreation;
        // replacing with the same tag keeps a single instance in the container.
        val fragment =
            supportFragmentManager.findFragmentByTag(NewHomeFragment::class.java.simpleName) ?: NewHomeFragment.create()
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, fragment, NewHomeFragment::class.java.simpleName)
            .commit()
    }
}
