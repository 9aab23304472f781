package pushapi

import android.app.Application

/**
 * One vendor's push channel (Huawei, Xiaomi, Vivo...): its name and code, its token, aliases and
 * tags, and registration.
 */
interface PushClient {
    fun getPlatformName(): String
    fun getPlatformCode(): Int
    fun init(context: Application)
    fun getPushToken(): String
    fun bindAlias(alias: String)
    fun unBindAlias(alias: String)
    fun getAlias()
    fun addTags(vararg tag: String)
    fun deleteTags(vararg tag: String)
    fun getTags()
    fun register()
    fun unRegister()
}
