package app.util7

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.WindowManager

/**
 * Screen sizes and the full-screen window of the landscape pages.
 */
object DeviceUtils {
    @JvmStatic
    fun setFullScreen(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /** The longer side of the screen in px. */
    @JvmStatic
    fun getMaxScreenSize(): Int {
        val metrics = Resources.getSystem().displayMetrics
        return Math.max(metrics.widthPixels, metrics.heightPixels)
    }

    /** The shorter side of the screen in px. */
    @JvmStatic
    fun getMinScreenSize(): Int {
        val metrics = Resources.getSystem().displayMetrics
        return Math.min(metrics.widthPixels, metrics.heightPixels)
    }
}
