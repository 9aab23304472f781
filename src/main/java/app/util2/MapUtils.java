/*
 * Reads a string from a loosely typed map. It returns "UNKNOWN" for a null map, an empty key, a
 * missing entry or a non-string value.
 */
package app.util2;

import android.text.TextUtils;

import java.util.Map;

public class MapUtils {

    public static String getStringOrDefault(Map<String, Object> map, String key) {
        if (map == null || TextUtils.isEmpty(key)) {
            return "UNKNOWN";
        }
        Object value = map.get(key);
        if (value instanceof String) {
            return String.valueOf(value);
        }
        return "UNKNOWN";
    }
}
