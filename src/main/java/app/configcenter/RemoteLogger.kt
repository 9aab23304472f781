package app.configcenter

/**
 * Each entry takes a message plus a separate data string.
 */
interface RemoteLogger {
    fun info(message: String, data: String)
    fun error(message: String, data: String)
    fun warning(message: String, data: String)
}
