/*
 * Converts strings, maps and protobuf messages into org.json objects for analytics logging.
 */
package analytics

import com.google.protobuf.MessageOrBuilder
import com.google.protobuf.util.JsonFormat
import org.json.JSONException
import org.json.JSONObject

/**
 * Strings are parsed as JSON text and maps are copied into an object; any other non-null type
 * throws JSONException.
 */
fun <T> T.toJsonObject(): JSONObject? {
    return when (this) {
        null -> null
        is String -> JSONObject(this)
        is Map<*, *> -> JSONObject(this)
        else -> {
            throw JSONException("current does not support $this")
        }
    }
}

fun MessageOrBuilder.toMap(): JsonResult? {
    val jsonStr = JsonFormat.printer().print(this)
    val completeJsonObj = jsonStr.toJsonObject()
    // For the printed JSON {"login":{"a":1}} this yields key "login" with value {"a":1}; an empty
    // object gives null.
    return if (completeJsonObj != null && completeJsonObj.keys().hasNext()) {
        val key = completeJsonObj.keys().next()
        val value = completeJsonObj.get(key) as JSONObject
        JsonResult(key, value)
    } else {
        null
    }
}
