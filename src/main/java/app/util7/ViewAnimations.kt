package app.util7

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object ViewAnimations {
    /** A fade-in of [view] (alpha 0 to 1, 300 ms), not yet started. */
    @JvmStatic
    fun animateAlpha(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300)

    /** The current lesson's pulse: [view] grows to [scale] and back every [duration] ms, started. */
    @JvmStatic
    fun scaleIn(view: View, scale: Float, duration: Long): AnimatorSet = AnimatorSet().apply {
        val x = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, scale)
        val y = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, scale)
        listOf(x, y).forEach {
            it.repeatCount = ObjectAnimator.INFINITE
            it.repeatMode = ObjectAnimator.REVERSE
        }
        playTogether(x, y)
        setDuration(duration)
        start()
    }
}
