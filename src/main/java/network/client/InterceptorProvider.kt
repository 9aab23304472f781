package network.client

import okhttp3.Interceptor

/**
 * An optional extra interceptor for the API client (RetrofitClientBuilder adds it when one is set).
 */
object InterceptorProvider {
    var interceptor: Interceptor? = null

    fun provide(): Interceptor? = interceptor
}
