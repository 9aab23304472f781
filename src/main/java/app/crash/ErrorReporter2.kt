package app.crash

import app.log.Logger

/**
 * Reports caught exceptions. Written with only what the storage layer calls (report); the crash
 * part owns the backend.
 */
object ErrorReporter2 {
    @JvmStatic
    fun report(e: Throwable) {
        Logger.error("ErrorReporter", e.message ?: e.javaClass.name, e)
    }
}
