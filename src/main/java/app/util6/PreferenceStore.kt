/*
 * Opens one private SharedPreferences file, named after the package plus "_prefs", lazily on the
 * first getPrefs call, so AppContext.context must be set first.
 */
package app.util6

import android.content.Context
import android.content.SharedPreferences

object PreferenceStore {
    private val mPrefs: SharedPreferences by lazy(PrefsFactory)
    private object PrefsFactory : () -> SharedPreferences {
        override fun invoke(): SharedPreferences {
            return AppContext.context.getSharedPreferences(
                AppContext.context.packageName + "_prefs",
                Context.MODE_PRIVATE
            )
        }
    }

    fun getPrefs(): SharedPreferences {
        return mPrefs
    }
}
