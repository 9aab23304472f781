/*
 * Shows a screen where the user enters a phone number and a 4-digit SMS code and binds that phone
 * to the account through MobileLoginViewModel. onAttach reads the "type" and "source" arguments
 * before the layout is picked, which sets the orientation and login type. onViewCreated wires the
 * views. The phone watcher turns the send button on and off, a send click requests the SMS, and a
 * successful request starts a 60-second countdown. Typing the fourth code character starts the
 * binding, and on success the fragment posts close or result events that depend on the login type.
 */
package app.birthday

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics2.GuaReadingLogger
import app.analytics2.logEventByProto
import event.CloseAllEvent
import event.CloseBindEvent
import event.CloseLoginDialogEvent
import event.CloseLoginEvent
import event.BindPhoneResultEvent
import app.log.Logger
import app.onboarding.binding.AgreementAltBaseBinding
import app.onboarding.binding.AgreementBaseBinding
import app.onboarding.login.bindClearHintOnFocus
import app.onboarding.login.KeyboardHelper
import app.onboarding.login.bindAgreementText
import com.blankj.utilcode.util.KeyboardUtils
import app.util6.ToastUtils
import app.util6.Validators
import account.AccountCenter
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseViewModelFragment
import com.alvetro.library.onboarding.BR
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.DimenIds
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.MobileLoginType
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.activity.BindPhoneActivity
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView
import com.kingja.rxbus2.RxBus
import java.util.concurrent.TimeUnit
import onboarding.viewmodel.MobileLoginViewModel
import unnamed.clicks

/**
 * 绑定手机号
 */
class BindPhoneFragment : BaseViewModelFragment<AgreementBaseBinding, MobileLoginViewModel>() {
    /**
     * Each view getter looks up its view by id on every access, using the current root view.
     * Before the view exists or after it is destroyed the getter returns null, so every use goes
     * through a safe call.
     */
    private val tipText: TextView?
        get() = view?.findViewById(ViewIds.tip)

    private val titleText: EnhanceTextView?
        get() = view?.findViewById(ViewIds.title)

    private val protocolText: NotifyProtocolTextView?
        get() = view?.findViewById(ViewIds.protocol)

    private val clearPhoneView: ImageView?
        get() = view?.findViewById(ViewIds.clearPhone)

    private val phoneInput: EditText?
        get() = view?.findViewById(ViewIds.phoneInput)

    private val closeView: ImageView?
        get() = view?.findViewById(ViewIds.close)

    private val hintText: TextView?
        get() = view?.findViewById(ViewIds.phoneHint)

    private val codeInput: EditText?
        get() = view?.findViewById(ViewIds.codeInput)

    private val scrollLayout: RelativeLayout?
        get() = view?.findViewById(ViewIds.scrollLayout)

    private val sendCodeButton: EnhanceTextView?
        get() = view?.findViewById(ViewIds.sendCode)

    /**
     * Assigned in bindViewModel. Reading it earlier, for example in initData or requestVerifyCode,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: MobileLoginViewModel

    private var showTip = false

    /**
     * Written only in onAttach. Fragments attach before they inflate their view, so getLayoutId
     * and bindViewModel already see the final value.
     */
    private var isLandscapeMode = false
    val isLandscape: Boolean get() = isLandscapeMode

    /**
     * Stays null when the "source" argument is absent, and in that case the result handling in
     * loginByMobileCode posts nothing.
     */
    var loginType: MobileLoginType? = null
        private set

    /**
     * Written by the phone watcher, the send click and isFormValid. loginByMobileCode is reached
     * only after isFormValid has assigned both strings.
     */
    private lateinit var mPhoneStr: String

    private lateinit var mCodeStr: String

    /**
     * True from the first countdown tick until completion. While it is true, the phone watcher
     * leaves the send button alone, so editing the number cannot re-enable it mid-countdown.
     */
    private var isCountingDown = false
    private var countdownDisposable: io.reactivex.disposables.Disposable? = null

    override fun getLayoutId(): Int {
        return if (isLandscape) {
            LayoutRes.bindPhoneLandscape
        } else {
            LayoutRes.bindPhone
        }
    }

    override fun getViewModelClass(): Class<MobileLoginViewModel> {
        return MobileLoginViewModel::class.java
    }

    override fun initData() {
        mViewModel.agreementMissing.observe(this) {
            if (it) {
                ToastUtils.showToast("请勾选相关协议")
            }
        }
    }

    /**
     * The landscape layout uses a different binding class and variable name, so the branch must
     * match the layout chosen in getLayoutId.
     */
    override fun bindViewModel(root: View, viewModel: MobileLoginViewModel) {
        if (isLandscape) {
            AgreementAltBaseBinding.bind(root).setVariable(BR.landscapeViewModel, viewModel)
        } else {
            AgreementBaseBinding.bind(root).setVariable(BR.viewModel, viewModel)
        }
        this.mViewModel = viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The value is compared case-insensitively, so "LANDSCAPE" also selects landscape. Any
        // other value, or a missing one, keeps portrait.
        val type = arguments?.get("type")
        if (type != null) {
            if ("landscape".equals(type.toString(), true)) {
                isLandscapeMode = true
            }
        }
        val source = arguments?.get("source")
        if (source != null) {
            // The cast assumes the parcelable under "source" is a MobileLoginType; any other type
            // throws ClassCastException.
            loginType = source as MobileLoginType
        }

        if (!isLandscape) {
            adjustWindowHeight()
        }
    }

    override fun onDestroyView() {
        // Disposing stops ticks that would otherwise write to sendCodeButton after the view is
        // gone.
        countdownDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showTip) {
            tipText?.visibility = View.VISIBLE
        } else {
            tipText?.visibility = View.GONE
        }

        if (loginType == MobileLoginType.H5Login) {
            // H5 login shows the caller's title, falling back to the default one
            titleText?.text = if (loginType?.title.isNullOrBlank()) "手机号登录" else loginType?.title
        } else if (isLandscape) {
            titleText?.text = "绑定保留宝贝的阅读记录"
        }

        protocolText?.let {
            it.setHighlightColor(resources.getColor(ColorRes.protocolHighlight))
            it.bindAgreementText(
                    it,
                    ColorRes.protocolText,
                    ColorRes.protocolLink,
                    resources.getDimensionPixelOffset(DimenIds.protocolOffset)
            )
        }

        clearPhoneView?.clicks {
            phoneInput?.setText("")
        }

        // Posts CloseLoginEvent before closing the page. The cast requires the host activity to be
        // BindPhoneActivity.
        closeView?.clicks {
            RxBus.getDefault().post(CloseLoginEvent())
            (activity as BindPhoneActivity).closePage()
        }

        phoneInput?.let { it.bindClearHintOnFocus() }

        phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reads the untrimmed field text. The hint uses INVISIBLE rather than GONE, so the
            // layout keeps its space whether or not the number is valid.
            override fun afterTextChanged(s: Editable?) {
                mPhoneStr = phoneInput?.text?.toString() ?: ""
                if (mPhoneStr.isBlank()) {
                    clearPhoneView?.visibility = View.GONE
                } else {
                    clearPhoneView?.visibility = View.VISIBLE
                }

                if (Validators.isPhone(mPhoneStr)) {
                    hintText?.visibility = View.INVISIBLE
                } else {
                    hintText?.visibility = View.VISIBLE
                }
                if (isCountingDown) return
                // When a valid number is entered, focus moves to the code field so the user can
                // continue typing.
                if (Validators.isPhone(mPhoneStr)) {
                    codeInput?.requestFocus()
                    enableSendButton()
                } else {
                    disableSendButton()
                }
            }
        })

        KeyboardHelper.observe(activity, object : KeyboardHelper.Listener {
            override fun onKeyboardShown(height: Int) {
                if (!isLandscape) {
                    // Scrolls the layout by the keyboard height minus an offset. For example, a
                    // height of 800 px with an offset of 200 px gives scrollY 600.
                    scrollLayout?.scrollY = height - activity?.resources?.getDimension(DimenIds.keyboardOffset)!!.toInt()
                }

            }

            override fun onKeyboardHidden(height: Int) {
                scrollLayout?.scrollY = 0
            }
        })

        codeInput?.let {
            it.bindClearHintOnFocus()
        }

        codeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Fires only when the raw text reaches exactly 4 characters. isFormValid then
            // re-checks the trimmed text, so " 123" (length 4, trimmed length 3) does not start
            // binding.
            override fun afterTextChanged(s: Editable?) {
                mCodeStr = s.toString()
                if (s != null && s.length == 4) {
                    hideKeyboard()
                    if (!isFormValid()) {
                        return
                    }
                    GuaReadingLogger.logEventByProto {
                        // Uses loginType.source, falling back to the enum name, and then to an
                        // empty string when loginType is null.
                        mobileBindingLoginClickBuilder.source = loginType?.source ?: loginType?.name ?: ""
                        mobileBindingLoginClickBuilder.oneStepLogin = "false".toBoolean()
                    }
                    loginByMobileCode()
                }
            }
        })

        sendCodeButton?.clicks {
            // The number is trimmed here, unlike in the phone watcher. An invalid number shows a
            // toast, and no log or request follows.
            mPhoneStr = phoneInput?.text?.toString()?.trim() ?: ""
            if (!Validators.isPhone(mPhoneStr)) {
                ToastUtils.showToast("请输入正确格式的手机号")
                return@clicks
            }
            codeInput?.requestFocus()
            GuaReadingLogger.logEventByProto {
                mobileBindingVerificationCodeBuilder.source = loginType?.source ?: loginType?.name ?: ""
            }
            requestVerifyCode("text")
        }
        // The button starts unclickable until the phone watcher sees a valid number. Only
        // clickability is set here, not the color.
        sendCodeButton?.isClickable = false

        // A tap on the background hides the keyboard for both inputs.
        view.setOnClickListener {
            hideKeyboard()
        }
    }

    /**
     * Refreshes both cached strings from trimmed input before checking them, so the later bind
     * uses the same values that were validated.
     */
    private fun isFormValid(): Boolean {
        mPhoneStr = phoneInput?.text?.toString()?.trim() ?: ""
        mCodeStr = codeInput?.text?.toString()?.trim() ?: ""
        return Validators.isPhone(mPhoneStr) && mCodeStr.length == 4
    }

    /**
     * Places the window at the bottom with a height equal to the screen width. It returns early
     * when there is no activity window.
     */
    private fun adjustWindowHeight() {
        val window = activity?.window ?: return
        val params = window.attributes ?: return
        params.width = params.width
        params.height = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    /**
     * interval(0, 1s).take(61) emits 61 ticks at 0 to 60 seconds. Because sec is post-decremented,
     * the button shows 60 on the first tick and 0 on the last. On completion the label is restored
     * and the button re-enabled.
     */
    private fun startCountdown() {
        disableSendButton()
        var sec = 60

        countdownDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    isCountingDown = true
                    sendCodeButton?.text = (sec--).toString()
                }, {

                }, {
                    isCountingDown = false
                    sec = 60
                    sendCodeButton?.text = "获取验证码"
                    enableSendButton()
                })
    }

    /**
     * Color and clickability change together, so a grey button never accepts clicks.
     */
    private fun disableSendButton() {
        sendCodeButton?.setTextColor(resources.getColor(ColorRes.sendCodeDisabled))
        sendCodeButton?.isClickable = false
    }

    private fun enableSendButton() {
        sendCodeButton?.setTextColor(resources.getColor(ColorRes.sendCodeEnabled))
        sendCodeButton?.isClickable = true
    }

    private fun hideKeyboard() {
        phoneInput?.let { KeyboardUtils.hideSoftInput(it) }
        codeInput?.let { KeyboardUtils.hideSoftInput(it) }
    }

    /**
     * The type string is passed to requestSmsVoice unchanged; the send click always passes "text".
     */
    private fun requestVerifyCode(type: String) {
        // Without agreement, no SMS is requested. Setting agreementMissing to true triggers the
        // "请勾选相关协议" toast observed in initData.
        if (!mViewModel.isAgreed) {
            mViewModel.agreementMissing.value = true
            return
        }

        // The countdown starts only after the SMS request succeeds. A failure is only logged and
        // leaves the button enabled.
        mViewModel.requestSmsVoice(mPhoneStr, type, {
            startCountdown()
        }, {
            Logger.info("BindPhoneFragment", it.toString())
        })
    }

    /**
     * These checks are a second guard after isFormValid and stop the bind when either string is
     * empty.
     */
    private fun loginByMobileCode() {
        if (TextUtils.isEmpty(mPhoneStr)) {
            return
        }
        if (TextUtils.isEmpty(mCodeStr)) {
            return
        }

        // On success the page closes first, then events are posted by login type. RedeemCode posts
        // three events, ParentCenter types post two, and H5Login forwards the success value in
        // BindPhoneResultEvent. Other types post nothing.
        mViewModel.bindPhone(mPhoneStr, mCodeStr, {
            Logger.warn("BindPhoneFragment", "login by mobile code success:%s", AccountCenter.instance.userInfo?._id)
            (activity as BindPhoneActivity).closePage()
            when (loginType) {
                MobileLoginType.RedeemCode -> {
                    RxBus.getDefault().post(CloseAllEvent())
                    RxBus.getDefault().post(CloseBindEvent(false))
                    RxBus.getDefault().post(CloseLoginDialogEvent(false))
                }
                MobileLoginType.BabyAchievement -> {
                    RxBus.getDefault().post(CloseLoginDialogEvent())
                }
                MobileLoginType.ParentCenter, MobileLoginType.ParentCenterAuto -> {
                    RxBus.getDefault().post(CloseBindEvent())
                    RxBus.getDefault().post(CloseLoginDialogEvent(false))
                }
                MobileLoginType.H5Login -> {
                    RxBus.getDefault().post(BindPhoneResultEvent(true, it))
                }
                else -> {}
            }
        }) {
            Logger.info("BindPhoneFragment", "login by mobile code fail")
            // On failure only H5Login callers receive a result, a BindPhoneResultEvent with false.
            // Other types get only the log line.
            when (loginType) {
                MobileLoginType.H5Login -> {
                    RxBus.getDefault().post(BindPhoneResultEvent(false))
                }
                else -> {}
            }
        }
    }


    companion object {
        /**
         * The bundle keys match the ones onAttach reads. Passing "landscape" as type selects the
         * landscape layout, and source becomes loginType.
         */
        fun newInstance(type: String, source: MobileLoginType): Fragment {
            val fragment = BindPhoneFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putParcelable("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }
}
