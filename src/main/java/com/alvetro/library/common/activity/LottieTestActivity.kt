/*
 * Builds its whole UI in code: a single LottieAnimationView is made the content view in onCreate
 * and started there, with no layout file.
 */
package com.alvetro.library.common.activity

import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.R

/**
 * Debug page: plays a Lottie animation full screen, in a loop.
 */
@Route(path = "/ggr_common/lottietestactivity")
class LottieTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lottieView = LottieAnimationView(this)
        // The animation is read from the coremodel module's raw resources, because the R imported
        // here is that module's.
        lottieView.setAnimation(R.raw.lottie_test)
        // INFINITE makes the animation restart after each pass.
        lottieView.repeatCount = LottieDrawable.INFINITE
        setContentView(lottieView)
        lottieView.playAnimation()
    }
}
