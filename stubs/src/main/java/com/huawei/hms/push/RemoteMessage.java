// Stand-in for Huawei HMS Push (com.huawei.hms), written from this app's callers. HMS Core is a device service this build does not have.
// A received push message.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /** The data (a JSON object) as a map; empty when it is not one. */
    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new LinkedHashMap<>();
        if (data == null) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(data);
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (Exception e) {
            return Collections.emptyMap();
        }
        return map;
    }
}
