/*
 * Shows a VIP upgrade dialog whose title depends on the account's VIP duration, with a Lottie
 * animation. onViewCreated binds the views, sets the title and logs the VIP type.
 * onActivityCreated, which runs after it, hooks the Lottie end event to dismiss the dialog and
 * schedules the title's slide-and-fade entrance. Pending callbacks are cleared in onDestroy, and
 * view references are dropped in onDestroyView, with all view access going through safe calls.
 */
package com.alvetro.library.booknavigation.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieAnimationView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.http.data.vipDays
import com.alvetro.library.coremodel.http.data.vipDuration
import account.AccountCenter
import analytics.ReadingLogger
import analytics.logEventByProto
import analytics.nullToNA
import dialog.BaseDialog
import res.DimenIds
import res.LayoutRes
import res.ViewIds

class VipDialog : BaseDialog() {

    companion object {
        fun newInstance(): VipDialog = VipDialog()
    }

    private var titleView: EnhanceTextView? = null
    private var animationView: LottieAnimationView? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Runs the delayed entrance animation, and its queued callbacks are removed in onDestroy.
     */
    private val handler = Handler()
    //动画基础时长,单位毫秒
    private val baseDuration = 41L

    private fun clearViews() {
        titleView = null
        animationView = null
    }

    private fun updateVipTitle() {
        // type stays null, and the title is left unchanged, when there is no VIP or the duration
        // matches no range, such as 0 or 1000..36499.
        var type: String? = null
        AccountCenter.instance.vip?.let { vip ->
            when (vip.vipDuration) {
                in 36500..Int.MAX_VALUE -> {
                    titleView?.text = "终身畅读VIP"
                    type = "Lifetime"
                }
                in 365..999 -> {
                    titleView?.text = "尊贵畅读VIP"
                    type = "Yearly"
                }
                in 1..365 -> {
                    titleView?.text = "畅读VIP ${vipDays(vip)}天"
                    // For durations 1..364, the type depends on whether the VIP was paid.
                    type = if (vip.paid) "paid" else "Free"
                }
            }
        }
        // The event is logged even when there is no VIP, with the null type passed through
        // nullToNA.
        ReadingLogger.instance.logEventByProto {
            vipstatusUpgradeDialogBuilder.type = type.nullToNA()
        }
    }

    private fun playEntranceAnimation() {
        titleView?.visibility = View.VISIBLE
        // The title starts above its resting place by titleEnterDistance, moves to
        // titleBounceOffset, then settles at 0, linearly over 656 ms.
        val originY = -1 * resources.getDimension(DimenIds.titleEnterDistance)
        val targetY = resources.getDimension(DimenIds.titleBounceOffset)
        val duration = 16 * baseDuration
        titleView?.let {
            ObjectAnimator.ofFloat(it, "translationY", originY, targetY, 0f).also { animator ->
                animator.duration = duration
                animator.interpolator = LinearInterpolator()
            }.start()
        }
        // While it slides, the title fades in over 164 ms, and fillAfter keeps it opaque
        // afterwards.
        AlphaAnimation(0f, 1f).also {
            it.duration = 4 * baseDuration
            it.fillAfter = true
        }.let { titleView?.startAnimation(it) }
    }

    private fun initViews(view: View) {
        titleView = view.findViewById(ViewIds.vipTitle)
        animationView = view.findViewById(ViewIds.lottieAnimation)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog closes when the Lottie animation ends, and dismissAllowingStateLoss lets this
        // happen even after the host state has been saved.
        animationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                dismissAllowingStateLoss()
            }
        })
        // The views bound in onViewCreated are available by now, and the entrance starts 574 ms
        // later.
        handler.postDelayed({ playEntranceAnimation() }, 14 * baseDuration)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.vipUpgradeDialog, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending entrance if the dialog is destroyed before the delay passes.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // Releases the view references so the fragment does not keep the destroyed view hierarchy.
        clearViews()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwards to the listener set through setOnDismissListener, after the base dialog's own
        // handling.
        dismissListener?.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        updateVipTitle()
    }

    override fun restoreSwitch(): Boolean = false
}
