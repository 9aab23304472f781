/*
 * Swaps a finished first Lottie animation for a looping second one: once the animation it listens
 * to ends, the listener stops firstView, reveals imageView and starts secondView. The start,
 * repeat and cancel callbacks do nothing, so the end event alone drives the swap.
 */
package com.alvetro.library.reading.complete

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import anim.AnimationRes

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

internal class AnimationEndSwapListener(
    private val firstView: LottieAnimationView,
    private val imageView: ImageView,
    private val secondView: LottieAnimationView
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Only the end event acts. It shows imageView, then sets secondView to loop
     * BoyCompleteAnimation indefinitely before playing it.
     */
    override fun onAnimationEnd(animation: Animator) {
        firstView.cancelAnimation()
        imageView.visibility = View.VISIBLE

        secondView.setAnimation(AnimationRes.BoyCompleteAnimation)
        secondView.repeatCount = LottieDrawable.INFINITE
        secondView.playAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
