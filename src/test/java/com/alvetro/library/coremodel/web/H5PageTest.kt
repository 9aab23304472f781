/*
 * Opens InternalWebViewActivity from intents and reads each bridge call's answer in two places.
 * The synchronous one is the call's return value. The asynchronous one is the last JavaScript the
 * web view evaluated, which calls the page's callback stub "cb". Each test attaches the shared API
 * server first and restores the previous base URL after, so relative pages resolve under its
 * address. Dialogs opened through the bridge are found on the activity's fragment manager by tag.
 * Toasts are read from the custom text view of the latest toast.
 */
package com.alvetro.library.coremodel.web

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import app.device2.StoragePaths
import testsupport.SharedApiServer
import com.alvetro.library.R
import com.alvetro.library.coremodel.debug.DevEnvActivity
import com.alvetro.library.coremodel.web.dwebview.DWebView
import com.alibaba.android.arouter.launcher.ARouter
import homedialog.FollowAccountDialog
import app.share.SharePanelDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * H5 pages: a deep link opens the H5 container on the page under the web host, and the page talks
 * to the app through the bridge (called here as a page would call it: `_dsbridge.call(method, args)`).
 */
@RunWith(RobolectricTestRunner::class)
class H5PageTest {

    private val app = RuntimeEnvironment.getApplication()

    /** ARouter runs its interceptors off the main thread, then starts the screen on it. */
    private fun awaitStarted(): Intent {
        // Makes up to 100 tries, 20 ms apart, so about two seconds. Each intent found is taken off
        // the queue as it is read.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no screen started")
    }

    /**
     * Builds the container through resume, then idles the main looper so work posted during setup
     * has run before the test looks at it.
     */
    private fun open(intent: Intent): InternalWebViewActivity {
        val activity = Robolectric.buildActivity(InternalWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Opens the container directly on an absolute page address through its url extra, without the
     * router.
     */
    private fun page(url: String = "https://h5.example/page") =
        open(Intent(app, InternalWebViewActivity::class.java).putExtra("url", url))

    private fun webView(activity: InternalWebViewActivity) = activity.requireViewById<DWebView>(R.id.web_view)

    /** What a page does: `window._dsbridge.call(method, JSON.stringify({data, _dscbstub}))`. */
    private fun call(activity: InternalWebViewActivity, method: String, data: String?): String {
        // The bridge object is the one the container registered on the web view under BRIDGE_NAME,
        // as the shadow recorded it.
        val bridge = shadowOf(webView(activity)).getJavascriptInterface(DWebView.BRIDGE_NAME) as DWebView.BridgeInterface
        // The data argument goes in as a JSON string inside the outer object, not as nested JSON,
        // and it is left out entirely when null. _dscbstub names "cb" as the page function that
        // asynchronous answers call.
        val args = org.json.JSONObject().put("_dscbstub", "cb").apply { if (data != null) put("data", data) }
        val ret = bridge.call(method, args.toString())
        // Idling after the call lets answers posted to the main thread reach
        // lastEvaluatedJavascript before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return ret
    }

    /**
     * Only the latest evaluated script is kept, so each check must come right after the call it
     * belongs to.
     */
    private fun answered(activity: InternalWebViewActivity) = shadowOf(webView(activity)).lastEvaluatedJavascript

    @Test
    fun aDeepLinkOpensTheAgreementPageInTheH5Container() {
        val devEnv = Robolectric.buildActivity(DevEnvActivity::class.java).setup().get()
        devEnv.requireViewById<EditText>(R.id.ed_url_address).setText("guareading://userAgreement")
        // The link goes in through the DevEnv screen's URL field and apply button, then through
        // the router and ARouter's interceptors.
        devEnv.requireViewById<View>(R.id.bt_apply_uri).performClick()

        val intent = awaitStarted()
        assertEquals(InternalWebViewActivity::class.java.name, intent.component!!.className)
        val h5 = open(intent)
        // The agreement page is index.html#agreement under the attached server's base URL. The
        // trailing slash is trimmed so the path has one separator.
        assertEquals(server.baseUrl().trimEnd('/') + "/index.html#agreement", shadowOf(webView(h5)).lastLoadedUrl)
        assertEquals(View.VISIBLE, h5.requireViewById<View>(R.id.nav_bar).visibility)
        // The container appends its own token to the web view's user agent.
        assertTrue(webView(h5).settings.userAgentString.endsWith(" ggreading/2.21.0"))
    }

    @Test
    fun theLandscapeContainerHasItsOwnRoute() {
        val host = Robolectric.buildActivity(DevEnvActivity::class.java).setup().get()
        // Navigates straight by this ARouter path instead of a deep link. The url extra is not
        // checked.
        ARouter.getInstance().build("/ggr_coremodel/internallandswebviewactivity").withString("url", "https://h5.example/l").navigation(host)
        assertEquals(InternalLandsWebViewActivity::class.java.name, awaitStarted().component!!.className)
    }

    @Test
    fun thePageSetsTheTopBarAndReadsTheAppVersionAndItsApis() {
        val h5 = page()
        // setNavBar answers code 0 synchronously and applies the title and the share button at
        // once.
        assertEquals("{\"code\":0}", call(h5, "setNavBar", "{\"title\":\"周阅读报告\",\"share\":true}"))
        assertEquals("周阅读报告", h5.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, h5.requireViewById<View>(R.id.share).visibility)

        call(h5, "getAppVersion", null)
        // getAppVersion answers through the callback: the evaluated script calls cb with code 0
        // and the version as data.
        assertTrue(answered(h5), answered(h5).contains("cb({\"code\":0,\"data\":\"2.21.0\"})"))

        call(h5, "checkJsApi", "[\"callShare\",\"openMiniProgram\"]")
        // checkJsApi maps each method name asked about to true or false. Its answer is a JSON
        // string nested inside the callback argument, hence the escaped quotes.
        assertTrue(answered(h5), answered(h5).contains("\\\"callShare\\\":true") && answered(h5).contains("\\\"openMiniProgram\\\":false"))

        call(h5, "showToast", "{\"text\":\"已收藏\"}")
        assertEquals("已收藏", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
    }

    @Test
    fun aMethodTheAppDoesNotHaveIsReportedToThePage() {
        val h5 = page()
        val ret = call(h5, "openMiniProgram", "{}")
        // An unknown method returns code -1 synchronously and also writes an error to the page
        // console.
        assertTrue(ret, ret.startsWith("{\"code\":-1"))
        assertTrue(answered(h5).startsWith("console.error("))
        // A namespaced name is refused the same way, even though plain setNavBar exists.
        assertTrue(call(h5, "ui.setNavBar", "{}").startsWith("{\"code\":-1"))
    }

    @Test
    fun thePageGetsTheAppHeaderAndIsToldWhenItsSoundIsMissing() {
        val h5 = page()
        call(h5, "getHeader", null)
        // The header answer names the header format and includes the app version.
        assertTrue(answered(h5), answered(h5).contains("GGHeader-V2") && answered(h5).contains("2.21.0"))

        call(h5, "playAudio", "{\"src\":\"no_such_sound.mp3\"}")
        // playAudio with a sound file that does not exist answers code 1 with a message rather
        // than staying silent.
        assertTrue(answered(h5), answered(h5).contains("cb({\"code\":1,\"data\":\"file is not exist\"})"))
    }

    @Test
    fun backAsksThePageFirstAndClosesWhenThePageDoesNotHandleIt() {
        val h5 = page()
        // Tapping back evaluates script in the page and waits for a boolean. "true" means the page
        // handled back and the screen stays; "false" finishes it. The test answers through the
        // shadow's recorded callback, as the page would.
        h5.requireViewById<View>(R.id.nav_icon).performClick()
        shadowOf(webView(h5)).lastEvaluatedJavascriptCallback.onReceiveValue("true")
        assertFalse(h5.isFinishing)
        h5.requireViewById<View>(R.id.nav_icon).performClick()
        shadowOf(webView(h5)).lastEvaluatedJavascriptCallback.onReceiveValue("false")
        assertTrue(h5.isFinishing)
    }

    @Test
    fun sharingFromThePageTellsThatWeChatIsNotInstalled() {
        val h5 = page()
        // With no WeChat app installed on the device here, callShare ends in the not-installed
        // toast.
        call(h5, "callShare", "{\"channel\":\"session\",\"title\":\"一起读绘本\",\"link\":\"https://h5.example/s\",\"source\":\"report\"}")
        assertEquals(app.getString(R.string.wechat_not_installed),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
    }

    @Test
    fun theSharePanelShowsThePagesTitleAndACancelReachesThePage() {
        val h5 = page()
        call(h5, "callSharePanel", "{\"panelTitle\":\"分享给好友\",\"title\":\"一起读绘本\",\"link\":\"https://h5.example/s\"}")
        val panel = h5.supportFragmentManager.findFragmentByTag(SharePanelDialog.tag) as SharePanelDialog
        assertEquals("分享给好友", panel.requireView().requireViewById<TextView>(R.id.share_title).text.toString())
        // its dimmed root covers the page, the panel at its foot
        assertEquals(h5.window.decorView.width, panel.requireView().width)
        assertEquals(h5.window.decorView.height, panel.requireView().height)

        // A channel button in the panel also ends in the not-installed toast.
        panel.requireView().requireViewById<View>(R.id.share_wx_friend).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.wechat_not_installed),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())

        // A click on the dimmed root outside the panel cancels, and the page's callback gets code
        // 2 with null data.
        panel.requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answered(h5), answered(h5).contains("cb({\"code\":2,\"data\":null})"))
    }

    @Test
    fun theOfficialAccountPanelOffersToCopyTheNameAndOpenWeChat() {
        val h5 = page()
        call(h5, "callWeChatOfficialAccountPanel", null)
        // The lookup uses the tag the dialog is shown under, not its class name.
        val dialog = h5.supportFragmentManager.findFragmentByTag("GoToCustomServiceDialog") as FollowAccountDialog
        val view = dialog.requireView()
        assertEquals("微信搜索「小蓝鲸绘本」关注公众号", view.requireViewById<TextView>(R.id.tv_search_tip).text.toString())
        // The copy button checks for the app first and shows the not-installed toast.
        view.requireViewById<View>(R.id.tv_copy_account).performClick()
        assertEquals("尚未安装微信", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        assertNotNull(view.requireViewById<View>(R.id.iv_qr_code))
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aLongPressSavesTheQrCodeToTheAlbumAsItIsShown() {
        val h5 = page()
        call(h5, "callWeChatOfficialAccountPanel", null)
        val dialog = h5.supportFragmentManager.findFragmentByTag("GoToCustomServiceDialog") as FollowAccountDialog
        val qrCode = dialog.requireView().requireViewById<android.widget.ImageView>(R.id.iv_qr_code)
        // A long press writes the displayed code as a JPEG into StoragePaths.qrCodeDir under a
        // fixed file name, then shows a success toast.
        qrCode.performLongClick()
        assertEquals("二维码保存到相册成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        val shown = qrCode.drawable.toBitmap()
        val file = java.io.File(StoragePaths.qrCodeDir, "蓝鲸乐园公众号.jpg").readBytes()
        val saved = android.graphics.BitmapFactory.decodeByteArray(file, 0, file.size)
        // the middle of the code keeps its colour (saved at the lowest quality it came back #404040)
        assertEquals(shown.getPixel(shown.width / 2, shown.height / 2), saved.getPixel(saved.width / 2, saved.height / 2))
    }

    /**
     * The getter reads SharedApiServer on every access, so it always sees the server attached for
     * this test.
     */
    private val server get() = SharedApiServer.server
    private var previousBaseUrl: String? = null

    @Before
    fun attachServer() {
        // attach returns the base URL in force before it, which is kept for detachServer.
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detachServer() = SharedApiServer.detach(previousBaseUrl)
}
