/*
 * Shares one app-wide Context; assign it before anything reads it.
 */
package app.util6

import android.content.Context

open class AppContext {
    companion object {
        lateinit var context: Context
    }
}
