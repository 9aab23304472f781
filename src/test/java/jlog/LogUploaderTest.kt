/*
 * Checks the log uploader against an in-process HTTP server on a free loopback port. A recorded
 * line lands in the log database as a JSON object whose short keys carry content, source, level,
 * user and platform. An upload task first fetches a token, then posts a batch and reports codes
 * through its callback. The server and the upload info live in the companion, so one server serves
 * every test. setUp initialises the uploader again, clears the token and resets both statuses, so
 * each test starts by fetching a token.
 */
package jlog

import android.app.Application
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * A recorded line is stored, as one JSON line with who and where it comes from, and uploaded in
 * batches with a fetched token; the upload's result code decides what happens to the batch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogUploaderTest {

    /**
     * The handlers read tokenStatus and uploadStatus when a request arrives, so a test sets them
     * before running a task.
     */
    companion object {
        /** Answers the token and upload requests with the statuses a test sets. */
        var tokenStatus = 200
        var uploadStatus = 200
        /**
         * Holds the last Authorization header the upload handler saw. It keeps whatever an earlier
         * test left, so the token-failure test clears it first.
         */
        var authorization: String? = null
        /**
         * Port 0 lets the system pick a free port, and the URLs below read it back from
         * server.address.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/tokens") { ex ->
                val body = """{"data":{"token":"t1"}}""".toByteArray()
                ex.sendResponseHeaders(tokenStatus, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            createContext("/upload") { ex ->
                authorization = ex.requestHeaders.getFirst("Authorization")
                // A length of -1 sends the status with no response body.
                ex.sendResponseHeaders(uploadStatus, -1)
                ex.close()
            }
            start()
        }
        val info = LogUploadInfo().apply {
            setUserId("u1"); setPlatform("Android")
            setTokenUrl("http://127.0.0.1:${server.address.port}/tokens")
            setUploadUrl("http://127.0.0.1:${server.address.port}/upload")
        }
    }

    /**
     * Codes are kept in arrival order, and onSuccess is stored as 0, so the list shows whether
     * success came before the completion code.
     */
    private val codes = mutableListOf<Int>()
    private val callback = object : LogUploadTask.UploadCallback {
        override fun onSuccess() { codes += 0 }
        override fun onComplete(code: Int) { codes += code }
    }

    @Before
    fun setUp() {
        LogUploader.init(RuntimeEnvironment.getApplication(), LogUploadConfig().apply { setUploadInfo(info) })
        // Without a stored token, each upload must fetch one from /tokens first.
        info.setToken(null)
        tokenStatus = 200
        uploadStatus = 200
    }

    @Test
    fun recordedLineIsStoredForUpload() {
        val store = LogDatabase.getInstance(RuntimeEnvironment.getApplication(), "jlog")

        LogUploader.record("page turned", "Reader")

        // the write thread stores it in the background (an earlier test's upload may still be
        // removing rows meanwhile): wait for this line itself
        val deadline = System.currentTimeMillis() + 5000
        // The query is repeated every 50 ms until a line holding the text appears or five seconds
        // pass; if it never appears, last() below throws.
        var lines = store.queryLogs(store.getLong("last_log_id"), 50)
        while (lines.none { it.contains("page turned") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            lines = store.queryLogs(store.getLong("last_log_id"), 50)
        }
        val line = JSONObject(lines.last { it.contains("page turned") })
        assertEquals("page turned", line.getString("c"))
        assertEquals("Reader", line.getString("f"))
        assertEquals("info", line.getString("l"))
        assertEquals("u1", line.getString("u"))
        assertEquals("Android", line.getString("p"))
    }

    @Test
    fun uploadWithAFetchedTokenSucceeds() {
        LogUploadTask("{}\n", callback).run()

        // A success reports 0 and then completion code 2002, and the header shows that the fetched
        // token t1 was sent with its prefix.
        assertEquals(listOf(0, 2002), codes)
        assertEquals("Pandora t1", authorization)
    }

    @Test
    fun serverStatus599GivesTheDropCode() {
        uploadStatus = 599

        LogUploadTask("{}\n", callback).run()

        // With status 599 the callback gets only 2004 and no onSuccess.
        assertEquals(listOf(2004), codes)
    }

    @Test
    fun failedTokenFetchIsReportedAndNothingUploaded() {
        tokenStatus = 500
        authorization = null

        LogUploadTask("{}\n", callback).run()

        assertEquals(listOf(1001), codes)
        // A failed token fetch reports 1001 and the upload endpoint is never reached, so
        // authorization stays null.
        assertEquals(null, authorization)
    }
}
