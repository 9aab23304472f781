/*
 * Keeps two lazily built Gson instances: a plain one for parsing and full serialization, and one
 * that writes only @Expose fields. Malformed JSON is logged through ConfigCenter's logger, when
 * one is set, and parsing returns null.
 */
package app.config

import app.configcenter.ConfigCenter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object ConfigJson {

    private val gson by lazy {
        Gson()
    }

    private val excludeGson by lazy {
        // newBuilder starts from the plain instance's settings before adding the Expose filter.
        gson.newBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
    }

    fun <T> fromJson(jsonStr: String, clazz: Class<T>): T? {
        try {
            return gson.fromJson(jsonStr, clazz)
        } catch (e: JsonSyntaxException) {
            ConfigCenter.logger?.error(
                "ConfigCenter",
                "JsonSyntaxException:parse string:${jsonStr}"
            )
        }
        return null
    }

    fun toJson(any: Any): String {
        return gson.toJson(any)
    }

    fun toJsonExcludingUnexposed(any: Any?): String {
        return excludeGson.toJson(any)
    }
}
