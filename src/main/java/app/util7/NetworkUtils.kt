/*
 * Classifies the active network as no network, Wi-Fi, or another connection that has internet
 * capability.
 */
package app.util7

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The device's network: NETWORK_STATE_NONE (0), NETWORK_STATE_WIFI (1), or NETWORK_STATE_NONE_WIFI
 * (2: connected, but not over Wi-Fi).
 */
object NetworkUtils {
    const val NETWORK_STATE_NONE = 0
    const val NETWORK_STATE_WIFI = 1
    const val NETWORK_STATE_NONE_WIFI = 2

    @JvmStatic
    fun getNetworkState(context: Context): Int {
        // A missing connectivity service, or no capabilities for the active network, gives
        // NETWORK_STATE_NONE.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NETWORK_STATE_NONE
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NETWORK_STATE_NONE
        return when {
            // Wi-Fi is tested first, so a Wi-Fi network counts as Wi-Fi even without the internet
            // capability.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_STATE_WIFI
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NETWORK_STATE_NONE_WIFI
            else -> NETWORK_STATE_NONE
        }
    }
}
