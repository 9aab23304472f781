package app.upgrade

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.configcenter.ConfigCenter
import app.dialog.GuideDialog
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The upgrade as the home page starts it: the config center has fetched the update on offer from
 * the API stand-in, and an activity asks ApkUpgradeManager to check, showing the dialog it gets.
 */
object UpgradeTestSupport {

    /** Idles the main looper until [done] holds, for at most [millis]. */
    fun waitFor(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    fun awaitUpdateInfo() {
        waitFor { ConfigCenter.getString("AppConfig", "upgrade", null) != null }
        assertNotNull("the config center fetched no update info", ConfigCenter.getString("AppConfig", "upgrade", null))
    }

    fun onWifi(wifi: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(if (wifi) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Starts the check from the home page's place (showFrom 2) and returns the dialog shown. */
    fun checkFromHome(manager: ApkUpgradeManager): Pair<AppCompatActivity, GuideDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        manager.checkUpdateForMain(activity, activity.supportFragmentManager, { it.show() }, {})
        waitFor { ShadowDialog.getLatestDialog() is GuideDialog }
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        return activity to (dialog as GuideDialog)
    }
}
