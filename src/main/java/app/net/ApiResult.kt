/*
 * Outcome of an API call: a decoded success body, a decoded error body with its status code, an
 * IOException, or any other throwable.
 */
package app.net

import java.io.IOException

sealed class ApiResult<out S : Any, out E : Any> {
    data class Success<out S : Any>(val body: S) : ApiResult<S, Nothing>()
    data class ApiError<out E : Any>(val body: E, val code: Int) : ApiResult<Nothing, E>()
    data class NetworkError(val error: IOException) : ApiResult<Nothing, Nothing>()
    data class UnknowError(val error: Throwable?) : ApiResult<Nothing, Nothing>()
}
