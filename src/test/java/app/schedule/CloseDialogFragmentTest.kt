/*
 * Shows the dialog under its TAG in a resumed AppCompatActivity and idles the main looper so the
 * transaction and view creation run. It then clicks the close view and checks that the fragment
 * manager no longer holds the dialog.
 */
package app.schedule

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.res.ViewIds
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plan-updated dialog that the reading settings show on a refresh: its close button closes it. */
@RunWith(RobolectricTestRunner::class)
class CloseDialogFragmentTest {

    @Test
    fun theCloseButtonClosesTheDialog() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CloseDialogFragment.newInstance().show(host.supportFragmentManager, CloseDialogFragment.TAG)
        // show commits asynchronously; without idling, findFragmentByTag would still return null.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag(CloseDialogFragment.TAG) as CloseDialogFragment
        val close = dialog.requireView().requireViewById<View>(ViewIds.ivCloseScheduleDialog)
        assertTrue(close.isShown)

        close.performClick()
        // Idling again lets the dismissal's transaction complete before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag(CloseDialogFragment.TAG))
    }
}
