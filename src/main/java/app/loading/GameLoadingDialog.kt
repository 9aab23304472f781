/*
 * Loading dialog that plays three Lottie stages: a start animation, then a loop while loading
 * continues, then an end animation that dismisses the dialog when it finishes. onCreate starts the
 * first stage. The start animation's end callback switches to the loop only if onLoadingDone has
 * not already begun the end stage. Progress and completion calls are posted to a handler, so their
 * view changes run on that handler's thread. endStarted is the one flag shared between the two
 * paths.
 */
package app.loading

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.view.View
import app.log.Logger
import com.airbnb.lottie.LottieAnimationView
import com.alvetro.library.common.widget.EnhanceTextView

class GameLoadingDialog(context: Context) :
    LoadingDialogBase(context) {
    private lateinit var rootView: View
    private var startAnimation: LottieAnimationView? = null
    private var loopAnimation: LottieAnimationView? = null
    private var endAnimation: LottieAnimationView? = null
    private var percentText: EnhanceTextView? = null

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the dialog.
     */
    private val handler = Handler()
    /**
     * Set by runPlayEnd. It stops a late start-animation end from showing the loop over the end
     * animation.
     */
    private var endStarted = false
    override fun onCreate() {
        super.onCreate()
        rootView = layoutInflater.inflate(LayoutIds.CARD_GAME_LOADING, null)
        setContentView(rootView)
        bindViews(rootView)
        initLoadingView()
        // If the start view is missing, this callback never runs and the loop is never shown.
        playStartAnimation {
            if (!endStarted) runShowLoop()
        }
    }

    /**
     * 进度展示
     */
    override fun setProgress(progress: Float) {
        // The value is shown as given, so callers pass 0 to 100 here.
        Logger.warn("LoadingGameDialog", "setProgress percent:%s", progress)
        handler.post {
            updatePercentText(progress)
        }
    }

    override fun onLoadingDone() {
        handler.post {
            runPlayEnd()
        }
    }


    /**
     * 初始化入场动画
     */
    private fun initLoadingView() {
        // This view is separate from the three stage views and loops frames 6 to 78 forever.
        rootView.findViewById<LottieAnimationView>(ViewIds.INIT_ANIMATION)?.apply {
            repeatCount = ValueAnimator.INFINITE
            setMinAndMaxFrame(6, 78)
            playAnimation()
        }
    }

    /**
     * 展示初始 loop 动画
     */
    private fun showLoopAnimation() {
        loopAnimation?.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    private fun playStartAnimation(listener: () -> Unit) {
        startAnimation?.apply {
            setAnimation(AnimationRes.GAME_START)
            addAnimatorListener(StartAnimationListener(this, this@GameLoadingDialog, listener))
            playAnimation()
        }
    }
    private class StartAnimationListener(
        val view: LottieAnimationView,
        val dialog: GameLoadingDialog,
        val listener: () -> Unit
    ) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
        }

        /**
         * Listeners are removed first, so this callback runs once per start animation.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.removeAllAnimatorListeners()
            dialog.startAnimation?.visibility = View.INVISIBLE
            listener.invoke()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * The loop is hidden and cancelled before the end view appears, so only one stage is visible
     * at a time.
     */
    private fun playEndAnimation() {
        loopAnimation?.apply {
            visibility = View.INVISIBLE
            cancelAnimation()
        }
        endAnimation?.apply {
            visibility = View.VISIBLE
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                // The dialog closes only after the end animation finishes, not at the moment
                // loading reports done.
                override fun onAnimationEnd(animation: Animator) {
                    this@GameLoadingDialog.dismiss()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            playAnimation()
        }
    }

    /**
     * 绑定控件
     */
    private fun bindViews(rootView: View) {
        startAnimation = rootView.findViewById(ViewIds.START_ANIMATION)
        loopAnimation = rootView.findViewById(ViewIds.LOOP_ANIMATION)
        endAnimation = rootView.findViewById(ViewIds.END_ANIMATION)
        percentText = rootView.findViewById(ViewIds.PERCENT_TEXT)
    }

    /**
     * 更新进度数字展示
     */
    private fun updatePercentText(progress: Float) {
        // Truncates toward zero, so 42.9 gives "42%".
        percentText?.text = "${progress.toInt()}%"
    }

    /**
     * 播放结束动画
     */
    private fun runPlayEnd() {
        endStarted = true
        playEndAnimation()
    }

    /**
     * 展示 loop 动画
     */
    private fun runShowLoop() {
        showLoopAnimation()
    }
}
