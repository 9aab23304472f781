package app.converter

import com.alvetro.library.coremodel.http.data.BabiesEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converter of column `user.b`: the babies list stored as JSON text.
 */
class JsonConverter {
    private val gson = Gson()

    fun bToString(b: List<BabiesEntity.BabyEntity>?): String? {
        return if (b == null) null else gson.toJson(b)
    }

    fun stringToB(value: String?): List<BabiesEntity.BabyEntity> {
        if (value == null) return ArrayList()
        return gson.fromJson(value, object : TypeToken<List<BabiesEntity.BabyEntity>>() {}.type) ?: ArrayList()
    }
}
