package app.util6

import java.io.Closeable
import java.io.IOException

object IoUtils {

    /** Closes [closeable], ignoring a failure to close. */
    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }
}
