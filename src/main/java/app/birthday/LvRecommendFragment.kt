/*
 * Runs the level recommendation screen: once the view is bound it plays a loading Lottie
 * animation, and when that ends it asks the shared BabyInfoViewModel to refresh the level icon.
 * The view model answers through levelIconEvent with an animation to play before the status and
 * plan text are shown, or through noLevelEvent to show them at once. levelLiveData supplies the
 * level used in the plan message, buttonEnabled toggles the tip, and a tap on the status view
 * confirms the level; goalEvent then swaps ReadingLevelFragment into the child container. All
 * state passes through the activity-scoped view model, which is obtained in onCreate before any
 * view callback uses it.
 */
package app.birthday

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util6.StringUtils
import com.airbnb.lottie.LottieAnimationView
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.common.widget.CustomWithStatusTextView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.OnboardingConstants
import com.alvetro.library.onboarding.ViewIds
import onboarding.viewmodel.BabyInfoViewModel

class LvRecommendFragment: BaseFragment() {
    private var tipView : TextView? = null
    private var statusView: CustomWithStatusTextView? = null
    private var loadingText: EnhanceTextView? = null
    private var planText: EnhanceTextView? = null
    private var animationView: LottieAnimationView? = null

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private lateinit var mViewModel: BabyInfoViewModel

    private fun clearViews() {
        tipView = null
        statusView = null
        loadingText = null
        planText = null
        animationView = null
    }

    private fun bindViews(view: View) {
        tipView = view.findViewById(ViewIds.tipView)
        statusView = view.findViewById(ViewIds.statusView)
        loadingText = view.findViewById(ViewIds.loadingText)
        planText = view.findViewById(ViewIds.planText)
        animationView = view.findViewById(ViewIds.animationView)

    }

    /**
     * Reached either when the icon animation ends or on noLevelEvent; INVISIBLE keeps the loading
     * text's space so the layout does not shift.
     */
    private fun showContent() {
        loadingText?.visibility = View.INVISIBLE
        statusView?.visibility = View.VISIBLE
        planText?.visibility = View.VISIBLE
        mViewModel.setLoading(false)
    }

    /**
     * Its end listener removes itself before refreshing the icon; if it stayed attached, the later
     * icon animation on the same view would end by calling refreshLevelIcon again.
     */
    private fun showLoading() {
        planText?.visibility = View.GONE
        loadingText?.visibility = View.VISIBLE
        animationView?.let { lottie ->
            lottie.setImageAssetsFolder("lv_recommend")
            lottie.setAnimation(OnboardingConstants.lvRecommendLoading)
            lottie.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    lottie.removeAllAnimatorListeners()
                    mViewModel.refreshLevelIcon()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            lottie.playAnimation()
        }
    }

    private fun showLevelText(text: String) {
        // Falls back to 0 when extractInt returns null; if it returns 3, the label is the fixed
        // prefix followed by "3".
        val level = "级别" + (StringUtils.extractInt(text) ?: 0)
        // The loading message is fixed text with its middle part in the highlight color; it is
        // rebuilt on each level update but does not use the level.
        loadingText?.let {
            SpanUtils.with(it)
                .append("正在从")
                .append("海量原版读物")
                .setForegroundColor(resources.getColor(ColorRes.highlight))
                .append("中为宝贝定制\n")
                .append("适合的读本...")
                .create()
        }
        // Each style call applies to the segment appended just before it: all three segments are
        // 20 dp, and only the level segment is highlighted and bold.
        planText?.let {
            SpanUtils.with(it)
                .append("宝贝的每周阅读规划已生成\n从 ")
                .setFontSize(20, true)
                .setForegroundColor(
                    resources.getColor(ColorRes.normalText)
                ).append(level)
                .setFontSize(20, true)
                .setForegroundColor(resources.getColor(ColorRes.highlight))
                .setStyle(SpanUtils.TEXT_STYLE_BOLD)
                .append(" 开始阅读")
                .setFontSize(20, true)
                .setForegroundColor(resources.getColor(ColorRes.normalText))
                .create()
        }
    }

    private fun playAnimation(animationRes: Int) {
        loadingText?.visibility = View.INVISIBLE
        // Clears the loading flag as the icon animation starts; showContent clears it again when
        // the animation ends.
        mViewModel.setLoading(false)
        animationView?.let { lottie ->
            lottie.setAnimation(animationRes)
            lottie.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Removing the listeners keeps them from piling up on a view that plays
                    // several animations.
                    lottie.removeAllAnimatorListeners()
                    showContent()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            lottie.playAnimation()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so animationView and the text views are already bound when
        // showLoading reads them.
        showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(requireActivity()).get(BabyInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(LayoutRes.fragmentLvRecommend, container, false)
    }

    override fun onDestroyView() {
        clearViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Observers use viewLifecycleOwner so they stop with the view and are added once each time
        // the view is created.
        mViewModel.buttonEnabled.observe(viewLifecycleOwner) {
            tipView?.visibility = if (it) View.VISIBLE else View.GONE
        }
        mViewModel.levelLiveData.observe(viewLifecycleOwner) {
            showLevelText(it)
        }
        mViewModel.levelIconEvent.observe(viewLifecycleOwner){
            // Acts only when take() returns a value, which here is the animation resource to play.
            it.take()?.let { iconRes ->
                playAnimation(iconRes)
            }
        }
        mViewModel.goalEvent.observe(viewLifecycleOwner) {
            // The value itself is unused; only the event's arrival swaps in ReadingLevelFragment
            // under the given tag.
            it.take()?.let { _ ->
                childFragmentManager.beginTransaction()
                    .replace(
                        ViewIds.fragmentContainer,
                        ReadingLevelFragment(),
                        "BabyLvRecommendTestBFragment"
                    )
                    .commit()
            }
        }
        mViewModel.noLevelEvent.observe(viewLifecycleOwner) {
            it.take()?.let {
                showContent()
            }
        }
        // The result of confirming comes back only through the observed view model events, such as
        // goalEvent.
        statusView?.setOnClickListener{
            mViewModel.onLevelConfirmed()
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return LvRecommendFragment()
        }
    }
}
