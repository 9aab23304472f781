package com.alvetro.library.common.widget

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The parents' gate opens only after the asked turn: a half turn clockwise opens "180 clockwise"
 * but neither "180 counter-clockwise" nor "360 clockwise".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircleUnlockViewTest {

  private fun unlocksAfterClockwiseHalfTurn(orientation: Int): Int {
    val view = CircleUnlockView(RuntimeEnvironment.getApplication())
    view.layout(0, 0, 200, 200)
    view.setOrientation(orientation)
    var unlocks = 0
    view.setUnlockListener(object : CircleUnlockView.UnlockListener {
      override fun onUnlock() {
        unlocks++
      }
    })
    val t = SystemClock.uptimeMillis()
    // From the right edge down through the bottom to the left edge: 180 degrees clockwise.
    val points = listOf(200f to 100f, 170f to 170f, 100f to 200f, 30f to 170f, 0f to 101f)
    points.forEachIndexed { i, (x, y) ->
      val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
      view.onTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0))
    }
    view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 0f, 99f, 0))
    return unlocks
  }

  @Test
  fun opensOnlyAfterTheAskedTurn() {
    assertEquals(1, unlocksAfterClockwiseHalfTurn(2))
    assertEquals(0, unlocksAfterClockwiseHalfTurn(3))
    assertEquals(0, unlocksAfterClockwiseHalfTurn(0))
  }
}
