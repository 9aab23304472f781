/*
 * Drives AlbumDetailActivity through its ARouter route against an ApiServer that the companion
 * starts once per class, signing in again at the start of every test. openLoaded navigates, takes
 * the Intent that the route started, builds the activity from it and waits until the grid has
 * items. bookView then forces a measure and layout so that item views exist to inspect and click.
 * The tests cover the header texts, the grid's column alignment, free and locked books, the buy
 * entrance of a premium album and its reload after a PurchaseEvent is posted on RxBus, and the
 * intro fragment, including across a recreate.
 */
package com.alvetro.library.booknavigation.detail

import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.detail.DetailTestSupport.http
import com.alvetro.library.booknavigation.detail.DetailTestSupport.latestToastText
import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alvetro.library.booknavigation.detail.DetailTestSupport.routeForTest
import com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.coremodel.event.PurchaseEvent
import com.github.piasy.biv.view.BigImageView
import com.kingja.rxbus2.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The album: the screen that route /ggr_home/albumdetailActivity opens (group ggr_home is not
 * in ARouter's root yet, so the activity gets the route's extras as ARouter would give them),
 * against the stand-in API server, for a new user (not VIP).
 */
@RunWith(RobolectricTestRunner::class)
class AlbumDetailTest {

    /**
     * Builds the screen from the Intent the route really started, so the activity reads the id and
     * source extras as set here. The album answers asynchronously and the grid stays empty until
     * then, which is why the adapter count is awaited before returning.
     */
    private fun openLoaded(albumId: String): AlbumDetailActivity {
        ARouter.getInstance().build("/ggr_home/albumdetailActivity").withString("id", albumId).withString("source", "Home").navigation()
        val intent = nextStarted()
        val activity = Robolectric.buildActivity(AlbumDetailActivity::class.java, intent).setup().get()
        waitUntil("the album") { (activity.requireViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    /**
     * requireViewById throws when the id is missing, so a changed layout fails the test at this
     * point instead of later as a null.
     */
    private fun text(activity: AlbumDetailActivity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    /**
     * Robolectric lays nothing out by itself, so without this the grid has no view holders and
     * findViewHolderForAdapterPosition returns null. Measuring and laying out at exactly 1080×1600
     * binds the holders inside that area. A position outside it still yields null, and the !! then
     * fails the test.
     */
    private fun bookView(activity: AlbumDetailActivity, position: Int): View {
        val grid = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1600)
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The free book's detail Intent carries the book's id and the source "Album", not the "Home"
     * that the album page itself was opened with.
     */
    @Test
    fun showsTheAlbumAndOpensAFreeBook() {
        signIn(server)
        val activity = openLoaded("al_farm")
        assertEquals("农场故事", text(activity, R.id.album_title))
        assertEquals("已阅读 0/8", text(activity, R.id.album_progress))
        assertEquals(8, activity.requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        val first = bookView(activity, 0)
        assertEquals("The Cat", first.requireViewById<TextView>(R.id.bookTitle).text.toString())
        // the sideways grid's columns line up: the next column's first book on the same row
        assertEquals(first.top, bookView(activity, 2).top)
        // not a premium album: no buy entrance
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.iv_bag).visibility)
        first.performClick()
        val detail = nextStarted()
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("bk0001", detail.getStringExtra("id"))
        assertEquals("Album", detail.getStringExtra("source"))
    }

    @Test
    fun aLockedBookOnlyShowsAToast() {
        signIn(server)
        val activity = openLoaded("al_farm")
        // "Mom and Dad" is paid, so locked for a new user
        val locked = bookView(activity, 1)
        assertEquals(View.VISIBLE, locked.requireViewById<View>(R.id.bookLock).visibility)
        locked.performClick()
        assertEquals("版权原因，本书暂时不在书架上哦", latestToastText())
        // Idling the main looper first lets any navigation posted by the click run, so the null
        // below means nothing was started at all, not merely nothing yet.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aPremiumAlbumOffersTheVipPageAndReloadsAfterAPurchase() {
        signIn(server)
        // The purchase route gets VipPage as its destination before the screen opens, so the bag
        // click has an activity to start.
        routeForTest("/ggr_purchase/vippurchaseactivity", VipPage::class.java)
        val activity = openLoaded("al_premium_ocean")
        val bag = activity.requireViewById<View>(R.id.iv_bag)
        assertEquals(View.VISIBLE, bag.visibility)
        bag.performClick()
        val page = nextStarted()
        assertEquals(VipPage::class.java.name, page.component!!.className)
        assertEquals("index.html#/purchase", page.getStringExtra("purchase_web_url"))
        assertEquals("Album", page.getStringExtra("source"))

        // the user buys VIP on that page; the page posts the purchase and the album reloads
        signInAsVipOnTheSameAccount()
        // The album page reacts to a PurchaseEvent on RxBus. Because the account has already been
        // made VIP on the server, the reload hides the bag, and that hidden bag is what the wait
        // below checks for.
        RxBus.getDefault().post(PurchaseEvent(true))
        waitUntil("the reloaded album") { bag.visibility == View.GONE }
    }

    /**
     * Places a VIP order for the signed-in account over HTTP and reads order_no out of the JSON
     * reply with the regex. For example, a reply containing "order_no":"A1" yields A1, which is
     * then confirmed on the server. If the reply has no order_no, the !! fails the test.
     */
    private fun signInAsVipOnTheSameAccount() {
        val charge = http(server, "POST", "api/order/charge", """{"itemId":"vip_3m","spuId":"spu_vip","channel":"wx"}""")
        server.confirmPayment(Regex("\"order_no\"\\s*:\\s*\"([^\"]+)\"").find(charge)!!.groupValues[1])
    }

    /**
     * Fragment transactions commit on the main looper, so the looper is idled after each click
     * before the "intro" tag is looked up or checked for removal.
     */
    @Test
    fun theIntroShowsTheAlbumsBigImage() {
        signIn(server)
        val activity = openLoaded("al_farm")
        val intro = activity.requireViewById<View>(R.id.bt_intro)
        assertEquals(View.VISIBLE, intro.visibility)
        intro.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("intro") as IntroFragment
        fragment.requireView().requireViewById<BigImageView>(R.id.iv_intro)
        fragment.requireView().requireViewById<View>(R.id.fl_close_area).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("intro"))
    }

    /**
     * Keeps the ActivityController instead of using openLoaded, because only the controller can
     * recreate(). After the rebuild, the fragment manager restores the "intro" fragment, and its
     * view must again contain iv_intro.
     */
    @Test
    fun theIntroStaysOpenWhenTheScreenTurns() {
        signIn(server)
        ARouter.getInstance().build("/ggr_home/albumdetailActivity").withString("id", "al_farm").withString("source", "Home").navigation()
        val screen = Robolectric.buildActivity(AlbumDetailActivity::class.java, nextStarted()).setup()
        waitUntil("the album") { (screen.get().requireViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        screen.get().requireViewById<View>(R.id.bt_intro).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // turned sideways (recreated): the intro comes back with its image
        screen.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fragment = screen.get().supportFragmentManager.findFragmentByTag("intro") as IntroFragment
        fragment.requireView().requireViewById<BigImageView>(R.id.iv_intro)
    }

    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // One server serves every test in the class. This shared server is why each test calls
            // signIn first instead of relying on state left by another test.
            server = DetailTestSupport.startServer()
        }
    }
}
