package app.configcenter

import app.log.Logger

/**
 * The config center's logger: writes each entry to the app's log under the entry's category.
 */
class RouteWithParams : RemoteLogger {
    override fun info(category: String, message: String) = Logger.info(category, message)

    override fun error(category: String, message: String) = Logger.error(category, message, null)

    override fun warning(category: String, message: String) = Logger.warn(category, message)
}
