package app.util6

import android.view.KeyEvent

/**
 * Tests on key events, for dialogs that handle the back key themselves.
 */
object KeyEventUtils {
    @JvmStatic
    fun isBackKey(event: KeyEvent?): Boolean = event?.keyCode == KeyEvent.KEYCODE_BACK

    @JvmStatic
    fun isActionUp(event: KeyEvent?): Boolean = event?.action == KeyEvent.ACTION_UP
}
