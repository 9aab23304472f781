/*
 * Starts an endless pulse on a view, scaling both axes from 1 to 1.1 and back over each 1.5-second
 * cycle.
 */
package app.util6

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object PulseAnimator {
    fun startPulse(view: View): AnimatorSet {
        val animatorSet = AnimatorSet()
        val scaleX = "scaleX"
        val scaleY = "scaleY"
        val scaleXAnimator = ObjectAnimator.ofFloat(view, scaleX, 1f, 1.1f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, scaleY, 1f, 1.1f, 1f)
        scaleXAnimator.duration = 1500
        scaleYAnimator.duration = 1500
        scaleXAnimator.repeatCount = ValueAnimator.INFINITE
        scaleYAnimator.repeatCount = ValueAnimator.INFINITE
        // The interpolator set on the AnimatorSet applies to both child animators, so each cycle
        // eases in and out.
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.play(scaleXAnimator).with(scaleYAnimator)
        animatorSet.start()
        // The running set is returned because it never ends by itself; the caller must cancel it
        // to stop the pulse.
        return animatorSet
    }
}
