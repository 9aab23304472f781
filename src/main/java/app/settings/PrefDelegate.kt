/*
 * Implements a property delegate over one SharedPreferences entry, which takes its key from the
 * constructor or the property name. Reads pick the typed getter from the default value's runtime
 * type, and writes pick the putter from the written value's type. Only Long, Float, Int, Boolean
 * and String are handled; any other type throws IllegalArgumentException.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

//基于SharedPreferences的自定义属性代理，key为空时使用属性名
class PrefDelegate<T>(
    private val appContext: Context,
    val prefName: String,
    private val key: String,
    private val defaultValue: T
): ReadWriteProperty<Any?,T> {
    /**
     * Opened on first access, so creating the delegate does not touch storage.
     */
    private val prefs: SharedPreferences by lazy {
        appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    // 获取实际使用的key：自定义key或属性名
    private fun getKey(property: KProperty<*>): String {
        // For example, key "" on a property named mConfigJsonString gives "mConfigJsonString".
        return key.ifEmpty { property.name }
    }

    // 类型安全的读取
    @Suppress("UNCHECKED_CAST")
    private fun getValue(key: String): T = when (defaultValue) {
        is Long -> prefs.getLong(key, defaultValue)
        is Float -> prefs.getFloat(key, defaultValue)
        is Int -> prefs.getInt(key, defaultValue)
        is Boolean -> prefs.getBoolean(key, defaultValue)
        is String -> prefs.getString(key, defaultValue)
        else -> throw IllegalArgumentException("does not support current type")
    } as T


    // 类型安全的写入
    private fun setValue(key: String, value: T) {
        prefs.edit().apply {
            when (value) {
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                else -> throw IllegalArgumentException("does not support current type ")
            }
            // This bare call resolves to the editor's apply, so the write is committed
            // asynchronously.
            apply()
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {

        return getValue(getKey(property))
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {

        setValue(getKey(property), value)
    }
}
