/*
 * Runs a suspend call of OperationApi through a Retrofit client built like the app's, with the
 * ApiResult adapter wrapping ApiErrorHandler, the Gson converter and RequestInterceptor. It runs
 * against a local server whose status and body each test sets. The server records the
 * Authorization header, and the test object subscribes to RxBus for TokenExpiredEvent. Each call
 * idles the main looper, so toasts and events posted there are in place before asserting. setUp
 * logs out and starts a fresh server for each test; tearDown unregisters and stops it.
 */
package network.client

import account.AccountCenter
import android.os.Looper
import android.widget.TextView
import app.http.RequestInterceptor
import app.net.ApiResult
import app.net.ApiResultCallAdapterFactory
import app.res.IdRes
import app.util6.AppContext
import com.alvetro.library.coremodel.http.adapter.GsonFactory
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import com.sun.net.httpserver.HttpServer
import event.TokenExpiredEvent
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import operation.center.OperationApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/**
 * The error codes of suspend API calls as the client handles them (ApiErrorHandler behind the
 * ApiResult adapter, requests signed by RequestInterceptor), against a local HTTP server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiErrorHandlerTest {
    private lateinit var server: HttpServer
    /**
     * The handler reads status and body when a request arrives, so a test changes them before
     * call().
     */
    private var status = 200
    private var body = """{"code":0,"data":{"latestTime":"1"}}"""
    private var authorization: String? = null
    private val expired = ArrayList<TokenExpiredEvent>()

    /**
     * RxBus finds this handler through register(this) in setUp, and each event is collected for
     * counting.
     */
    @Subscribe
    fun onTokenExpired(event: TokenExpiredEvent) {
        expired.add(event)
    }

    @Before
    fun setUp() {
        AppContext.context = RuntimeEnvironment.getApplication()
        // Every test starts signed out, so requests go unsigned until signIn.
        AccountCenter.instance.logout()
        // Port 0 picks a free port, and call() reads it back for the base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            authorization = ex.requestHeaders.getFirst("Authorization")
            val bytes = body.toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        RxBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        RxBus.getDefault().unregister(this)
        server.stop(0)
        // Runs whatever is still queued on the main thread before the next test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The adapter, converter and interceptor of RetrofitClientBuilder for suspend calls. */
    private fun call(): ApiResult<*, *> {
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addCallAdapterFactory(ApiResultCallAdapterFactory(ApiErrorHandler()))
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson()))
            .client(OkHttpClient.Builder().addInterceptor(RequestInterceptor()).build())
            .build()
            .create(OperationApi::class.java)
        // runBlocking waits for the suspend call, and the adapter turns an error status into an
        // ApiResult.ApiError the test can inspect.
        val result = runBlocking { api.fetchLatestTime("home_banner") }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    /**
     * Logs in user u1 with token t1; idling lets the login's main-thread work finish before the
     * next call.
     */
    private fun signIn(readingSigned: Boolean) {
        AccountCenter.instance.loginUser(UserInfoEntity().apply {
            data._id = "u1"
            data.tok = "t1"
            data.readingSigned = readingSigned
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun latestToastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(IdRes.toastText)?.text?.toString()

    @Test
    fun requestsOfALoggedInAccountAreSigned() {
        call()
        // While signed out, no Authorization header is sent.
        assertNull(authorization)
        signIn(readingSigned = true)
        call()
        // After sign-in, the interceptor adds a Basic header built from the account.
        assertEquals("Basic dTE6dDE=", authorization)
    }

    @Test
    fun tokenExpiryPostsTheEventAndTellsOnlyASignedInReader() {
        status = 401
        body = """{"code":10401,"msg":"登录已过期，请重新登录"}"""
        assertTrue(call() is ApiResult.ApiError)
        // The expiry event is posted even with nobody signed in, but no toast is shown.
        assertEquals(1, expired.size)
        assertEquals(0, ShadowToast.shownToastCount())

        signIn(readingSigned = true)
        call()
        assertEquals(2, expired.size)
        // Once signed in, the same response also shows the server's msg as a toast, and the event
        // is posted again.
        assertEquals("登录已过期，请重新登录", latestToastText())
    }

    @Test
    fun tooOldAVersionIsToldAndOtherCodesAreLeftToTheCaller() {
        status = 400
        body = """{"code":251200,"err":"version"}"""
        call()
        // Code 251200 shows the version toast even though the body carries no msg.
        assertEquals("当前版本太低，请更新客户端", latestToastText())

        ShadowToast.reset()
        body = """{"code":251300,"msg":"other"}"""
        val result = call() as ApiResult.ApiError<*>
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(expired.isEmpty())
        // Any other code is neither toasted nor posted as expiry, and the error keeps the HTTP
        // status 400.
        assertEquals(400, result.code)
    }
}
