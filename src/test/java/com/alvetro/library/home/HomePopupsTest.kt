package com.alvetro.library.home

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.guide.HomeGuideTask
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import account.AccountCenter
import account.BindingIds
import com.alvetro.library.coremodel.http.data.VipEntity
import app.dialogs.PopupRepository
import app.util6.PreferenceStore
import com.alvetro.library.booknavigation.home.VipDialog
import com.alvetro.library.booknavigation.popup.AnotherBookPopupTask
import com.alvetro.library.booknavigation.popup.HomePopupManager
import com.alvetro.library.booknavigation.home.HomeBookViewModel
import app.dialog5.ConfirmDialog
import com.alvetro.library.booknavigation.popup.HomePopupTask
import com.alvetro.library.booknavigation.popup.HomePriorityConstants
import com.alvetro.library.booknavigation.popup.OperationPopupTask
import com.alvetro.library.booknavigation.popup.PushNoticePopupTask
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.booknavigation.net.entitiy.RecommendNotify
import app.dialog5.NoticeDialog
import com.alvetro.library.booknavigation.popup.SignInPopupTask
import com.alvetro.library.booknavigation.popup.VipNoticePopup
import com.alvetro.library.coremodel.http.data.PopupEntity
import com.alvetro.library.onboarding.activity.SplashActivity
import com.alvetro.library.sign.R
import com.alvetro.library.sign.bean.resp.SignInCampaignResp
import com.alvetro.library.sign.ui.dialog.DailyReminderDialog
import com.alvetro.library.sign.ui.dialog.InviteSignedDialog
import homedialog.PopupDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.SharedApiServer
import com.bumptech.glide.Glide
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home popups: HomePopupManager shows one queued popup at a time, in priority order,
 * and each popup's own rule decides whether it may show (once, once a day, on a VIP change).
 */
@RunWith(RobolectricTestRunner::class)
class HomePopupsTest {

    private var previousBaseUrl: String? = null

    @After
    fun detachServer() = SharedApiServer.detach(previousBaseUrl)

    @Before
    fun setUp() {
        previousBaseUrl = SharedApiServer.attach()
        Glide.get(RuntimeEnvironment.getApplication())
        // UtilCode starts itself from its own content provider at each start of the app (it knows
        // the top activity from then on); the manifest here does not merge the library's.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<out android.app.Activity>>()

    /** The popups show over the top activity, so each test's screen is closed after it. */
    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    /** The app's preferences outlive a test's application (PreferenceStore keeps the first): the next test starts as a new install. */
    @After
    fun forgetPreferences() {
        PreferenceStore.getPrefs().edit().clear().commit()
    }

    private fun home(): FragmentActivity {
        PreferenceStore.getPrefs().edit().putInt("privacy_show", 1).commit()
        return Robolectric.buildActivity(SplashActivity::class.java).setup().also { screens += it }.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
    }

    @Test
    fun theOperationPopupFromTheServerShowsOnceOnTheHomePage() {
        val activity = home()
        var popup: PopupEntity.Popup? = null
        var answered = false
        PopupRepository.requestPopup({ popup = it; answered = true }, { answered = true })
        waitFor { answered }
        popup!!
        assertEquals("pp_welcome", popup!!._id)

        HomePopupManager().addPopup(OperationPopupTask(popup)).showNextPopup()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("OperationDialog") as PopupDialog
        val image = dialog.requireView().requireViewById<ImageView>(BindingIds.ivPopup)
        waitFor { image.drawable != null }
        assertNotNull("the popup image is shown", image.drawable)

        // Once its image was shown, the popup is not offered again.
        assertTrue(PreferenceStore.getPrefs().getBoolean("pp_welcome_popup_show", false))
        assertNull(runBlocking { PopupRepository.getCachedPopup() })
    }

    @Test
    fun theHomePageShowsTheServersOperationPopupThenOnItsNextVisitTheSignInInvitationPoster() {
        // a parent with a baby, on the home page's route as the start takes it
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        runBlocking {
            app.di.ServiceHub.getInstance().getService(app.di.ApiService::class.java)
                .createBaby(com.alvetro.library.coremodel.http.data.BabyParamEntity("2019-05-01T00:00:00.000Z", "K1", "some", "some"))
        }
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ggr_home/bookhome").withString("source", "Splash").navigation()
        val screen = Robolectric.buildActivity(com.alvetro.library.booknavigation.home.HomeBookActivity::class.java,
            com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted()).setup().also { screens += it }
        val fm = screen.get().supportFragmentManager
        waitFor { fm.findFragmentByTag("OperationDialog") != null }
        val operation = fm.findFragmentByTag("OperationDialog") as PopupDialog
        val image = operation.requireView().requireViewById<ImageView>(BindingIds.ivPopup)
        waitFor { image.drawable != null }
        assertNotNull("the operation popup's image", image.drawable)
        operation.dismissAllowingStateLoss()

        // back on the home page: the seven-day invitation with its poster
        screen.pause().resume()
        waitFor { fm.findFragmentByTag(InviteSignedDialog::class.java.simpleName) != null }
        val poster = (fm.findFragmentByTag(InviteSignedDialog::class.java.simpleName) as DialogFragment)
            .requireView().requireViewById<ImageView>(R.id.iv_poster)
        waitFor { poster.drawable != null }
        assertNotNull("the invitation's poster", poster.drawable)
        AccountCenter.instance.clearUser()
    }

    private class Recorded(override val priority: Int, private val ready: Boolean, private val shown: MutableList<Int>) : HomePopupTask() {
        override fun canShow() = ready
        override fun show(manager: HomePopupManager) {
            shown += priority
        }
    }

    @Test
    fun theQueueShowsOneReadyPopupAtATimeByPriority() {
        val shown = mutableListOf<Int>()
        val manager = HomePopupManager()
            .addPopup(Recorded(HomePriorityConstants.SWITCH_SCHEDULE.priority, true, shown))
            .addPopup(Recorded(HomePriorityConstants.VIP_UPGRADE.priority, false, shown))
            .addPopup(Recorded(HomePriorityConstants.OPERATION_DIALOG.priority, true, shown))
            // A later task of the same priority replaces the earlier one.
            .addPopup(Recorded(HomePriorityConstants.SWITCH_SCHEDULE.priority, true, shown))
            .addPopup(null)
        manager.showNextPopup()
        assertEquals(listOf(5), shown)
        manager.resume()
        assertEquals(listOf(5, 8), shown)
        // The VIP popup cannot show, so nothing else comes.
        manager.resume()
        assertEquals(listOf(5, 8), shown)
    }

    @Test
    fun theSignInPopupInvitesNewcomersRemindsOthersAndShowsOnceADay() {
        val activity = home()
        val fm = activity.supportFragmentManager
        val newcomer = SignInCampaignResp(configObj = SignInCampaignResp.ActivityConfig(homePop = "media/popup/welcome.png"))
        val manager = HomePopupManager().addPopup(SignInPopupTask(fm, newcomer))
        manager.showNextPopup()
        idle()
        assertNotNull(fm.findFragmentByTag(InviteSignedDialog::class.java.simpleName))
        (fm.findFragmentByTag(InviteSignedDialog::class.java.simpleName) as DialogFragment).dismissAllowingStateLoss()

        // Shown today: not again until tomorrow.
        assertFalse(SignInPopupTask.shouldShowSevenDays(newcomer))
        PreferenceStore.getPrefs().edit().remove("prefs_key_seven_reading_date").commit()

        val reader = SignInCampaignResp(userSignCount = 2)
        HomePopupManager().addPopup(SignInPopupTask(fm, reader)).showNextPopup()
        idle()
        val reminder = fm.findFragmentByTag(DailyReminderDialog::class.java.simpleName) as DailyReminderDialog
        val text = reminder.requireView().requireViewById<TextView>(R.id.tv_content).text.toString()
        assertTrue(text, text.contains("签到"))

        PreferenceStore.getPrefs().edit().remove("prefs_key_seven_reading_date").commit()
        assertFalse(SignInPopupTask.shouldShowSevenDays(SignInCampaignResp(userSignCount = 7)))
        assertFalse(SignInPopupTask.shouldShowSevenDays(SignInCampaignResp(campaignOver = true)))
        assertFalse(SignInPopupTask.shouldShowSevenDays(null))
        // Signed today: the day counts as shown.
        assertFalse(SignInPopupTask.shouldShowSevenDays(SignInCampaignResp(userSignedToday = true)))
        assertFalse(SignInPopupTask.shouldShowSevenDays(SignInCampaignResp()))
    }

    @Test
    fun theVipPopupShowsOnTheFirstVisitOfAVip() {
        val activity = home()
        val task = VipNoticePopup(activity.supportFragmentManager)
        // First home visit of a user who is not a VIP.
        assertFalse(task.canShow())
        assertFalse(task.canShow())
        assertTrue(PreferenceStore.getPrefs().getBoolean("first_show_home", false))
        HomePopupManager().addPopup(task).showNextPopup()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("VipNoticeFragment"))

        // A VIP's first visit of the home page: the VIP dialog shows the VIP's title.
        PreferenceStore.getPrefs().edit().remove("first_show_home").commit()
        AccountCenter.instance.vip = VipEntity().apply {
            vip = true; paid = true; start = "2026-01-01T00:00:00.000Z"; expires = "2027-01-01T00:00:00.000Z"
        }
        val shown = mutableListOf<Int>()
        HomePopupManager().addPopup(VipNoticePopup(activity.supportFragmentManager))
            .addPopup(Recorded(HomePriorityConstants.OPERATION_DIALOG.priority, true, shown))
            .showNextPopup()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("VipNoticeFragment") as VipDialog
        assertEquals("尊贵畅读VIP", dialog.requireView().requireViewById<TextView>(res.ViewIds.vipTitle).text.toString())
        assertEquals(emptyList<Int>(), shown)
        // The next popup waits until the dialog closes itself at the end of its animation.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        assertNull(activity.supportFragmentManager.findFragmentByTag("VipNoticeFragment"))
        assertEquals(listOf(5), shown)
    }

    @Test
    fun theVipPopupShowsWhenTheUserBecomesVip() {
        val activity = home()
        PreferenceStore.getPrefs().edit().putBoolean("first_show_home", true).commit()
        account.AccountCenterProxy.onVipUpdate(VipEntity().apply { vip = false })
        account.AccountCenterProxy.onVipUpdate(VipEntity().apply { vip = true; paid = true; expires = "2027-01-01T00:00:00.000Z" })
        assertTrue(VipNoticePopup(activity.supportFragmentManager).canShow())
    }

    /** The home's VIP refresh takes in a lifetime VIP, whose record carries no expiry date. */
    @Test
    fun theVipRefreshTakesInALifetimeVipWithoutAnExpiryDate() = runBlocking {
        account.AccountCenterProxyV2.onGetVip(VipEntity().apply { vip = true; paid = true; isLifetime = true; expires = "" })
        assertTrue(AccountCenter.instance.isLifetimeVip)
        AccountCenter.instance.clearVip()
    }

    /** A purchase's VIP notice shows at the next return to the home page, not at every later one. */
    @Test
    fun afterAPurchaseTheHomePageShowsTheVipNoticeOnce() {
        // a new parent with a baby (not a VIP), on the home page's route as the start takes it
        AccountCenter.instance.clearVip()
        // the server's operation popup and the day's sign-in popup already seen: only the VIP notice may come
        PreferenceStore.getPrefs().edit().putBoolean("pp_welcome_popup_show", true)
            .putString("prefs_key_seven_reading_date", app.util6.DateUtil.formatNow("date")).commit()
        SharedApiServer.signInParent("137" + (System.nanoTime() % 100000000).toString().padStart(8, '0'), "2019-05-01")
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ggr_home/bookhome").withString("source", "Splash").navigation()
        val screen = Robolectric.buildActivity(com.alvetro.library.booknavigation.home.HomeBookActivity::class.java,
            com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted()).setup().also { screens += it }
        val fm = screen.get().supportFragmentManager
        // each visit's popups come with the home's popup event (after its VIP refresh); the notice closes itself later
        var visits = 0
        val noticesAt = mutableListOf<Int>()
        androidx.lifecycle.ViewModelProvider(screen.get())[HomeBookViewModel::class.java].popupEvent.observeForever {
            visits++
            fm.executePendingTransactions()
            if (fm.findFragmentByTag("VipNoticeFragment") != null) noticesAt += visits
        }
        waitFor { visits == 1 }

        // buys 3 months on the VIP page: the order is paid, the pay sheet's success path refreshes the VIP record
        val charge = com.alvetro.library.booknavigation.detail.DetailTestSupport.http(SharedApiServer.server, "POST",
            "api/order/charge", """{"itemId":"vip_3m","spuId":"spu_vip","channel":"wx"}""")
        assertTrue(SharedApiServer.server.confirmPayment(Regex("\"order_no\"\\s*:\\s*\"([^\"]+)\"").find(charge)!!.groupValues[1]))
        screen.pause()
        var paid = false
        app.generated.VipPayAction().checkWithCallbacks({ paid = true }, {})
        waitFor { paid }
        // back on the home page, then three more returns (from a book, say)
        for (visit in 2..4) {
            screen.resume()
            waitFor { visits == visit }
            waitFor { fm.findFragmentByTag("VipNoticeFragment") == null }
            if (visit < 4) screen.pause()
        }
        assertEquals("the visits with the VIP notice", listOf(2), noticesAt)
        AccountCenter.instance.clearUser()
    }

    @Test
    fun anOperationPopupIsOfferedOnlyInItsTimeWindowAndUntilShown() {
        fun popup(id: String, up: String, down: String) = PopupEntity.Popup().apply {
            _id = id; uptime = up; downtime = down
        }
        val popups = arrayListOf(
            popup("pp_future", "2098-01-01T00:00:00.000Z", "2099-01-01T00:00:00.000Z"),
            popup("pp_over", "2020-01-01T00:00:00.000Z", "2021-01-01T00:00:00.000Z"),
            popup("pp_now", "2020-01-01T00:00:00.000Z", "2099-01-01T00:00:00.000Z"))
        assertEquals("pp_now", PopupRepository.findValidPopup(popups)?._id)
        PreferenceStore.getPrefs().edit().putBoolean("pp_now_popup_show", true).commit()
        assertNull(PopupRepository.findValidPopup(popups))
        // The times are UTC ('Z'): in Beijing a window that opens in two hours is not open yet.
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            val inTwoHours = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
                .format(java.util.Date(System.currentTimeMillis() + 2 * 3600_000L))
            assertNull(PopupRepository.findValidPopup(arrayListOf(popup("pp_soon", inTwoHours, "2099-01-01T00:00:00.000Z"))))
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
        // Without a popup the operation task has nothing to show.
        assertFalse(OperationPopupTask(null).canShow())
    }

    @Test
    fun thePushNoticeShowsOncePerTargetLevel() {
        val activity = home()
        fun home(level: String) = HomeEntity().apply {
            recommendNotify = RecommendNotify(showCrtLvlMaxBooks = true, ctlLvlTargetLevel = level,
                crtLvlMaxBooksText = "这个级别的书都读完啦")
        }
        val first = PushNoticePopupTask(home("L3"), activity.supportFragmentManager)
        assertTrue(first.canShow())
        HomePopupManager().addPopup(first).showNextPopup()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PushNotice") as NoticeDialog
        assertEquals("这个级别的书都读完啦", dialog.requireView().requireViewById<TextView>(res.ViewIds.noticeDesc).text.toString())
        dialog.requireView().requireViewById<TextView>(res.ViewIds.noticeButton).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("PushNotice"))

        assertFalse(PushNoticePopupTask(home("L3"), activity.supportFragmentManager).canShow())
        assertTrue(PushNoticePopupTask(home("L4"), activity.supportFragmentManager).canShow())
        assertFalse(PushNoticePopupTask(HomeEntity(), activity.supportFragmentManager).canShow())
    }

    @Test
    fun theHomeGuideWalksThroughItsTwoPagesWhileThePopupsWait() {
        // AutoSize starts itself from its own content provider in the app; its stand-in has none.
        me.jessyan.autosize.AutoSize.checkAndInit(RuntimeEnvironment.getApplication())
        val activity = home()
        val entity = HomeEntity().apply { guidance = HomeEntity.Guidance().apply { maskID = "HomeMask01" } }
        val manager = HomePopupManager().addPopup(HomeGuideTask(2000, entity))
        manager.showNextPopup()
        idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        fun guide() = content.getChildAt(content.childCount - 1)
        fun tapHighlight() {
            val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300f, 600f, 0)
            guide().dispatchTouchEvent(up)
            idle()
        }
        assertTrue(manager.suspended)
        assertNotNull(guide().findViewById<TextView>(com.alvetro.library.R.id.home_guide_first_page_text))

        tapHighlight()
        assertEquals("点这里看看今天的阅读计划",
            guide().findViewById<TextView>(com.alvetro.library.R.id.home_guide_second_page_text).text.toString())

        tapHighlight()
        assertFalse(manager.suspended)
        assertNull(content.findViewById<View>(com.alvetro.library.R.id.home_guide_second_page_text))

        // Only the home page's mask asks for the guide.
        val other = HomeEntity().apply { guidance = HomeEntity.Guidance().apply { maskID = "HomeMask02" } }
        assertFalse(HomeGuideTask(2000, other).canShow())
        assertFalse(HomeGuideTask(2000, null).canShow())
    }

    /**
     * The complementary-book offer: only a choice closes it (a tap beside it does not), and the
     * choice goes to the server; only an accepted answer reloads the home, the dialog closes anyway.
     */
    @Test
    fun theComplementaryBookOfferTakesTheParentsAnswerAndReloadsTheHomeOnlyWhenTheServerTookIt() {
        val activity = home()
        val offer = HomeEntity().apply {
            recommendNotify = RecommendNotify(showAnotherBook = true, anotherBookText = "再读一本同主题的绘本吧")
        }
        assertFalse(AnotherBookPopupTask(HomeEntity(), activity.supportFragmentManager, HomeBookViewModel()).canShow())

        fun answer(vm: HomeBookViewModel) {
            val task = AnotherBookPopupTask(offer, activity.supportFragmentManager, vm)
            assertTrue(task.canShow())
            task.show(HomePopupManager())
            idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("AnotherBook") as ConfirmDialog
            assertFalse(dialog.isCancelable)
            assertEquals("再读一本同主题的绘本吧",
                dialog.requireView().requireViewById<TextView>(res.IdRes.CONFIRM_DIALOG_DESC_ID).text.toString())
            dialog.requireView().requireViewById<View>(res.IdRes.CONFIRM_DIALOG_RIGHT_BUTTON_ID).performClick()
            waitFor { activity.supportFragmentManager.findFragmentByTag("AnotherBook") == null }
            assertNull(activity.supportFragmentManager.findFragmentByTag("AnotherBook"))
        }

        // Signed out, the server refuses the answer: the dialog closes, the home is not reloaded.
        val refused = HomeBookViewModel()
        answer(refused)
        assertNull(refused.loading.value)

        // Signed in with a baby, the answer is taken and the home reloads.
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        runBlocking {
            app.di.ServiceHub.getInstance().getService(app.di.ApiService::class.java)
                .createBaby(com.alvetro.library.coremodel.http.data.BabyParamEntity("2019-05-01T00:00:00.000Z", "K1", "some", "some"))
        }
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        val taken = HomeBookViewModel()
        answer(taken)
        assertNotNull(taken.loading.value)
        AccountCenter.instance.clearUser()
    }
}
