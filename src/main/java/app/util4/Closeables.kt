package app.util4


/**
 * A null receiver does nothing. Without a pending throwable, errors from close propagate.
 */
fun AutoCloseable?.closeSafely(thrown: Throwable?) {
    if (this == null) {
        return
    }
    if (thrown == null) {
        close()
        return
    }
    try {
        close()
    } catch (t: Throwable) {
        // Close failure is caught and added to thrown as suppressed.
        thrown.addSuppressed(t)
    }
}
