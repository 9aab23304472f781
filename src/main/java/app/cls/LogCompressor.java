/*
 * Compresses a byte array into LZ4 block output with the fast compressor, returns it trimmed to
 * the compressed size, and reports failures as LogException.
 */
package app.cls;

import com.tencentcloudapi.cls.android.producer.common.LogException;

import net.jpountz.lz4.LZ4Compressor;
import net.jpountz.lz4.LZ4Exception;
import net.jpountz.lz4.LZ4Factory;

/**
 * LZ4 format wrapper
 *
 */
public class LogCompressor {
    /**
     * 压缩
     * 
     * @param input input 待压缩的byte数组
     * @return 压缩后的byte数组
     */
    public static byte[] compress(byte[] input) throws LogException {
        int inputSize = input.length;
        // fastestInstance picks the quickest LZ4 implementation available on this platform.
        LZ4Factory factory = LZ4Factory.fastestInstance();
        LZ4Compressor compressor = factory.fastCompressor();
        // 计算可以压缩缓冲区的最大长度
        int maxOutputLen = compressor.maxCompressedLength(inputSize);
        byte[] output = new byte[maxOutputLen];
        int compressedLength;
        try {
            compressedLength = compressor.compress(input, 0, inputSize, output, 0, maxOutputLen);
        } catch (LZ4Exception e) {
            // Library errors are rethrown with code CompressException, keeping only the message.
            throw new LogException("CompressException", e.getMessage());
        }

        if (compressedLength <= 0) {
            throw new LogException("CompressException", "Invalid encoding size");
        }

        // The buffer was sized for the worst case, so the result is copied out to drop the unused
        // tail.
        byte[] compressed = new byte[compressedLength];
        System.arraycopy(output, 0, compressed, 0, compressedLength);
        return compressed;
    }
}
