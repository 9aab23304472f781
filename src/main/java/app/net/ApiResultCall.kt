/*
 * Turns every outcome of a Retrofit call into a successful Response carrying an ApiResult, so
 * callers branch on the result type instead of catching failures. enqueue and execute share the
 * two toResult mappers, one for responses and one for throwables, and the remaining Call methods
 * forward to the wrapped call.
 */
package app.net

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException

/**
 * Wraps a call so that its outcome always arrives as a successful ApiResult: a 2xx body as Success,
 * a non-2xx response as ApiError (the error body converted to E, offered to the ErrorHandler first),
 * an IOException as NetworkError and anything else as UnknowError.
 */
internal class ApiResultCall<S : Any, E : Any>(
        private val delegate: Call<S>,
        private val errorBodyConverter: Converter<ResponseBody, E>,
        private val errorHandler: ErrorHandler?) : Call<ApiResult<S, E>> {

    override fun enqueue(callback: Callback<ApiResult<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // The outer callback never gets onFailure; HTTP errors also reach it through
                // onResponse.
                callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                callback.onResponse(this@ApiResultCall, Response.success(toResult(t)))
            }
        })
    }

    override fun execute(): Response<ApiResult<S, E>> {
        val result = try {
            toResult(delegate.execute())
        } catch (t: Throwable) {
            // Catches Throwable, not only IOException, so runtime errors also come back as
            // UnknowError instead of propagating.
            toResult(t)
        }
        return Response.success(result)
    }

    private fun toResult(response: Response<S>): ApiResult<S, E> {
        if (response.isSuccessful) {
            // A 2xx response with no body, such as a 204, has nothing to wrap, so it becomes
            // UnknowError(null).
            val body = response.body() ?: return ApiResult.UnknowError(null)
            return ApiResult.Success(body)
        }
        val errorBody = response.errorBody()
        val converted = try {
            // An error body of content length 0, a missing one, or one the converter throws on
            // yields UnknowError(null) and skips the handler; a length of -1, meaning unknown, is
            // still converted.
            if (errorBody == null || errorBody.contentLength() == 0L) null else errorBodyConverter.convert(errorBody)
        } catch (e: Exception) {
            null
        } ?: return ApiResult.UnknowError(null)
        val apiError = ApiResult.ApiError(converted, response.code())
        // The handler sees the error before the caller does and cannot change what is returned.
        errorHandler?.handle(apiError)
        return apiError
    }

    private fun toResult(t: Throwable): ApiResult<S, E> =
            if (t is IOException) ApiResult.NetworkError(t) else ApiResult.UnknowError(t)

    /**
     * Clones the wrapped call so the copy can run again, sharing the same converter and handler.
     */
    override fun clone(): Call<ApiResult<S, E>> = ApiResultCall(delegate.clone(), errorBodyConverter, errorHandler)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
