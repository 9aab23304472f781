/*
 * Callback contract for incoming push messages and token registration.
 */
package push

interface PushCallback {
    fun onMessage(code: Int, message: String): Boolean

    fun onRegistered(token: String, sameWithLast: Boolean)
}
