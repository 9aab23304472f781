package helper

import interceptor.Interceptor

object InterceptorHelper {
    /**
     * A copy of the builder's interceptors without nulls, so a logger iterates a list nobody
     * changes under it.
     */
    fun sanitize(interceptors: List<Interceptor?>): List<Interceptor> = interceptors.filterNotNull()
}
