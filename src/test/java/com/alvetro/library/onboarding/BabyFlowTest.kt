/*
 * Walks SplashActivity's onboarding fragments under Robolectric against the shared API server.
 * Each test resets the process-wide account and attaches the server. Most tests commit the privacy
 * prefs and sign in, or go through the login screen's skip button. Each test then clicks through
 * fragments it finds by tag in the launcher's FragmentManager. The flow waits on background
 * network calls and delayed main-thread work, so idleFor sits between clicks. Each wait is what
 * lets the next fragment exist before it is looked up. Results are checked on AccountCenter (baby
 * count, current baby, account type) and on whether the launcher finishes.
 */
package com.alvetro.library.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import account.AccountCenter
import account.AccountCenterProxy
import app.birthday.BabyBirthdayFragment
import app.birthday.LvRecommendFragment
import app.birthday.ProgressSelectFragment
import app.di.ApiService
import app.di.ServiceHub
import app.util6.DateUtil
import app.util6.PreferenceStore
import com.alvetro.library.coremodel.http.data.LoginParamEntity
import com.alvetro.library.coremodel.util.RequestBodyHelper
import com.alvetro.library.onboarding.activity.OtherWaysLoginActivity
import com.alvetro.library.onboarding.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer

/**
 * A signed-in account without a baby: the launcher asks the baby's birthday and what the baby
 * knows, creates the baby on the API stand-in, shows the recommended level and goes home. A
 * returning parent picks one of the account's babies first (a course buyer gets the reading plan).
 */
@RunWith(RobolectricTestRunner::class)
class BabyFlowTest {

    /**
     * Reads SharedApiServer.server on each access, rather than capturing it once.
     */
    private val server get() = SharedApiServer.server
    /**
     * The base URL that attach replaced, restored after each test.
     */
    private var previousBaseUrl: String? = null

    @After
    fun detachServer() {
        SharedApiServer.detach(previousBaseUrl)
    }


    /** The account center outlives a test: each one starts signed out, on the shared API stand-in. */
    @Before
    fun signOut() {
        AccountCenter.instance.logout()
        // Cleared after logout, so each test begins with the proxy's loggingOut flag false.
        AccountCenterProxy.loggingOut = false
        previousBaseUrl = SharedApiServer.attach()
    }

    /**
     * Each pass first runs the tasks already due, then sleeps 20 ms of real time so network
     * threads can progress. It then advances the looper clock 100 ms so delayed UI steps fire.
     */
    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    /**
     * Signs in through the app's own ApiService. sendSms has to come first, because lastSmsCode
     * reads the code the server issued for that phone. blockingFirst makes each call synchronous.
     * The user is then handed to AccountCenterProxy as a real login would.
     */
    private fun signInWithoutBaby(phone: String) {
        val api = ServiceHub.instance.getService(ApiService::class.java)
        api.sendSms(phone, "text").blockingFirst()
        val user = api.authUser(RequestBodyHelper.toRequestBody(LoginParamEntity("mobilecode", phone, server.lastSmsCode(phone))))
            .blockingFirst()
        AccountCenterProxy.onLoginSuccess(user)
    }

    @Test
    fun aNewBabyGetsALevelAndTheAppGoesHome() {
        // Both privacy keys are committed before the launcher is built, as in every test here
        // except the signInParent one.
        PreferenceStore.getPrefs().edit().putInt("privacy_version", 1).putInt("privacy_show", 1).commit()
        signInWithoutBaby("13800003333")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(200)
        val fm = splash.supportFragmentManager

        // birthday: the picker starts seven years back; "next" confirms it
        val birthday = fm.findFragmentByTag(SplashActivity.BABY_BIRTHDAY_TAG) as BabyBirthdayFragment
        birthday.requireView().requireViewById<View>(R.id.status_text).performClick()
        idleFor(200)

        // under ten: the letters question; "none" goes straight to the recommendation
        answerNoLetters(fm)
        val level = fm.findFragmentByTag(SplashActivity.LV_RECOMMEND_TAG) as LvRecommendFragment
        val start = level.requireView().requireViewById<View>(ViewIds.statusView)
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        // The wait lets the way home run before the launcher is checked for finishing.
        idleFor(600)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aNewBabysBirthdayOutlivesTheProcessEndingInTheBackground() {
        PreferenceStore.getPrefs().edit().putInt("privacy_version", 1).putInt("privacy_show", 1).commit()
        signInWithoutBaby("13800007777")
        // The controller is kept, not just the activity, so the test can drive its lifecycle to
        // destruction later.
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleFor(200)
        (first.get().supportFragmentManager.findFragmentByTag(SplashActivity.BABY_BIRTHDAY_TAG) as BabyBirthdayFragment)
            .requireView().requireViewById<View>(R.id.status_text).performClick()
        idleFor(200)

        // the process ends in the background; the page comes back from its saved state
        val saved = android.os.Bundle()
        // Pause, save into the bundle, stop and destroy mirrors the system dropping a backgrounded
        // activity. setup(saved) then recreates the launcher with that bundle.
        first.pause().saveInstanceState(saved).stop().destroy()
        val fm = Robolectric.buildActivity(SplashActivity::class.java).setup(saved).get().supportFragmentManager
        idleFor(200)
        // the birthday given before still creates the new baby
        answerNoLetters(fm)
        // Reaching the level page after the restore shows that the birthday came back with the
        // saved state.
        assertTrue(fm.findFragmentByTag(SplashActivity.LV_RECOMMEND_TAG) is LvRecommendFragment)
    }

    /** Answers the letters question with "none" and checks that the new baby is created. */
    private fun answerNoLetters(fm: androidx.fragment.app.FragmentManager) {
        val letters = fm.findFragmentByTag(SplashActivity.PROGRESS_SELECT_TAG) as ProgressSelectFragment
        // The first option is the "none" answer, and submit sends it. The 2500 ms wait covers the
        // baby's creation on the server before the count is checked.
        letters.requireView().requireViewById<View>(ViewIds.firstOption).performClick()
        letters.requireView().requireViewById<View>(ViewIds.submitButton).performClick()
        idleFor(2500)
        assertEquals(1, AccountCenter.instance.babies?.size)
    }

    /**
     * Collects depth-first, in child order, the text of each TextView that isShown. Text inside a
     * gone or invisible ancestor is left out. The list is shared through every recursive call.
     */
    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun aReturningParentPicksABabyAnswersHowItReadsAndGoesHome() {
        PreferenceStore.getPrefs().edit().putInt("privacy_version", 1).putInt("privacy_show", 1).commit()
        SharedApiServer.signInParent("13800004444", "2019-06-01", "2015-03-01")
        // Index 1 is the baby the test will tap, kept to compare with currentBid after confirming.
        val older = AccountCenter.instance.babies!![1]._id
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(300)
        val fm = splash.supportFragmentManager

        // both babies on one page, the first one marked; a tap marks the other
        val select = fm.findFragmentByTag(SplashActivity.BABY_CONFIRM_TAG)!!.requireView()
        // Formatted with the app's own DateUtil, so the strings match what the page prints.
        val birthdays = AccountCenter.instance.babies!!.map { DateUtil.formatUtcDate(it.bd) }
        assertTrue(texts(select).containsAll(birthdays + "选择1个宝贝，为其定制阅读计划"))
        assertEquals(View.VISIBLE, select.requireViewById<View>(ViewIds.selectedFirst).visibility)
        select.requireViewById<View>(ViewIds.ivSecond).performClick()
        assertEquals(View.VISIBLE, select.requireViewById<View>(ViewIds.selectedSecond).visibility)
        // isShown is used because the mark may be hidden on itself or through an ancestor.
        assertFalse(select.requireViewById<View>(ViewIds.selectedFirst).isShown)
        select.requireViewById<View>(ViewIds.confirmButton).performClick()
        idleFor(500)
        assertEquals(older, AccountCenter.instance.currentBid)

        // eleven years old: how well it reads, then its level, then home
        val reading = fm.findFragmentByTag(SplashActivity.MODE_TAB_TAG)!!.requireView()
        reading.requireViewById<View>(ViewIds.thirdTab).performClick()
        // The third tab is chosen, then submitted. The wait covers the server's level
        // recommendation.
        reading.requireViewById<View>(ViewIds.submitButton).performClick()
        idleFor(2500)
        (fm.findFragmentByTag(SplashActivity.LV_RECOMMEND_TAG) as LvRecommendFragment)
            .requireView().requireViewById<View>(ViewIds.statusView).performClick()
        idleFor(600)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aParentWhoBoughtTheCourseSeesTheReadingPlanAndStartsReading() {
        PreferenceStore.getPrefs().edit().putInt("privacy_version", 1).putInt("privacy_show", 1).commit()
        // The account signInParent returns is granted the course on the server before the launcher
        // starts.
        server.grantGmk(SharedApiServer.signInParent("13800005555", "2019-06-01"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(300)
        val fm = splash.supportFragmentManager
        val select = fm.findFragmentByTag(SplashActivity.BABY_CONFIRM_TAG)!!.requireView()
        assertTrue(texts(select).contains("结合宝贝在星火学堂的学习情况\n智能推荐适合的英文读物哦"))
        select.requireViewById<View>(ViewIds.confirmButton).performClick()
        // A longer wait, since the plan page depends on more server data than the plain level
        // page.
        idleFor(3000)

        // the plan page over the level page: what the baby will read, and its start
        val level = fm.findFragmentByTag(SplashActivity.LV_RECOMMEND_TAG) as LvRecommendFragment
        // The plan is a child fragment of the level page, so it is found in the level fragment's
        // childFragmentManager.
        val plan = level.childFragmentManager.findFragmentByTag("BabyLvRecommendTestBFragment")!!.requireView() as ViewGroup
        assertTrue(texts(plan).containsAll(listOf("开口说英语50+次", "词汇量拓展20+个")))
        (0 until plan.childCount).map { plan.getChildAt(it) }.single { it is TextView && it.text.toString() == "开始阅读" }.performClick()
        idleFor(600)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun skippingTheLoginCreatesTheBabyWithAGuestAccount() {
        PreferenceStore.getPrefs().edit().putInt("privacy_version", 1).putInt("privacy_show", 1).commit()
        // No sign-in: the launcher starts first, and the login screen is built separately on top
        // of it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(200)
        val otherWays = Robolectric.buildActivity(OtherWaysLoginActivity::class.java).setup().get()
        idleFor(200)
        val login = otherWays.supportFragmentManager.findFragmentByTag(OtherWaysLoginActivity.FRAGMENT_TAG)!!
        login.requireView().requireViewById<View>(ViewIds.skipButton).performClick()
        idleFor(200)
        assertTrue(otherWays.isFinishing)

        val fm = splash.supportFragmentManager
        (fm.findFragmentByTag(SplashActivity.BABY_BIRTHDAY_TAG) as BabyBirthdayFragment)
            .requireView().requireViewById<View>(R.id.status_text).performClick()
        idleFor(200)
        (fm.findFragmentByTag(SplashActivity.PROGRESS_SELECT_TAG) as ProgressSelectFragment)
            .requireView().requireViewById<View>(ViewIds.submitButton).performClick()
        idleFor(2500)

        // Skipping the login left a guest account, which now owns the one new baby.
        assertEquals("guest", AccountCenter.instance.userInfo?.typ)
        assertEquals(1, AccountCenter.instance.babies?.size)
        assertTrue(fm.findFragmentByTag(SplashActivity.LV_RECOMMEND_TAG) is LvRecommendFragment)
    }
}
