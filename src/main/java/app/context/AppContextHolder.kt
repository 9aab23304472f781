package app.context

import android.content.Context
import app.util6.AppContext

/**
 * The application context for code that has none at hand. Screens and services that start
 * without the application's start may set it; otherwise it is the one AppContext holds.
 */
object AppContextHolder {
    private var context: Context? = null

    @JvmStatic
    fun setAppContext(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getAppContext(): Context = context ?: AppContext.context

    @JvmStatic
    fun getContext(): Context = getAppContext()
}
