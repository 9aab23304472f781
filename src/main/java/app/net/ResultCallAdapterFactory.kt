/*
 * Retrofit call adapter that wraps each Call<S> in ApiResultCall, passing along the error-body
 * converter and the optional error handler; successType is the type Retrofit converts response
 * bodies to.
 */
package app.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

class ResultCallAdapterFactory<S : Any, E : Any>(
      private val successType: Type,
      private val errorBodyConverter: Converter<ResponseBody, E>,
      private val errorHandler: ErrorHandler?) : CallAdapter<S, Call<ApiResult<S, E>>> {

    override fun adapt(call: Call<S>): Call<ApiResult<S, E>> =
            ApiResultCall(call, errorBodyConverter, errorHandler)

    override fun responseType(): Type = successType
}
