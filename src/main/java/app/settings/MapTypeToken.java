/*
 * Captures the generic Map<String, Object> type so Gson can deserialize JSON objects into
 * string-keyed maps.
 */
package app.settings;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, Object>> {
}
