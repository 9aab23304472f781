/*
 * Registers two ActivityChainRecorders on the application, each through its own
 * ActivityLifecycleTracker: one keeps up to 10 steps and the other up to 3. It runs one activity
 * with a "bookId" extra through setup and pause. It then parses the "activity_infos" JSON array
 * that each recorder's buildExtras returns.
 */
package app.crash

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A crash report carries the latest activity lifecycle steps, at most maxActivityInfo of them,
 * with the start intent's extras on the creation step only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityChainRecorderTest {

    /**
     * Only the last argument, the step cap, differs between the two recorders.
     */
    private fun config(max: Int) = CrashConfig(true, false, "app", true, null, true, max)

    @Test
    fun crashExtrasHoldTheLatestStepsAndTheStartExtras() {
        val all = ActivityChainRecorder(config(10))
        val latest = ActivityChainRecorder(config(3))
        ActivityLifecycleTracker(RuntimeEnvironment.getApplication(), all).register()
        ActivityLifecycleTracker(RuntimeEnvironment.getApplication(), latest).register()

        // This yields four lifecycle steps, in this order: onCreated, onStarted, onResumed,
        // onPaused.
        Robolectric.buildActivity(Activity::class.java, Intent().putExtra("bookId", "b1")).setup().pause()

        val steps = JSONArray(all.buildExtras().getValue("activity_infos"))
        assertEquals("onCreated", steps.getJSONObject(0).getString("state"))
        assertEquals("b1", steps.getJSONObject(0).getJSONObject("extras").getString("bookId"))
        // Only the creation step carries the intent extras.
        assertFalse(steps.getJSONObject(1).has("extras"))
        val kept = JSONArray(latest.buildExtras().getValue("activity_infos"))
        // With a cap of 3, only the last three of the four steps remain, so onCreated and its
        // extras are dropped.
        assertEquals(listOf("onStarted", "onResumed", "onPaused"),
            (0 until kept.length()).map { kept.getJSONObject(it).getString("state") })
    }
}
