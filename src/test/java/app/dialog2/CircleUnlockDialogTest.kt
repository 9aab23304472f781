/*
 * Opens the dialog from a fragment hosted in a resumed Robolectric activity, then drives the
 * CircleUnlockView with synthetic touch gestures built by turn. asked reads the direction and size
 * off the hint text, so the tests follow whatever turn the dialog asks for. The counters unlocked
 * and finished record which of the two callbacks given to showCircleUnlockDialog fired. JUnit
 * makes a new instance per test, so both counters start at 0.
 */
package app.dialog2

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import account.BindingIds
import app.extensions.showCircleUnlockDialog
import com.alvetro.library.common.widget.CircleUnlockView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.math.cos
import kotlin.math.sin

/**
 * The parental lock in front of the parent center: the home page asks for it through
 * Fragment.showCircleUnlockDialog; turning the circle the way the hint says unlocks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CircleUnlockDialogTest {

    private var unlocked = 0
    private var finished = 0

    private fun open(): CircleUnlockDialog {
        // setup() drives the activity to resumed, so the fragment transactions below can commit.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        // commitNow attaches host synchronously, so it is in place before the dialog is requested
        // from it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.showCircleUnlockDialog({ unlocked++ }, "家长中心，这里需要家长操作", -1, { finished++ })
        // Idling the main looper runs the dialog's pending show transaction; without it,
        // findFragmentByTag would find nothing.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(CircleUnlockDialog.getTag()) as CircleUnlockDialog
    }

    /** Drags one finger round the circle's centre through [degrees] (positive = clockwise on screen). */
    private fun turn(view: View, degrees: Int) {
        val cx = view.width / 2f
        val cy = view.height / 2f
        val t = SystemClock.uptimeMillis()
        // Each point lies 100 px from the centre at angle deg. Screen y grows downward, so
        // increasing degrees move clockwise. All events share the down time t.
        fun at(action: Int, deg: Int) = MotionEvent.obtain(t, t, action,
            cx + 100 * cos(Math.toRadians(deg.toDouble())).toFloat(), cy + 100 * sin(Math.toRadians(deg.toDouble())).toFloat(), 0)
        view.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, 0))
        // The loop stops only when deg lands exactly on degrees, so degrees must be a multiple of
        // 30. For example, 210 takes seven moves of 30.
        val step = if (degrees > 0) 30 else -30
        var deg = 0
        while (deg != degrees) {
            deg += step
            view.dispatchTouchEvent(at(MotionEvent.ACTION_MOVE, deg))
        }
        view.dispatchTouchEvent(at(MotionEvent.ACTION_UP, deg))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The turn the hint asks for, in screen degrees. */
    private fun asked(dialog: CircleUnlockDialog): Int {
        val hint = dialog.requireView().requireViewById<TextView>(BindingIds.rotateHint).text.toString()
        // A hint without "360" counts as a half turn. A hint not starting with 顺时针 (clockwise)
        // counts as counter-clockwise.
        val size = if (hint.contains("360")) 360 else 180
        return if (hint.startsWith("顺时针")) size else -size
    }

    @Test
    fun turningAsTheHintSaysUnlocks() {
        val dialog = open()
        val view = dialog.requireView()
        assertEquals("家长中心，这里需要家长操作", view.requireViewById<TextView>(BindingIds.descText).text.toString())
        // Overshoots the asked turn by a sixth, so 360 becomes 420 and 180 becomes 210; both are
        // multiples of 30, so turn stops.
        turn(view.requireViewById<CircleUnlockView>(BindingIds.circleUnlockView), asked(dialog) + asked(dialog) / 6)
        assertEquals(1, unlocked)
        assertEquals(0, finished)
        // A null dialog means the DialogFragment was dismissed after unlocking.
        assertNull(dialog.dialog)
    }

    @Test
    fun theWrongWayOrTooLittleKeepsItLockedAndCloseOnlyFinishes() {
        val dialog = open()
        val circle = dialog.requireView().requireViewById<CircleUnlockView>(BindingIds.circleUnlockView)
        // Turns the opposite way twice as far (for example -720 for a 360 hint), then half the
        // asked turn the right way; neither turn may unlock.
        turn(circle, -asked(dialog) * 2)
        turn(circle, asked(dialog) / 2)
        assertEquals(0, unlocked)
        assertTrue(dialog.dialog!!.isShowing)
        // The close button fires only the finish callback and removes the fragment.
        dialog.requireView().requireViewById<View>(BindingIds.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, unlocked)
        assertEquals(1, finished)
        assertFalse(dialog.isAdded)
    }
}
