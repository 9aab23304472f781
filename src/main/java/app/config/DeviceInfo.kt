/*
 * Reports device and app details as strings, plus a URL-encoding helper and a small JSON info
 * block. Lookups that need a Context use the one stored process-wide by setAppContext. They return
 * an empty string until it is called, or when the lookup yields nothing or fails.
 */
package app.config

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.sdk.SdkVersion

import java.net.URLEncoder

object DeviceInfo {

    private var mAppContext: Context? = null

    fun urlEncode(s: String?): String? {
        return URLEncoder.encode(s, "UTF-8")
    }

    fun getAndroidId(): String {
        mAppContext?.let {
            val androidId = Settings.Secure.getString(
                it.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // Settings.Secure.getString can return null; that case falls through to the empty
            // string below.
            if (androidId != null) {
                return androidId
            }
        }
        return ""
    }

    fun getManufacturer(): String {
        return Build.MANUFACTURER ?: ""
    }

    fun getBrand(): String {
        return Build.BRAND ?: ""
    }

    fun getModel(): String {
        return Build.MODEL
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getAppVersionName(): String {
        try {
            mAppContext?.let {
                val packageManager: PackageManager = it.packageManager
                val packageInfo: PackageInfo = packageManager.getPackageInfo(it.packageName, 0)
                // A null versionName fails the non-null String check here; the catch then turns it
                // into an empty result.
                val version: String = packageInfo.versionName
                return version
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun buildInfoJson(): String {
        // Produces a JSON object with the SDK version and the fixed platform "android".
        return ConfigJson.toJson(
            mapOf("version" to SdkVersion.version, "platform" to "android")
        )
    }

    fun setAppContext(ctx: Context) {
        mAppContext = ctx
    }
}
