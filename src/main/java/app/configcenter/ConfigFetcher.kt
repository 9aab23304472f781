/*
 * Polls the remote config service on a fixed period and passes successful results to the shared
 * config store. A Timer fires fetchTask, which only posts the work to a HandlerThread, so requests
 * run one at a time. Each request posts the stored data as JSON, along with device and user
 * headers. A reply with code 0 is merged through ConfigStore.syncData.
 */
package app.configcenter

import android.os.Handler
import android.os.HandlerThread
import app.config.ConfigJson
import app.config.DeviceInfo
import app.configurl.ConfigUrl
import com.bravomex.android.configcenter.bean.ConfigResponse
import config.ConfigCenterSetting
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class ConfigFetcher(private val configSetting: ConfigCenterSetting) {
    /**
     * 延迟初始化OkHttpClient，HTTP请求客户端
     */
    private val httpClientLazy = lazy {
        // retryOnConnectionFailure保证链接失败重试
        OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addInterceptor(RetryInterceptor())
            .connectTimeout(3000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .build()
    }

    // 配置中心拉取定时器
    private val fetchTask: TimerTask = object : TimerTask() {
        override fun run() {
            fetch()
        }
    }

    // 工作线程
    private val workThread = HandlerThread("fetch_config_thread")
    // 工作线程handler
    private val handler: Handler
    // 计时器
    private val timer: Timer

    /**
     * fetch can also be called directly. It always goes through the handler, so it queues behind
     * any running fetch. Blank bodies, null parses and nonzero codes are only logged, and stored
     * data stays as it was.
     */
    fun fetch() {
        handler.post {
            try {
                val request: Request = buildRequest()
                val response = requireHttpClient().newCall(request).execute()
                if (response.isSuccessful) {
                    val result = response.body?.string()
                    if (result.isNullOrBlank()) {
                        ConfigCenter.logger?.error("ConfigCenter", "network error response is null or blank")
                        return@post
                    }
                    val body = ConfigJson.fromJson(result, ConfigResponse::class.java)
                    if (body != null && body.code == 0) {
                        ConfigCenter.getConfigStore().syncData(body.data)
                    } else if (body == null) {
                        ConfigCenter.logger?.error("ConfigCenter", "data is null")
                    } else {
                        ConfigCenter.logger?.error("ConfigCenter", "network error code:" + body.code)
                    }
                } else {
                    ConfigCenter.logger?.error("ConfigCenter", "http code:" + response.code + " message:" + response.message)
                    // body.string() reads a successful response fully and closes it. This branch
                    // never reads the body, so it closes the response itself.
                    response.close()
                }
            } catch (e: IOException) {
                // Timeouts and connection failures arrive here as IOException, and the next timer
                // tick tries again.
                ConfigCenter.logger?.error("ConfigCenter", "IOException:" + e.message)
                e.printStackTrace()
            }
        }

    }


    /**
     * The body is the stored Data, so the server sees what the client already holds. The URL is
     * rebuilt from configSetting on each call.
     */
    private fun buildRequest(): Request {
        val data = ConfigCenter.getConfigStore().getData()
        val param = ConfigJson.toJsonExcludingUnexposed(data)
        val requestBody = RequestBody.create(JSON_MEDIA_TYPE, param)
        return Request.Builder()
            .addHeader("Accept", "application/json")
            // 公共参数
            .addHeader("x-confer-meta", DeviceInfo.buildInfoJson())
            // 用户定义参数
            .addHeader("x-confer-context", ConfigCenter.getKvStore().toJson())
            .url(ConfigUrl.instance.buildUrl(configSetting))
            .post(requestBody)
            .build()
    }

    /**
     * 获取HTTP请求客户端
     */
    private fun requireHttpClient(): OkHttpClient {
        return httpClientLazy.value
    }

    /**
     * This block runs after the property initializers above, so workThread exists before start().
     * The thread must be started so its looper exists before the Handler is built. The period is
     * fetchInterval times 1000 ms, so 60 gives 60000 ms. Timer.schedule throws if the period is
     * not positive.
     */
    init {
        // 启动工作线程
        workThread.start()
        handler = Handler(workThread.looper)
        timer = Timer()
        timer.schedule(fetchTask, 100L, (1000 * configSetting.fetchInterval).toLong())
    }

    companion object {
        // 请求类型
        private val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
