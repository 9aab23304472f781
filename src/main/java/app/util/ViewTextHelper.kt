package app.util

import android.widget.TextView

/**
 * Text emphasis for a call to action.
 */
object ViewTextHelper {

    /** Draws the text in bold, so the action stands out once it is shown. */
    fun highlight(view: TextView) {
        view.paint.isFakeBoldText = true
        view.invalidate()
    }
}
