package app.upgrade

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog7.ProgressDialog
import com.alvetro.library.R
import com.liulishuo.okdownload.OkDownloadProvider
import org.robolectric.Robolectric
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import testsupport.SharedApiServer

/**
 * The update that the config center serves (a guided one) is offered on the home page;
 * "update now" on Wi-Fi downloads the APK through OkDownload with the progress dialog, then hands
 * it to the installer.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    companion object {
        private var previous: String? = null

        @BeforeClass @JvmStatic
        fun attach() {
            previous = SharedApiServer.attach()
        }

        @AfterClass @JvmStatic
        fun detach() = SharedApiServer.detach(previous)
    }

    @Test
    fun aGuidedUpdateIsOfferedAndDownloadedWithProgressThenInstalled() {
        UpgradeTestSupport.awaitUpdateInfo()
        val manager = ApkUpgradeManager()
        val (activity, dialog) = UpgradeTestSupport.checkFromHome(manager)

        assertTrue(dialog.isShowing)
        assertEquals("发现新版本", dialog.findViewById<TextView>(R.id.btn_addStart).text.toString())
        assertEquals("版本号：v2.22.0", dialog.findViewById<TextView>(R.id.btn_addend).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btn_right).visibility)

        UpgradeTestSupport.onWifi(true)
        // What the system does at a start on a device: OkDownload's provider (in the manifest) gets its context.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.alvetro.library.com.liulishuo.okdownload")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        // a device with free space for the APK
        ShadowStatFs.registerStats("/", 1 shl 18, 1 shl 18, 1 shl 18)
        // the progress dialog's views, and every percentage it shows
        var percent: TextView? = null
        var bar: ProgressBar? = null
        val shown = mutableListOf<String>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f !is ProgressDialog) return
                percent = v.findViewById(R.id.upgrade_percent)
                bar = v.findViewById(R.id.upgrade_progress)
                percent!!.doAfterTextChanged { shown += it.toString() }
            }
        }, false)
        dialog.findViewById<View>(R.id.btn_left).performClick()
        assertFalse(dialog.isShowing)

        var install: Intent? = null
        UpgradeTestSupport.waitFor(20_000) {
            install = shadowOf(activity).nextStartedActivity
            install != null
        }
        assertEquals("100%", percent!!.text.toString())
        // the file counted once: no step past 100 %
        assertTrue(shown.toString(), shown.all { it.removeSuffix("%").toInt() <= 100 })
        assertEquals(100, bar!!.progress)
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }
}
