package subtitle

import android.os.Handler
import android.os.Looper
import app.subtitle.AssFormat
import app.subtitle.ParseResult
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Whether the reader has progress in the companion course (ScheduleSettingViewModel reads the
 * weekly plan's xxProgress into one of these). It also loads the caption files of the video
 * lessons for SubtitleManager (load).
 */
object SubtitleLoader {
    const val NO_PROGRESS = 0

    const val HAS_PROGRESS = 1

    private val client by lazy { OkHttpClient() }

    /**
     * Told on the main thread: the parsed caption file, or why it could not be read.
     */
    interface OnSubtitleLoadListener {
        fun onSuccess(timedTextObject: ParseResult?)

        fun onError(ex: Exception)
    }

    /**
     * Reads the caption file at [path] (an http(s) URL or a local file) on a background thread
     * and parses it as ASS.
     */
    @JvmStatic
    fun load(path: String, listener: OnSubtitleLoadListener) {
        val main = Handler(Looper.getMainLooper())
        Thread({
            try {
                val result = open(path).use { AssFormat.parse(path.substringAfterLast('/'), it) }
                main.post { listener.onSuccess(result) }
            } catch (e: Exception) {
                main.post { listener.onError(e) }
            }
        }, "SubtitleLoader").start()
    }

    private fun open(path: String): InputStream {
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            return FileInputStream(File(path))
        }
        val response = client.newCall(Request.Builder().url(path).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} for $path")
        }
        return response.body!!.byteStream()
    }
}
