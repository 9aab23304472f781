package app.util7

import android.os.Build
import app.util6.AppText

/**
 * Device facts the speech client sends with its requests.
 */
object DeviceUtils {
    /** The device model, sent as deviceType. */
    fun deviceType(): String = Build.MODEL ?: ""

    /** The app's user agent (the system http.agent plus the app's version). */
    fun defaultUserAgent(): String = AppText.userAgent
}
