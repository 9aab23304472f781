/*
 * Wraps a stream and passes every call straight through, except that available() always reports
 * the limit given at construction.
 */
package app.io2;

import java.io.IOException;
import java.io.InputStream;

public class LengthLimitedInputStream extends InputStream {
    private final InputStream wrapped;
    private final int         limit;

    public LengthLimitedInputStream(InputStream stream, int limit) {
        wrapped = stream;
        this.limit = limit;
    }

    @Override
    public int available() {
        // The value is fixed: it does not shrink as bytes are read, and reads are never cut off at
        // the limit, so a limit of 100 is still reported after 100 bytes have been consumed.
        return limit;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        return wrapped.read();
    }

    @Override
    public void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return wrapped.skip(n);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return wrapped.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        return wrapped.read(buffer, offset, byteCount);
    }
}
