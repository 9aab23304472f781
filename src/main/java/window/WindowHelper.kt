package window

import android.app.Activity
import android.view.Window

/**
 * The window of a screen, for the helpers that style it.
 */
object WindowHelper {
    fun get(activity: Activity): Window = activity.window
}
