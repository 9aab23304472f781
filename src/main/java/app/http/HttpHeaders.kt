package app.http

import android.os.Build
import app.util6.AppText
import com.alvetro.library.coremodel.util.GsonUtils

/**
 * The app's "GGHeader-V2" header value, which H5 pages (JsBridge.getHeader) and the game bridge
 * send with their own requests: the app, its version and the device model, as JSON.
 */
object HttpHeaders {

    fun buildHeader(): String {
        val header = linkedMapOf<String, Any?>(
            "platform" to "android",
            "appVersion" to AppText.versionName,
            "versionCode" to AppText.versionCode,
            "osVersion" to Build.VERSION.RELEASE,
            "model" to Build.MODEL
        )
        return GsonUtils.toJson(header)
    }
}
