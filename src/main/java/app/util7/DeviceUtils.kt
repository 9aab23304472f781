package app.util7

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.util6.AppContext
import app.util6.AppText

/**
 * Device facts the speech client sends with its requests; screen and app-window sizes (dialog7
 * BaseTextDialog sizes its dialogs from the window), the installed version and the full-screen
 * window of the landscape pages.
 */
object DeviceUtils {
    /** The device model, sent as deviceType. */
    fun deviceType(): String = Build.MODEL ?: ""

    /** The device's id (ANDROID_ID), sent to the speech service as its device number. */
    fun deviceId(): String =
        Settings.Secure.getString(AppContext.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The app's user agent (the system http.agent plus the app's version). */
    fun defaultUserAgent(): String = AppText.userAgent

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

    @JvmStatic
    fun getAppWidth(): Int = metrics().widthPixels

    @JvmStatic
    fun getAppHeight(): Int = metrics().heightPixels

    @JvmStatic
    fun getVersionCode(): Int = AppText.versionCode

    @JvmStatic
    fun getVersionName(): String? = AppText.versionName

    private fun metrics(): DisplayMetrics = AppContext.context.resources.displayMetrics
}
