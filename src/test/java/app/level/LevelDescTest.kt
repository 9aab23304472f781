package app.level

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.booknavigation.TestApi
import com.alvetro.library.booknavigation.level.LevelDescActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.ViewIds

/**
 * The level introduction (/ggr_home/leveldescactivity, the levelIntro deep link): one picture a
 * level, from GET /api/levels/intro. Group ggr_home is not registered yet, so the activity is
 * started with the Intent its route makes (no extras).
 */
@RunWith(RobolectricTestRunner::class)
class LevelDescTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestApi.attach()

        @AfterClass
        @JvmStatic
        fun stopUsingServer() = TestApi.detach()
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsOnePictureALevel() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LevelDescActivity::class.java)
        val activity = Robolectric.buildActivity(LevelDescActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(ViewIds.levelList)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(6, list.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        // The pictures are on screen, one row a level.
        assertTrue(list.childCount > 0)
        assertTrue(list.getChildAt(0).findViewById<View>(ViewIds.levelImage).isShown)
    }
}
