/*
 * Pairs a JSON key with the object stored under it.
 */
package analytics

import org.json.JSONObject

data class JsonResult(val key: String, val value: JSONObject) {
    override fun toString(): String = "Result(key=$key, value=$value)"
}
