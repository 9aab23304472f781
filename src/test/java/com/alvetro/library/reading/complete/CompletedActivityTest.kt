package com.alvetro.library.reading.complete

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import apiserver.ApiServer
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.detail.BookDetailActivity
import com.alvetro.library.booknavigation.detail.DetailTestSupport
import com.alvetro.library.booknavigation.detail.DetailTestSupport.http
import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.module_game.GameActivity
import com.alvetro.library.module_game.ReadingJsb
import com.alvetro.library.module_game.base.GameMessageService
import org.json.JSONObject
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf
import testsupport.tapOnScreen

/**
 * The lesson result: a listen lesson opened from book detail is played to its end (the
 * test plays the game's script side through ReadingJsb); the upload's answer rides in the ticket to
 * /ggr_reading/completeactivity, which lists the lesson's words and, on its second tab, their
 * sentences.
 */
@RunWith(RobolectricTestRunner::class)
class CompletedActivityTest {

    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun shown(v: View, text: String): TextView? =
        if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }

    private fun finishedListenLesson(): Intent {
        signIn(server)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val detail = Robolectric.buildActivity(BookDetailActivity::class.java,
            Intent(app, BookDetailActivity::class.java).putExtra("id", "bk0001").putExtra("source", "Home")).setup().get()
        waitUntil("the book's detail") { detail.requireViewById<View>(R.id.headerLayout).visibility == View.VISIBLE }
        val row = detail.requireViewById<LinearLayout>(R.id.subLessonContainer)
        (0 until row.childCount).map { row.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.subLessonTypeText)?.text == "听读本" }
            .performClick()
        val lesson = nextStarted()
        val service = Robolectric.buildService(GameMessageService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, GameMessageService::class.java), service.onBind(Intent(app, GameMessageService::class.java)))
        Robolectric.buildActivity(GameActivity::class.java, lesson).setup()

        // the script hands over the book's words (from the stand-in), reads two sections and ends
        val body = JSONObject(http(server, "GET", "api/books/word?bookId=bk0001", null))
        ReadingJsb.sendWords((body.optJSONObject("data") ?: body).getJSONArray("words").toString())
        ReadingJsb.onSectionCompleted("""{"sectionID":"s1","sectionScore":90,"sectionRealScore":88,"isHaveAudio":false}""")
        // the result opens as on a device, which starts only activities its manifest declares
        shadowOf(app).checkActivities(true)
        ReadingJsb.onGameCompleted(true)
        return nextStarted()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aFinishedListenLessonShowsItsWordsAndSentences() {
        val result = finishedListenLesson()
        assertEquals(CompletedActivity::class.java.name, result.component!!.className)
        val screen = Robolectric.buildActivity(CompletedActivity::class.java, result).setup().get()
        val root = screen.window.decorView
        val words = JSONObject(http(server, "GET", "api/books/word?bookId=bk0001", null)).let { it.optJSONObject("data") ?: it }
            .getJSONArray("words")
        val first = words.getJSONObject(0)
        waitUntil("the first word") { texts(root).contains(first.getString("text")) }
        // the back control is a small one at the top start (a tap on it, at the end, closes the page)
        val back = screen.requireViewById<View>(com.alvetro.library.reading.R.id.reading_complete_back)
        val at = IntArray(2).also { back.getLocationInWindow(it) }
        assertTrue(back.isShown && back.width in 1 until root.width / 4 && back.height in 1 until root.height / 4)
        assertTrue(at[0] < root.width / 4 && at[1] < root.height / 4)
        // the book's title is drawn: it has a width and its text
        val title = screen.requireViewById<TextView>(com.alvetro.library.reading.R.id.reading_complete_title)
        assertTrue(title.width > 0 && title.text.toString() == "The Cat")
        // the server's settings at the app's start show the word sets: the sentence tabs are there
        assertTrue(screen.requireViewById<View>(com.alvetro.library.reading.R.id.reading_complete_second_tab).isShown)

        // the second tab lists the words with their sentences
        screen.requireViewById<View>(com.alvetro.library.reading.R.id.reading_complete_second_tab).performClick()
        val sentence = first.getJSONArray("sentences").getJSONObject(0).getString("text")
        waitUntil("the first word's sentence") { texts(root).contains(sentence) }

        tapOnScreen(back)
        assertTrue(screen.isFinishing)

        // opened again, its 再读一遍 beside the tabs is drawn and a tap on it starts the lesson afresh
        val again = Robolectric.buildActivity(CompletedActivity::class.java, result).setup().get()
        val retry = shown(again.window.decorView, "再读一遍")!!
        assertTrue(retry.width > 0 && retry.height > 0)
        tapOnScreen(retry)
        val lesson = nextStarted()
        assertEquals(GameActivity::class.java.name, lesson.component!!.className)
        val ticket = lesson.getSerializableExtra("ticket") as BookInfoTicket
        assertTrue(ticket.subLesson.type == "listen" && ticket.progress == null)
        assertTrue(again.isFinishing)
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun withoutWordSetsInTheServersSettingsTheResultHasNoSentenceTabs() {
        // the app starts after the server's settings have turned the word sets off
        server.putSetting("showWordset", JsonPrimitive(false))
        try {
            RuntimeEnvironment.getApplication()
            val screen = Robolectric.buildActivity(CompletedActivity::class.java, finishedListenLesson()).setup().get()
            waitUntil("the result's words") { texts(screen.window.decorView).contains("The Cat") }
            assertFalse(screen.requireViewById<View>(com.alvetro.library.reading.R.id.reading_complete_second_tab).isShown)
        } finally {
            server.putSetting("showWordset", JsonPrimitive(true))
        }
    }

    @Test(expected = NullPointerException::class)
    fun aResultWithoutItsTicketDoesNotOpen() {
        // the launcher must put the lesson's ticket under "ticket"
        Robolectric.buildActivity(CompletedActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CompletedActivity::class.java)).setup()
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
