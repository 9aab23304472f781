package app.util7;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams when done with them.
 */
public final class IoUtils {

    /**
     * Closes the stream, ignoring a null one and any failure to close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
