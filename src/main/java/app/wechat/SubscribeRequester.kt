/*
 * Starts a subscribe-message request and reports its response to a SubscribeCallback.
 */
package app.wechat

interface SubscribeRequester {
    fun requestSubscribe(complete: SubscribeCallback)
}
