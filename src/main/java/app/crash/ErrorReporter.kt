/*
 * Contract for sending caught throwables and the current user id to a crash service.
 */
package app.crash

interface ErrorReporter {
    fun reportException(e: Throwable)
    fun setUserId(userId: String)
}
