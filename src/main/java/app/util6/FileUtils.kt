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
}
