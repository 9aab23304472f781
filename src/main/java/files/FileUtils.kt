package files

import android.content.Context
import java.io.File

/**
 * The upgrade's folders in the app's cache: downloaded APKs, and the copies rewritten with the
 * installed app's channel.
 */
object FileUtils {
    @JvmStatic
    fun getApkDirectory(context: Context): File = dir(context, "apk")

    @JvmStatic
    fun getChannelDir(context: Context): File = dir(context, "apk_channel")

    private fun dir(context: Context, name: String): File =
        File(context.externalCacheDir ?: context.cacheDir, name).apply { mkdirs() }
}
