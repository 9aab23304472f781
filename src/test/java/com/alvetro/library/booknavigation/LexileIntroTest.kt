package com.alvetro.library.booknavigation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.booknavigation.lexile.LexileIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.ViewIds

/**
 * The Lexile intro page, opened by its route (/ggr_lexile/introactivity) as the book detail page
 * and the lexileIntro deep link open it.
 */
@RunWith(RobolectricTestRunner::class)
class LexileIntroTest {

    @Test
    fun routeOpensTheIntroPageAndBackClosesIt() {
        RouteWait.startFromThisTestsApplication()
        ARouter.getInstance().build("/ggr_lexile/introactivity").withString("source", "BookDetail").navigation()
        val intent = RouteWait.nextStarted()
        assertEquals(LexileIntroActivity::class.java.name, intent.component!!.className)
        assertEquals("BookDetail", intent.getStringExtra("source"))

        val activity = Robolectric.buildActivity(LexileIntroActivity::class.java, intent).setup().get()
        val texts = mutableListOf<String>()
        RouteWait.collectTexts(activity.window.decorView, texts)
        assertTrue(texts.contains("什么是蓝思"))
        activity.requireViewById<View>(ViewIds.back).performClick()
        assertTrue(activity.isFinishing)
    }
}

/** ARouter navigation runs its interceptors off the main thread, then starts the activity on it. */
object RouteWait {
    /**
     * ARouter keeps the Application of its first init for the JVM; Robolectric gives each test a
     * new one, so the routes of a later test start their activities from this test's Application.
     */
    fun startFromThisTestsApplication() {
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, RuntimeEnvironment.getApplication())
    }

    fun nextStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no activity started")
    }

    fun collectTexts(view: View, into: MutableList<String>) {
        if (view is TextView && view.visibility == View.VISIBLE) into += view.text.toString()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
