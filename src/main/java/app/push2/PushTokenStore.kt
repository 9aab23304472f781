/*
 * Keeps the last push token for each platform in a private preferences file and hands tokens to
 * the callback held by PushRegistry. saveToken always stores the new token first. Only when active
 * is it dispatched, with a flag telling whether it matches the previous one, ignoring case.
 */
package app.push2

import android.content.Context
import android.content.SharedPreferences
import push.PushRegistry

object PushTokenStore {
    /**
     * lazy delays reading PushRegistry.context() until first use, so PushRegistry must have a
     * context by then.
     */
    private val sharedPrefs by lazy { PushRegistry.context().getSharedPreferences("push_token", Context.MODE_PRIVATE) }

    private fun getPrefs(): SharedPreferences {
        return sharedPrefs
    }

    fun clearToken(platformName: String) {
        val key = "key_push_token_$platformName"
        getPrefs().edit().remove(key).apply()
        // Clearing any platform also removes the shared push_token_success entry.
        getPrefs().edit().remove("push_token_success").apply()
    }

    /**
     * 上次为该平台保存的推送token，没有则返回空字符串
     */
    fun getToken(platformName: String): String {
        val key = "key_push_token_$platformName"
        return getPrefs().getString(key, "") ?: ""
    }

    fun saveToken(platformName: String, token: String, active: Boolean) {
        val key = "key_push_token_$platformName"
        // Read before the put so that the comparison is made against the previous token, not the
        // new one.
        val lastToken = getPrefs().getString(key, "")
        getPrefs().edit().putString(key, token).apply()
        if (active) {
            val sameWithLast = lastToken.equals(token, true)
            dispatchToken(token, sameWithLast)
        }
    }

    fun dispatchToken(token: String, sameWithLast: Boolean) {
        // Nothing is delivered when no callback is registered.
        PushRegistry.callback()?.onRegistered(token, sameWithLast)
    }
}
