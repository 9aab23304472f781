/*
 * Drives UriRouter from a DevEnvActivity host and checks which intent each deep link produces. It
 * also checks CustomWebViewClient, which hands links clicked inside H5 pages either to the router
 * or to other apps. The screen may be started only after the router call returns, so each test
 * polls the application's started-activity queue and idles the main looper between tries. JUnit
 * builds a new instance for each test, so each test gets its own host. The started-activity queue
 * belongs to the application, and a test that expects nothing started needs it empty.
 */
package com.alvetro.library.coremodel.util

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.webview.CustomWebViewClient
import com.alvetro.library.R
import com.alvetro.library.coremodel.debug.DevEnvActivity
import com.alvetro.library.coremodel.web.InternalWebViewActivity
import com.alvetro.library.parentcenter.WechatBindingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * How UriRouter maps a deep link to a screen: the key is the link's host (its path when the host
 * is "guareading"), whatever the scheme; H5 keys carry their page and top-bar settings; the link's
 * query goes along as extras.
 */
@RunWith(RobolectricTestRunner::class)
class UriRouterTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every navigation here starts from this activity. setup() carries it through create, start
     * and resume, so it can start screens and show dialogs.
     */
    private val host = Robolectric.buildActivity(DevEnvActivity::class.java).setup().get()

    /**
     * Makes up to 50 tries, 20 ms apart, so about one second in all, and idles the main looper
     * before each look so that posted work runs. It returns the first started intent and takes it
     * off the queue. It returns null when nothing was started, which the refused-link test relies
     * on.
     */
    private fun awaitStarted(): Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Asserts that the router accepted the link before waiting, so a refused link fails here
     * rather than as a missing intent. The !! turns a timeout into a NullPointerException.
     */
    private fun navigate(url: String): Intent {
        assertTrue(UriRouter.navigateToUrl(host, url))
        return awaitStarted()!!
    }

    @Test
    fun h5KeysOpenTheirPageUnderTheWebHostWithTheirTopBar() {
        val privacy = navigate("exampleapp://privacyPolicy?source=msg.settings")
        assertEquals(InternalWebViewActivity::class.java.name, privacy.component!!.className)
        // The expected page URL is the key's page fragment resolved by WebUrlManager against the
        // web host, so the check follows whatever host is configured. The next assertion only
        // requires an absolute http or https address.
        assertEquals(WebUrlManager.resolveUrl("index.html#privacy"), privacy.getStringExtra("KEY_URL"))
        assertTrue(privacy.getStringExtra("KEY_URL")!!.startsWith("http"))
        assertEquals("0", privacy.getStringExtra("hideTopBar"))
        assertEquals("msg.settings", privacy.getStringExtra("source"))

        // Scheme case does not matter: an upper-case scheme still reaches the activity key, and
        // the percent-encoded url parameter arrives decoded.
        val activity = navigate("JLGLR://activity?url=https%3A%2F%2Fh5.example%2Fa")
        assertEquals("https://h5.example/a", activity.getStringExtra("url"))
        assertEquals("topBarModeWhite", activity.getStringExtra("topBarMode"))
        // With no landscape parameter the orientation extra is "1". Adding landscape=true turns it
        // into "0".
        assertEquals("1", activity.getStringExtra("orientation"))
        assertEquals("0", navigate("guareading://activity?landscape=true&url=x").getStringExtra("orientation"))
    }

    @Test
    fun theWhiteTopBarModeIsShownByTheContainer() {
        // The Title parameter is percent-encoded UTF-8, and the container must show it decoded.
        val intent = navigate("guareading://activity?url=https%3A%2F%2Fh5.example%2Fa&Title=%E6%B4%BB%E5%8A%A8")
        val h5 = Robolectric.buildActivity(InternalWebViewActivity::class.java, intent).setup().get()
        assertEquals("活动", h5.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(app.getColor(R.color.top_bar_title), h5.requireViewById<TextView>(R.id.title).currentTextColor)
        // A link without the landscape flag ends as a portrait request in the container.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, h5.requestedOrientation)
    }

    @Test
    fun aKeyThatRunsItsOwnCodeShowsTheWeChatBindingDialog() {
        // This key starts no activity. The router returns true and shows a dialog on the host's
        // fragment manager, so the test idles the looper and looks the dialog up by its tag.
        assertTrue(UriRouter.navigate(host, Uri.parse("guareading://wechatSubscribe?source=report")))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("WechatBindingDialog") as WechatBindingDialog
        // The link's source query parameter reaches the dialog as sourceFrom.
        assertEquals("report", dialog.sourceFrom)
        assertEquals("去微信", dialog.requireView().requireViewById<TextView>(R.id.confirm_button).text.toString())
    }

    @Test
    fun unknownKeysAndMissingLinksOpenNothing() {
        assertFalse(UriRouter.navigateToUrl(host, "guareading://noSuchPage"))
        // A null Uri is refused with false rather than thrown on.
        assertFalse(UriRouter.navigate(host, null))
        // With the host "guareading" the path is the key, so the host alone is no key.
        assertFalse(UriRouter.navigateToUrl(host, "guareading://guareading"))
        // None of the three refused links may put an intent on the queue within the roughly
        // one-second wait.
        assertNull(awaitStarted())
    }

    @Test
    fun keysOfTheRouteRegistryAreFoundWhenTheTableHasNone() {
        // vipPurchase lives in account.RouteRegistry; the purchase screen is not tested here.
        assertTrue(UriRouter.navigateToUrl(host, "guareading://vipPurchase"))
        // The host is guareading, so the path /book/library is the key. Only the router's return
        // value is checked.
        assertTrue(UriRouter.navigateToUrl(host, "guareading://guareading/book/library"))
    }

    @Test
    fun linksInsideH5PagesGoToTheRouterOrToOtherAppsOrStayInThePage() {
        // The client is given the host activity to start screens from. The WebView argument is
        // null throughout, so these calls cover only URL handling.
        val client = CustomWebViewClient(host)
        // The lower-case jlglr scheme goes to the router, which opens the agreement page in the H5
        // container.
        assertTrue(client.shouldOverrideUrlLoading(null, "jlglr://userAgreement"))
        assertEquals(InternalWebViewActivity::class.java.name, awaitStarted()!!.component!!.className)

        // The jlgl scheme is not routed. It goes out as a plain ACTION_VIEW intent carrying the
        // link unchanged, and is read straight off the queue without polling.
        assertTrue(client.shouldOverrideUrlLoading(null, "jlgl://open?x=1"))
        val outside = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("jlgl://open?x=1", outside.dataString)

        // Ordinary web links and a null URL return false, so the WebView loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(null, "https://h5.example/next"))
        assertFalse(client.shouldOverrideUrlLoading(null, null as String?))

        // no app on the device takes the link: it is still taken from the page, without a crash
        shadowOf(app).checkActivities(true)
        // With checkActivities(true), startActivity throws when no activity resolves the intent.
        // The client still reports the link as handled.
        assertTrue(client.shouldOverrideUrlLoading(null, "jlgl://open?x=2"))
    }
}
