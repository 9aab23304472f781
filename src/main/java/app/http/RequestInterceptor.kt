package app.http

import account.AccountCenter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every API request of a logged-in account with Authorization: "Basic " + base64(uid:token).
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val account = AccountCenter.instance
        if (account.isLoggedIn) {
            builder.header("Authorization", account.basicAuthHeader)
        }
        return chain.proceed(builder.build())
    }
}
