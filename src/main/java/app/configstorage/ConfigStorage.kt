package app.configstorage

import com.bravomex.android.configcenter.bean.Data

/**
 * Where the config center keeps the configuration it fetched.
 */
interface ConfigStorage {
    fun load(): Data?
    fun save(data: Data)
}
