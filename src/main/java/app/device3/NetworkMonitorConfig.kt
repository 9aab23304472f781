/*
 * Caches the boolean enableMonitoring from ConfigCenter's Network/NetWorkConfig JSON, with false
 * when the key is absent, so most calls return the stored value.
 */
package app.device3

import android.os.SystemClock
import app.configcenter.ConfigCenter
import org.json.JSONObject

object NetworkMonitorConfig {
    private var monitoringEnabled = false
    /**
     * -1 means the flag has never been read, so the first call always fetches it.
     */
    private var lastCheckedAt = -1L

    // The remote flag is re-read at most once every five minutes
    @JvmStatic
    fun isMonitoringEnabled(): Boolean {
        if (lastCheckedAt < 0 || SystemClock.elapsedRealtime() - lastCheckedAt >= 5 * 60L * 1000) {
            lastCheckedAt = SystemClock.elapsedRealtime()
            monitoringEnabled = ConfigCenter.getJsonObject("Network", "NetWorkConfig", JSONObject())
                .optBoolean("enableMonitoring", false)
        }

        return monitoringEnabled
    }
}
