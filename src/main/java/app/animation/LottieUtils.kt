package app.animation

import com.airbnb.lottie.LottieAnimationView

object LottieUtils {

    @JvmStatic
    fun updatePlayback(view: LottieAnimationView, shouldBePlaying: Boolean) {
        // j() runs whenever the first condition fails and r() is true.
        if (shouldBePlaying && !view.r()) {
            view.t()
        } else if (view.r()) {
            view.j()
        }
    }
}
