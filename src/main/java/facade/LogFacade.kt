/*
 * Sends each log call to the registered loggers. The level helpers map to android.util.Log's
 * priority constants, and flush asks every logger to flush. The list is copy-on-write, so a logger
 * added while another thread logs does not disturb that loop, which walks a snapshot.
 */
package facade

import android.app.Application
import android.util.Log
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The log entry point: each call goes to every logger added (logcat, Logan); before any is added
 * the entry is dropped.
 */
object LogFacade {
    /**
     * Lets callers reach the object as LogFacade.instance.
     */
    val instance get() = this

    var application: Application? = null
        private set

    private val loggers = CopyOnWriteArrayList<Logger>()

    /**
     * Only stores the application; logging does not depend on it.
     */
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun addLogger(logger: Logger) {
        // Duplicates are not checked, so a logger added twice receives each entry twice.
        loggers.add(logger)
    }

    @JvmStatic
    fun log(tag: String?, message: String?, level: Int) {
        loggers.forEach { it.log(tag = tag, msg = message, level = level) }
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) = log(tag, message, Log.DEBUG)

    @JvmStatic
    fun info(tag: String?, message: String?) = log(tag, message, Log.INFO)

    @JvmStatic
    fun warn(tag: String?, message: String?) = log(tag, message, Log.WARN)

    @JvmStatic
    fun error(tag: String?, message: String?) = log(tag, message, Log.ERROR)

    @JvmStatic
    fun flush() {
        loggers.forEach { it.flush() }
    }
}
