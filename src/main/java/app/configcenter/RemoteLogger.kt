package app.configcenter

/**
 * Each entry takes a category plus a separate message string.
 */
interface RemoteLogger {
    fun info(category: String, message: String)
    fun error(category: String, message: String)
    fun warning(category: String, message: String)
}
