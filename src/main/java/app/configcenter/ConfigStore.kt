/*
 * Keeps the one stored copy of the remote configuration and folds each fetched result into it.
 * syncData chooses between skipping, saving the result as it is, or merging it with the stored
 * copy through mergeData. Every save goes through the lazily created ConfigClient storage.
 */
package app.configcenter

import app.configstorage.ConfigClient
import app.configstorage.ConfigStorage
import com.bravomex.android.configcenter.bean.Data
import com.bravomex.android.configcenter.bean.Namespace

class ConfigStore {
    private val storageLazy: Lazy<ConfigStorage> = lazy { ConfigClient() }
    private fun getStorage(): ConfigStorage = storageLazy.value

    fun getData(): Data? {
        return getStorage().load()
    }

    /**
     * Returns true when any namespace is marked NOT_MODIFIED. Null data or null namespaces give
     * false.
     */
    private fun hasNotModified(data: Data?): Boolean {
        return data?.namespaces?.any { it.action == "NOT_MODIFIED" } ?: false
    }

    /**
     * Pairs namespaces by name and removes each matched pair from both input lists, so the inputs
     * change. For a match, the first list's action decides the result. SAVE keeps the first entry.
     * NOT_MODIFIED keeps the second entry with the first entry's version and entityTag. Any other
     * action drops both. Unmatched first entries stay unless their action is DELETE, and all
     * unmatched second entries stay. For example, first [A SAVE, B DELETE, C NOT_MODIFIED] and
     * second [A, C, D] give [A first, C second, D].
     */
    private fun mergeData(localData: Data, remoteData: Data): Data {
        val resultNamespaces = arrayListOf<Namespace>()

        localData.namespaces?.listIterator()?.apply outer@{
            while (hasNext()) {
                val localNamespace = next()
                remoteData.namespaces?.listIterator()?.apply {
                    while (hasNext()) {
                        val remoteNamespace = next()
                        if (localNamespace.name == remoteNamespace.name) {
                            when (localNamespace.action) {
                                "SAVE" -> resultNamespaces.add(localNamespace)
                                "NOT_MODIFIED" -> {
                                    remoteNamespace.apply {
                                        version = localNamespace.version
                                        entityTag = localNamespace.entityTag
                                    }
                                    resultNamespaces.add(remoteNamespace)
                                }
                            }

                            remove()
                            this@outer.remove()
                        }
                    }
                }
            }
        }

        localData.namespaces?.forEach {
            if (it.action != "DELETE") {
                resultNamespaces.add(it)
            }
        }

        remoteData.namespaces?.forEach {
            resultNamespaces.add(it)
        }

        // projectName and version are taken from the first argument.
        return Data(resultNamespaces, localData.projectName, localData.version)
    }

    /**
     * 存储配置数据
     */
    private fun saveData(data: Data) {
        getStorage().save(data)
    }

    /**
     * 同步配置中心数据，进行merge操作
     */
    fun syncData(data: Data?) {
        // 1. 远程配置为空数据直接返回，不进行解析和存储
        if (data?.namespaces.isNullOrEmpty()) {
            ConfigCenter.logger?.info("ConfigCenter", "远程配置数据为空无效数据直接返回")
            return
        }

        // 2. 本地配置数据不存在，远程配置数据不包括NOT_MODIFIED时直接保存
        val localData = getData()
        if (localData?.namespaces.isNullOrEmpty()) {
            if (!hasNotModified(data)) {
                // 将远程配置数据直接保存到本地配置中
                saveData(data!!)
                ConfigCenter.logger?.info("ConfigCenter", "本地配置数据不存在，直接存储远程配置数据到本地")
            } else {
                ConfigCenter.logger?.warning("ConfigCenter", "请求过程中本地配置数据被清除，返回的数据中包括NOT_MODIFIED，不保存返回的配置数据")
            }
            return
        }

        // 3. 本地存在有效数据，无论状态均merge数据，存储merge后数据
        ConfigCenter.logger?.info("ConfigCenter", "开始merge本地配置与远程配置")
        // The fetched data is passed as the first argument and the stored data as the second.
        val resultData = mergeData(data!!, localData!!)
        saveData(resultData)
        ConfigCenter.logger?.info("ConfigCenter", "merge本地配置与远程配置完成并保存")
    }
}
