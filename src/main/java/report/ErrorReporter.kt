package report

import app.crash.ErrorReporter2

/**
 * The crash reporting entry under the name some callers import: app.crash.ErrorReporter2's.
 */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) = ErrorReporter2.report(e)
}
