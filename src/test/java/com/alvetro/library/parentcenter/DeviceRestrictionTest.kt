package com.alvetro.library.parentcenter

import account.AccountCenter
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.di.ApiService
import app.di.ServiceHub
import app.util6.PreferenceStore
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The device-restriction dialog (DialogMgr): when the server refuses the account
 * for too many devices (251403), the app shows the dialog over everything and logs the account out.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceRestrictionTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = ParentCenterServer.attach()

        @JvmStatic
        @AfterClass
        fun stopServer() = ParentCenterServer.detach()
    }

    /** utilcode keeps the Application it first saw in a static; give it this test's one. */
    @Before
    fun currentApplicationForUtilcode() = Utils.init(RuntimeEnvironment.getApplication())

    private fun awaitStarted(): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(30)
        }
        return null
    }

    @Test
    fun aRestrictedAccountSeesTheDialogAndIsLoggedOut() {
        val user = ParentCenterServer.guest()
        ParentCenterServer.server.restrictDevices(user.data._id)
        // the dialog opens as on a device, which starts only activities its manifest declares
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        ServiceHub.getInstance().getService(ApiService::class.java).getVip().subscribe({}, {})

        val started = awaitStarted()!!
        assertEquals(UtilsTransActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(UtilsTransActivity::class.java, started).setup()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!AccountCenter.instance.isLoggedIn) return@repeat
            Thread.sleep(30)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("重新登录", dialog.requireViewById<TextView>(account.BindingIds.confirm).text.toString())
        assertFalse(AccountCenter.instance.isLoggedIn)
        assertTrue(PreferenceStore.getPrefs().getBoolean("device_restriction_login_page", false))

        // back from the background, the one dialog is still the only one
        page.pause().stop().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }
}
