package app.onboarding.login

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/** Tells a page when the soft keyboard shows (with its height) or hides. */
object KeyboardHelper {
    interface Listener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden(height: Int)
    }

    fun observe(activity: Activity?, listener: Listener) {
        activity ?: return
        KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
            if (height > 0) listener.onKeyboardShown(height) else listener.onKeyboardHidden(height)
        }
    }
}
