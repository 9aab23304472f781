/*
 * A JDK HttpServer on a free local port answers every path with the current status and body
 * fields, so each test sets those before calling. api builds Retrofit with
 * ApiResultCallAdapterFactory and the project's Gson. With that adapter, suspend calls of
 * OperationApi return ApiResult values rather than throwing. Each test gets a fresh server from
 * startServer, which stopServer shuts down.
 */
package app.net

import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.coremodel.http.adapter.GsonFactory
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import operation.center.OperationApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/**
 * The suspend API calls (ApiResult<S, CoroutineError>) against a local HTTP server: a 2xx body is
 * a Success, a non-2xx body an ApiError with the server's code and message (under msg or err), a
 * refused connection a NetworkError. (The ErrorHandler's codes: network.client.ApiErrorHandlerTest.)
 */
class ApiResultCallTest {
    private lateinit var server: HttpServer
    private var status = 200
    private var body = ""

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port; the chosen port is read back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            // The content length is the byte count, not the character count, so multi-byte bodies
            // are framed correctly.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    /**
     * The port defaults to the running server's; the refused-connection test passes a port it
     * saved before stopping the server.
     */
    private fun api(port: Int = server.address.port): OperationApi = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:$port/")
        .addCallAdapterFactory(ApiResultCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson()))
        .build()
        .create(OperationApi::class.java)

    @Test
    fun successBodyIsParsed() {
        body = """{"code":0,"msg":"ok","data":{"latestTime":"1700000000"}}"""
        val result = runBlocking { api().fetchLatestTime("home_banner") }
        assertTrue(result is ApiResult.Success)
        assertEquals("1700000000", (result as ApiResult.Success).body.data?.latestTime)
    }

    @Test
    fun errorMessageUnderErrKeyIsRead() {
        status = 400
        body = """{"code":251200,"err":"version too low"}"""
        // The HTTP status lands in code. The JSON body is parsed into CoroutineError, whose msg
        // carries the text found under err.
        val result = runBlocking { api().fetchLatestTime("home_banner") } as ApiResult.ApiError<CoroutineError>
        assertEquals(400, result.code)
        assertEquals(251200, result.body.code)
        assertEquals("version too low", result.body.msg)
    }

    @Test
    fun refusedConnectionGivesNetworkError() {
        val port = server.address.port
        // Stopping the server first leaves nothing listening on that port, so the connection is
        // refused.
        server.stop(0)
        val result = runBlocking { api(port).fetchLatestTime("home_banner") }
        assertTrue(result is ApiResult.NetworkError)
    }
}
