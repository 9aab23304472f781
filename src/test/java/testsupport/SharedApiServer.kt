package testsupport

import apiserver.ApiServer
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One API stand-in for the whole test run: the app keeps its API clients (and their base URL)
 * for the life of the process, so every test that reaches the API talks to this server.
 */
object SharedApiServer {

    val server: ApiServer by lazy {
        ApiServer.start().also { System.setProperty("app.api.baseUrl", it.baseUrl()) }
    }

    val baseUrl: String get() = server.baseUrl()

    /** Signs in one of the catalogue's accounts as the login screen would, returning the answer. */
    fun signIn(mobile: String = "13800000001", password: String = "reading123"): UserInfoEntity {
        val body = "{\"typ\":\"mobile\",\"u\":\"$mobile\",\"p\":\"$password\"}".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(baseUrl.trimEnd('/') + "/api/user/auth").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), UserInfoEntity::class.java)
        }
    }

    /** GET [path] as the signed-in [user], the raw answer. */
    fun get(path: String, user: UserInfoEntity): String {
        val auth = okhttp3.Credentials.basic(user.data._id, user.data.tok)
        val request = Request.Builder().url(baseUrl.trimEnd('/') + path).header("Authorization", auth).build()
        OkHttpClient().newCall(request).execute().use { return it.body!!.string() }
    }
}
