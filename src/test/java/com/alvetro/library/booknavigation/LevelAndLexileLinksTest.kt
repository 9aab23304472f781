package com.alvetro.library.booknavigation

import android.app.Activity
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alvetro.library.booknavigation.level.LevelDescActivity
import com.alvetro.library.coremodel.util.UriRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import res.ViewIds

/**
 * The deep links of the level and Lexile pages, as a push or an H5 page opens them through
 * UriRouter. Groups ggr_home and ggr_purchase are not registered yet (their tables name screens of
 * other parts), so the test puts in the one route each link asks for, as their tables write it:
 * levelIntro then opens the level introduction; lexile and lexileReport ask the H5 purchase
 * container (WebViewPurchaseActivity, not in the build) for the Lexile pages.
 */
@RunWith(RobolectricTestRunner::class)
class LevelAndLexileLinksTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun attach() = TestApi.attach()

        @AfterClass
        @JvmStatic
        fun detach() = TestApi.detach()
    }

    private val added = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    private fun routes() = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
        .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>

    private fun route(path: String, group: String, destination: Class<*>) {
        routes()[path] = RouteMeta.build(RouteType.ACTIVITY, destination, path, group, null, -1, Int.MIN_VALUE)
        added += path
    }

    @After
    fun removeRoutes() = added.forEach { routes().remove(it) }

    private fun open(link: String) = Robolectric.buildActivity(Activity::class.java).setup().get().let {
        assertTrue(UriRouter.navigateToUrl(it, link))
        RouteWait.nextStarted()
    }

    @Test
    fun levelIntroOpensTheLevelIntroduction() {
        route("/ggr_home/leveldescactivity", "ggr_home", LevelDescActivity::class.java)
        val intent = open("guareading://levelIntro")
        assertEquals(LevelDescActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(LevelDescActivity::class.java, intent).setup().get()
        val list = page.requireViewById<RecyclerView>(ViewIds.levelList)
        TestReader.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(6, list.adapter!!.itemCount)
    }

    @Test
    fun lexileLinksAskTheH5ContainerForTheLexilePagesWithoutItsTopBar() {
        route("/ggr_purchase/webviewpurchaseactivity", "ggr_purchase", Activity::class.java)
        val base = TestApi.server.baseUrl().trimEnd('/')

        val lexile = open("guareading://lexile")
        assertEquals("$base/lexile/index.html", lexile.getStringExtra("KEY_URL"))
        assertEquals("1", lexile.getStringExtra("hideTopBar"))
        assertEquals("0", lexile.getStringExtra("orientation"))

        val report = open("guareading://lexileReport?source=push_weekly")
        assertEquals("$base/lexile/index.html#/report", report.getStringExtra("KEY_URL"))
        assertEquals("push_weekly", report.getStringExtra("source"))
    }

    @Test
    fun anUnknownLinkOpensNothing() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(false, UriRouter.navigate(host, Uri.parse("guareading://lexileTypo")))
    }
}
