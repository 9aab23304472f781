package app.util7

import android.os.Build
import android.provider.Settings
import app.util6.AppContext
import app.util6.AppText

/**
 * Device facts the speech client sends with its requests.
 */
object DeviceUtils {
    /** The device model, sent as deviceType. */
    fun deviceType(): String = Build.MODEL ?: ""

    /** The device's id (ANDROID_ID), sent to the speech service as its device number. */
    fun deviceId(): String =
        Settings.Secure.getString(AppContext.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The app's user agent (the system http.agent plus the app's version). */
    fun defaultUserAgent(): String = AppText.userAgent
}
