package com.alvetro.library.module_game

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import apiserver.ApiServer
import app.loading.GameLoadingDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.detail.DetailTestSupport
import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.booknavigation.home.HomeBookActivity
import com.alvetro.library.module_game.base.GameMessageService
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.tapOnScreen
import java.time.Duration

/**
 * The card game ("jigsaw island", from the home banner's jigsawIsland link
 * through its loading screen) and a word game (route /ggr_game/wordgameactivity with the topic
 * the word bank passes); both load the Cocos base package from the stand-in server and start.
 */
@RunWith(RobolectricTestRunner::class)
class GamesTest {

    private fun <T : BaseGameActivity> openGame(type: Class<T>, intent: Intent): T {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(GameMessageService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, GameMessageService::class.java), service.onBind(Intent(app, GameMessageService::class.java)))
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun theCardGameOpensFromTheHomeBannerThroughItsLoadingScreen() {
        signIn(server)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // The home, from its route as the start opens it: its banner turns to the card game's page
        // and a tap where the banner is drawn opens the card game's loading screen.
        ARouter.getInstance().build("/ggr_home/bookhome").withString("source", "Splash").navigation()
        val home = Robolectric.buildActivity(HomeBookActivity::class.java, nextStarted()).setup().get()
        val banner = home.requireViewById<Banner<*, *>>(R.id.banner_view)
        waitUntil("the card game's page of the home banner") {
            val page = banner.adapter?.takeIf { banner.realCount > 0 }
                ?.getRealData(banner.currentItem) as OperationBannerItemEntity?
            val shown = page?.clickUrl?.contains("jigsawIsland") == true
            // the banner turns its pages itself, every few seconds
            if (!shown) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shown
        }
        tapOnScreen(banner)
        val loadingScreen = nextStarted()
        assertEquals(GameLoadingTempActivity::class.java.name, loadingScreen.component!!.className)
        Robolectric.buildActivity(GameLoadingTempActivity::class.java, loadingScreen).setup()
        val card = nextStarted()
        assertEquals(CardGameActivity::class.java.name, card.component!!.className)
        val game = openGame(CardGameActivity::class.java, card)
        assertTrue(ShadowDialog.getLatestDialog() is GameLoadingDialog)
        assertEquals("CardCollect", ReadingJsb.getGameID())
        waitUntil("the card game's start") { game.isRenderStarted }

        // the game's script hides the loading screen: its end animation plays and it closes
        val loading = ShadowDialog.getLatestDialog()
        ReadingJsb.hideDownloadView()
        repeat(100) { if (loading.isShowing) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) } }
        assertFalse(loading.isShowing)
        // The game's share card is built from the server's numbers and goes to WeChat (not installed here).
        ReadingJsb.shareCard("Lion", "${server.baseUrl()}media/cards/lion.png", "L1")
        waitUntil("the share card") { DetailTestSupport.latestToastText() == "您还未安装微信客户端" }
    }

    @Test
    fun aWordGameGetsItsTopicFromTheRoute() {
        signIn(server)
        ARouter.getInstance().build("/ggr_game/wordgameactivity")
            .withString("word_game_game_id", "WordMatch")
            .withString("word_game_topic_id", "tp_animals")
            .withString("word_game_topic_name", "Animals")
            .navigation()
        val route = nextStarted()
        assertEquals(WordGameActivity::class.java.name, route.component!!.className)
        val game = openGame(WordGameActivity::class.java, route)
        assertEquals("WordMatch", ReadingJsb.getGameID())
        assertEquals("tp_animals", ReadingJsb.getTopicId())
        assertEquals("Animals", ReadingJsb.getPackageName())
        waitUntil("the word game's start") { game.isRenderStarted }
    }

    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = DetailTestSupport.startServer()
        }
    }
}
