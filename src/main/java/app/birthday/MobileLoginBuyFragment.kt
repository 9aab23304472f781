/*
 * Runs a phone-and-SMS-code login screen opened from a purchase flow, then routes the user on once
 * the phone is bound. The view model arrives through bindViewModel and is used by every listener
 * set up in onViewCreated, so that method must run first. Each edit to either input reruns
 * validateInputs, which refreshes the shared phone and code fields and switches the submit button.
 * The countdown button asks for a code, and the submit button sends phone and code to bindPhone.
 * Its result picks the next route.
 */
package app.birthday

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.KeyboardUtils

import com.alvetro.library.common.widget.CustomWithStatusTextView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseViewModelFragment
import com.alvetro.library.onboarding.BR
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.DimenIds
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.R
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.widget.CountDownView
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView

import app.analytics2.GuaReadingLogger
import app.analytics2.logEventByProto
import app.log.Logger
import app.onboarding.binding.OnboardingFragmentBinding
import app.onboarding.binding.OnboardingLoginBinding
import app.onboarding.login.bindAgreementText
import app.util6.ToastUtils
import app.util6.Validators
import account.AccountCenter
import onboarding.viewmodel.MobileLoginViewModel
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.clickWithDebounce

/**
 * Every view field is nullable and is reached through safe calls, so any listener that fires after
 * onDestroyView does nothing.
 */
class MobileLoginBuyFragment : BaseViewModelFragment<OnboardingLoginBinding, MobileLoginViewModel>() {

    companion object {
        fun newInstance(): Fragment {
            return MobileLoginBuyFragment()
        }
    }

    private var titleView: EnhanceTextView? = null
    private var oneTapView: EnhanceTextView? = null
    private var backButton: ImageView? = null
    private var protocolText: NotifyProtocolTextView? = null
    private var phoneInput: EditText? = null
    private var codeInput: EditText? = null
    private var countDownView: CountDownView? = null
    private var submitButton: CustomWithStatusTextView? = null
    private var phoneHint: TextView? = null

    /**
     * This is lateinit and is set only in bindViewModel, so initData and the listeners in
     * onViewCreated throw if they run before it.
     */
    lateinit var mViewModel: MobileLoginViewModel
    /**
     * The phone and code fields are shared state that validateInputs and both click handlers
     * overwrite with trimmed input; requestVerifyCode reads phone as it stood when last written.
     */
    private var phone = ""
    private var code = ""

    /**
     * This starts as an empty string, not null. With no arguments bundle it stays empty, so the
     * when below matches no branch and the layout keeps its defaults.
     */
    private var source: String? = ""

    override fun getLayoutId(): Int {
        return LayoutRes.fragmentMobileLoginBuy
    }

    override fun getViewModelClass(): Class<MobileLoginViewModel> {
        return MobileLoginViewModel::class.java
    }

    override fun bindViewModel(container: View, viewModel: MobileLoginViewModel) {
        // Binding the view model to the layout's viewModel variable lets layout expressions reach
        // it. The fragment also keeps its own reference.
        OnboardingFragmentBinding.bind(container).setVariable(
            BR.viewModel,
            viewModel
        )
        mViewModel = viewModel
    }

    override fun initData() {
        // Observing with the fragment as owner ties the toast to this fragment's lifecycle.
        mViewModel.agreementMissing.observe(this) {
            onAgreementMissing(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(ViewIds.title)
        oneTapView = view.findViewById(ViewIds.oneTap)
        backButton = view.findViewById(ViewIds.back)
        protocolText = view.findViewById(ViewIds.protocol)
        phoneInput = view.findViewById(ViewIds.phoneInput)
        codeInput = view.findViewById(ViewIds.codeInput)
        countDownView = view.findViewById(ViewIds.countDown)
        submitButton = view.findViewById(ViewIds.submit)
        phoneHint = view.findViewById(ViewIds.phoneHint)
        // An arguments bundle that lacks "Source" gives null here, and the next statement then
        // throws. An empty bundle therefore fails, while no bundle at all does not.
        arguments?.let {
            source = it.getString("Source")
        }
        // The two known sources set the title and choose between the one-tap view and the back
        // button. Any other non-null value changes nothing.
        when (source ?: throw IllegalArgumentException("please set source")) {
            "shanyan_fail" -> {

                titleView?.text = "购买成功！"
                oneTapView?.visibility = View.VISIBLE
                backButton?.visibility = View.GONE
            }

            "shanyan_change" -> {
                titleView?.text = "手机验证码登录"
                oneTapView?.visibility = View.GONE
                backButton?.visibility = View.VISIBLE
            }
        }

        // The agreement box is the only way to the view model's agreement, which bindPhone needs.
        view.findViewById<CompoundButton>(R.id.agreeCheckBox).setOnCheckedChangeListener(mViewModel::onAgreementChecked)
        protocolText?.let {
            it.highlightColor = resources.getColor(ColorRes.protocolHighlight)
            it.bindAgreementText(
                it,
                ColorRes.protocolText,
                ColorRes.protocolLink,
                resources.getDimensionPixelOffset(DimenIds.protocolTextSize)
            )
        }

        phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(text: Editable?) {
                // A valid phone moves focus to the code box and enables the countdown button,
                // which can then request a code. An invalid phone disables it again.
                if (Validators.isPhone(text.toString())){
                    codeInput?.requestFocus()
                    countDownView?.enable()
                } else {
                    countDownView?.disable()
                }
                // validateInputs runs before the hint check because it rewrites phone from the
                // input. For example, typing one more digit to complete a valid number refreshes
                // phone first, so the hint hides on that same keystroke.
                submitButton?.setStatus(validateInputs())
                val phoneCheck = Validators.isPhone(phone)
                if (!phoneCheck) {
                    phoneHint?.visibility = View.VISIBLE
                } else if (phoneCheck) {
                    phoneHint?.visibility = View.INVISIBLE
                }
            }
        })
        codeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(text: Editable?) {
                submitButton?.setStatus(validateInputs())
            }
        })
        // Clicks are debounced so that repeated taps don't send duplicate bind requests. Input is
        // re-read and trimmed at click time rather than taken from the last validation.
        submitButton?.clickWithDebounce {
            phone = phoneInput?.text?.trim()?.toString() ?: ""
            code = codeInput?.text?.trim()?.toString() ?: ""
            KeyboardUtils.hideSoftInput(activity ?: throw NullPointerException("null cannot be cast to non-null type android.app.Activity"))
            // Only a four-digit code goes ahead. Any other length hides the keyboard and does
            // nothing else, though the button's status already reflects the same check.
            if (code.length == 4) {
                GuaReadingLogger.logEventByProto {
                    afterPurchaseBindingLoginClickBuilder.oneStepLogin =
                        java.lang.Boolean.parseBoolean("true")
                }
                mViewModel.bindPhone(phone, code, {
                    val uid = AccountCenter.instance.userInfo?._id
                    Logger.debug(
                        "MobileLoginBuyFragment",
                        "login by mobile code success:%s",
                        uid
                    )
                    // A non-empty order id from the bind result sends the user to address
                    // confirmation as a guest purchase. A null or empty id goes to the home screen
                    // with the VIP toast flag.
                    val needAddressOid = it.data?.needAddressOid
                    if (!needAddressOid.isNullOrEmpty()) {
                        ARouter.getInstance()
                            .build("/ggr_order/confirmAddress")
                            .withString("order_id", needAddressOid)
                            .withBoolean("is_guest_purchase", true)
                            .navigation()
                    } else {
                        ARouter.getInstance()
                            .build("/ggr_home/bookhome")
                            .withBoolean("need_show_vip_status_toast", true)
                            .navigation()
                    }
                },
                    {
                        Logger.info(
                            "MobileLoginBuyFragment",
                            "login by mobile code fail"
                        )
                    })
            }
        }
        // The submit button starts off, and it changes only when one of the two text watchers
        // reruns validateInputs.
        submitButton?.setStatus(false)

        // Focus moves to the code box before the request is sent, and phone is captured here
        // because requestVerifyCode reads the field, not the input.
        countDownView?.clickWithDebounce {
            GuaReadingLogger.logEventByProto {
                afterPurchaseBindingLoginClickOrBuilder
            }
            phone = phoneInput?.text?.trim()?.toString() ?: ""
            codeInput?.requestFocus()
            requestVerifyCode("text")
        }
        // The countdown button starts out not clickable. Only the enable and disable calls in the
        // phone watcher change its state afterwards.
        countDownView?.isClickable = false

        backButton?.setOnClickListener {
            goBack(it)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * View references are dropped before super so that the fragment does not hold onto the
     * destroyed view hierarchy.
     */
    override fun onDestroyView() {
        titleView = null
        oneTapView = null
        backButton = null
        protocolText = null
        phoneInput = null
        codeInput = null
        countDownView = null
        submitButton = null
        phoneHint = null
        super.onDestroyView()
    }

    private fun goBack(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The countdown starts only on success, so a failed request leaves the button usable for
     * another try and is only logged.
     */
    private fun requestVerifyCode(type: String) {
        mViewModel.requestSmsVoice(
            phone,
            type,
            {
                countDownView?.startCountDown()
            },
            {
                Logger.info(
                    "MobileLoginBuyFragment",
                    it.toString()
                )
            }
        )
    }


    /**
     * Trimming is applied to both inputs here and to the stored fields. For example, phone valid
     * and code " 1234 " gives "1234" and true, while code "123" gives false.
     */
    private fun validateInputs(): Boolean {
        phone = this.phoneInput?.text?.toString()?.trim() ?: ""
        code = this.codeInput?.text?.toString()?.trim() ?: ""
        return Validators.isPhone(phone) && code.length == 4
    }

    /**
     * The observed value can be false, so the toast shows only when the view model reports true.
     */
    private fun onAgreementMissing(agreementMissing: Boolean) {
        if (agreementMissing) {
            ToastUtils.showToast("请勾选相关协议")
        }
    }
}
