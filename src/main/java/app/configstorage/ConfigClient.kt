package app.configstorage

import app.config.ConfigJson
import com.bravomex.android.configcenter.bean.Data
import com.tencent.mmkv.MMKV

/**
 * Keeps the configuration as JSON in MMKV (ConfigCenter.init initialises it).
 */
class ConfigClient : ConfigStorage {
    override fun load(): Data? {
        val json = MMKV.defaultMMKV().decodeString(KEY, null) ?: return null
        return ConfigJson.fromJson(json, Data::class.java)
    }

    override fun save(data: Data) {
        MMKV.defaultMMKV().encode(KEY, ConfigJson.toJson(data))
    }

    /**
     * The stored configuration, empty when nothing was fetched yet.
     */
    fun getConfig(): Data = load() ?: Data(null, null, null)

    private companion object {
        const val KEY = "config_center_data"
    }
}
