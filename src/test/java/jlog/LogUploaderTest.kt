package jlog

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A recorded line is stored, as one JSON line with who and where it comes from, for the batched
 * upload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogUploaderTest {

    @Test
    fun recordedLineIsStoredForUpload() {
        val app = RuntimeEnvironment.getApplication()
        LogUploader.record("before init", "Home")
        LogUploader.init(app, LogUploadConfig().apply {
            setUploadInfo(LogUploadInfo().apply { setUserId("u1"); setPlatform("Android") })
        })

        LogUploader.record("page turned", "Reader")

        val store = LogDatabase.getInstance(app, "jlog")
        val deadline = System.currentTimeMillis() + 5000
        while (store.count() == 0L && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val line = JSONObject(store.queryLogs(store.getLong("last_log_id"), 50).single())
        assertEquals("page turned", line.getString("c"))
        assertEquals("Reader", line.getString("f"))
        assertEquals("info", line.getString("l"))
        assertEquals("u1", line.getString("u"))
        assertEquals("Android", line.getString("p"))
    }
}
