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

    /** The channel of the APK Signing Block (v2), or null when it has none. */
    @JvmStatic
    fun readV2Channel(apk: File): String? = try {
        ApkBlocks.readValue(apk, ApkBlocks.CHANNEL_ID)?.toString(Charsets.UTF_8)
    } catch (e: java.io.IOException) {
        null
    }

    /** The file's MD5 in hex, or null when it can't be read. */
    @JvmStatic
    fun getMd5(file: File): String? = digest(file, "MD5")

    /** The file's SHA-1 in hex, or null when it can't be read. */
    @JvmStatic
    fun getSha1(file: File): String? = digest(file, "SHA-1")

    private fun digest(file: File, algorithm: String): String? = try {
        val md = java.security.MessageDigest.getInstance(algorithm)
        file.inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                md.update(buf, 0, n)
            }
        }
        md.digest().joinToString("") { "%02x".format(it) }
    } catch (e: java.io.IOException) {
        null
    }
}
