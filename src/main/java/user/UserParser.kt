/*
 * Turns JSON into a User with Gson; null input returns null, and malformed JSON throws.
 */
package user

import com.google.gson.Gson

object UserParser {
    @JvmStatic
    fun parseUser(userJson: String?): User? {
        if (userJson == null) return null
        val gson = Gson()
        return gson.fromJson(userJson, User::class.java)
    }
}
