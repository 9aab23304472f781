/*
 * Shows a login card and hands login outcomes to the hosting splash activity. When the login view
 * model emits a non-null user, the fragment logs the click, stores the user's data in the global
 * view model and reports a one-step success. Each login-result emission logs the click, reports a
 * one-step failure and shows a toast for the error kind. The card content is made visible and slid
 * into place when the mask view's animation ends. The protocol text view reference is set after
 * the view is created and cleared when the view is destroyed.
 */
package app.birthday

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.net.ApiResult
import app.onboarding.binding.OnboardingCardBinding
import app.onboarding.login.bindAgreementText
import app.onboarding.login.bindPolicyText
import onboarding.viewmodel.LiveDataViewModel
import app.util6.DimenUtil
import app.util6.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.onboarding.BR
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.DimenIds
import com.alvetro.library.onboarding.IShowMobileLoginPage
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.activity.SplashActivity
import com.alvetro.library.onboarding.mgr.OnboardingLogger
import com.alvetro.library.onboarding.mgr.ShanYanType
import com.alvetro.library.onboarding.widget.NotifyProtocolTextView

internal class LoginFragment : BaseDataBindingFragment() {
    lateinit var loginViewModel: LoginViewModel
    /**
     * Supplies, through its liveData, the type and phone that each login log call reports; a null
     * or empty phone is logged as false.
     */
    lateinit var userViewModel: LiveDataViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout to loginViewModel and also exposes userViewModel under
        // BR.listViewModel, so both lateinit fields must already be set by initData.
        return DataBindingConfig(LayoutRes.fragmentLogin, loginViewModel)
            .addBindingParam(BR.listViewModel, userViewModel)
    }

    override fun getBindingVariable(): Int {
        return BR.presenter
    }

    override fun initView2() {
        loginViewModel.userInfo.observe(
            viewLifecycleOwner,
            Observer { user ->
                if (user != null) {
                    OnboardingLogger.logJlglLoginClick(
                        userViewModel.liveData.value?.type,
                        !TextUtils.isEmpty(userViewModel.liveData.value?.phone)
                    )
                    // Stores the user's data before calling the activity, so it is already set
                    // when onOneStepLoginSuccess runs; the cast throws ClassCastException if the
                    // host is not a SplashActivity.
                    globalViewModel.userInfo.value = user.data
                    ((getActivity()) as SplashActivity).onOneStepLoginSuccess(
                        "JLGLSuccess",
                        "NA",
                        "",
                        user,
                        null
                    )
                }
            })
        // The log call and the failure report run for each emission, before the when chooses a
        // toast.
        loginViewModel.loginResult.observe(viewLifecycleOwner, Observer { result ->
            OnboardingLogger.logJlglLoginClick(
                userViewModel.liveData.value?.type,
                !TextUtils.isEmpty(userViewModel.liveData.value?.phone)
            )
            ((getActivity()) as SplashActivity).onOneStepLoginFailed("JLGLFail", "NA", "", null, null)
            // ApiError shows its code and body, NetworkError and UnknowError show fixed text, and
            // any other result shows nothing.
            when (result) {
                is ApiResult.ApiError<*> -> Toast.makeText(
                    context,
                    "Error: ${result.code} ${result.body}",
                    Toast.LENGTH_SHORT
                ).show()
                is ApiResult.NetworkError -> Toast.makeText(
                    context,
                    "Error: network error",
                    Toast.LENGTH_SHORT
                ).show()
                is ApiResult.UnknowError -> Toast.makeText(
                    context,
                    "Error: unknow error",
                    Toast.LENGTH_SHORT
                ).show()
                else -> {}
            }
        })
        // Only a true value tells the host, cast to IShowMobileLoginPage, which login source was
        // chosen; false is ignored.
        loginViewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading) {
                (getActivity() as IShowMobileLoginPage).onLoginSourceSelected(
                    "OtherMobile",
                    ShanYanType.LOGIN_FROM_JLGL
                )
            }
        })
        // A true alert shows a fixed toast through ToastUtils; false does nothing.
        loginViewModel.agreementAlert.observe(viewLifecycleOwner, Observer { alert ->
            if (alert) {
                ToastUtils.showToast("请勾选相关协议")
            }
        })
    }

    /**
     * getDataBindingConfig, initView2 and onViewCreated all read these lateinit fields, so reading
     * them before this runs throws.
     */
    override fun initData() {
        loginViewModel = getFragmentViewModel(LoginViewModel::class.java)
        userViewModel = getActivityViewModel(LiveDataViewModel::class.java)
    }

    override fun onDestroyView() {
        // Drops the view reference before the base teardown, so the fragment keeps no view past
        // the view's lifetime.
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the protocolTextView block below, which is skipped when the lookup finds
        // nothing.
        initSyntheticViews(view)
        OnboardingLogger.logJlglLoginView(
            userViewModel.liveData.value?.type,
            !TextUtils.isEmpty(userViewModel.liveData.value?.phone)
        )
        val binding = viewDataBinding as OnboardingCardBinding
        binding.maskView.setMListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Slides the content container up from below once the mask animation is done.
            override fun onAnimationEnd(animation: Animator) {
                val contentContainer = (viewDataBinding as OnboardingCardBinding).rootLayout
                contentContainer.visibility = View.VISIBLE
                val reverse = ObjectAnimator.ofFloat(
                    contentContainer,
                    View.TRANSLATION_Y,
                    contentContainer.height.toFloat(),
                    0f
                )
                // Moves from one container height below its place to zero offset; for example, a
                // 600 px tall container starts 600 px down and reaches 0 after 200 ms.
                reverse.duration = 200
                reverse.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        val textView = (viewDataBinding as OnboardingCardBinding).protocolText
        // Sets the color the TextView uses for its selection highlight.
        textView.setHighlightColor(textView.resources.getColor(ColorRes.protocolHighlight))

        protocolTextView?.let {
            textView.bindPolicyText(it, ColorRes.protocolNormal, ColorRes.protocolLink, textView.getResources()
                    .getDimensionPixelOffset(DimenIds.protocolOffset)
            )
        }

        // Applies only on tablets and only when the arc view is laid out in a ConstraintLayout;
        // its top margin then becomes 260 dp converted to pixels.
        val params = binding.clipArcView.layoutParams
        if (params is ConstraintLayout.LayoutParams && DeviceUtils.isTablet()) {
            params.topMargin = DimenUtil.dpToPx(260)
            binding.clipArcView.setLayoutParams(params)
        }
    }

    /**
     * Non-null only between initSyntheticViews and clearSyntheticViews, and only if the layout
     * contains the view.
     */
    private var protocolTextView: NotifyProtocolTextView? = null


    private fun clearSyntheticViews() {
        protocolTextView = null
    }

    private fun initSyntheticViews(view: View) {
        protocolTextView = view.findViewById<NotifyProtocolTextView>(ViewIds.notifyProtocolText)
    }

    companion object
}
