/*
 * Drives BookDetailActivity for book bk0001 against the test API server, with a fresh account
 * signed in at the start of each test. For a VIP, a tap on the share button opens
 * ShareTryVipFragment, and its WeChat-friend option ends on the not-installed toast. For a plain
 * guest, the same tap shows VipPurchaseDialog and no share dialog. The companion's @BeforeClass
 * gets the one server of the JVM, so signIn's direct calls and the activity's own requests reach
 * the same base URL.
 */
package com.alvetro.library.booknavigation.detail

import android.content.Intent
import android.view.View
import apiserver.ApiServer
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.detail.DetailTestSupport.latestToastText
import com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import homedialog.VipPurchaseDialog
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Try VIP by sharing: on the book detail a VIP shares a poster (its QR code carries the
 * server's invitation address) to WeChat to give a friend a VIP trial. The served WeChat SDK finds
 * no WeChat app here, so the share ends with the app's "install WeChat" toast.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTryVipTest {

    /**
     * Opens the detail with the book id and a Home source. It returns only once headerLayout is
     * visible, which these tests take as the sign that the book has loaded, so the clicks that
     * follow act on a filled screen.
     */
    private fun openLoaded(bookId: String): BookDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BookDetailActivity::class.java)
            .putExtra("id", bookId).putExtra("source", "Home")
        val activity = Robolectric.buildActivity(BookDetailActivity::class.java, intent).setup().get()
        waitUntil("the book's detail") { activity.requireViewById<View>(R.id.headerLayout).visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun aVipSharesThePosterToWeChat() {
        // With vip = true a VIP order is charged and confirmed before the VIP state is read back,
        // so the share button leads to the share dialog rather than the purchase offer.
        signIn(server, vip = true)
        val activity = openLoaded("bk0001")
        activity.requireViewById<View>(R.id.vipShareButton).performClick()
        waitUntil("the share dialog") {
            activity.supportFragmentManager.findFragmentByTag(ShareTryVipFragment.TAG) is ShareTryVipFragment
        }
        val dialog = activity.supportFragmentManager.findFragmentByTag(ShareTryVipFragment.TAG) as ShareTryVipFragment
        dialog.requireView().requireViewById<View>(R.id.share_wechat_friend).performClick()
        // The expected text comes from the app's own string resource, and latestToastText joins
        // the TextViews of the app's toast view, so both sides go through the same resources.
        val noWeChat = RuntimeEnvironment.getApplication().getString(R.string.wechat_not_installed)
        waitUntil("the share's answer") { latestToastText() == noWeChat }
    }

    @Test
    fun aNewUserGetsTheVipOfferInsteadOfTheShare() {
        // Without vip the account stays a plain guest with one baby; the assertNull below shows
        // that the purchase dialog comes instead of the share dialog, not alongside it.
        signIn(server)
        val activity = openLoaded("bk0001")
        activity.requireViewById<View>(R.id.vipShareButton).performClick()
        waitUntil("the VIP dialog") {
            activity.supportFragmentManager.findFragmentByTag(VipPurchaseDialog.getTag()) is VipPurchaseDialog
        }
        assertNull(activity.supportFragmentManager.findFragmentByTag(ShareTryVipFragment.TAG))
    }

    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = DetailTestSupport.startServer()
        }
    }
}
