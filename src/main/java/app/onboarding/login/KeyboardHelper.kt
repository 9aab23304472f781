package app.onboarding.login

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Tells a page when the soft keyboard shows (with its height) or hides. */
object KeyboardHelper {
    interface Listener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden(height: Int)
    }

    /**
     * The height is the keyboard's own inset of the window: a window shorter than the screen (the
     * bind page's bottom sheet) leaves space above it that is no keyboard.
     */
    fun observe(activity: Activity?, listener: Listener) {
        val decor = activity?.window?.decorView ?: return
        ViewCompat.setOnApplyWindowInsetsListener(decor) { view, insets ->
            val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (height > 0) listener.onKeyboardShown(height) else listener.onKeyboardHidden(height)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }
}
