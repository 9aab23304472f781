/*
 * Plays a recording lesson to its end against one ApiServer started per class, then tests the
 * score page. finishedRecordLesson signs in and binds a fresh phone, opens book detail for bk0001
 * and taps the 录作品 lesson. It hand-binds GameMessageService, builds GameActivity, reports one
 * section and the game's end through ReadingJsb and builds CompletedActivity from the intent that
 * starts. The tests then read CompleteScoreFragment's binding and the page's views. playUntil
 * moves the main looper's clock forward so animations and delayed steps run. The server is static,
 * so coins and orders persist across the class's tests, but each test first binds a new phone
 * number.
 */
package com.alvetro.library.reading.complete

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import account.AccountCenter
import apiserver.ApiServer
import app.reading.complete.CompleteScoreFragment
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.detail.BookDetailActivity
import com.alvetro.library.booknavigation.detail.DetailTestSupport
import com.alvetro.library.booknavigation.detail.DetailTestSupport.http
import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.google.gson.Gson
import com.alvetro.library.module_game.GameActivity
import com.alvetro.library.module_game.ReadingJsb
import com.alvetro.library.module_game.base.GameMessageService
import com.alvetro.library.purchase.VipPurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.generated.PurchaseDialogFragment
import com.alvetro.library.coremodel.web.dwebview.DWebView
import com.pingplusplus.android.PaymentActivity
import com.pingplusplus.android.Pingpp
import org.json.JSONObject
import org.junit.Assert.assertTrue
import com.alvetro.library.R as PurchaseR
import java.util.Random
import com.alvetro.library.reading.R as ReadingR

/**
 * The score page: a recording lesson opened from book detail is played to its end (the
 * test plays the game's script side through ReadingJsb); CompletedActivity shows the score, awards
 * the lesson's magic stone and offers, to a user who has not paid, to double it on the VIP page;
 * the page's challenge button opens the book's word game next, whose result page shows its score.
 */
@RunWith(RobolectricTestRunner::class)
class ScorePageTest {

    private fun finishedRecordLesson(): CompletedActivity {
        // a user with a phone: a guest's recorded work sends them to bind one (not tested here)
        signIn(server)
        // nextInt(89999999) plus 10000000 spans 10000000 to 99999998, always eight digits, so the
        // number is 11 digits; 0 gives 13910000000.
        val mobile = "139" + (10000000 + Random().nextInt(89999999))
        // Has the server issue a code, which the bind call then reads back with lastSmsCode.
        http(server, "GET", "api/user/sms?mobile=$mobile", null)
        // The bound user from the server replaces the signed-in one.
        AccountCenter.instance.refreshUser(Gson().fromJson(http(server, "POST", "api/user/mobile/bind",
            """{"mobile":"$mobile","code":"${server.lastSmsCode(mobile)}"}"""), UserInfoEntity::class.java))
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the lesson is opened.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java,
            Intent(app, BookDetailActivity::class.java).putExtra("id", "bk0001").putExtra("source", "Home")).setup().get()
        // The header shows only after the book's detail has loaded from the server.
        waitUntil("the book's detail") { detail.requireViewById<View>(R.id.headerLayout).visibility == View.VISIBLE }
        // first() throws if no sub-lesson row has the 录作品 type text.
        val row = detail.requireViewById<LinearLayout>(R.id.subLessonContainer)
        (0 until row.childCount).map { row.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.subLessonTypeText)?.text == "录作品" }
            .performClick()
        val lesson = nextStarted()
        // Robolectric does not start a bound service itself, so the service is created here and
        // its binder registered for GameActivity's bindService.
        val service = Robolectric.buildService(GameMessageService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, GameMessageService::class.java), service.onBind(Intent(app, GameMessageService::class.java)))
        Robolectric.buildActivity(GameActivity::class.java, lesson).setup()

        // sectionScore 84 is the value the score page shows below; sectionRealScore 80 is sent
        // alongside.
        ReadingJsb.onSectionCompleted("""{"sectionID":"s1","sectionScore":84,"sectionRealScore":80,"isHaveAudio":false}""")
        ReadingJsb.onGameCompleted(true)
        // Ending the game starts the result page, taken here as the next started intent.
        val result = nextStarted()
        assertEquals(CompletedActivity::class.java.name, result.component!!.className)
        return Robolectric.buildActivity(CompletedActivity::class.java, result).setup().get()
    }

    /** Lets the page's animations and posted steps run until [done]. */
    private fun playUntil(what: String, done: () -> Boolean) {
        // Checks first, then advances 100 ms of looper time per round, up to 20 s of simulated
        // time without real sleeps.
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The message names what never happened.
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * The view's bounds in window coordinates, so two views' rectangles can be compared.
     */
    private fun place(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun text(screen: Activity, id: Int): String = screen.requireViewById<TextView>(id).text.toString()

    /**
     * Null while the view is not shown, so a comparison with an expected text fails until it
     * appears.
     */
    private fun shown(screen: Activity, id: Int): String? =
        screen.requireViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()

    @Test
    fun theScorePageAwardsTheStoneAndSendsAnUnpaidUserToDoubleItOnTheVipPage() {
        val screen = finishedRecordLesson()
        // The cast fails if the score fragment is not under its tag.
        val page = screen.supportFragmentManager.findFragmentByTag(CompleteScoreFragment.TAG) as CompleteScoreFragment
        // The score 84 is shown with " !" appended.
        waitUntil("the score") { page.mBinding.scoreText.text.toString() == "84 !" }
        assertEquals("发音击败了全国84%的同龄人", page.mBinding.titleText.text.toString())
        // the level animation plays below the score, not over its title
        assertFalse(Rect.intersects(place(page.mBinding.titleText), place(page.mBinding.confettiAnimation)))

        // the level animation ends: the lesson's one magic stone (first reading of this lesson)
        playUntil("the stone") { text(screen, ReadingR.id.reading_complete_message) == "恭喜你获得了1个魔法石" }
        // One stone, matching the message's count.
        assertEquals("+1", text(screen, ReadingR.id.reading_complete_coin_count))

        // the stone put away, a user who has not paid is offered the doubling
        playUntil("the doubling offer") { shown(screen, ReadingR.id.reading_complete_vip_text) == "成为vip再阅读即可获得双倍魔法石" }
        playUntil("its button") { screen.requireViewById<View>(ReadingR.id.reading_complete_action).isShown }
        assertEquals("开通VIP", text(screen, ReadingR.id.reading_complete_action))
        screen.requireViewById<View>(ReadingR.id.reading_complete_action).performClick()
        val vip = nextStarted()
        assertEquals(VipPurchaseActivity::class.java.name, vip.component!!.className)
        // The VIP page gets this source and the number of stones to double.
        assertEquals("DoubleCoins", vip.getStringExtra("source"))
        assertEquals(1, vip.getIntExtra("purchase_send_coin", 0))

        // back from the VIP page without paying: no second stone
        shadowOf(screen).receiveResult(vip, Activity.RESULT_CANCELED, null)
        // Three seconds of looper time let any delayed reaction run before checking the message is
        // unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("恭喜你获得了1个魔法石", text(screen, ReadingR.id.reading_complete_message))
    }

    @Test
    fun payingForVipOnTheDoublingOfferAddsTheSecondStone() {
        val screen = finishedRecordLesson()
        playUntil("its button") { screen.requireViewById<View>(ReadingR.id.reading_complete_action).isShown }
        screen.requireViewById<View>(ReadingR.id.reading_complete_action).performClick()
        val vipIntent = nextStarted()
        // The VIP page is built from the intent the result page started, with its DoubleCoins
        // extras.
        val vip = Robolectric.buildActivity(VipPurchaseActivity::class.java, vipIntent).setup().get()
        // the H5 page offers a year of VIP; the parent pays by Alipay
        val web = vip.requireViewById<DWebView>(PurchaseR.id.web_view)
        val bridge = shadowOf(web).getJavascriptInterface(DWebView.BRIDGE_NAME) as DWebView.BridgeInterface
        // An amount of 29800 fen for a year of VIP, with the doubling source.
        bridge.call("purchase", """{"data":{"itemId":"vip_12m","itemName":"12个月会员","amount":29800,"oriAmount":39800,"source":"DoubleCoins"},"_dscbstub":"cb"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the bridge opened no sheet or more than one.
        val sheet = vip.supportFragmentManager.fragments.filterIsInstance<PurchaseDialogFragment>().single()
        sheet.requireView().requireViewById<View>(PurchaseR.id.zhifubao_container).performClick()
        var found: Intent? = null
        // nextStartedActivityForResult removes each entry it returns, so the first PaymentActivity
        // intent is kept in found across rounds and other started activities are skipped.
        waitUntil("Ping++") { found = shadowOf(vip).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == PaymentActivity::class.java.name } ?: found; found != null }
        val payIntent = found!!
        // The order is confirmed on the server before Ping++ answers success, so the VIP check
        // finds it paid.
        assertTrue(server.confirmPayment(JSONObject(payIntent.getStringExtra(PaymentActivity.EXTRA_CHARGE)!!).getString("order_no")))
        Pingpp.setTestPayResult("success")
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, payIntent).setup().get()
        shadowOf(vip).receiveResult(payIntent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        waitUntil("the VIP page to close") { vip.isFinishing }

        // back on the result page, now a VIP: the second stone, and the server counts both
        shadowOf(screen).receiveResult(vipIntent, Activity.RESULT_OK, null)
        playUntil("the second stone") { text(screen, ReadingR.id.reading_complete_message) == "已升级VIP，额外再获得1个魔法石" }
        assertEquals("+1", text(screen, ReadingR.id.reading_complete_coin_count))
        val home = http(server, "GET", "api/home", null)
        // The body is the failure message; two coins are the first stone plus the doubled one.
        assertTrue(home, home.contains("\"nCoins\":2"))
    }

    @Test
    fun theChallengeButtonOpensTheBooksWordGameWithItsOwnResultPage() {
        val screen = finishedRecordLesson()
        val page = screen.supportFragmentManager.findFragmentByTag(CompleteScoreFragment.TAG) as CompleteScoreFragment
        // The challenge button starts the next game at once.
        page.mBinding.rightIcon.performClick()
        val next = nextStarted()
        assertEquals(GameActivity::class.java.name, next.component!!.className)
        // The started ticket's sub-lesson type is the word game.
        assertEquals("wordgame", (next.getSerializableExtra("ticket") as BookInfoTicket).subLesson.type)

        // played to its end, the word game's result page shows the uploaded score, the book's title
        // and its best score
        Robolectric.buildActivity(GameActivity::class.java, next).setup()
        ReadingJsb.onSectionCompleted("""{"sectionID":"g1","sectionScore":70,"sectionRealScore":70,"isHaveAudio":false}""")
        ReadingJsb.onGameCompleted(true)
        // The word game's end starts its own result page.
        val result = Robolectric.buildActivity(CompletedActivity::class.java, nextStarted()).setup().get()
        // The ticket's progress must be set, since its score and best score are what the page
        // should show.
        val progress = (result.intent.getSerializableExtra("ticket") as BookInfoTicket).progress!!
        waitUntil("the word game's score") {
            texts(result.window.decorView).containsAll(listOf("${progress.score}", "The Cat", "${progress.bestScore}"))
        }
    }

    /**
     * Collects the text of every shown TextView, depth first, in child order.
     */
    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    companion object {
        /**
         * One server serves every test of the class.
         */
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once before the class's tests run.
            server = DetailTestSupport.startServer()
        }
    }
}
