package app.util7

import java.io.Closeable

object IoUtils {
    /** Closes [closeable], ignoring null and any IOException. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
