/*
 * Shows one dialog that keeps BaseDialog's default restoreSwitch and one that answers false,
 * recreates the host activity, and looks both up by tag to check that only the first was restored.
 */
package dialog

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Dialogs that answer false from restoreSwitch (the VIP animation, the permission guide) must not
 * come back when their host is recreated; the others do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseDialogTest {

  /**
   * Keeps BaseDialog's default restoreSwitch.
   */
  class KeptDialog : BaseDialog()

  class OneShotDialog : BaseDialog() {
    /**
     * Answering false marks this dialog as one that is not restored.
     */
    override fun restoreSwitch() = false
  }

  @Test
  fun onlyRestorableDialogsComeBackAfterRecreation() {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    controller.get().supportFragmentManager.let {
      KeptDialog().show(it, "kept")
      OneShotDialog().show(it, "oneShot")
      // Runs the commits from show() now, so both dialogs are added before the activity is
      // recreated.
      it.executePendingTransactions()
    }

    controller.recreate()
    // Runs work posted during recreation before the lookup.
    ShadowLooper.idleMainLooper()

    // After recreate, get() returns the new activity, so this is the new fragment manager.
    val fm = controller.get().supportFragmentManager
    fm.executePendingTransactions()
    assertNotNull(fm.findFragmentByTag("kept"))
    assertNull(fm.findFragmentByTag("oneShot"))
  }
}
