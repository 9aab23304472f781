package com.alvetro.library.coremodel.base

import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Screens call replaceFragment with the container id before or after the tag (the level screens
 * and the parent center); both must put the fragment in the container under the tag, on the back
 * stack, so back returns to the page before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

  class HostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(FrameLayout(this).apply { id = CONTAINER })
      replaceFragment(Fragment(), CONTAINER, "first")
    }
  }

  companion object {
    const val CONTAINER = 0x00ff0001
  }

  @Test
  fun replaceFragmentInBothArgumentOrders() {
    val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    val fm = activity.supportFragmentManager
    val first = fm.findFragmentByTag("first")
    val second = Fragment()

    activity.replaceFragment(second, "second", CONTAINER)
    fm.executePendingTransactions()

    assertSame(second, fm.findFragmentById(CONTAINER))
    assertSame(second, fm.findFragmentByTag("second"))
    assertEquals(1, fm.backStackEntryCount)

    activity.onBackPressed()
    fm.executePendingTransactions()
    assertSame(first, fm.findFragmentById(CONTAINER))
    assertSame(first, fm.findFragmentByTag("first"))

    // the first page is the screen itself: back now closes it
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }
}
