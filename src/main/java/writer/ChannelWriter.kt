package writer

import app.channel.ApkBlocks
import java.io.File

/**
 * Writes a channel into an APK file: as its zip comment (v1, what ChannelReader.readV1Channel
 * reads), or into its APK Signing Block (v2, ChannelReader.readV2Channel).
 */
object ChannelWriter {
    @JvmStatic
    fun writeV1Channel(apk: File, channel: String) {
        ApkBlocks.writeComment(apk, channel)
    }

    /**
     * The block is rewritten in place (the central directory after it is moved), so lowMemory
     * changes nothing here.
     */
    @JvmStatic
    fun writeV2Channel(apk: File, channel: String, lowMemory: Boolean) {
        ApkBlocks.writeValue(apk, ApkBlocks.CHANNEL_ID, channel.toByteArray(Charsets.UTF_8))
    }
}
