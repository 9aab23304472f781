package app.animation

import com.airbnb.lottie.LottieAnimationView

object LottieUtils {

    @JvmStatic
    fun updatePlayback(view: LottieAnimationView, shouldBePlaying: Boolean) {
        // cancelAnimation() runs whenever the first condition fails and the view is animating.
        if (shouldBePlaying && !view.isAnimating) {
            view.playAnimation()
        } else if (view.isAnimating) {
            view.cancelAnimation()
        }
    }
}
