package assertion

import app.log.Logger

/**
 * Checks the app states as true: a false one is logged as an error with its message, and the
 * caller goes on.
 */
object Assertions {
    @JvmStatic
    fun assertTrue(condition: Boolean, message: String) {
        if (!condition) {
            Logger.error("Assertions", message, null)
        }
    }
}
