package app.io

import java.io.Closeable

object IoCloser {
    @JvmStatic
    fun closeFinally(channel: Closeable?, cause: Throwable?) = when {
        // Nothing to close.
        channel == null -> {}
        // Everything went right, so close the Closeable.
        cause == null -> channel.close()
        // Something is wrong -> we have to close the Closeable and
        // append the new exception to the existing one
        else ->
            try {
                channel.close()
            } catch (closeException: Throwable) {
                // The close failure is attached to cause instead of thrown, so cause stays the
                // primary exception.
                cause.addSuppressed(closeException)
            }
    }
}
