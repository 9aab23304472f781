package app.storage

import android.content.Context
import java.io.File

/**
 * Where recordings are kept before they are scored and uploaded.
 */
object StorageUtils {
    fun getRecCacheDir(context: Context): File {
        val dir = File(context.cacheDir, "rec")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
