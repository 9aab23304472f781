package app.crash

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A crash report carries the latest activity lifecycle steps, at most maxActivityInfo of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityChainRecorderTest {

    private fun config(max: Int) = CrashConfig(true, false, "app", true, null, true, max)

    @Test
    fun crashExtrasHoldTheLatestStepsWithTheStartIntent() {
        val recorder = ActivityChainRecorder(config(3))
        ActivityLifecycleTracker(RuntimeEnvironment.getApplication(), recorder).register()

        Robolectric.buildActivity(Activity::class.java, Intent().putExtra("bookId", "b1")).setup().pause()

        val steps = JSONArray(recorder.buildExtras().getValue("activity_infos"))
        assertEquals(3, steps.length())
        assertEquals(listOf("onStarted", "onResumed", "onPaused"),
            (0 until 3).map { steps.getJSONObject(it).getString("state") })
    }

    @Test
    fun onlyCreationRecordsTheIntentExtras() {
        val recorder = ActivityChainRecorder(config(10))
        ActivityLifecycleTracker(RuntimeEnvironment.getApplication(), recorder).register()

        Robolectric.buildActivity(Activity::class.java, Intent().putExtra("bookId", "b1")).setup()

        val steps = JSONArray(recorder.buildExtras().getValue("activity_infos"))
        assertEquals("onCreated", steps.getJSONObject(0).getString("state"))
        assertEquals("b1", steps.getJSONObject(0).getJSONObject("extras").getString("bookId"))
        assertEquals(false, steps.getJSONObject(1).has("extras"))
    }
}
