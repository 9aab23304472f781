/*
 * Reads and writes the channel in an APK's zip structure. eocdOffset finds the
 * end-of-central-directory record, whose central-directory offset leads signingBlock to the
 * block's id-value pairs. writeComment replaces the record's comment. writeValue rebuilds the
 * signing block with one pair added or replaced, moves the central directory and record after it,
 * and patches the stored offset. Multi-byte numbers are little-endian.
 */
package app.channel

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The two places a channel is written into an APK: the zip comment of the end-of-central-directory
 * record (v1), and an id-value pair of the APK Signing Block that v2 signing puts in front of the
 * central directory.
 */
internal object ApkBlocks {
    const val CHANNEL_ID = 0x881155ff.toInt()
    private const val EOCD_SIG = 0x06054b50
    private val MAGIC = "APK Sig Block 42".toByteArray(Charsets.US_ASCII)

    private fun le(bytes: ByteArray): ByteBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)

    /** Offset of the end-of-central-directory record, or -1. */
    private fun eocdOffset(f: RandomAccessFile): Long {
        val len = f.length()
        // The record is 22 bytes plus a comment of at most 0xffff bytes, so only that tail is
        // scanned. A file under 22 bytes leaves the loop empty and gives -1.
        val scan = minOf(len, 22L + 0xffff).toInt()
        val buf = ByteArray(scan)
        f.seek(len - scan)
        f.readFully(buf)
        for (i in scan - 22 downTo 0) {
            // The search runs from the end. A signature counts only when its comment length, at
            // record offset 20, reaches exactly the file's end; for example, a 10-byte comment
            // puts the record at scan - 32.
            if (le(buf).getInt(i) == EOCD_SIG && i + 22 + (le(buf).getShort(i + 20).toInt() and 0xffff) == scan) {
                return len - scan + i
            }
        }
        return -1
    }

    /** The signing block's pairs and where the block starts, or null when the APK has none. */
    private fun signingBlock(f: RandomAccessFile, cdOffset: Long): Pair<Long, Map<Int, ByteArray>>? {
        if (cdOffset < 32) return null
        val footer = ByteArray(24)
        f.seek(cdOffset - 24)
        f.readFully(footer)
        if (!footer.copyOfRange(8, 24).contentEquals(MAGIC)) return null
        // The footer holds the block's trailing size field and the magic. Size excludes the
        // leading size field, hence start = cdOffset - size - 8; for example, one pair with a
        // 5-byte value gives size 8 + 4 + 5 + 24 = 41.
        val size = le(footer).getLong(0)
        val start = cdOffset - size - 8
        if (size < 24 || start < 0) return null
        val pairs = ByteArray((size - 24).toInt())
        f.seek(start + 8)
        f.readFully(pairs)
        val buf = le(pairs)
        val result = LinkedHashMap<Int, ByteArray>()
        while (buf.remaining() >= 12) {
            val pairLen = buf.long.toInt()
            val id = buf.int
            // Each pair's length field counts the 4-byte id plus the value. A repeated id keeps
            // the later value.
            val value = ByteArray(pairLen - 4)
            buf.get(value)
            result[id] = value
        }
        return start to result
    }

    fun writeComment(apk: File, comment: String) = RandomAccessFile(apk, "rw").use { f ->
        val eocd = eocdOffset(f)
        if (eocd < 0) throw IOException("not a zip file: $apk")
        val bytes = comment.toByteArray(Charsets.UTF_8)
        f.setLength(eocd + 22)
        f.seek(eocd + 20)
        // RandomAccessFile writes big-endian, so the length is byte-swapped. Truncating at eocd +
        // 22 has already dropped the old comment.
        f.writeShort(java.lang.Short.reverseBytes(bytes.size.toShort()).toInt())
        f.write(bytes)
    }

    fun readValue(apk: File, id: Int): ByteArray? = RandomAccessFile(apk, "r").use { f ->
        val eocd = eocdOffset(f)
        if (eocd < 0) return null
        f.seek(eocd + 16)
        val cdOffset = Integer.reverseBytes(f.readInt()).toLong() and 0xffffffffL
        signingBlock(f, cdOffset)?.second?.get(id)
    }

    fun writeValue(apk: File, id: Int, value: ByteArray) = RandomAccessFile(apk, "rw").use { f ->
        val eocd = eocdOffset(f)
        if (eocd < 0) throw IOException("not a zip file: $apk")
        f.seek(eocd + 16)
        val cdOffset = Integer.reverseBytes(f.readInt()).toLong() and 0xffffffffL
        val (start, pairs) = signingBlock(f, cdOffset) ?: throw IOException("no APK Signing Block: $apk")
        val tail = ByteArray((f.length() - cdOffset).toInt())
        f.seek(cdOffset)
        f.readFully(tail)
        // A put on an existing id replaces its value in place, so pair order is kept.
        val all = LinkedHashMap(pairs).apply { put(id, value) }
        val size = all.values.sumOf { 12L + it.size } + 24
        val block = le(ByteArray((size + 8).toInt())).apply {
            putLong(size)
            all.forEach { (k, v) -> putLong(4L + v.size); putInt(k); put(v) }
            putLong(size)
            put(MAGIC)
        }.array()
        val newCdOffset = start + block.size
        // The tail starts at the old central directory, so the record's offset field sits at (eocd
        // - cdOffset) + 16 within it.
        le(tail).putInt((eocd - cdOffset).toInt() + 16, newCdOffset.toInt())
        f.setLength(start)
        f.seek(start)
        f.write(block)
        f.write(tail)
    }
}
