package app.animation

import com.airbnb.lottie.LottieAnimationView

object LottieUtils {

    @JvmStatic
    fun updatePlayback(view: LottieAnimationView, shouldBePlaying: Boolean) {
        // cancelAnimation() runs only when playback is not wanted and the view is animating.
        if (shouldBePlaying && !view.isAnimating) {
            view.playAnimation()
        } else if (!shouldBePlaying && view.isAnimating) {
            view.cancelAnimation()
        }
    }
}
