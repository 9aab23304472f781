/*
 * Computes CRC-32 checksums with java.util.zip.CRC32 over a whole byte array, a slice of one, or a
 * file's contents. The value is an unsigned 32-bit number held in a long, from 0 to 4294967295,
 * and checksum delegates to checksumRange with the full length.
 */
package app.util3;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public final class Crc32Utils {

    public static long checksum(byte[] buf) {
        return checksumRange(buf, 0, buf.length);
    }

    /**
     * CRC32.update throws ArrayIndexOutOfBoundsException when offset and len reach outside buf,
     * and an empty range gives 0.
     */
    public static long checksumRange(byte[] buf, int offset, int len) {
        CRC32 crc = new CRC32();
        crc.update(buf, offset, len);
        return crc.getValue();
    }

    /**
     * Folds the file into a single CRC32 chunk by chunk, so the result equals checksum over the
     * file's bytes without holding the whole file in memory. A missing file throws from the
     * constructor before the try, when there is no stream to close.
     */
    public static long fileChecksum(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        byte[] buf = new byte[65536];
        int n = 0;
        CRC32 crc = new CRC32();
        try {
            // Only the n bytes actually read are folded in, since the last read usually fills less
            // than the 64 KiB buffer.
            while ((n = fis.read(buf)) != -1) {
                crc.update(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // The stream is closed even on read errors; such errors are printed and then passed
            // on to the caller.
            fis.close();
        }
        return crc.getValue();
    }
}
