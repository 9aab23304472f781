package testsupport

import account.AccountCenterProxy
import apiserver.ApiServer
import app.di.ApiService
import app.di.ServiceHub
import com.alvetro.library.coremodel.http.data.BabyParamEntity
import com.alvetro.library.coremodel.http.data.LoginParamEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.util.RequestBodyHelper
import kotlinx.coroutines.runBlocking
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One API stand-in for the test run. The app keeps its API clients (and their base URL) for the
 * life of the process, so a test [attach]es the app to this server (as a new process started
 * with this base URL would be) and [detach]es it afterwards, leaving the setting as it found it.
 */
object SharedApiServer {

    private const val BASE_URL_PROPERTY = "app.api.baseUrl"

    val server: ApiServer by lazy { ApiServer.start() }

    fun attach(): String? {
        val previous = System.getProperty(BASE_URL_PROPERTY)
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl())
        forgetApiClients()
        return previous
    }

    fun detach(previous: String?) {
        if (previous == null) System.clearProperty(BASE_URL_PROPERTY) else System.setProperty(BASE_URL_PROPERTY, previous)
        forgetApiClients()
    }

    private fun forgetApiClients() {
        app.config3.UrlConfig.getInstance().setUrlMap(null)
        val manager = network.ApiServiceManager.getInstance()
        val cache = network.ApiServiceManager::class.java.getDeclaredField("serviceCache")
        cache.isAccessible = true
        (cache.get(manager) as MutableMap<*, *>).clear()
    }

    val baseUrl: String get() = server.baseUrl()

    /** Signs in one of the catalogue's accounts as the login screen would, returning the answer. */
    fun signIn(mobile: String = "13800000001", password: String = "reading123", typ: String = "mobile"): UserInfoEntity {
        val body = "{\"typ\":\"$typ\",\"u\":\"$mobile\",\"p\":\"$password\"}".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(baseUrl.trimEnd('/') + "/api/user/auth").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), UserInfoEntity::class.java)
        }
    }

    /**
     * Signs a new parent in by SMS code, on the server and in the app (as the login screen would),
     * with a baby born on each of [birthdays] ("yyyy-MM-dd"); returns the account's id.
     */
    fun signInParent(mobile: String, vararg birthdays: String): String {
        val api = ServiceHub.instance.getService(ApiService::class.java)
        api.sendSms(mobile, "text").blockingFirst()
        val login = LoginParamEntity("mobilecode", mobile, server.lastSmsCode(mobile))
        AccountCenterProxy.onLoginSuccess(api.authUser(RequestBodyHelper.toRequestBody(login)).blockingFirst())
        for (birthday in birthdays) {
            runBlocking { api.createBaby(BabyParamEntity(birthday, null, null, null)) }
        }
        val user = api.getUserInfo().blockingFirst()
        AccountCenterProxy.onUserUpdate(user)
        return user.data._id
    }

    /** GET [path] as the signed-in [user], the raw answer. */
    fun get(path: String, user: UserInfoEntity): String {
        val auth = okhttp3.Credentials.basic(user.data._id, user.data.tok)
        val request = Request.Builder().url(baseUrl.trimEnd('/') + path).header("Authorization", auth).build()
        OkHttpClient().newCall(request).execute().use { return it.body!!.string() }
    }
}
