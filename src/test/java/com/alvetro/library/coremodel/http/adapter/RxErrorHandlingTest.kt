/*
 * Runs the app's Retrofit API calls through ServiceHub against a local JDK HttpServer. Each test
 * first sets the status and body the server will send next, then makes a call. It then checks the
 * stream's outcome, any toast shown on the main looper, and the sign-in state. setUp points the
 * base URL setting at the server and drops the cached URL map and services so that clients are
 * rebuilt. tearDown restores the setting and drops the cache again.
 */
package com.alvetro.library.coremodel.http.adapter

import account.AccountCenter
import android.os.Looper
import android.widget.TextView
import app.config2.ApiConfig
import app.config3.UrlConfig
import app.di.ApiService
import app.di.ServiceHub
import app.res.IdRes
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.HotEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.util.ErrorInfoConsumer
import com.sun.net.httpserver.HttpServer
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import network.ApiServiceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.http.GET
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * The RxJava API calls through the app's client (ServiceHub, with the base URL from the
 * app.api.baseUrl setting) against a local HTTP server: the error codes that
 * RxErrorHandlingCallAdapterFactory handles and what the callers' error consumers then read.
 */
@RunWith(RobolectricTestRunner::class)
class RxErrorHandlingTest {

    /** The same call as ApiService.getHot, declared as a Single. */
    interface SingleHot {
        /**
         * Uses the same path as getHot, so the shared server handler answers it the same way.
         */
        @GET("/api/hot")
        fun getHot(): Single<BaseEntity<HotEntity>>
    }

    companion object {
        /**
         * status and body are what the next request receives; answer writes them and the server's
         * handler reads them.
         */
        private var status = 200
        private var body = ""
        /**
         * Records every request path in order; it is cleared before each test.
         */
        private val paths = ArrayList<String>()

        /**
         * The server is created on first use and shared by all tests in the class. Port 0 lets the
         * system choose a free port, which is read back through server.address.port.
         */
        private val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { ex ->
                    paths.add(ex.requestURI.path)
                    // toByteArray encodes as UTF-8, so the length counts bytes: 热门 is two
                    // characters but six bytes.
                    val bytes = body.toByteArray()
                    ex.responseHeaders.set("Content-Type", "application/json")
                    // A length of 0, which an empty body would give, makes the JDK server use
                    // chunked encoding.
                    ex.sendResponseHeaders(status, bytes.size.toLong())
                    ex.responseBody.use { it.write(bytes) }
                }
                start()
            }
        }
    }

    private var savedBaseUrl: String? = null

    /**
     * The client keeps its URL map and services for the life of the process; this test points
     * them at its own server and afterwards leaves them to be made again from the setting.
     */
    private fun forgetClients() {
        // Clearing the URL map and the service cache makes the next getService build its client
        // again from the base URL setting.
        UrlConfig.getInstance().setUrlMap(null)
        // serviceCache is private, so it is reached through reflection.
        val cache = ApiServiceManager::class.java.getDeclaredField("serviceCache").apply { isAccessible = true }
        (cache.get(ApiServiceManager.getInstance()) as MutableMap<*, *>).clear()
    }

    @Before
    fun setUp() {
        // Saved so that tearDown can put back the process's value, or clear the setting if it was
        // unset.
        savedBaseUrl = System.getProperty(ApiConfig.BASE_URL_PROPERTY)
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        forgetClients()
        // Each test starts signed out unless it signs a reader in itself.
        AccountCenter.instance.logout()
        paths.clear()
    }

    @After
    fun tearDown() {
        savedBaseUrl?.let { System.setProperty(ApiConfig.BASE_URL_PROPERTY, it) } ?: System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        forgetClients()
    }

    private fun hot(): TestObserver<BaseEntity<HotEntity>> {
        // test() subscribes straight away and records values, completion and errors.
        val observer = ServiceHub.getInstance().getService(ApiService::class.java).getHot().test()
        // Waits up to ten seconds for completion or an error.
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS)
        // Idling the main looper runs work posted there, such as the toast that latestToastText
        // reads.
        shadowOf(Looper.getMainLooper()).idle()
        return observer
    }

    private fun answer(status: Int, body: String) {
        // The Companion prefix reaches the shared fields, which the parameters of the same names
        // hide.
        Companion.status = status
        Companion.body = body
    }

    /**
     * Returns null when no toast has been shown, or when its view lacks the IdRes.toastText view.
     */
    private fun latestToastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(IdRes.toastText)?.text?.toString()

    @Test
    fun callsGoToTheConfiguredServerAndParseTheBody() {
        answer(200, """{"code":0,"data":{"modules":[{"ttl":"热门","type":"books"}]}}""")
        val observer = hot()
        observer.assertNoErrors()
        assertEquals(listOf("/api/hot"), paths)
        assertEquals("热门", observer.values()[0].data!!.modules!![0].ttl)
    }

    @Test
    fun bindPhoneAndDuplicateVipCodesEndTheCallWithoutAnError() {
        // Both codes arrive with HTTP 400, yet each must end the stream quietly: complete, with no
        // value and no error.
        for (code in listOf(251067, 251068)) {
            answer(400, """{"code":$code,"msg":"x"}""")
            val observer = hot()
            observer.assertComplete()
            observer.assertNoErrors()
            observer.assertNoValues()
        }
    }

    @Test
    fun expiredTokenLogsTheReaderOutAndReachesTheErrorConsumer() {
        // Signs a reader in first, so the 401 has a session to end.
        AccountCenter.instance.loginUser(UserInfoEntity().apply {
            data._id = "u1"
            data.tok = "t1"
            data.readingSigned = true
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The message is carried in err, not msg; the toast and the consumer must both read it
        // from there.
        answer(401, """{"code":10401,"err":"认证失败，请重新登录"}""")

        // single() also checks that exactly one error arrived.
        val error = hot().errors().single()
        assertFalse(AccountCenter.instance.isLoggedIn)
        assertEquals("认证失败，请重新登录", latestToastText())
        // The consumer takes its code and message from the error that the caller received.
        val consumer = ErrorInfoConsumer<Throwable>()
        consumer.accept(error)
        assertEquals(10401, consumer.getCode())
        assertEquals("认证失败，请重新登录", consumer.getMessage())
    }

    @Test
    fun tooOldAVersionIsToldAndPassedOn() {
        // The toast checked below uses the app's own text, not the server's msg.
        answer(400, """{"code":251200,"msg":"old"}""")
        val error = hot().errors().single()
        assertEquals(251200, (error as FormatErrorException).error.code)
        assertEquals("当前版本太低，请更新客户端", latestToastText())
    }

    @Test
    fun aSingleCallGetsItsBodyAndTheServerErrorHandling() {
        // Built by the same hub, so the adapter factory must wrap Single calls as well.
        val api = ServiceHub.getInstance().getService(SingleHot::class.java)
        answer(200, """{"code":0,"data":{"modules":[{"ttl":"热门","type":"books"}]}}""")
        val hot = api.getHot().test().apply { awaitTerminalEvent(10, TimeUnit.SECONDS) }
        assertEquals("热门", hot.values().single().data!!.modules!![0].ttl)

        // Uses the same service with a new answer; each request reads status and body as they are
        // when it arrives.
        answer(400, """{"code":251200,"msg":"old"}""")
        val failed = api.getHot().test().apply { awaitTerminalEvent(10, TimeUnit.SECONDS) }
        assertEquals(251200, (failed.errors().single() as FormatErrorException).error.code)
    }

    @Test
    fun aBodyWithoutAServerErrorStaysAnHttpFailure() {
        // This body carries no server code, so the failure is expected to stay an HTTP
        // RetrofitException that keeps the response.
        answer(502, "Bad Gateway")
        val error = hot().errors().single()
        assertTrue(error is RetrofitException)
        assertEquals(RetrofitException.Kind.HTTP, (error as RetrofitException).kind)
        assertEquals(502, error.response.code())
    }
}
