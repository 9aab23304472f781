package com.alvetro.library.onboarding.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import account.AccountCenter
import app.birthday.BabyBirthdayFragment
import app.birthday.BabyConfirmFragment
import app.birthday.LoginFragment
import app.birthday.LvRecommendFragment
import app.birthday.ModeTabFragment
import app.birthday.PrivacyDialogFragment
import app.birthday.ProgressSelectFragment
import app.birthday.WelcomeFragment
import app.dialog5.LoadingDialog
import app.log.Logger
import app.util6.PreferenceStore
import app.util6.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.onboarding.IShowMobileLoginPage
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.LoginPageListener
import com.alvetro.library.onboarding.LoginResultCallback
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.mgr.NavigationManager
import com.alvetro.library.onboarding.mgr.ShanYanType
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import event.LoginResultEvent
import event.SkipLoginEvent
import onboarding.viewmodel.BabyInfoViewModel

/**
 * The launcher. On the first run, and whenever the server names a newer privacy version than the
 * one agreed to, it asks for consent with the privacy dialog before anything else; refusing it
 * twice closes the app. Then it hosts the onboarding: the login (companion-app account, one-step
 * login, else the other ways), and the baby's birthday, letters and reading questions, the level
 * recommendation, and at last the way home.
 */
@Route(path = "/ggr_onboarding/splashactivity")
class SplashActivity : AppCompatActivity(), LoginResultCallback, LoginPageListener, IShowMobileLoginPage {

    private lateinit var babyInfoViewModel: BabyInfoViewModel
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.splashActivity)
        babyInfoViewModel = ViewModelProvider(this).get(BabyInfoViewModel::class.java)
        observeBabyFlow()
        RxBus.getDefault().register(this)
        if (savedInstanceState == null) {
            if (needsPrivacyConsent()) {
                showPrivacyDialog()
            } else {
                goOn()
            }
        }
    }

    override fun onDestroy() {
        RxBus.getDefault().unregister(this)
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * "privacy_show" holds the version agreed to; "privacy_version" the version the server's
     * settings name.
     */
    private fun needsPrivacyConsent(): Boolean {
        val prefs = PreferenceStore.getPrefs()
        return !prefs.contains("privacy_show") ||
            prefs.getInt("privacy_show", 0) < prefs.getInt("privacy_version", 0)
    }

    private fun showPrivacyDialog() {
        val dialog = PrivacyDialogFragment()
        dialog.arguments = Bundle().apply {
            putInt("version", PreferenceStore.getPrefs().getInt("privacy_version", 0))
        }
        dialog.setPrivacyCallback(object : PrivacyDialogFragment.PrivacyCallback {
            override fun onConfirm() {
                goOn()
            }

            override fun onCancel() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, PRIVACY_DIALOG_TAG)
    }

    /** A signed-in account goes on to its babies; anyone else logs in first. */
    private fun goOn() {
        if (AccountCenter.instance.isLoggedIn) {
            showBabyPage()
        } else {
            showWelcome()
        }
    }

    private fun showWelcome() {
        val welcome = WelcomeFragment.newInstance().apply {
            arguments = Bundle().apply { putParcelable("ShanyanType", ShanYanType.LOGIN_NORMAL) }
        }
        show(welcome, WELCOME_TAG)
    }

    private fun show(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.splashContainer, fragment, tag)
            .commitAllowingStateLoss()
    }

    // ─── Login ─────────────────────────────────────────────

    /**
     * The companion app's account was found (WelcomeFragment put it in the shared LiveDataViewModel):
     * its card offers to log in with that account's token (LoginFragment).
     */
    override fun onChannelLoginSuccess() {
        show(LoginFragment(), LOGIN_TAG)
    }

    override fun onLoginSuccess(source: String?, way: String, oneStep: String, userInfo: UserInfoEntity?, type: ShanYanType?) {
        onOneStepLoginSuccess(source, way, oneStep, userInfo, type)
    }

    override fun onLoginFailure(source: String?, way: String, oneStep: String, errDescription: String?, type: ShanYanType?) {
        onOneStepLoginFailed(source, way, oneStep, errDescription, type)
    }

    /** "OneStepFail": one-step login can't be used here, so the other ways are offered. */
    override fun onLoginSource(source: String, type: ShanYanType?) {
        Logger.warn("SplashActivity", "[onLoginSource] %s", source)
        if (source == "OneStepFail") {
            showOtherWaysLogin()
        }
    }

    override fun onLoginEvent(event: String, type: ShanYanType?) {
        Logger.warn("SplashActivity", "[onLoginEvent] %s", event)
    }

    /** "OtherMobile": the companion app's account is not wanted, so the other ways are offered. */
    override fun onLoginSourceSelected(source: String, type: ShanYanType) {
        Logger.warn("SplashActivity", "[onLoginSourceSelected] %s", source)
        if (source == "OtherMobile") {
            showOtherWaysLogin()
        }
    }

    fun onOneStepLoginSuccess(source: String?, way: String, oneStep: String, userInfo: UserInfoEntity?, type: ShanYanType?) {
        Logger.warn("SplashActivity", "[onOneStepLoginSuccess] %s", source)
        showBabyPage()
    }

    fun onOneStepLoginFailed(source: String?, way: String, oneStep: String, errDescription: String?, type: ShanYanType?) {
        Logger.warn("SplashActivity", "[onOneStepLoginFailed] %s %s", source, errDescription)
        showOtherWaysLogin()
    }

    /** The route's group table (ggr_onboarding) is not in this build, so the page is started directly. */
    private fun showOtherWaysLogin() {
        startActivity(Intent(this, OtherWaysLoginActivity::class.java).putExtra("type", 0))
    }

    /** The result of the other ways of logging in. */
    @Subscribe
    fun onLoginResult(event: LoginResultEvent) {
        if (event.success) {
            onOneStepLoginSuccess(null, event.way, event.oneStep, event.userInfo, null)
        }
    }

    /** Going on without an account: the baby is created with a guest account. */
    @Subscribe
    fun onSkipLogin(event: SkipLoginEvent) {
        showBabyBirthday()
    }

    // ─── Baby and level ────────────────────────────────────

    /** An account with babies chooses one (or adds one); else the new baby's birthday is asked. */
    private fun showBabyPage() {
        if (AccountCenter.instance.babies.isNullOrEmpty()) {
            showBabyBirthdayFragment(false)
        } else {
            babyInfoViewModel.loadGmkInfo()
            show(BabyConfirmFragment.create(), BABY_CONFIRM_TAG)
        }
    }

    fun showBabyBirthday() {
        showBabyBirthdayFragment(false)
    }

    fun showBabyBirthdayFragment(isNeedBack: Boolean) {
        show(BabyBirthdayFragment.newInstance(isNeedBack), BABY_BIRTHDAY_TAG)
    }

    private fun observeBabyFlow() {
        babyInfoViewModel.lessThanTenEvent.observe(this) { event ->
            event.take()?.let { show(ProgressSelectFragment.newInstance(), PROGRESS_SELECT_TAG) }
        }
        babyInfoViewModel.tenToTwelveEvent.observe(this) { event ->
            event.take()?.let { show(ModeTabFragment.newInstance(), MODE_TAB_TAG) }
        }
        babyInfoViewModel.levelRecommendedEvent.observe(this) { event ->
            event.take()?.let { show(LvRecommendFragment.newInstance(), LV_RECOMMEND_TAG) }
        }
        babyInfoViewModel.submitEvent.observe(this) { event ->
            event.take()?.let { goHome() }
        }
        babyInfoViewModel.loading.observe(this) { loading ->
            if (loading == true) {
                loadingDialog = loadingDialog ?: LoadingDialog(this)
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * The level is set: on to the home page through NavigationManager.deliverWhereToGo, which first
     * shows the operation splash that SplashMgr has cached (and refreshes that cache); it finishes
     * this page once the next one has arrived.
     */
    private fun goHome() {
        NavigationManager.instance.deliverWhereToGo(null, this)
    }

    companion object {
        private const val PRIVACY_DIALOG_TAG = "privacy"
        const val WELCOME_TAG = "welcome"
        const val LOGIN_TAG = "login"
        const val BABY_CONFIRM_TAG = "babyConfirm"
        const val BABY_BIRTHDAY_TAG = "babyBirthday"
        const val PROGRESS_SELECT_TAG = "progressSelect"
        const val MODE_TAB_TAG = "modeTab"
        const val LV_RECOMMEND_TAG = "lvRecommend"
    }
}
