package app.util6

import java.io.File
import java.io.IOException

/**
 * Makes sure that directories and files exist before the app writes into them.
 */
object FileUtils {

    /** Creates [dir] and its parents when missing; true when it is a directory afterwards. */
    @JvmStatic
    fun ensureDirectory(dir: File): Boolean {
        return dir.isDirectory || dir.mkdirs()
    }

    @JvmStatic
    fun ensureDirectoryPath(path: String): Boolean = ensureDirectory(File(path))

    /** Creates [file] (and its directory) when missing; true when it exists afterwards. */
    @JvmStatic
    fun ensureFile(file: File): Boolean {
        if (file.exists()) return true
        val parent = file.parentFile
        if (parent != null && !ensureDirectory(parent)) return false
        return try {
            file.createNewFile() || file.exists()
        } catch (e: IOException) {
            false
        }
    }

    /** Replaces the content of the app's internal file [name]; false when it could not be written. */
    @JvmStatic
    fun writeInternalFile(context: android.content.Context, name: String, content: String): Boolean {
        return try {
            File(context.filesDir, name).writeText(content)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The content of the app's internal file [name], or null when there is none. */
    @JvmStatic
    fun readInternalFile(context: android.content.Context, name: String): String? {
        val file = File(context.filesDir, name)
        return if (file.exists()) file.readText() else null
    }

    /** The files directly in [dir], without the one named [excludedName]. */
    fun findFilesExcluding(dir: File, excludedName: String): List<File> {
        return dir.listFiles()?.filter { it.name != excludedName } ?: emptyList()
    }
}
