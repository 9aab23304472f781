/*
 * Robolectric tests of ParentCenterActivityV2 against SharedApiServer. Each test logs out and
 * attaches the server in attach, and detach destroys the pages it opened, logs out and restores
 * the previous base URL. Pages are reached the way the app reaches them: unlockParentCenter shows
 * the circle-unlock dialog on a bare FragmentActivity, drags the lock with synthetic touch events
 * and builds the parent center from the intent ARouter started, and editBabyInfo does the same
 * through the editBabyInfo link. Server answers arrive on other threads, so the helpers poll the
 * main looper and the started-activity queue with real sleeps between rounds.
 */
package com.alvetro.library.parentcenter

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import account.BindingIds
import com.alvetro.library.common.widget.CircleUnlockView
import kotlin.math.cos
import kotlin.math.sin
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import account.AccountCenter
import app.di.ApiService
import app.di.ServiceHub
import app.extensions.showCircleUnlockDialog
import app.dialog2.CircleUnlockDialog
import app.parentcenter.binding.ParentCenterBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.booknavigation.TestReader
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.coremodel.widget.BabyInfoEditView
import com.alvetro.library.onboarding.activity.BindPhoneActivity
import com.alvetro.library.onboarding.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.SharedApiServer

/**
 * The parent center as home opens it after the parental lock, its settings and
 * the baby-info edit as the editBabyInfo link opens it, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ParentCenterTest {

    /**
     * Holds the URL SharedApiServer.attach returned, so that detach can put it back after every
     * test.
     */
    private var previousBaseUrl: String? = null

    /** The parent-center pages a test opened, closed after it: an answer they still wait for reaches no page of the next test. */
    private val pages = ArrayList<ActivityController<ParentCenterActivityV2>>()

    /**
     * Logging out first means no account left by an earlier test is used for this test's requests.
     */
    @Before
    fun attach() {
        AccountCenter.instance.logout()
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detach() {
        // Pages go first, then the account, then the server URL, so no page is still alive when
        // the account and URL change.
        pages.forEach { it.pause().stop().destroy() }
        AccountCenter.instance.logout()
        SharedApiServer.detach(previousBaseUrl)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives up after about 3000 ms and returns null. Each round idles the main looper so that work
     * posted by off-thread responses runs, then checks the queue and sleeps 20 ms.
     * nextStartedActivity removes the intent it returns, so a later call sees only later starts.
     */
    private fun nextStarted(): Intent? {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** The rows of the entry list: title to hint. */
    private fun entries(page: ParentCenterActivityV2): Map<String, String> {
        // Rows are read by child position, with child 1 as the title and child 3 as the hint; a
        // different child order in the row layout breaks this map. If two rows share a title,
        // associate keeps the later one.
        val list = (page.viewDataBinding as ParentCenterBinding).listLayout
        return (0 until list.childCount).associate { i ->
            val row = list.getChildAt(i) as ViewGroup
            (row.getChildAt(1) as TextView).text.toString() to (row.getChildAt(3) as TextView).text.toString()
        }
    }

    /** Drags one finger round the circle's centre through [degrees] (positive = clockwise on screen). */
    private fun turn(view: View, degrees: Int) {
        // Touch points lie 100 px from the view's centre; because screen y grows downward, rising
        // angles move clockwise.
        val cx = view.width / 2f
        val cy = view.height / 2f
        val t = SystemClock.uptimeMillis()
        fun at(action: Int, deg: Int) = MotionEvent.obtain(t, t, action,
            cx + 100 * cos(Math.toRadians(deg.toDouble())).toFloat(), cy + 100 * sin(Math.toRadians(deg.toDouble())).toFloat(), 0)
        view.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, 0))
        // Moves in 30-degree steps, and the loop ends only when deg equals degrees exactly, so
        // degrees must be a nonzero multiple of 30. For example, 210 takes seven moves: 30, 60, …,
        // 210.
        val step = if (degrees > 0) 30 else -30
        var deg = 0
        while (deg != degrees) {
            deg += step
            view.dispatchTouchEvent(at(MotionEvent.ACTION_MOVE, deg))
        }
        view.dispatchTouchEvent(at(MotionEvent.ACTION_UP, deg))
        idle()
    }

    /** The turn the lock's hint asks for, in screen degrees. */
    private fun asked(dialog: CircleUnlockDialog): Int {
        // A hint containing "360" asks for a full turn and any other hint asks for 180; a hint
        // starting with "顺时针" gives a positive (clockwise) turn and any other a negative one.
        val hint = dialog.requireView().requireViewById<TextView>(BindingIds.rotateHint).text.toString()
        val size = if (hint.contains("360")) 360 else 180
        return if (hint.startsWith("顺时针")) size else -size
    }

    /** Home's parental lock: turning it opens the parent center's route. */
    private fun unlockParentCenter(): ParentCenterActivityV2 {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // Only this callback, run once the lock is turned, starts the parent center through
        // ARouter with schedule_setting 0.
        host.showCircleUnlockDialog({
            ARouter.getInstance().build("/ggr_setting/parentcenteractivity").withInt("schedule_setting", 0).navigation()
        }, "家长中心，这里需要家长操作", -1, null)
        idle()
        // The dialog is found by its own tag after idle, because showing it posts a fragment
        // transaction.
        val dialog = home.supportFragmentManager.findFragmentByTag(CircleUnlockDialog.getTag()) as CircleUnlockDialog
        val lock = dialog.requireView().requireViewById<CircleUnlockView>(BindingIds.circleUnlockView)
        // Turns one sixth past the asked amount, so 180 becomes 210 and -360 becomes -420; both
        // stay multiples of 30, which turn's loop needs.
        turn(lock, asked(dialog) + asked(dialog) / 6)
        // The activity comes from the intent ARouter started, so the extras it was routed with
        // reach the built page.
        val intent = nextStarted()!!
        assertEquals(ParentCenterActivityV2::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ParentCenterActivityV2::class.java, intent).setup().also { pages.add(it) }.get()
    }

    /**
     * The VIP state is fetched synchronously with blockingFirst and stored only when data is
     * non-null; otherwise AccountCenter keeps no VIP state.
     */
    private fun signInParent() {
        AccountCenter.instance.loginUser(SharedApiServer.signIn())
        ServiceHub.instance.getService(ApiService::class.java).getVip().blockingFirst().data?.let {
            AccountCenter.instance.updateVip(it)
        }
        idle()
    }

    @Test
    fun unlockingOpensTheParentCenterWithVipPhoneAndEntries() {
        signInParent()
        val page = unlockParentCenter()
        // Waits until the reading check-in row has a hint or the view model holds parent-center
        // data, whichever comes first.
        TestReader.waitFor { entries(page)["阅读打卡"]?.isNotEmpty() == true || page.parentViewModel.parentCenterData.value != null }
        idle()

        val binding = page.viewDataBinding as ParentCenterBinding
        val vip = AccountCenter.instance.vip
        // The expected header text depends on what signInParent stored: a VIP gets
        // ParentCenterHelper's title, and anyone else gets the fixed offer text.
        assertEquals(if (vip?.vip == true) ParentCenterHelper.getVipTitle(vip) else "开通畅读VIP", binding.headerBinding.nameText.text.toString())
        val rows = entries(page)
        assertEquals("13800000001", rows["手机号码"])
        assertTrue(rows.keys.containsAll(listOf("阅读报告", "录音作品", "阅读设置", "我的订单", "兑换码", "联系客服", "常见问题", "设置")))
        assertTrue(binding.footerText.text.toString().startsWith("呱号："))
    }

    /** Taps the parent center's "设置" entry; the settings list's row of the given name. */
    private fun openSettings(page: ParentCenterActivityV2): (String) -> View {
        // The settings read the config center, whose storage the app start does not set up yet.
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        // The "设置" row is found by its title; first throws if no row has that title.
        val list = (page.viewDataBinding as ParentCenterBinding).listLayout
        (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .first { (it.getChildAt(1) as TextView).text == "设置" }.performClick()
        idle()
        // The fragment is looked up only after idle, because the click commits its transaction on
        // the main looper.
        val settings = page.supportFragmentManager.findFragmentByTag("SettingFragment") as SettingFragment
        val rv = settings.requireView().requireViewById<RecyclerView>(R.id.rv_content)
        // Each lookup measures and lays out the list at 1080 by 4000 px before searching, because
        // a RecyclerView creates its row views only during layout. A row below that height is
        // never found, and first throws.
        return { name ->
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
            (0 until rv.childCount).map { rv.getChildAt(it) }
                .first { v -> v.findViewById<TextView>(R.id.tv_name)?.text == name }
        }
    }

    @Test
    fun backFromAPageReturnsToTheParentCenter() {
        signInParent()
        val page = unlockParentCenter()
        openSettings(page)
        // Back pops the settings fragment instead of finishing the page, and the two assertions
        // check both halves of that.
        page.onBackPressed()
        idle()
        assertNull(page.supportFragmentManager.findFragmentByTag("SettingFragment"))
        assertFalse(page.isFinishing)
    }

    /**
     * Assumes the latest dialog is an AppCompat AlertDialog; any other dialog fails the cast.
     */
    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun settingsClearTheCacheOpenTheListsAndLogOut() {
        signInParent()
        val row = openSettings(unlockParentCenter())

        row("清理缓存").performClick()
        idle()
        // Only the prefix is checked, since the toast goes on past "已清理".
        assertTrue(TestReader.lastToast()!!.startsWith("已清理"))

        row("个人信息收集清单").performClick()
        val web = nextStarted()!!
        // The list row opens a web page whose KEY_URL extra points at the personal-info anchor.
        assertTrue(web.getStringExtra("KEY_URL")!!.endsWith("index.html#personal-info"))

        row("退出登录").performClick()
        idle()
        // Logout waits for this confirmation; only the positive button's click logs out and starts
        // SplashActivity.
        confirmLatestDialog()
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(AccountCenter.instance.isLoggedIn)
    }

    @Test
    fun cancellingTheAccountEndsItOnTheServer() {
        TestReader.signInGuestWithBaby()
        // Copies the account before cancelling it, because after logout AccountCenter no longer
        // holds it; the final request uses this copy.
        val user = com.alvetro.library.coremodel.http.data.UserInfoEntity().apply { data = AccountCenter.instance.userInfo!! }
        idle()
        val row = openSettings(unlockParentCenter())
        nextStarted() // the guest's daily bind-phone nudge
        row("注销账号").performClick()
        idle()
        confirmLatestDialog()
        TestReader.waitFor { !AccountCenter.instance.isLoggedIn }
        assertEquals("账号已注销", TestReader.lastToast())
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
        // the old token no longer works
        assertFalse(SharedApiServer.get("/api/user", user).contains(user.data._id))
    }

    @Test
    fun aGuestIsOfferedToBindAPhoneOnceADay() {
        // Clearing the stored pop time makes this the day's first opening, whatever an earlier run
        // left behind.
        app.util6.PreferenceStore.getPrefs().edit().remove("PERSON_CENTER_POP_TIME").commit()
        TestReader.signInGuestWithBaby()
        idle()
        unlockParentCenter()
        // idleFor advances the looper clock by 500 ms, so work the page posted with a delay also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(BindPhoneActivity::class.java.name, nextStarted()!!.component!!.className)

        unlockParentCenter()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // On the same day the nudge does not come back; nextStarted waits its full 3 s before
        // returning null.
        assertNull(nextStarted())
    }

    @Test
    fun theWechatGuideStaysOpenWhenTheScreenTurns() {
        signInParent()
        // With the guide's time and count removed and a package named com.tencent.mm installed,
        // the guide shows on opening.
        app.util6.PreferenceStore.getPrefs().edit().remove("show_wechat_guide_time").remove("show_wechat_guide_count").commit()
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        // Built without an intent, so no lock or route extras are involved.
        val screen = Robolectric.buildActivity(ParentCenterActivityV2::class.java).setup()
        TestReader.waitFor { screen.get().supportFragmentManager.fragments.any { it is WechatBindDialogFragment } }
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is WechatBindDialogFragment })
        // turned sideways (recreated): the guide comes back
        screen.recreate()
        // Lets the recreated activity restore its fragments before the check.
        idle()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is WechatBindDialogFragment })
    }

    private fun editBabyInfo(): View {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // navigateToUrl returns true only when the link was handled.
        assertTrue(UriRouter.navigateToUrl(home, "guareading://editBabyInfo"))
        val page = Robolectric.buildActivity(ParentCenterActivityV2::class.java, nextStarted()!!).setup().also { pages.add(it) }.get()
        idle()
        // The link opens the page straight onto BabyinfoEditFragment, found here by its tag.
        val edit = page.supportFragmentManager.findFragmentByTag("BabyinfoEditFragment") as BabyInfoEditFragment
        return edit.requireView().requireViewById<BabyInfoEditView>(R.id.babyInfoView)
    }

    @Test
    fun theBabyInfoEditSavesNicknameAndBirthdayButWantsAGender() {
        TestReader.signInGuestWithBaby()
        idle()
        val view = editBabyInfo()
        view.requireViewById<EditText>(R.id.babyNickInput).setText("小米")
        // The birthday is written straight into the text view rather than picked.
        view.requireViewById<TextView>(R.id.birthdayValueText).text = "2020-05-06"
        val save = view.requireViewById<View>(R.id.babyInfoSave)

        // the new baby has no gender yet: nothing is sent until one is picked
        save.performClick()
        // The gender check answers with a toast and nothing else.
        idle()
        assertEquals("请选择宝贝性别", TestReader.lastToast())

        view.requireViewById<RadioButton>(R.id.female).performClick()
        save.performClick()
        // Saving goes through the server, so the test waits until the current baby's nick has
        // changed.
        TestReader.waitFor { AccountCenter.instance.currentBaby?.nick == "小米" }
        assertEquals("宝贝信息更新成功", TestReader.lastToast())
        assertEquals("小米", AccountCenter.instance.currentBaby?.nick)
        // startsWith, because the stored bd may carry more than the date.
        assertTrue(AccountCenter.instance.currentBaby!!.bd.startsWith("2020-05-06"))
        assertEquals("female", AccountCenter.instance.currentBaby?.gender)
    }
}
