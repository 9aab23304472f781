/*
 * Hands out Retrofit service proxies from one lazily created manager. getService resolves a base
 * URL for the configured service key, loading the URL map into UrlConfig when it is needed.
 * createOrGetService then builds a Retrofit client on a cache miss and keeps the created proxy, so
 * later calls for the same key and interface reuse it.
 */
package network

import android.content.Context
import app.config2.ApiConfig
import app.config3.UrlConfig
import network.client.RetrofitClientBuilder
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter

class ApiServiceManager private constructor() {
    companion object {
        /**
         * SYNCHRONIZED mode makes sure the first getInstance call across threads constructs
         * exactly one manager.
         */
        private val lazyInstance: Lazy<ApiServiceManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiServiceManager()
        }

        fun getInstance(): ApiServiceManager {
            return lazyInstance.value
        }
    }

    private var context: Context? = null
    private var callAdapterFactory: CallAdapter.Factory? = null
    private var converterFactory: Converter.Factory? = null
    private var okHttpClient: OkHttpClient? = null
    private val serviceCache = HashMap<String, Any>()

    fun <A> getService(apiClass: Class<A>): A {
        val serviceKey = ApiConfig.getServiceKey()
        // The URL map is reloaded only when the key has no URL yet. If the rebuilt map still lacks
        // the key, baseUrl below is null and is passed on as is.
        UrlConfig.getInstance().run { if (getUrl(serviceKey) == null) setUrlMap(ApiConfig.buildUrlMap()) }
        val baseUrl = UrlConfig.getInstance().getUrl(serviceKey)
        return createOrGetService(serviceKey, baseUrl, apiClass)
    }

    private fun <A> buildCacheKey(key: String, service: Class<A>): String {
        // Uses Class.toString, so key "main" with interface com.a.Api gives "main_interface
        // com.a.Api".
        return String.format("%s_%s", key, service)
    }

    /**
     * Synchronized so concurrent callers cannot interleave the lookup, creation and put on the
     * HashMap and build duplicate clients for one key.
     */
    @Synchronized
    private fun <A> createOrGetService(
        serviceKey: String, baseUrl: String?, service: Class<A>) : A {
        val cacheKey = buildCacheKey(serviceKey, service)
        var cachedService: Any? = serviceCache[cacheKey]
        // A Retrofit client is built only on a cache miss. Call adapter, converter and client fields
        // stay null unless assigned elsewhere.
        if (cachedService == null) {
            val retrofitClientBuilder = RetrofitClientBuilder()
            retrofitClientBuilder.setBaseUrl(baseUrl)
            retrofitClientBuilder.setCallAdapterFactory(callAdapterFactory)
            retrofitClientBuilder.setConverterFactory(converterFactory)
            retrofitClientBuilder.setHttpClient(okHttpClient)
            val retrofitClient = retrofitClientBuilder.build()
            cachedService = retrofitClient.create(service)
        }
        serviceCache[cacheKey] = cachedService as Any
        return cachedService as A
    }

    fun setContext(ctx: Context) {
        this.context = ctx
    }

}
