/*
 * Checks the forced-update path from config to dialog. Before the class runs, the shared API
 * server is attached and its config gets an "upgrade" entry of type "force". The test then waits
 * for the config center to fetch that entry, starts the check from the home page and inspects the
 * dialog's buttons. Finally it cuts the network and presses the update button.
 */
package app.upgrade

import android.view.View
import android.widget.TextView
import com.alvetro.library.R
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.SharedApiServer

/**
 * A forced update (type "force" in the config) can't be put off: the dialog has no "later"
 * button, and when "update now" finds no network it says so and the dialog comes back.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeForceTest {

    companion object {
        /**
         * Keeps what SharedApiServer.attach returned, so that detach can restore it after the
         * class.
         */
        private var previous: String? = null

        @BeforeClass @JvmStatic
        fun attach() {
            previous = SharedApiServer.attach()
            // This entry must be in place before the test asks ApkUpgradeManager, because
            // awaitUpdateInfo only waits until some "upgrade" value exists. The APK link is built
            // from the server's base URL, so any download goes to the same server.
            SharedApiServer.server.putConfig(
                "AppConfig", "upgrade", JsonParser.parseString(
                    """{"version":22300,"minSdkVersion":21,"type":"force","title":"重要更新","whatsNew":"必须更新",
                       "defaultChannelUrl":"${SharedApiServer.baseUrl}media/apk/reading-2.23.0.apk","channelUrls":[]}"""
                )
            )
        }

        @AfterClass @JvmStatic
        fun detach() = SharedApiServer.detach(previous)
    }

    @Test
    fun aForcedUpdateHasNoLaterAndComesBackWithoutNetwork() {
        UpgradeTestSupport.awaitUpdateInfo()
        val manager = ApkUpgradeManager()
        // This is checked before any dialog is built, so a failure here points at reading the
        // config rather than at the dialog.
        assertTrue(manager.hasForceUpdate())
        val (_, dialog) = UpgradeTestSupport.checkFromHome(manager)

        assertEquals("重要更新", dialog.findViewById<TextView>(R.id.btn_addStart).text.toString())
        // The right-hand button is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btn_right).visibility)

        android.net.ConnectivityManager::class.java.let {
            val cm = dialog.context.getSystemService(it)
            // A null active network makes the device look fully offline to the click below.
            org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null)
        }
        dialog.findViewById<View>(R.id.btn_left).performClick()
        // The predicate is always false, so this idles the main looper for the full two seconds
        // and lets the click's work and its toast run.
        UpgradeTestSupport.waitFor(2_000) { false }

        assertEquals("网络不给力，请稍后再试", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString())
        assertTrue(dialog.isShowing)
    }
}
