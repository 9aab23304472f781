/*
 * Checks that contacting customer service reaches ZCSobotApi with the signed-in account's data,
 * which each test reads back from ZCSobotApi.lastInformation. The companion attaches
 * ParentCenterServer once for the class and detaches it afterwards, and forgetLastChat clears
 * lastInformation before every test, so a test can only see a chat it opened itself. One test taps
 * the consult fragment's button. The other follows the consult link directly, first with mode and
 * skillID values and then with neither, after a VIP state has been stored.
 */
package com.alvetro.library.parentcenter

import account.AccountCenter
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.birthday.ConsultFragment
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.onboarding.ViewIds
import com.sobot.chat.ZCSobotApi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.coremodel.util.UriRouter
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Contacting customer service: the after-sale page's button follows the `consult` deep
 * link, which finds ConsultServiceImpl by its route and opens the chat with the parent's account.
 */
@RunWith(RobolectricTestRunner::class)
class ConsultTest {

    /**
     * Attaching happens once per class, before any test signs in, so every account the tests make
     * lives on the attached server.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = ParentCenterServer.attach()

        @JvmStatic
        @AfterClass
        fun stopServer() = ParentCenterServer.detach()
    }

    @Before
    fun forgetLastChat() {
        // Without this reset, a chat that fails to open in one test would leave the previous
        // test's information for the `!!` reads below.
        ZCSobotApi.lastInformation = null
    }

    @Test
    fun theAdvisorButtonOpensTheChatWithTheParentsAccount() {
        val user = ParentCenterServer.signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view already exists for
        // requireViewById on the next line.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, ConsultFragment.newInstance()).commitNow()
        val button = activity.requireViewById<EnhanceTextView>(ViewIds.consult_text)
        assertEquals("联系顾问", button.text.toString())
        button.performClick()
        // Runs the main-looper work the click posted; until it has run, lastInformation may still
        // be null.
        shadowOf(Looper.getMainLooper()).idle()
        val info = ZCSobotApi.lastInformation!!
        // The chat's partner id is the account's _id, and the guaid goes along in params under
        // "呱号".
        assertEquals(user.data._id, info.partnerid)
        assertEquals(-1, info.service_mode)
        assertEquals(user.data.guaid, info.params["呱号"])
    }

    @Test
    fun theLinksModeAndSkillPickTheChatGroupAndTheVipStateGoesAlongWhenKnown() {
        ParentCenterServer.signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // lastInformation is read right after this call without idling the looper, so the link
        // must fill it during navigateToUrl itself.
        UriRouter.navigateToUrl(activity, "jlglr://consult?mode=2&skillID=after_sale")
        var info = ZCSobotApi.lastInformation!!
        assertEquals(2, info.service_mode)
        assertEquals("after_sale", info.groupid)
        // No VIP has been stored for this account yet, so the params carry no VIP state key at
        // all.
        assertFalse(info.params.containsKey("VIP状态"))

        // vip true with paid false is the combination the later check expects to read as "免费VIP";
        // the expiry is compared only by its year prefix.
        AccountCenter.instance.updateVip(VipEntity().apply { vip = true; paid = false; expires = "2027-01-31T00:00:00.000Z" })
        UriRouter.navigateToUrl(activity, "jlglr://consult")
        info = ZCSobotApi.lastInformation!!
        // A link without skillID gives an empty group id rather than the previous "after_sale", so
        // nothing carries over between chats.
        assertEquals("", info.groupid)
        assertEquals("免费VIP", info.params["VIP状态"])
        assertTrue(info.params["VIP到期时间"]!!.startsWith("2027"))
    }
}
