/*
 * Drives the launcher's way to the splash ad under Robolectric. The shared API server is attached
 * for each test, and RequestedNavigation records the app's ARouter navigations and stops them, so
 * tests read the requested paths and extras instead of having screens start. Helpers write a
 * splash cache file with a real PNG, build a SplashActivity host, and click through the launcher's
 * fragments. Each test then builds SplashViewActivity itself from the recorded extras. setUp
 * resets singletons that outlive a test: the hook's request list and SwitchState's hasShowSplash.
 */
package com.alvetro.library.home

import account.AccountCenter
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialogs.SplashMgr
import app.dialogs.SwitchState
import app.util6.FileUtils
import app.util6.PreferenceStore
import com.alvetro.library.coremodel.http.data.SplashEntity
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.activity.SplashActivity
import com.alvetro.library.onboarding.mgr.NavigationManager
import com.alvetro.library.onboarding.splash.SplashViewActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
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
import java.io.File

/**
 * The splash ad: deliverWhereToGo opens the cached splash (SplashMgr) instead of the home
 * page; the splash screen shows the image with a skip countdown, and a tap goes home and opens the
 * splash's link. The launcher's way home caches the server's splash, so a second start shows it.
 */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {

    /**
     * A getter rather than a stored value, so each access reads the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds one cache entry in the shape cache() writes. By default its start and end window
     * spans the test run, so the entry is valid unless end is moved into the past. The clicked
     * flag marks it as already tapped.
     */
    private fun splash(id: String, clicked: Boolean = false, start: String = "2026-01-01T00:00:00.000Z",
                       end: String = "2099-01-01T00:00:00.000Z"): Map<String, Any?> {
        val image = File(app.filesDir, "$id.png")
        // A 4x4 PNG is written at the entry's path so the splash screen has a decodable image
        // file.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image.outputStream())
        // The pref is committed synchronously, so the next getSplash call already sees the tapped
        // mark under splash_clicked_<id>.
        if (clicked) PreferenceStore.getPrefs().edit().putBoolean("splash_clicked_$id", true).commit()
        // showtime 3 is where the skip countdown starts (asserted as "3s"), and showcnt 2 is how
        // many shows are allowed before the splash is withheld.
        return mapOf("_id" to id, "url" to "exampleapp://album?id=al_farm", "img" to "${server.baseUrl()}media/splash/spring.png",
            "path" to image.path, "showtime" to 3, "showcnt" to 2, "start" to start, "end" to end)
    }

    /** What SplashMgr caches once the images are downloaded. */
    private fun cache(vararg splashes: Map<String, Any?>) {
        // Gson turns the vararg array into a JSON array, so one entry or several land in the same
        // "splash" file that getSplash reads.
        FileUtils.writeInternalFile(app, "splash", Gson().toJson(splashes))
    }

    private fun host(): SplashActivity {
        // The privacy flag is committed before the activity is built, so it is in place when
        // SplashActivity starts.
        PreferenceStore.getPrefs().edit().putInt("privacy_show", 1).commit()
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    private val server get() = SharedApiServer.server
    /**
     * Holds the base URL that attach replaced, so detach can put it back after the test.
     */
    private var previousBaseUrl: String? = null

    @After
    fun detachServer() = SharedApiServer.detach(previousBaseUrl)

    @Before
    fun setUp() {
        previousBaseUrl = SharedApiServer.attach()
        // Glide starts here, on the main thread, before the app's background image download.
        Glide.get(app)
        // install also clears the request list, so each test's assertions see only its own
        // navigations.
        RequestedNavigation.install()
        // hasShowSplash lives on a process-wide singleton. A true value left by an earlier test
        // would send deliverWhereToGo home, as the test at the end shows.
        SwitchState.getInstance().hasShowSplash = false
    }

    @Test
    fun deliverWhereToGoShowsTheSplashAdThenATapGoesHomeAndOpensItsLink() {
        cache(splash("sp_spring"))
        NavigationManager.instance.deliverWhereToGo(null, host())

        val toSplash = RequestedNavigation.requested.single()
        assertEquals("/ggr_onboarding/splashviewactivity", toSplash.path)
        // The route was stopped, not started, so the screen is built by hand from the recorded
        // postcard's extras.
        val intent = Intent(app, SplashViewActivity::class.java).putExtras(toSplash.extras)
        val screen = Robolectric.buildActivity(SplashViewActivity::class.java, intent).setup().get()
        // Runs the main-thread work posted during setup, such as the countdown's first text.
        shadowOf(Looper.getMainLooper()).idle()

        val skip = screen.requireViewById<TextView>(ViewIds.tvSkip)
        assertEquals("跳过: 3s", skip.text.toString())
        val image = screen.requireViewById<ImageView>(ViewIds.ivSplash)
        assertEquals("exampleapp://album?id=al_farm", image.tag)
        // The image arrives through Glide off the main thread. The loop polls for up to 5 s,
        // sleeping 20 ms and draining the main looper so Glide's main-thread callback can run.
        val deadline = System.currentTimeMillis() + 5000
        while (image.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull("the cached splash image is shown", image.drawable)
        // Showing the screen once counted one show, 1 of showcnt 2. The entry is still offered, so
        // getSplash is non-null here.
        assertEquals(1, SplashMgr.getInstance().getSplash(app)!!.getSplashShowCnt(SplashMgr.getInstance().getSplash(app)!!))

        RequestedNavigation.requested.clear()
        image.performClick()
        // The tap asks for home first, then the album detail that the link's query id=al_farm
        // selects, carried as the extra "id".
        assertEquals(listOf("/ggr_home/bookhome", "/ggr_home/albumdetailActivity"), RequestedNavigation.paths())
        assertEquals("al_farm", RequestedNavigation.requested[1].extras.getString("id"))
        // A tapped splash is not offered again.
        assertNull(SplashMgr.getInstance().getSplash(app))
    }

    /**
     * Sleeps 20 ms of real time so background threads progress, then advances the looper clock by
     * 100 ms. For 300 ms this makes at most about 15 passes, or roughly 1.5 s of scheduled UI
     * time.
     */
    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    /** The signed-in parent starts from the launcher: the baby, how it reads, its level, the way home. */
    private fun startFromTheLauncher() {
        val fm = host().supportFragmentManager
        idleFor(300)
        // Confirms the baby page with its default choice, the account's only baby.
        fm.findFragmentByTag(SplashActivity.BABY_CONFIRM_TAG)!!.requireView().requireViewById<View>(ViewIds.confirmButton).performClick()
        idleFor(500)
        fm.findFragmentByTag(SplashActivity.MODE_TAB_TAG)!!.requireView().requireViewById<View>(ViewIds.submitButton).performClick()
        // The longer wait lets the level recommendation come back from the server before its
        // fragment is looked up.
        idleFor(2500)
        fm.findFragmentByTag(SplashActivity.LV_RECOMMEND_TAG)!!.requireView().requireViewById<View>(ViewIds.statusView).performClick()
        idleFor(300)
    }

    @Test
    fun aSecondStartOfASetUpAccountShowsTheServersSplash() {
        // Starts signed out, then signs in a parent with one baby, so the launcher shows the baby
        // confirmation page.
        AccountCenter.instance.logout()
        SharedApiServer.signInParent("13800006666", "2015-03-01")
        // the first start goes home and caches the splash the server offers
        startFromTheLauncher()
        assertEquals(listOf("/ggr_home/bookhome"), RequestedNavigation.paths())
        val deadline = System.currentTimeMillis() + 10000
        // The splash is cached in the background after going home. Polling for up to 10 s waits
        // until SplashMgr offers it.
        while (SplashMgr.getInstance().getSplash(app) == null && System.currentTimeMillis() < deadline) idleFor(50)

        RequestedNavigation.requested.clear()
        startFromTheLauncher()
        val toSplash = RequestedNavigation.requested.single()
        assertEquals("/ggr_onboarding/splashviewactivity", toSplash.path)
        val screen = Robolectric.buildActivity(SplashViewActivity::class.java,
            Intent(app, SplashViewActivity::class.java).putExtras(toSplash.extras)).setup().get()
        RequestedNavigation.requested.clear()
        screen.requireViewById<ImageView>(ViewIds.ivSplash).performClick()
        assertEquals(listOf("/ggr_home/bookhome", "/ggr_home/albumdetailActivity"), RequestedNavigation.paths())
        // the account and the splash's tap and show count outlive the test in the process
        AccountCenter.instance.logout()
        PreferenceStore.getPrefs().edit().clear().commit()
    }

    @Test
    fun theSkipButtonGoesHome() {
        cache(splash("sp_skip"))
        NavigationManager.instance.deliverWhereToGo(null, host())
        val intent = Intent(app, SplashViewActivity::class.java).putExtras(RequestedNavigation.requested.single().extras)
        val screen = Robolectric.buildActivity(SplashViewActivity::class.java, intent).setup().get()
        RequestedNavigation.requested.clear()

        screen.requireViewById<TextView>(ViewIds.tvSkip).performClick()
        assertEquals(listOf("/ggr_home/bookhome"), RequestedNavigation.paths())
    }

    @Test
    fun aSplashIsOfferedOnlyWhileValidUntappedAndUnderItsShowCount() {
        val mgr = SplashMgr.getInstance()
        // Three entries: one tapped, one expired and one valid. getSplash passes over the first
        // two and returns sp_ok.
        cache(splash("sp_clicked", clicked = true), splash("sp_old", end = "2020-01-01T00:00:00.000Z"), splash("sp_ok"))
        assertEquals("sp_ok", mgr.getSplash(app)!!._id)

        val ok = mgr.getSplash(app)!!
        // Each save counts one show, so two saves reach showcnt 2.
        ok.saveSplashShowCnt(ok)
        ok.saveSplashShowCnt(ok)
        // Shown showcnt (2) times: no splash is left.
        assertNull(mgr.getSplash(app))
    }

    @Test
    fun withoutASplashOrAfterOneWasShownTheAppGoesHome() {
        // A broken cache is read as no splash.
        FileUtils.writeInternalFile(app, "splash", "{not json")
        NavigationManager.instance.deliverWhereToGo(null, host())
        assertEquals(listOf("/ggr_home/bookhome"), RequestedNavigation.paths())

        cache(splash("sp_once"))
        // With a splash already shown in this process, home is chosen even though the cache is
        // valid and need_show_splash is asked. The flag is still passed along as a boolean extra.
        SwitchState.getInstance().hasShowSplash = true
        RequestedNavigation.requested.clear()
        NavigationManager.instance.deliverWhereToGo(mapOf("need_show_splash" to true), host())
        assertEquals(listOf("/ggr_home/bookhome"), RequestedNavigation.paths())
        assertTrue(RequestedNavigation.requested.single().extras.getBoolean("need_show_splash"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun onlyBooleanFlagsAreCarriedToTheHomePage() {
        // A String value in the params makes goToHomePage throw IllegalArgumentException.
        NavigationManager.instance.goToHomePage(mapOf("source" to "push"), host())
    }
}
