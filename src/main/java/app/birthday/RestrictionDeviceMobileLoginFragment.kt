/*
 * Runs a login screen that takes a phone number and a four-digit SMS code, and flags the
 * onboarding logger as over-limited for the fragment's lifetime. onViewCreated finds the views,
 * registers on RxBus and adds text watchers that enable the code button and submit button only for
 * valid input. The countdown button asks MobileLoginViewModel to send an SMS, and the submit
 * button logs in and reports the result to the SplashActivity host. A successful LoginEvent from
 * RxBus is posted again as a LoginResultEvent, WeChat login depends on a stored preference, and
 * skip posts a SkipLoginEvent.
 */
package app.birthday

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics2.GuaReadingLogger
import app.analytics.boolValueOf
import app.analytics.logEventByProto
import event.LoginEvent
import event.LoginResultEvent
import event.SkipLoginEvent
import loading.LoadingHelper
import app.log.Logger
import app.onboarding.binding.OnboardingRegisterBinding
import app.onboarding.login.bindAgreementText
import app.onboarding.login.bindPolicyText
import app.util6.AppContext
import app.util6.AppText
import com.blankj.utilcode.util.KeyboardUtils
import app.util6.PreferenceStore
import app.util6.ToastUtils
import app.util6.Validators
import unnamed.onThrottledClick
import account.AccountCenter
import account.AccountCenterProxy
import com.alvetro.library.common.widget.CustomWithStatusTextView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseViewModelFragment
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.onboarding.BR
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.DimenIds
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.activity.OtherWaysLoginActivity
import com.alvetro.library.onboarding.activity.SplashActivity
import com.alvetro.library.onboarding.mgr.OnboardingLogger
import com.alvetro.library.onboarding.mgr.ShanYanType
import com.alvetro.library.onboarding.widget.CountDownView
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import onboarding.viewmodel.MobileLoginViewModel

class RestrictionDeviceMobileLoginFragment :
    BaseViewModelFragment<OnboardingRegisterBinding, MobileLoginViewModel>() {
    /**
     * View references are filled in initSyntheticViews and set back to null in onDestroyView, so
     * every use goes through a safe call.
     */
    private var protocolText: NotifyProtocolTextView? = null
    private var codeInput: EditText? = null
    private var phoneInput: EditText? = null
    private var countDownView: CountDownView? = null
    private var submitButton: CustomWithStatusTextView? = null
    private var hintView: TextView? = null
    private var wechatIcon: ImageView? = null
    private var wechatLayout: LinearLayout? = null
    private var skipButton: EnhanceTextView? = null
    /**
     * Holds the last trimmed text read from codeInput; requestCode and the login call send this
     * value.
     */
    private var phoneNumber = ""
    /**
     * Holds the last text read from phoneInput; login goes ahead only when it is exactly four
     * characters long.
     */
    private var verificationCode = ""
    /**
     * Stays "" when the fragment has no arguments, and becomes null when the arguments lack a
     * "Source" key.
     */
    private var source: String? = ""

    /**
     * 是否安装牛娃
     */
    private var lantaroInstalled = false

    /**
     * 校验当前用户输入是否符合可登录条件
     */
    private fun validateInputs(): Boolean {
        // Besides returning a result, this refreshes both fields, so callers that read phoneNumber
        // afterwards see the current input.
        phoneNumber = codeInput?.text?.toString()?.trim() ?: ""
        verificationCode = phoneInput?.text?.toString()?.trim() ?: ""
        // For example, a valid number with "1234" gives true, while "123" or "12345" gives false.
        return Validators.isPhone(phoneNumber) && verificationCode.length == 4
    }

    /**
     * 从其他登录方式页面进入时，关闭Loading并返回之前页面
     */
    private fun finishOtherWaysLogin() {
        // The is check binds tighter than ==, so this returns early unless the host activity is an
        // OtherWaysLoginActivity.
        if (false == this.activity is OtherWaysLoginActivity) {
            return
        }
        activity?.onBackPressed()
        LoadingHelper.getInstance().dismiss()
    }

    private fun requestCode(sendType: String){
        // Sends whatever phoneNumber holds at call time, so the caller must refresh it first; the
        // countdown starts only in the success callback.
        mViewModel.requestSms(
            phoneNumber, sendType,
            {
                countDownView?.startCountDown()
            }
        ) {
            // A failure is only logged, so the countdown does not start and the user can tap
            // again.
            Logger.info("RestrictionDeviceMobileLoginFragment", it.toString())
        }
    }

    /**
     * Drops every view reference so the fragment holds none after its view is destroyed; it must
     * run before the views are used again.
     */
    private fun clearSyntheticViews() {
        protocolText = null
        codeInput = null
        phoneInput = null
        countDownView = null
        submitButton = null
        hintView = null
        wechatIcon = null
        wechatLayout = null
        skipButton = null
    }

    private fun initSyntheticViews(view: View) {
        val protocolText: NotifyProtocolTextView = view.findViewById(ViewIds.protocolText)
        this.protocolText = protocolText
        codeInput = view.findViewById(ViewIds.codeInput)
        phoneInput = view.findViewById(ViewIds.phoneInput)
        countDownView = view.findViewById(ViewIds.countDownView)
        submitButton = view.findViewById(ViewIds.submitButton)
        hintView = view.findViewById(ViewIds.hintView)
        wechatIcon = view.findViewById(ViewIds.wechatIcon)
        wechatLayout = view.findViewById(ViewIds.wechatLayout)
        skipButton = view.findViewById(ViewIds.skipButton)
    }


    lateinit var mViewModel: MobileLoginViewModel

    override fun getLayoutId(): Int = LayoutRes.restrictionDeviceMobileLogin

    override fun getViewModelClass(): Class<MobileLoginViewModel> = MobileLoginViewModel::class.java

    override fun bindViewModel(root: View, viewModel: MobileLoginViewModel) {
        // The layout reads the view model through the BR.viewModel binding variable.
        OnboardingRegisterBinding.bind(root).setVariable(BR.viewModel, viewModel)
        this.mViewModel = viewModel
        // This is switched back to false in onDestroy, so the flag lasts for the fragment's whole
        // lifetime.
        OnboardingLogger.setOverLimited(true)
    }

    override fun initData() {
        // On a successful login the host is used as a SplashActivity, and its next step is
        // showBabyBirthday.
        mViewModel.getLoginSuccessEvent().observe(viewLifecycleOwner) {
            (activity as SplashActivity).showBabyBirthday()
        }


        // The view model sets this when a login is tried without the agreement checked, and the
        // user gets a toast asking them to tick it.
        mViewModel.agreementMissing.observe(this) { agreementMissing ->
            if (agreementMissing) {
                ToastUtils.showToast("请勾选相关协议")
            }
        }
    }

    override fun onDestroy() {
        OnboardingLogger.setOverLimited(false)
        super.onDestroy()
        // This ends the RxBus registration made in onViewCreated, so onReceiveLoginEvent gets no
        // more events.
        RxBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    /**
     * Called through RxBus; a failed LoginEvent is ignored here.
     */
    @Subscribe
    fun onReceiveLoginEvent(loginEvent: LoginEvent) {
        if (loginEvent.success) {
            // Posts the result again with this screen's source, the "Mobile" method and the user
            // info from the event, for other subscribers.
            RxBus.getDefault().post(
                LoginResultEvent(
                    true,
                    source, "Mobile", "False", loginEvent.userInfo, null
                )
            )
            finishOtherWaysLogin()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)

        RxBus.getDefault().register(this)

        val arguments = arguments
        arguments?.let {
            // getString returns null when the key is missing, and that null replaces the ""
            // default.
            source = arguments.getString("Source")
        }
        protocolText?.let {
            it.highlightColor = this.resources.getColor(ColorRes.protocolHighlight)
            it.bindAgreementText(it,
                ColorRes.protocolText,
                ColorRes.protocolLink,
                this.resources.getDimensionPixelOffset(DimenIds.protocolTextSize)
            )
        }
        // This watcher drives the code button and the hint, and the submit state, from the phone
        // number text.
        codeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A valid number moves focus to the code field and enables the code button; any
                // other text disables it again.
                if (Validators.isPhone(s.toString())) {
                    phoneInput?.requestFocus()
                    countDownView?.enable()
                } else {
                    countDownView?.disable()
                }
                // validateInputs also refreshes phoneNumber, which the hint check below reads.
                submitButton?.setStatus(validateInputs())
                val isPhone = Validators.isPhone(phoneNumber)
                if (!isPhone) {
                    hintView?.visibility = View.VISIBLE
                } else if (isPhone) {
                    hintView?.visibility = View.INVISIBLE
                }
            }
        })
        // Only the submit state depends on the code text; the code button is left unchanged.
        phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                submitButton?.setStatus(validateInputs())
            }
        })
        submitButton?.let {
            it.onThrottledClick {
                OnboardingLogger.logMobileSignUpClick(
                    "VerificationCode",
                    source,
                    lantaroInstalled
                )
                // Reads both fields again at click time, because this handler does not call
                // validateInputs; the code text is not trimmed here.
                phoneNumber = codeInput?.text?.trim()?.toString() ?: ""
                verificationCode = phoneInput?.text?.toString() ?: ""
                // Any other length does nothing, with no message, even though the click has
                // already been logged.
                if (verificationCode.length == 4) {
                    val splashActivity: SplashActivity = activity as SplashActivity
                    mViewModel.loginWithPassword("mobilecode", phoneNumber, verificationCode,
                        { userInfo: UserInfoEntity ->
                            val loggedInUser: UserInfoEntity.UserInfoData? =
                                AccountCenter.instance.userInfo
                            Logger.warn(
                                "RestrictionDeviceMobileLoginFragment",
                                "login by mobile code success:%s",
                                loggedInUser?._id
                            )
                            codeInput?.let { it1 -> KeyboardUtils.hideSoftInput(it1) }
                            phoneInput?.let { it1 -> KeyboardUtils.hideSoftInput(it1) }

                            // After a successful login the host activity takes over the next
                            // steps, with the "Mobile" method and LOGIN_NORMAL type.
                            splashActivity.onOneStepLoginSuccess(
                                "OneStepFail",
                                "Mobile",
                                "True",
                                userInfo,
                                ShanYanType.LOGIN_NORMAL
                            )
                        },
                        { message: String? ->
                            Logger.info(
                                "RestrictionDeviceMobileLoginFragment",
                                "login by mobile code fail"
                            )
                            // The failure message from the view model is passed to the host so it
                            // can handle it.
                            splashActivity.onOneStepLoginFailed(
                                "HistoryRecord",
                                "Mobile",
                                "False",
                                message,
                                ShanYanType.LOGIN_NORMAL
                            )
                        })
                }
            }
        }
        // The submit button starts disabled until the watchers find a valid phone number and a
        // four-digit code.
        submitButton?.setStatus(false)
        countDownView?.let {
            it.onThrottledClick {
                OnboardingLogger.logMobileSignUpGetCodeClick(source, lantaroInstalled)
                // Refreshes phoneNumber before requestCode reads it, and moves focus to the code
                // field.
                phoneNumber = codeInput?.text?.trim()?.toString() ?: ""
                phoneInput?.requestFocus()
                requestCode("text")
            }
        }
        // The code button cannot be clicked at first; it is enabled by the phone watcher.
        countDownView?.setClickable(false)
        // This is set before the view log at the end, and click handlers read it only when tapped,
        // so they get this value.
        lantaroInstalled = AppText.isPackageInstalled(AppContext.context, "com.alvetro.lantaro")

        //判断是否支持微信登录
        val preferences =
            PreferenceStore.getPrefs()
        // WeChat login is offered only when this stored flag is true; with no stored value it
        // defaults to false, and the icon and its layout are hidden.
        if (preferences.getBoolean(
                "user_type_is_wechat",
                false
            )
        ) {
            wechatIcon?.setOnClickListener {
                OnboardingLogger.logWechatLoginClick(source)
                mViewModel.loginWithWeChat()
            }
        } else {
            wechatIcon?.setVisibility(View.GONE)
            wechatLayout?.setVisibility(View.GONE)
        }

        skipButton?.setOnClickListener {
            GuaReadingLogger.logEventByProto {
                mobileSignUpViewSkipClickBuilder.setOverLimited(boolValueOf(true))
            }
            activity?.let { KeyboardUtils.hideSoftInput(it) }
            // Sets the shared logging-out flag before posting the skip event, so subscribers see
            // it set.
            AccountCenterProxy.loggingOut = true
            RxBus.getDefault().post(SkipLoginEvent())
        }

        //曝光
        OnboardingLogger.logMobileSignUpView("VerificationCode", source, lantaroInstalled)

    }

    companion object {
        /**
         * The fragment is created without arguments, so source stays "".
         */
        fun createFragment(): Fragment {
            return RestrictionDeviceMobileLoginFragment()
        }
    }
}
