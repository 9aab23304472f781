/*
 * Drives a login screen where the user enters a phone number and an SMS code. Text watchers on the
 * two inputs turn the send-code control and the verify button on or off. Send-code asks
 * MobileLoginViewModel for an SMS and starts the countdown. Verify submits a 4-character code
 * through loginWithPassword and posts the result on RxBus as a LoginResultEvent. The Source
 * argument picks the header variant, and a package check decides whether password login, shown as
 * a child PasswordLoginFragment, is offered. A soft-keyboard listener, registered in onViewCreated
 * and removed in onDestroyView, collapses the header once with a margin animation.
 */
package app.birthday

import account.AccountCenter
import account.AccountCenterProxy
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.analytics2.GuaReadingLogger
import app.analytics2.boolToString
import app.analytics2.logEventByProto
import app.log.Logger
import app.onboarding.binding.PermissionDialogBaseBinding
import app.onboarding.login.bindAgreementText
import app.util6.AppContext
import app.util6.AppText
import app.util6.DimenUtil
import app.util6.ToastUtils
import app.util6.Validators
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.DeviceUtils
import com.alvetro.library.common.widget.CustomWithStatusTextView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseViewModelFragment
import com.alvetro.library.onboarding.AttrIds
import com.alvetro.library.onboarding.BR
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.DimenIds
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.activity.OtherWaysLoginActivity
import com.alvetro.library.onboarding.mgr.OnboardingLogger
import com.alvetro.library.onboarding.mgr.ShanYanType
import com.alvetro.library.onboarding.widget.CountDownView
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView
import com.kingja.rxbus2.RxBus
import event.SkipLoginEvent
import event.LoginResultEvent
import loading.LoadingHelper
import onboarding.viewmodel.MobileLoginViewModel
import unnamed.onSingleClick

class MobileCodeLoginFragment : BaseViewModelFragment<PermissionDialogBaseBinding, MobileLoginViewModel>() {

    override fun getLayoutId() = LayoutRes.fragmentMobileCodeLogin

    /**
     * Binds the inflated root to the data-binding class and exposes the view model to the layout
     * as BR.viewModel. It keeps both references because later code, such as the margin animation
     * and the click handlers, uses these fields rather than the base class.
     */
    override fun bindViewModel(root: View, viewModel: MobileLoginViewModel) {
        val binding = PermissionDialogBaseBinding.bind(root)
        binding.setVariable(BR.viewModel, viewModel)
        this.mViewModel = viewModel
        this.viewBinding = binding
    }

    override fun getViewModelClass() = MobileLoginViewModel::class.java

    /**
     * phone and code hold the trimmed input text. The watchers (through isInputValid), the verify
     * handler and the send-code handler all overwrite them, so each reader sees whatever the most
     * recent of these wrote.
     */
    private var phone = ""
    private var code = ""
    /**
     * Read from the "Source" argument in onViewCreated. It is passed unchanged into every logging
     * call, every LoginResultEvent and PasswordLoginFragment.
     */
    private var source: String? = ""
    private var loginType: ShanYanType? = null
    /**
     * Stays false until onViewCreated runs the package check, so it also decides whether the
     * password-login button is shown.
     */
    private var lantaroInstalled = false

    lateinit var viewBinding: PermissionDialogBaseBinding

    /**
     * Each getter below runs findViewById on every access and returns null once the view is gone,
     * which is why every use goes through a safe call.
     */
    private val protocolTextView: NotifyProtocolTextView?
        get() = view?.findViewById(ViewIds.protocolText)

    private val phoneInput: EditText?
        get() = view?.findViewById(ViewIds.phoneInput)

    private val codeInput: EditText?
        get() = view?.findViewById(ViewIds.codeInput)

    private val countDownView: CountDownView?
        get() = view?.findViewById(ViewIds.countDown)

    private val verifyButton: CustomWithStatusTextView?
        get() = view?.findViewById(ViewIds.verifyButton)

    private val tipTextView: TextView?
        get() = view?.findViewById(ViewIds.phoneTip)

    private val backButton: ImageView?
        get() = view?.findViewById(ViewIds.backButton)

    private val otherLoginLayout: LinearLayout?
        get() = view?.findViewById(ViewIds.otherLoginLayout)

    private val loginIcon: ImageView?
        get() = view?.findViewById(ViewIds.loginIcon)

    private val loginTitle: TextView?
        get() = view?.findViewById(ViewIds.loginTitle)

    private val pwdLoginButton: EnhanceTextView?
        get() = view?.findViewById(ViewIds.pwdLoginButton)

    private val skipButton: EnhanceTextView?
        get() = view?.findViewById(ViewIds.skipButton)

    private val rootLayout: ConstraintLayout?
        get() = view?.findViewById(ViewIds.rootLayout)

    lateinit var mViewModel: MobileLoginViewModel
    /**
     * Once set by the first keyboard appearance it is never cleared, so the header collapse runs
     * at most once for this fragment instance.
     */
    private var keyboardShown = false
    /**
     * Records which header variant is showing; it is forwarded to PasswordLoginFragment so that
     * screen knows the same thing.
     */
    private var otherMobileLogin = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createFragment stores only "Source", so for fragments made by that factory the "Type"
        // lookup gives null and the first header branch below cannot match.
        source = arguments?.getString("Source")
        loginType = arguments?.getParcelable("Type")

        protocolTextView?.let {
            it.setHighlightColor(
                resources.getColor(
                    ColorRes.protocolHighlight
                )
            )
            it.bindAgreementText(
                it,
                ColorRes.protocolNormal,
                ColorRes.protocolLink,
                resources.getDimensionPixelOffset(DimenIds.protocolTextSize)
            )
        }

        phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The send control is enabled as soon as the raw text passes Validators.isPhone, and
            // focus then moves on to the code box.
            override fun afterTextChanged(s: Editable?) {
                if (Validators.isPhone(s.toString())) {
                    codeInput?.requestFocus()
                    countDownView?.enableSend()
                } else {
                    countDownView?.disableSend()
                }
                // isInputValid runs before the tip check because it refreshes the phone field that
                // the check reads; without it the tip would reflect the previous phone value.
                verifyButton?.setStatus(isInputValid())

                val valid = Validators.isPhone(phone)
                if (!valid) {
                    tipTextView?.visibility = View.VISIBLE
                } else {
                    tipTextView?.visibility = View.INVISIBLE
                }
            }
        })

        codeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the verify button depends on the code text, so this watcher recomputes nothing
            // else.
            override fun afterTextChanged(s: Editable?) {
                verifyButton?.setStatus(isInputValid())
            }
        })

        verifyButton?.onSingleClick {
            OnboardingLogger.logMobileSignUpClick(
                "VerificationCode",
                source,
                lantaroInstalled
            )
            phone = phoneInput?.text?.toString()?.trim() ?: ""
            code = codeInput?.text?.toString()?.trim() ?: ""

            // Any code whose trimmed length is not exactly 4 is dropped silently, with no request
            // and no message; for example "123" does nothing and "1234" is sent.
            if (code.length == 4) {
                mViewModel.loginWithPassword(
                    "mobilecode",
                    phone,
                    code,
                    {
                        Logger.warn(
                            "HasAccountFragment",
                            "login by mobile code success:%s",
                            AccountCenter.instance.userInfo?._id
                        )
                        LoadingHelper.getInstance().dismiss()
                        // The activity is finished 2000 ms after success, posted through the
                        // verify button's handler; the keyboard hiding and the success event below
                        // run straight away.
                        verifyButton?.postDelayed(
                            {
                                activity?.finish()
                            },
                            2000
                        )
                        phoneInput?.let {
                            KeyboardUtils.hideSoftInput(it)
                        }
                        codeInput?.let {
                            KeyboardUtils.hideSoftInput(it)
                        }
                        // it here is the success callback's argument, carried as the fifth event
                        // field; on failure that slot is null and the error goes in the sixth.
                        RxBus.getDefault().post(
                            LoginResultEvent(true, source, "Mobile", "False", it, null)
                        )
                    },
                    {
                        Logger.info("HasAccountFragment", "login by mobile code fail")
                        RxBus.getDefault().post(
                            LoginResultEvent(false, source, "Mobile", "False", null, it)
                        )
                    }
                )
            }
        }
        // The button starts disabled until the watchers find a valid phone and a 4-character code.
        verifyButton?.setStatus(false)

        countDownView?.onSingleClick {
            OnboardingLogger.logMobileSignUpGetCodeClick(
                source,
                lantaroInstalled
            )
            // The SMS request uses the phone text captured at click time, not the value from the
            // last watcher run.
            phone = phoneInput?.text?.toString()?.trim() ?: ""
            codeInput?.requestFocus()
            sendCode("text")
        }
        countDownView?.setClickable(false)

        backButton?.setOnClickListener {
            onBackClick(it)
        }

        otherLoginLayout?.setOnClickListener {
            onBackArrowClick(it)
        }

        // Header variant by source: "OtherMobile" with LOGIN_FROM_JLGL and plain "OtherMobile"
        // both show the other-login row and hide the icon, differing only in the title text. Any
        // other source, null included, hides the row and keeps the icon.
        if (source == "OtherMobile" && loginType == ShanYanType.LOGIN_FROM_JLGL) {
            otherMobileLogin = true
            otherLoginLayout?.visibility = View.VISIBLE
            loginIcon?.visibility = View.GONE
            loginTitle?.let {
                it.text = "示例账号一键登录"
            }
        } else if (source == "OtherMobile") {
            otherMobileLogin = true
            otherLoginLayout?.visibility = View.VISIBLE
            loginIcon?.visibility = View.GONE
            loginTitle?.let {
                it.text = "一键登录"
            }
        } else {
            otherMobileLogin = false
            otherLoginLayout?.visibility = View.GONE
            loginIcon?.visibility = View.VISIBLE
        }

        pwdLoginButton?.run {
            setOnClickListener {
                onPwdLoginClick(it)
            }
        }
        skipButton?.run {
            visibility = View.VISIBLE
            setOnClickListener {
                onSkipClick(it)
            }
        }
        // Click handlers read lantaroInstalled when they run, not when they were registered, so they
        // see this value.
        lantaroInstalled =
            AppText.isPackageInstalled(AppContext.context, "com.alvetro.lantaro")
        // Password login is offered only when the package check above succeeds.
        pwdLoginButton?.visibility = if (lantaroInstalled) View.VISIBLE else View.GONE
        OnboardingLogger.logMobileSignUpView("VerificationCode", source, lantaroInstalled)

        // This is registered on the activity and released in onDestroyView through the activity
        // window. Each height change is forwarded, but only the first positive height has any
        // effect.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height: Int ->
            onKeyboardChanged(height)
        }
        // When the params are ConstraintLayout ones and DeviceUtils.isTablet() holds, the root is pushed down by
        // 260 dp.
        if ((rootLayout?.layoutParams is ConstraintLayout.LayoutParams) && DeviceUtils.isTablet()) {
            val params: ConstraintLayout.LayoutParams = rootLayout?.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = DimenUtil.dpToPx(260)
            rootLayout?.layoutParams = params
        }
    }

    override fun initData() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; only true values
        // lead to a toast.
        mViewModel.agreementMissing.observe(viewLifecycleOwner, Observer { agreementMissing ->
            showAgreementTip(agreementMissing)
        })
    }

    /**
     * Besides returning validity, this rewrites the phone and code fields as a side effect. Both
     * conditions must hold: a phone that Validators.isPhone accepts and a code of exactly 4
     * characters after trimming.
     */
    private fun isInputValid(): Boolean {
        phone = phoneInput?.text.toString().trim()
        code = codeInput?.text.toString().trim()
        return Validators.isPhone(phone) && code.length == 4
    }

    private fun showAgreementTip(show: Boolean) {
        if (show) {
            ToastUtils.showToast("请勾选相关协议")
        }
    }

    // Collapses the header the first time the soft keyboard appears.
    private fun onKeyboardChanged(height: Int) {
        // A height of 0 means the keyboard is hidden, so only an opening with keyboardShown still
        // false starts the animation.
        if (height > 0 && !keyboardShown) {
            keyboardShown = true
            animateMarginToZero()
        }
    }

    /**
     * Both handlers only forward to the activity's back handling; the view argument is unused.
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onBackArrowClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onPwdLoginClick(view: View) {
        phoneInput?.let {
            KeyboardUtils.hideSoftInput(it)
        }

        // The password screen is added on top in the child fragment manager rather than replacing
        // this one. The same two animations serve as the enter, exit, pop-enter and pop-exit
        // animations, and the back-stack entry lets a back press pop it off again.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            AttrIds.enterAnim,
            AttrIds.exitAnim,
            AttrIds.enterAnim,
            AttrIds.exitAnim
        )
        fragmentTransaction.add(
            ViewIds.fragmentContainer,
            PasswordLoginFragment.newInstance(source, otherMobileLogin, lantaroInstalled),
            "LoginPwdFragment"
        )
        fragmentTransaction.addToBackStack("LoginPwdFragment")
        fragmentTransaction.commit()
    }

    /**
     * Logs the skip, hides the keyboard, announces SkipLoginEvent on RxBus and sets
     * AccountCenterProxy.loggingOut before any host-specific handling.
     */
    private fun onSkipClick(view: View) {
        GuaReadingLogger.instance.logEventByProto {
            mobileSignUpViewSkipClickBuilder.setOverLimited(boolToString(false))
        }

        activity?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        RxBus.getDefault().post(SkipLoginEvent())
        AccountCenterProxy.loggingOut = true
        // The back press and LoadingHelper.getInstance().dismiss() run only when the host is OtherWaysLoginActivity.
        if (activity is OtherWaysLoginActivity) {
            activity?.onBackPressed()
            LoadingHelper.getInstance().dismiss()
        }
    }

    /**
     * On success the countdown starts; on error the failure is only logged, so the user gets no
     * feedback and the countdown does not start.
     */
    private fun sendCode(type: String) {
        mViewModel.requestSms(
            mobile = phone,
            typ = type,
            success = {
                countDownView?.startCountDown()
            },
            error = {
                Logger.info("HasAccountFragment", it.toString())
            }
        )
    }

    private fun animateMarginToZero() {
        // The cast assumes contentLayout sits in a ConstraintLayout and throws if it does not. The
        // animation starts from the current top margin, whatever its value.
        val currentMargin = (viewBinding.contentLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin

        // For example, a starting margin of 300 px makes the animator emit values falling from 300
        // to 0, and each one is applied by applyAnimatedMargin.
        val valueAnimator = ValueAnimator.ofInt(currentMargin, 0)
        valueAnimator.addUpdateListener { animator ->
            applyAnimatedMargin(animator)
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // At the start the close button is shown and the button row is hidden, so the swap
            // happens before the content moves.
            override fun onAnimationStart(animation: Animator) {
                viewBinding.closeButton.visibility = View.VISIBLE
                viewBinding.buttonRow.visibility = View.GONE
            }
        })
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Both listeners get the same callbacks; this one flattens the arc only at the end,
            // after the margin has reached 0.
            override fun onAnimationEnd(animation: Animator) {
                viewBinding.arcView.setArcHeight(0)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        valueAnimator.start()
    }

    private fun applyAnimatedMargin(animator: ValueAnimator) {
        val margin = animator.animatedValue as Int
        val params = viewBinding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = margin
        // Assigning the layout params back is what makes the view lay out again with the new
        // margin; changing the field alone would not move it.
        viewBinding.contentLayout.layoutParams = params
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // The keyboard listener is removed before super tears the view down, so it cannot call
        // onKeyboardChanged after the view is gone.
        activity?.window?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it)
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Puts only the source into the arguments; the "Type" argument that onViewCreated reads is
         * not set here.
         */
        fun createFragment(source: String?): Fragment {
            val fragment = MobileCodeLoginFragment()
            val bundle = Bundle()
            bundle.putString("Source", source)
            fragment.arguments = bundle
            return fragment
        }
    }
}
