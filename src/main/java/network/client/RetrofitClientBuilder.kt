/*
 * Assembles a Retrofit instance from optional overrides set through chainable setters, falling
 * back to a default for each override left null. build registers the Rx and ApiResult adapter
 * factories ahead of any supplied one and chooses the converters. Unless a client was set, it also
 * supplies an OkHttp client with fixed timeouts and logging. Each build call without a supplied
 * client creates a new OkHttpClient.
 */
package network.client

import app.http.LogcatHttpLogger
import app.http.RequestInterceptor
import app.net.ApiResultCallAdapterFactory
import com.alvetro.library.coremodel.http.adapter.GsonFactory
import com.alvetro.library.coremodel.http.adapter.RxErrorHandlingCallAdapterFactory
import com.alvetro.library.coremodel.http.interceptor.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClientBuilder {
    private var baseUrl: String? = ""
    private var converterFactory: Converter.Factory? = null
    private var callAdapterFactory : CallAdapter.Factory? = null
    private var httpClient : OkHttpClient? = null

    /**
     * Application interceptors run in the order they are added, so the body-level logger sees each
     * request after RequestInterceptor and any provided interceptor have changed it.
     */
    private fun createHttpClient() : OkHttpClient {
        val logger = LogcatHttpLogger()
        val httpLoggingInterceptor = HttpLoggingInterceptor(logger)
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // All three timeouts are 10 seconds, and OkHttp does not retry failed connections.
        val okHttpBuilder = OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(RequestInterceptor())
        // optional extra interceptor, added only when one is provided
        InterceptorProvider.provide()?.let { okHttpBuilder.addInterceptor(it) }
        okHttpBuilder.addInterceptor(httpLoggingInterceptor)
        return okHttpBuilder.build()
    }

    fun build() : Retrofit {

        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)

        // Retrofit asks adapter factories in the order they were added and uses the first one that
        // accepts the return type, so a supplied factory only handles types that these two
        // decline.
        builder.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        builder.addCallAdapterFactory(ApiResultCallAdapterFactory(ApiErrorHandler()))
        callAdapterFactory?.let {
            builder.addCallAdapterFactory(it)
        }

        // A supplied converter replaces both defaults; otherwise ScalarsConverterFactory is asked before
        // Gson for each type.
        if (converterFactory == null)
            builder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson()))
        else
            builder.addConverterFactory(converterFactory)

        // A supplied client is used as it is, without the default timeouts or interceptors.
        if (httpClient == null)
            builder.client(createHttpClient())
        else
            builder.client(httpClient)

        return builder.build()
    }

    fun setBaseUrl(base: String?) : RetrofitClientBuilder {
        this.baseUrl = base
        return this
    }

    /**
     * Passing null here, in setConverterFactory or in setHttpClient makes build fall back to its
     * default.
     */
    fun setCallAdapterFactory(callAdapterFactory: CallAdapter.Factory?) : RetrofitClientBuilder {
        this.callAdapterFactory = callAdapterFactory
        return this
    }

    fun setConverterFactory(converterFactory: Converter.Factory?) : RetrofitClientBuilder {
        this.converterFactory = converterFactory
        return this
    }

    fun setHttpClient(httpClient: OkHttpClient?) : RetrofitClientBuilder {
        this.httpClient = httpClient
        return this
    }
}
