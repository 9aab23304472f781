/*
 * Drives the welcome step of login. After the view is created, it reads the required login type
 * from the arguments and chooses between channel login and one-step login. A successful channel
 * fetch with a usable, non-guest user is published to an activity-scoped LiveDataViewModel and
 * reported to the host activity. Otherwise the fragment starts OneStepLoginManager and routes its
 * callbacks back to the host, which must implement the listener and callback interfaces. A result
 * for request code 10001 repeats the check.
 */
package app.birthday

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics2.GuaReadingLogger
import app.analytics2.logEventByProto
import app.log.Logger
import app.onboarding.binding.OnboardingLoadingBinding
import services.ServiceRegistry
import services.UserEvents
import com.airbnb.lottie.LottieAnimationView
import com.alvetro.channel.ChannelClientManager
import com.alvetro.library.coremodel.base.BaseViewModelFragment
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.LoginFailureCallback
import com.alvetro.library.onboarding.LoginPageListener
import com.alvetro.library.onboarding.LoginResultCallback
import com.alvetro.library.onboarding.LoginSourceCallback
import com.alvetro.library.onboarding.LoginSuccessCallback
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.mgr.OneStepLoginManager
import com.alvetro.library.onboarding.mgr.ShanYanType
import onboarding.viewmodel.CodeViewModel
import onboarding.viewmodel.LiveDataViewModel

class WelcomeFragment : BaseViewModelFragment<OnboardingLoadingBinding, CodeViewModel>() {

    private var animationView: LottieAnimationView? = null

    /**
     * Assigned in onViewCreated from the "ShanyanType" argument; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shanYanType: ShanYanType
    /**
     * Scoped to the activity, so the channel user stored here is visible to the activity and its
     * other fragments.
     */
    lateinit var userViewModel: LiveDataViewModel
    lateinit var serviceLocator: UserEvents

    lateinit var viewModel: CodeViewModel

    private fun initSyntheticViews(view: View) {
        animationView = view.findViewById(ViewIds.animationView)
    }

    private fun clearSyntheticViews() {
        animationView = null
    }

    override fun getLayoutId(): Int {
        return LayoutRes.welcome
    }

    companion object {
        fun newInstance(): Fragment {
            return WelcomeFragment()
        }
    }

    override fun getViewModelClass(): Class<CodeViewModel> {
        return CodeViewModel::class.java
    }

    override fun initData() {

    }

    /**
     * Setting the fragment as lifecycle owner lets LiveData bound in the layout update the views.
     */
    override fun bindViewModel(root: View, viewModel: CodeViewModel) {
        val binding = OnboardingLoadingBinding.bind(root)
        binding.setViewModel(viewModel)
        this.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun checkChannelLogin() {
        // After a purchase, the channel lookup is skipped and one-step login starts directly.
        if (shanYanType == ShanYanType.LOGIN_AFTER_BUY_SUCCESS) {
            startOneStepLogin()
            return
        }
        val result = ChannelClientManager.fetchUser(requireActivity())
        if (result == ChannelClientManager.Result.FETCH_SUCCESS) {
            val userInfo = ChannelClientManager.result

            // A fetched user with type "Guest" falls back to one-step login even with a token and
            // uid, because the comparison ignores case.
            if (TextUtils.isEmpty(userInfo.token) ||
                TextUtils.isEmpty(userInfo.uid) ||
                userInfo.type.equals("guest", true)
            ) {
                startOneStepLogin()
            } else {
                // The user goes into the shared LiveData before the host is told. The cast throws
                // ClassCastException if the activity is not a LoginPageListener.
                userViewModel.liveData.value = ChannelClientManager.result
                (activity as LoginPageListener).onChannelLoginSuccess()
            }
        } else if (result == ChannelClientManager.Result.FETCH_FAIL) {
            // Any other fetch result does nothing here.
            startOneStepLogin()
        }
    }

    private fun startOneStepLogin() {
        // Nothing starts unless the host is a LoginResultCallback.
        if (activity is LoginResultCallback) {
            // The first callback hands each result to handleLoginResult, with the activity cast to
            // its success, failure and source callbacks. The second reports "OneStepFail" as the
            // login source. The third logs a purchase-binding view event, but only for the
            // after-purchase type.
            OneStepLoginManager.instance.startLogin(shanYanType,
                { result ->
                    OneStepLoginManager.instance.handleLoginResult(
                        activity as LoginSuccessCallback?,
                        activity as LoginFailureCallback?,
                        activity as LoginSourceCallback?, result, shanYanType
                    )
                },
                {
                    (activity as LoginSourceCallback?)?.onLoginSource("OneStepFail", shanYanType)
                },
                {
                    if (shanYanType == ShanYanType.LOGIN_AFTER_BUY_SUCCESS) {
                        GuaReadingLogger.logEventByProto {
                            afterPurchaseBindingViewBuilder.setOneStepLogin("true".toBoolean())
                        }
                    }
                }
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == 10001) {
            checkChannelLogin()
        }
    }

    /**
     * Nested rather than inner, so it holds no fragment reference. It only logs start, end and
     * repeat, and ignores cancel.
     */
    class AnimationListener : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            Logger.warn("WelcomeFragment", "[onAnimationEnd]")
        }

        override fun onAnimationRepeat(animation: Animator) {
            Logger.warn("WelcomeFragment", "[onAnimationRepeat]")
        }

        override fun onAnimationStart(animation: Animator) {
            Logger.warn("WelcomeFragment", "[onAnimationStart]")
        }
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSyntheticViews(view)

        // The !! throws if no UserEvents service is registered. A missing "ShanyanType" argument
        // throws IllegalArgumentException.
        serviceLocator = ServiceRegistry.getServices()[UserEvents::class.java]!!
        userViewModel = ViewModelProvider(requireActivity()).get(LiveDataViewModel::class.java)
        shanYanType = arguments?.get("ShanyanType") as ShanYanType?
            ?: throw IllegalArgumentException("WelcomeFragment must set Type")

        animationView?.addAnimatorListener(AnimationListener())

        // Runs last because it reads shanYanType and userViewModel, which are assigned above.
        checkChannelLogin()
    }
}
