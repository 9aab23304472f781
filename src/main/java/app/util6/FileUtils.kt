package app.util6

import android.content.Context
import java.io.File

/**
 * Text files in the app's internal files directory (Context.getFilesDir), one file a key.
 */
object FileUtils {

    /** Replaces the file's content; false when it could not be written. */
    @JvmStatic
    fun writeInternalFile(context: Context, name: String, content: String): Boolean {
        return try {
            File(context.filesDir, name).writeText(content)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The file's content, or null when there is none. */
    @JvmStatic
    fun readInternalFile(context: Context, name: String): String? {
        val file = File(context.filesDir, name)
        return if (file.exists()) file.readText() else null
    }
}
