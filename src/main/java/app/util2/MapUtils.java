package app.util2;

import android.text.TextUtils;

import java.util.Map;

public class MapUtils {

    /**
     * Returns "UNKNOWN" for a null map, an empty key, a missing key or a non-String value.
     */
    public static String getStringOrDefault(Map<String, Object> map, String key) {
        if (map == null || TextUtils.isEmpty(key)) {
            return "UNKNOWN";
        }
        Object obj = map.get(key);
        if (obj instanceof String) {
            return String.valueOf(obj);
        }
        return "UNKNOWN";
    }
}
