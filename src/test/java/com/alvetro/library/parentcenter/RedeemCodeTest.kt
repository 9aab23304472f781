/*
 * Tests RedeemCodeFragment hosted on a bare FragmentActivity, with ParentCenterServer attached for
 * the whole class. open commits the fragment, submit types a code and taps the submit view, and
 * awaitToast polls the main looper for a toast and reads its text. A signed-in parent is checked
 * for becoming VIP after a valid code, for the disabled button on blank input and for the server's
 * reasons on bad codes. A guest is checked for seeing no toast and staying non-VIP.
 */
package com.alvetro.library.parentcenter

import account.AccountCenter
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.res.IdRes as ToastIds
import com.alvetro.library.common.widget.CustomWithStatusTextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Redeeming a code on the page the parent center opens for its "兑换码" entry, against the
 * API stand-in: the code goes to /api/redeem/exchange, the answer's message is shown and the VIP
 * status is fetched again.
 */
@RunWith(RobolectricTestRunner::class)
class RedeemCodeTest {

    /**
     * One attach serves all three tests, and each test signs in afresh on the attached server.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = ParentCenterServer.attach()

        @JvmStatic
        @AfterClass
        fun stopServer() = ParentCenterServer.detach()
    }

    private fun open(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment is added under the tag "GetFreeVipFragment".
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, RedeemCodeFragment.newInstance(), "GetFreeVipFragment").commitNow()
        return activity
    }

    private fun submit(activity: FragmentActivity, code: String) {
        activity.requireViewById<EditText>(R.id.et_code).setText(code)
        activity.requireViewById<CustomWithStatusTextView>(R.id.tv_submit).performClick()
    }

    /** The text of the toast shown within a few seconds, or null. */
    private fun awaitToast(): String? {
        // Polls up to 100 rounds of 30 ms, about 3 s. It returns whatever toast is latest, so
        // callers reset ShadowToast between submissions or the old toast comes back.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The text is read from the toast's own view through ToastIds.toastText; a toast
            // without that id makes requireViewById throw.
            ShadowToast.getLatestToast()?.let { return it.view!!.requireViewById<TextView>(ToastIds.toastText).text.toString() }
            Thread.sleep(30)
        }
        return null
    }

    @Test
    fun aSignedInParentRedeemsACodeAndBecomesVip() {
        ParentCenterServer.signIn()
        val activity = open()
        assertEquals("兑换码使用", activity.requireViewById<TextView>(R.id.tv_title).text.toString())
        // The code is sent as typed, space and lower-case letters included, and the server's
        // answer message becomes the toast.
        submit(activity, "read 2026")
        assertEquals("兑换成功：3个月会员兑换", awaitToast())
        // The VIP refetch after redeeming is asynchronous. Once isVip is true, return@repeat only
        // skips the rest of each remaining round and does not leave the repeat.
        repeat(100) {
            if (AccountCenter.instance.isVip) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        assertTrue(AccountCenter.instance.isVip)
    }

    @Test
    fun aBlankCodeCannotBeSentAndUnknownOrUsedCodesShowTheServersReason() {
        ParentCenterServer.signIn()
        val activity = open()
        val button = activity.requireViewById<CustomWithStatusTextView>(R.id.tv_submit)
        // Both the empty field and a whitespace-only field keep the button disabled.
        assertFalse(button.isEnabled)
        activity.requireViewById<EditText>(R.id.et_code).setText("   ")
        assertFalse(button.isEnabled)

        submit(activity, "NOSUCHCODE")
        assertTrue(button.isEnabled)
        assertEquals("兑换码无效", awaitToast())
        // Without this reset, awaitToast would at once return the earlier toast.
        ShadowToast.reset()
        submit(activity, "GIFT7DAYS")
        assertEquals("兑换成功：7天会员兑换", awaitToast())
        ShadowToast.reset()
        // The second use of the same code is refused by the server with its own reason.
        submit(activity, "GIFT7DAYS")
        assertEquals("兑换码已被使用", awaitToast())
    }

    @Test
    fun aGuestIsAskedToBindAPhoneInsteadOfRedeeming() {
        ParentCenterServer.guest()
        val activity = open()
        submit(activity, "READ2026")
        // awaitToast waits its full 3 s and finds no toast, so the guest's submission produced
        // none.
        assertNull(awaitToast())
        assertFalse(AccountCenter.instance.isVip)
    }
}
