package app.util7

import android.animation.ObjectAnimator
import android.view.View

object ViewAnimations {
    /** A fade-in of [view] (alpha 0 to 1, 300 ms), not yet started. */
    @JvmStatic
    fun animateAlpha(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300)
}
