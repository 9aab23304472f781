/*
 * Makes skip keep going until the requested count is skipped or the stream ends.
 */
package app.io2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullySkippingInputStream extends FilterInputStream {
    public FullySkippingInputStream(InputStream in) { super(in); }
    @Override public long skip(long bytes) throws IOException {
        long skipped = 0;
        while (skipped < bytes) {
            long count = in.skip(bytes - skipped);
            // A zero skip is ambiguous, so one byte is read: end of stream stops the loop, and
            // otherwise the byte counts as skipped.
            if (count == 0) {
                if (read() < 0) {
                    break;
                }
                count = 1;
            }
            skipped += count;
        }
        return skipped;
    }
}
