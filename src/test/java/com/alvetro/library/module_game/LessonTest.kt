package com.alvetro.library.module_game

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import apiserver.ApiServer
import app.loading.ProgressDialog
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.detail.BookDetailActivity
import com.alvetro.library.booknavigation.detail.DetailTestSupport
import com.alvetro.library.booknavigation.detail.DetailTestSupport.http
import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.module_game.base.GameMessageService
import com.alvetro.library.reading.complete.CompletedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A lesson: book detail opens /ggr_game/gameactivity, the lesson binds the game service,
 * which fetches the Cocos base package from the stand-in API server, unpacks it and starts the game.
 * The Cocos engine is a stand-in, so the test plays the game's script side, calling ReadingJsb's
 * bridge methods as the engine would.
 */
@RunWith(RobolectricTestRunner::class)
class LessonTest {

    /** From book detail, the way a child opens a lesson; the intent the app started. */
    private fun lessonIntentFromBookDetail(type: String): Intent {
        signIn(server)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val intent = Intent(RuntimeEnvironment.getApplication(), BookDetailActivity::class.java)
            .putExtra("id", "bk0001").putExtra("source", "Home")
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java, intent).setup().get()
        waitUntil("the book's detail") { detail.requireViewById<View>(R.id.headerLayout).visibility == View.VISIBLE }
        val row = detail.requireViewById<LinearLayout>(R.id.subLessonContainer)
        (0 until row.childCount).map { row.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.subLessonTypeText)?.text == type }
            .performClick()
        return nextStarted(GameActivity::class.java)
    }

    /** Opens the lesson with the game service of this process behind its bindService. */
    private fun openLesson(intent: Intent): GameActivity = lessonScreen(intent).get()

    private fun lessonScreen(intent: Intent): org.robolectric.android.controller.ActivityController<GameActivity> {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(GameMessageService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, GameMessageService::class.java), service.onBind(Intent(app, GameMessageService::class.java)))
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup()
    }

    @Test
    fun aLessonFromBookDetailLoadsItsPackageAndStartsTheGame() {
        val intent = lessonIntentFromBookDetail("听读本")
        assertEquals(GameActivity::class.java.name, intent.component!!.className)
        val lesson = openLesson(intent)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is ProgressDialog && loading.isShowing)
        assertEquals("bk0001", ReadingJsb.getBookID())
        assertEquals("Listen", ReadingJsb.getType())
        // the sub-lesson's package, as the book detail gave it
        assertEquals("pk_bk0001_listen", ReadingJsb.getFirstPackageID())

        waitUntil("the game's start") { lesson.isRenderStarted }
        assertTrue(java.io.File(lesson.resPath, "main.js").exists())
        // the script says its first scene is up: the loading dialog goes
        ReadingJsb.hideDownloadView()
        waitUntil("the loading dialog to close") { !loading.isShowing }
    }

    @Test
    fun theFinishedLessonUploadsItsScoresAndOpensTheResult() {
        val intent = lessonIntentFromBookDetail("听读本")
        val ticket = intent.getSerializableExtra("ticket") as BookInfoTicket
        val lesson = lessonScreen(intent)

        ReadingJsb.onSectionCompleted("""{"sectionID":"s1","sectionScore":90,"sectionRealScore":88,"isHaveAudio":false}""")
        ReadingJsb.onSectionCompleted("""{"sectionID":"s2","sectionScore":70,"sectionRealScore":66,"isHaveAudio":false}""")
        ReadingJsb.onGameCompleted(true)

        val result = nextStarted(CompletedActivity::class.java)
        assertEquals(CompletedActivity::class.java.name, result.component!!.className)
        val sent = result.getSerializableExtra("ticket") as BookInfoTicket
        assertEquals(ticket.subLesson.id, sent.subLesson.id)
        // the server's answer to the upload rides along: the mean of the two sections
        assertEquals(80, sent.progress!!.score)
        // and the server keeps it as the book's best score
        val progress = http(server, "GET", "api/books/progress?bookId=bk0001", null)
        assertTrue(progress, progress.contains("\"bestScore\":80"))
        lesson.pause().stop().destroy()

        // the child reads the book again, one section this time: only that section is sent
        val again = lessonScreen(lessonIntentFromBookDetail("听读本"))
        ReadingJsb.onSectionCompleted("""{"sectionID":"s3","sectionScore":60,"sectionRealScore":60,"isHaveAudio":false}""")
        ReadingJsb.onGameCompleted(true)
        assertEquals(60, (nextStarted(CompletedActivity::class.java).getSerializableExtra("ticket") as BookInfoTicket).progress!!.score)
        again.pause().stop().destroy()
    }

    @Test
    fun aLessonOpenedAfterLeavingAnotherToReadSendsOnlyItsOwnSections() {
        val first = lessonScreen(lessonIntentFromBookDetail("听读本"))
        ReadingJsb.onSectionCompleted("""{"sectionID":"s1","sectionScore":90,"sectionRealScore":88,"isHaveAudio":false}""")
        // the game sends the child to read, the first lesson left under it
        ReadingJsb.goToRead()
        nextStarted()
        val second = lessonScreen(lessonIntentFromBookDetail("录作品"))
        ReadingJsb.onSectionCompleted("""{"sectionID":"s3","sectionScore":60,"sectionRealScore":60,"isHaveAudio":false}""")
        ReadingJsb.onGameCompleted(true)
        assertEquals(60, (nextStarted(CompletedActivity::class.java).getSerializableExtra("ticket") as BookInfoTicket).progress!!.score)
        second.pause().stop().destroy()
        first.pause().stop().destroy()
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
