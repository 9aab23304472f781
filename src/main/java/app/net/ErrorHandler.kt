package app.net

/**
 * Only ApiError results are passed in, their body typed as Any.
 */
interface ErrorHandler {
    /**
     * Return true if the api error was handled.
     */
    fun handle(apiError: ApiResult.ApiError<Any>): Boolean
}
