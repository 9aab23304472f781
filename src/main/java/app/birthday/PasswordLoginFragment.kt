/*
 * Runs an onboarding sign-in screen where the user types a phone number or email and a password,
 * with WeChat, cancel, back and skip as the other ways out. getLayoutId, getViewModelClass and
 * bindViewModel supply the layout and model to the base class. bindViewModel binds the root view
 * and stores the MobileLoginViewModel, and onViewCreated then looks up the views, reads the
 * arguments and wires the listeners. Both text watchers rerun one validity check that enables the
 * login button, and a login click calls loginWithPassword with callbacks that post a
 * LoginResultEvent on RxBus. WeChat results arrive separately as a LoginEvent, because the
 * fragment stays registered with RxBus from onCreate to onDestroy.
 */
package app.birthday

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvetro.library.common.widget.CustomWithStatusTextView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseViewModelFragment
import com.alvetro.library.onboarding.BR
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.DimenIds
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.activity.OtherWaysLoginActivity
import com.alvetro.library.onboarding.activity.SplashActivity
import com.alvetro.library.onboarding.mgr.OnboardingLogger
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import app.onboarding.binding.PageLayoutBinding
import app.onboarding.login.bindAgreementText
import app.onboarding.login.bindPolicyText
import onboarding.viewmodel.MobileLoginViewModel
import account.AccountCenter
import account.AccountCenterProxy
import app.analytics2.GuaReadingLogger
import app.analytics2.boolToString
import app.analytics2.logEventByProto
import app.log.Logger
import com.blankj.utilcode.util.KeyboardUtils
import app.util6.ToastUtils
import app.util6.Validators
import loading.LoadingHelper
import event.LoginEvent
import event.LoginResultEvent
import event.SkipLoginEvent
import unnamed.onSingleClick

class PasswordLoginFragment : BaseViewModelFragment<PageLayoutBinding, MobileLoginViewModel>() {

    companion object Factory {
        /**
         * Stores the three values under the keys that onViewCreated reads back. backToPage goes
         * under back_to_previous_page and is later inverted into returnsToParent.
         */
        fun newInstance(source: String?, backToPage: Boolean, installJglg: Boolean): Fragment {
            val fragment = PasswordLoginFragment()
            val bundle = Bundle()
            bundle.putString("Source", source)
            bundle.putBoolean("back_to_previous_page", backToPage)
            bundle.putBoolean("install_jglg", installJglg)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var accountInput: EditText? = null
    private var passwordInput: EditText? = null
    private var protocolText: NotifyProtocolTextView? = null
    private var loginButton: CustomWithStatusTextView? = null
    private var hintView: TextView? = null
    private var backButton: ImageView? = null
    private var wechatButton: ImageView? = null
    private var cancelButton: TextView? = null
    private var skipButton: EnhanceTextView? = null
    /**
     * Lateinit and assigned in bindViewModel, so initData and the click handlers that read it
     * depend on that binding having happened first.
     */
    lateinit var mViewModel: MobileLoginViewModel
    /**
     * Holds the latest copies of the inputs. isInputValid writes trimmed copies on every text
     * change, and the login click overwrites both, trimming only the account.
     */
    private var account = ""
    private var password = ""
    /**
     * Starts as an empty string and is replaced by the Source argument, which may be null.
     */
    private var source: String? = ""
    /**
     * True when back_to_previous_page was false or absent, the opposite of that argument. For
     * example, newInstance(source, true, false) leaves it false. Only onBackClick reads it.
     */
    private var returnsToParent = false
    private var installJglg: Boolean =false

    override fun getLayoutId(): Int {
        return LayoutRes.passwordLoginFragment
    }

    override fun getViewModelClass(): Class<MobileLoginViewModel> {
        return MobileLoginViewModel::class.java
    }

    override fun bindViewModel(root: View, viewModel: MobileLoginViewModel) {
        val mBinding = PageLayoutBinding.bind(root)
        // Makes the model available to the layout's data binding under the formViewModel variable.
        mBinding.setVariable(BR.formViewModel, viewModel)
        this.mViewModel = viewModel
    }

    override fun initData() {
        // Observing with viewLifecycleOwner ties both observers to the view's lifecycle, so they
        // stop when the view is destroyed and are not duplicated if it is recreated.
        mViewModel.getLoginSuccessEvent().observe(viewLifecycleOwner) {
            onLoginSuccess(this, it)
        }
        mViewModel.agreementMissing.observe(viewLifecycleOwner) {
            onAgreementMissing(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, longer than the view. A LoginEvent can
        // therefore arrive while the view fields are null, and onReceiveLoginEvent touches no
        // views.
        RxBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
        // Runs after the view lookup. Without arguments, source, returnsToParent and installJglg
        // keep their defaults of "", false and false.
        arguments?.let {
            this.source = it.getString("Source")
            this.returnsToParent = !it.getBoolean("back_to_previous_page", false)
            this.installJglg = it.getBoolean("install_jglg", false)
        }

        // Logs the screen view labeled "Password" with the source and installJglg values just
        // read.
        OnboardingLogger.logMobileSignUpView("Password", source, installJglg)

        protocolText?.let {
            it.setHighlightColor(resources.getColor(ColorRes.protocolHighlight))
            it.bindAgreementText(it,
                ColorRes.protocolText,
                ColorRes.protocolLink,
                resources.getDimensionPixelOffset(DimenIds.protocolOffset)
            )
        }

        accountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Focus moves to the password field only when the account passes isPhone. An email
                // address never moves focus, because isEmail is not checked here.
                if (Validators.isPhone(s.toString())) {
                    getPasswordInput(this@PasswordLoginFragment)?.requestFocus()
                }
                // isFormValid also rewrites the account and password fields as a side effect, then
                // enables or disables the button.
                getLoginButton(this@PasswordLoginFragment)?.setStatus(isFormValid(this@PasswordLoginFragment))
            }

        })

        loginButton?.let {
            it.onSingleClick {
                OnboardingLogger.logMobileSignUpClick(
                    "Password",
                    getSource(this),
                    isInstallJglg(this)
                )
                setAccount(this, getAccountInput(this)?.text?.toString()?.trim() ?: "")
                setPassword(this, getPasswordInput(this)?.text.toString())
                // Only isPhone chooses the type, so any account that fails it is sent as "email".
                // The button is enabled only when isPhone or isEmail accepted the trimmed text.
                val type = if (Validators.isPhone(getAccount(this))) "mobile" else "email"
                mViewModel.loginWithPassword(
                    type,
                    getAccount(this),
                    getPassword(this),
                    {
                        // Success callback. Its argument goes into the fifth LoginResultEvent slot
                        // as the user data, and the error slot is null.
                        Logger.warn(
                            "LoginPwdFragment",
                            "login by mobile code success:%s",
                            AccountCenter.instance.userInfo?._id
                        )
                        // Hides the keyboard from both inputs before leaving the screen.
                        getAccountInput(this)?.let { KeyboardUtils.hideSoftInput(it) }
                        getPasswordInput(this)?.let { KeyboardUtils.hideSoftInput(it) }
                        RxBus.getDefault().post(
                            LoginResultEvent(
                                true,
                                getSource(this),
                                "Mobile",
                                "False",
                                it,
                                null
                            )
                        )

                        // Closes the screen only when the host is OtherWaysLoginActivity. In any
                        // other host the page stays, and the LoginSuccessEvent observer handles
                        // navigation.
                        dismissLogin(this)
                    },
                    {
                        // Failure callback. It posts a failed result with the error in the sixth
                        // slot and leaves the screen open so the user can try again.
                        Logger.info(
                            "LoginPwdFragment",
                            "login by mobile code fail"
                        )
                        RxBus.getDefault().post(
                            LoginResultEvent(
                                false,
                                getSource(this),
                                "Mobile",
                                "False",
                                null,
                                it
                            )
                        )
                    }
                )

            }
        }

        passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The hint is shown only while the password text is empty.
                if (Validators.isNotEmpty(s.toString())) {
                    getHintView(this@PasswordLoginFragment)?.setVisibility(View.INVISIBLE)
                } else {
                    getHintView(this@PasswordLoginFragment)?.setVisibility(View.VISIBLE)
                }
                getLoginButton(this@PasswordLoginFragment)?.setStatus(isFormValid(this@PasswordLoginFragment))
            }
        })
        // Login starts disabled until one of the watchers finds valid input.
        loginButton?.setStatus(false)
        backButton?.setOnClickListener { onBackClick(this, it) }
        wechatButton?.setOnClickListener { onWechatClick(this, it) }
        cancelButton?.setOnClickListener { onCancelClick(this, it) }
        skipButton?.setVisibility(View.VISIBLE)
        skipButton?.setOnClickListener { onSkipClick(this, it) }
    }

    private fun initSyntheticViews(view: View) {
        accountInput =
            (view.findViewById<EditText>(ViewIds.accountInput))
        passwordInput =
            (view.findViewById<EditText>(ViewIds.passwordInput))
        protocolText =
            (view.findViewById<NotifyProtocolTextView>(ViewIds.protocolText))
        loginButton =
            (view.findViewById<CustomWithStatusTextView>(ViewIds.submitButton))
        hintView =
            (view.findViewById<TextView>(ViewIds.passwordHint))
        backButton =
            (view.findViewById<ImageView>(ViewIds.loginBackButton))
        wechatButton =
            (view.findViewById<ImageView>(ViewIds.helpButton))
        cancelButton =
            (view.findViewById<TextView>(ViewIds.cancelButton))
        skipButton =
            (view.findViewById<EnhanceTextView>(ViewIds.skipButton))
    }

    private fun clearSyntheticViews() {
        accountInput = null
        passwordInput = null
        protocolText = null
        loginButton = null
        hintView = null
        backButton = null
        wechatButton = null
        cancelButton = null
        skipButton = null
    }

    private fun setAccount(fragment: PasswordLoginFragment, value: String) {
        this.account = value
    }

    private fun setPassword(fragment: PasswordLoginFragment, value: String) {
        this.password = value
    }

    private fun getAccount(fragment: PasswordLoginFragment): String {
        return this.account
    }

    private fun getPassword(fragment: PasswordLoginFragment): String {
        return this.password
    }

    private fun getAccountInput(fragment: PasswordLoginFragment): EditText? {
        return this.accountInput
    }

    private fun getPasswordInput(fragment: PasswordLoginFragment): EditText? {
        return this.passwordInput
    }

    private fun isInputValid(): Boolean {
        this.account = getAccountInput(this)?.text.toString().trim()
        this.password = getPasswordInput(this)?.text.toString().trim()
        // Both values are trimmed before checking. The account must pass isPhone or isEmail, and
        // the non-short-circuit or evaluates both. The password must be non-empty, so a password
        // of only spaces keeps the button disabled.
        return (Validators.isPhone(this.account) or Validators.isEmail(this.account)) && Validators.isNotEmpty(this.password)
    }

    private fun isFormValid(fragment: PasswordLoginFragment): Boolean {
        return fragment.isInputValid()
    }

    private fun getHintView(fragment: PasswordLoginFragment): TextView? {
        return hintView
    }

    private fun getLoginButton(fragment: PasswordLoginFragment): CustomWithStatusTextView? {
        return this.loginButton
    }

    private fun onLoginSuccess(fragment: PasswordLoginFragment, it: Void?) {
        // Acts only when the host is SplashActivity, where it opens the birthday step. The Void
        // payload carries nothing.
        val activity = fragment.activity
        if (activity is SplashActivity) {
            activity.showBabyBirthday()
        }
    }

    private fun onAgreementMissing(fragment: PasswordLoginFragment, notAgreed: Boolean) {
        // Only a true value shows the fixed toast and hides the keyboard. A false value is
        // ignored.
        if (notAgreed) {
            ToastUtils.showToast("请勾选相关协议")
            getAccountInput(fragment)?.let { KeyboardUtils.hideSoftInput(it) }
            getPasswordInput(fragment)?.let { KeyboardUtils.hideSoftInput(it) }
        }
    }

    private fun onBackClick(fragment: PasswordLoginFragment, view: View) {
        // When returnsToParent is true and a parent fragment exists, this pops the parent's child
        // back stack. Every other case falls back to the activity's back handling.
        if (fragment.returnsToParent) {
            val parent = fragment.parentFragment
            if (parent != null) {
                parent.childFragmentManager.popBackStack()
            } else {
                fragment.activity?.onBackPressed()
            }
        } else {
            fragment.activity?.onBackPressed()
        }
    }

    @Subscribe
    fun onReceiveLoginEvent(loginEvent: LoginEvent) {
        // A successful WeChat result is reposted as a LoginResultEvent labeled "Wechat" and then
        // closes the screen through dismissLogin.
        if (loginEvent.success) {
            RxBus.getDefault().post(
                LoginResultEvent(
                    true,
                    this.source,
                    "Wechat",
                    "False",
                    loginEvent.userInfo,
                    null
                )
            )
            dismissLogin(this)
            return
        }
        // A failed result is reposted with the event's userInfo and a null error, and the screen
        // stays open.
        RxBus.getDefault().post(
            LoginResultEvent(
                false,
                this.source,
                "Wechat",
                "False",
                loginEvent.userInfo,
                null
            )
        )
    }

    /**
     * The WeChat button starts WeChat login. Its outcome arrives in onReceiveLoginEvent, not in a
     * callback here.
     */
    private fun onWechatClick(fragment: PasswordLoginFragment, view: View) {
        OnboardingLogger.logWechatLoginClick(fragment.source)
        fragment.mViewModel.loginWithWeChat()
    }

    private fun onCancelClick(fragment: PasswordLoginFragment, view: View) {
        // Pops the back stack of the manager that currently holds this fragment. Nothing happens
        // when fragmentManager is null.
        fragment.fragmentManager?.popBackStack()
    }

    private fun onSkipClick(fragment: PasswordLoginFragment, view: View) {
        GuaReadingLogger.logEventByProto {
            // Logs the skip with the over-limit flag fixed at false.
            mobileSignUpViewSkipClickBuilder.setOverLimited(false.boolToString())
        }
        fragment.activity?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        // Sets AccountCenterProxy.loggingOut to true before SkipLoginEvent is posted, so
        // subscribers handling the event see the flag already set.
        AccountCenterProxy.loggingOut = true
        RxBus.getDefault().post(SkipLoginEvent())
        closeLoginScreen(fragment)
    }

    private fun dismissLogin(fragment: PasswordLoginFragment) {
        closeLoginScreen(fragment)
    }

    /**
     * Acts only inside OtherWaysLoginActivity, where it triggers back navigation and then
     * dismisses LoadingHelper's shared instance. In any other host both success and skip leave
     * this screen in place.
     */
    private fun closeLoginScreen(fragment: PasswordLoginFragment) {
        if (fragment.activity is OtherWaysLoginActivity) {
            fragment.activity?.onBackPressed()
            LoadingHelper.getInstance().dismiss()
        }
    }

    private fun isInstallJglg(fragment: PasswordLoginFragment): Boolean {
        return installJglg
    }

    private fun getSource(fragment: PasswordLoginFragment): String? {
        return source
    }


}
