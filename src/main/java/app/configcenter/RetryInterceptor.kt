/*
 * Retries an OkHttp call only when proceeding throws, sleeping with doubling delays between
 * attempts. Any response, whatever its status, is returned at once.
 */
package app.configcenter

import java.io.IOException
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {

    private var maxRetry = 5

    override fun intercept(chain: Interceptor.Chain): Response {

        var response: Response? = null
        val request = chain.request()
        var retryCount = 0
        var lastException: Exception? = null

        // There are at most five attempts, and a sleep also follows the fifth failure. A call that
        // always throws therefore blocks this thread for 3+6+12+24+48 = 93 s before the
        // IOException, which wraps the last error.
        while (retryCount < maxRetry) {
            try {
                response = chain.proceed(request)
                break
            } catch (ex: Exception) {
                lastException = ex
                val backoffMillis = computeBackoffMillis(retryCount)
                Thread.sleep(backoffMillis)
                retryCount++
            }
        }

        return response ?: throw IOException("Request failed after $retryCount attempts", lastException)
    }

    // Exponential backoff: 3s, 6s, 12s, ...
    private fun computeBackoffMillis(attempt: Int): Long {
        val base = 3000L

        return 2.0.pow(attempt.toDouble()).toLong() * base
    }
}
