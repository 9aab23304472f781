package com.alvetro.library.debug

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.common.activity.LottieTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The developer tools open from their routes.
 */
@RunWith(RobolectricTestRunner::class)
class DevToolsTest {

    /** Navigates to [path] and returns the intent ARouter started (its interceptors run on a background thread). */
    private fun open(path: String): Intent {
        ARouter.getInstance().build(path).navigation()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing started for $path")
    }

    private fun <T : Activity> launch(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun lottieTestShowsItsAnimation() {
        val activity = launch(open("/ggr_common/lottietestactivity"), LottieTestActivity::class.java)
        val view = activity.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LottieAnimationView
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.composition != null) break
            Thread.sleep(20)
        }
        assertNotNull(view.composition)
    }
}
