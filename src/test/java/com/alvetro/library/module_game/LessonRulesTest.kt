package com.alvetro.library.module_game

import android.content.ComponentName
import android.content.Intent
import apiserver.ApiServer
import com.alvetro.library.booknavigation.detail.DetailTestSupport
import com.alvetro.library.booknavigation.detail.DetailTestSupport.http
import com.alvetro.library.booknavigation.detail.DetailTestSupport.latestToastText
import com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.coremodel.event.PurchaseEvent
import com.alvetro.library.coremodel.http.data.BookDetailEntity
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.module_game.base.GameMessageService
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.kingja.rxbus2.RxBus
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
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
 * What a lesson rests on besides its happy path: a purchase made while the lesson runs reaches the
 * game through the game service (the script's user is updated), and a lesson whose upload the
 * server refuses (a paid book for a user who isn't VIP) says so and closes instead of showing a
 * result.
 */
@RunWith(RobolectricTestRunner::class)
class LessonRulesTest {

    private lateinit var service: GameMessageService

    /** A lesson of [bookId] opened with its ticket, as the route would, with the game service bound. */
    private fun openLesson(bookId: String): GameActivity {
        val app = RuntimeEnvironment.getApplication()
        val detail = JsonParser.parseString(http(server, "GET", "api/books/detail?bookId=$bookId", null)).asJsonObject.get("data")
        val book = Gson().fromJson(detail, BookDetailEntity::class.java)
        val intent = Intent(app, GameActivity::class.java).putExtra("ticket", BookInfoTicket(book, book.subLessons[0]))
        service = Robolectric.buildService(GameMessageService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, GameMessageService::class.java), service.onBind(Intent(app, GameMessageService::class.java)))
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
    }

    @Test
    fun aPurchaseDuringTheLessonUpdatesTheGamesUser() {
        signIn(server)
        openLesson("bk0001")
        waitUntil("the lesson to join the game service") { service.clients.isNotEmpty() }
        Cocos2dxJavascriptJavaBridge.clearEvaluatedScripts()
        RxBus.getDefault().post(PurchaseEvent(true))
        waitUntil("the script's user update") {
            Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().any { it.startsWith("updateUser(") }
        }
    }

    @Test
    fun aRefusedUploadSaysSoAndClosesTheLesson() {
        signIn(server)
        val lesson = openLesson("bk0003")
        waitUntil("the game's start") { lesson.isRenderStarted }
        ReadingJsb.onGameCompleted(true)
        waitUntil("the lesson to close") { lesson.isFinishing }
        assertEquals("上报成绩失败", latestToastText())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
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
