/*
 * Entry point for the whole process that links the request headers, the stored configuration and
 * the reader that business code queries. init runs once, under a lock, and starts periodic
 * fetching only in the main process, so other processes only read what is stored. The header
 * store, config store and reader are created lazily on first use, apart from init. The fetcher
 * reaches them through getKvStore and getConfigStore, so every fetch uses these same instances.
 */
package app.configcenter

import android.content.Context
import app.config.DeviceInfo
import app.config.isMainProcess
import com.tencent.mmkv.MMKV
import config.ConfigCenterSetting
import org.json.JSONArray
import org.json.JSONObject

/**
 * 配置中心，同步获取远程配置数据，提供默认数据用于先进行构造，无论当前的默认配置数据是否为有效数据，
 * 远程配置数据应该保证有效方可保存
 */
object ConfigCenter {
    /**
     * 配置中心日志组件，所有配置中心模块都可以使用
     */
    var logger: RemoteLogger? = null
        private set

    /**
     * 配置中心设置，获取一些配置中心需要的用户自定义设置
     */
    var configSetting: ConfigCenterSetting? = null
        private set


    /**
     * This flag is checked and set inside the synchronized init, so a second call does nothing,
     * even with a different setting.
     */
    @Volatile
    private var initialized = false

    // 远程配置拉取模块
    private var configFetcher: ConfigFetcher? = null

    // 远程配置key-value头信息，配置拉取数据带上
    private val kvStoreLazy = lazy { DeviceHeaders() }
    /**
     * Kotlin's default lazy is synchronized, so all threads share one DeviceHeaders. Its JSON is
     * sent as the x-confer-context header of each fetch.
     */
    private fun requireKvStore() = kvStoreLazy.value

    /**
     * 配置中心存储组件，该模块用于存储本地配置数据
     */
    private val configStoreLazy = lazy { ConfigStore() }
    private fun requireConfigStore() = configStoreLazy.value

    /**
     * 配置数据读取模块，业务层可通过该api获取配置数据
     */
    private val jsonStoreLazy = lazy { RemoteConfigReader() }
    private fun requireJsonStore() = jsonStoreLazy.value

    /**
     * 初始化配置中心单例，只在首次调用时执行
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context, configCenterSetting: ConfigCenterSetting) {
        if (!initialized) {
            initialized = true
            logger = RouteWithParams()
            logger?.info("ConfigCenter", "ConfigCenter init start.")
            MMKV.initialize(context)
            DeviceInfo.setAppContext(context)

            // 只有主进程才需要执行配置拉取
            if (context.isMainProcess()) {
                // The fetcher is only created here. Its constructor starts the timer at once, so
                // the first fetch is queued about 100 ms after init.
                configFetcher = ConfigFetcher(configCenterSetting)
            }
            logger?.info("ConfigCenter", "ConfigCenter init over.")
        }
    }

    /**
     * 健表单隐藏数据存储
     */
    @JvmStatic
    fun put(key: String, value: String) {
        requireKvStore().putHeader(key, value)
    }

    /**
     * 健表单隐藏数据移除
     */
    @JvmStatic
    fun remove(key: String) {
        requireKvStore().removeHeader(key)
    }

    @JvmStatic
    fun clear(profileId: String?) {
        requireKvStore().setIdentifier(profileId)
    }

    fun getKvStore(): DeviceHeaders {
        return requireKvStore()
    }

    fun getConfigStore(): ConfigStore {
        return requireConfigStore()
    }

    /**
     * 获取配置项String
     */
    @JvmStatic
    fun getString(namespace: String, key: String, defaultValue: String?): String? {
        return requireJsonStore().getString(namespace, key, defaultValue)
    }

    /**
     * 获取配置项JSONObject
     */
    @JvmStatic
    fun getJsonObject(namespace: String, key: String, default: JSONObject): JSONObject {
        return requireJsonStore().getJsonObject(namespace, key, default)
    }

    @JvmStatic
    fun getJsonArray(namespace: String, key: String, default: JSONArray): JSONArray {
        return requireJsonStore().getJsonArray(namespace, key, default)
    }
}
