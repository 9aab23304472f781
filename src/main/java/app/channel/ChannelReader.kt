package app.channel

import android.content.Context
import java.io.File
import java.util.zip.ZipFile

/**
 * Reads the distribution channel written into the installed APK: the v1 scheme keeps it as the
 * zip comment. Empty (getChannel) or null (readV1Channel) when the APK can't be read or carries
 * none.
 */
object ChannelReader {

    @JvmStatic
    fun getChannel(context: Context): String {
        val apk = context.applicationInfo.sourceDir ?: return ""
        return readV1Channel(File(apk)) ?: ""
    }

    @JvmStatic
    fun readV1Channel(apk: File): String? {
        if (!apk.isFile) return null
        return try {
            ZipFile(apk).use { it.comment?.trim()?.takeIf { comment -> comment.isNotEmpty() } }
        } catch (e: java.io.IOException) {
            null
        }
    }
}
