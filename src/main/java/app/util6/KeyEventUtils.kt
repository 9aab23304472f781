package app.util6

import android.view.KeyEvent

/**
 * Tests of key events that dialogs use to catch the back key.
 */
object KeyEventUtils {
    fun isBackKey(event: KeyEvent): Boolean = event.keyCode == KeyEvent.KEYCODE_BACK

    fun isActionUp(event: KeyEvent): Boolean = event.action == KeyEvent.ACTION_UP
}
