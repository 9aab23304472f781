/*
 * Loads caption files through SubtitleLoader by server URL and by local path, and checks what its
 * listener receives: a parsed result or an exception. The shared API server is attached before
 * each test and detached after it, restoring the previous base URL.
 */
package subtitle

import android.os.Looper
import app.subtitle.ParseResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer

/**
 * Where a lesson's caption file comes from: the server (a missing file is an error, so the lesson
 * plays without captions) or a file on the device.
 */
@RunWith(RobolectricTestRunner::class)
class SubtitleLoaderTest {

    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detach() = SharedApiServer.detach(previousBaseUrl)

    /**
     * Turns the listener into a return value by polling up to 250 times, idling the main looper
     * and sleeping 20 ms each round, about five seconds in all. It fails if neither callback has
     * answered by then.
     */
    private fun load(path: String): Any {
        var answer: Any? = null
        SubtitleLoader.load(path, object : SubtitleLoader.OnSubtitleLoadListener {
            override fun onSuccess(timedTextObject: ParseResult?) { answer = timedTextObject }
            override fun onError(ex: Exception) { answer = ex }
        })
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns from load as soon as either callback has set the answer.
            answer?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer for $path")
    }

    @Test
    fun aCaptionFileIsReadFromTheServerOrTheDeviceAndAMissingOneIsAnError() {
        val served = load(SharedApiServer.baseUrl + "media/video/bk0304_video.ass") as ParseResult
        assertEquals(4, served.subtitles.size)

        val missing = load(SharedApiServer.baseUrl + "media/video/nowhere.ass") as Exception
        // The exception's message carries the 404 status of the missing file.
        assertTrue(missing.message, missing.message!!.contains("404"))

        val file = java.io.File.createTempFile("lesson", ".ass").apply {
            writeText("[V4+ Styles]\nStyle: Eng,F,20,&H00FFFFFF,&H00FFFFFF,&H00000000,&H00000000,0,0,0,0,100,100,0,0,1,1,0,2,0,0,0,1\n" +
                "[Events]\nDialogue: 0,0:00:00.00,0:00:01.00,Eng,,0,0,0,,hi\n")
            deleteOnExit()
        }
        assertEquals("hi", (load(file.path) as ParseResult).subtitles.values.single().content)
        // A local path that does not exist is reported as FileNotFoundException.
        assertTrue(load(file.path + ".gone") is java.io.FileNotFoundException)
    }
}
