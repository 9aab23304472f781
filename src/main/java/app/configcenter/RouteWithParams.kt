package app.configcenter

import app.log.Logger

/**
 * The config center's logger: writes each entry to the app's log under the entry's message as its
 * category.
 */
class RouteWithParams : RemoteLogger {
    override fun info(message: String, data: String) = Logger.info(message, data)

    override fun error(message: String, data: String) = Logger.error(message, data, null)

    override fun warning(message: String, data: String) = Logger.warn(message, data)
}
