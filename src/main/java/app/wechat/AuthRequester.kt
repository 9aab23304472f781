/*
 * Starts an authorisation request whose outcome goes to the given callback.
 */
package app.wechat

interface AuthRequester {
    fun requestAuth(complete: AuthCallback)
}
