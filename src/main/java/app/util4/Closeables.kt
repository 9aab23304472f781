package app.util4

import ei.a_2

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
        // Close failure is caught and passed to a_2.a along with thrown.
        a_2.a(thrown, t)
    }
}
