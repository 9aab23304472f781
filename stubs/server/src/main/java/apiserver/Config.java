/*
 * Part of the stand-in for the app's API server: the config center that the app's ConfigFetcher
 * asks (POST /api/configcenter?project=..&env=..). It answers with the catalogue's namespaces of
 * key-value configuration ("configcenter" in catalogue.json; an object value is sent as its JSON
 * text, as the app reads it), every namespace as SAVE. A test's own call (ApiServer.putConfig)
 * changes a value.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Config {

    private Config() {
    }

    static void register(ApiServer s) {
        JsonObject config = s.state.cat.object("configcenter");
        s.on("POST", "/api/configcenter", req -> {
            JsonArray namespaces = new JsonArray();
            synchronized (config) {
                for (Map.Entry<String, JsonElement> ns : config.entrySet()) {
                    JsonObject values = new JsonObject();
                    for (Map.Entry<String, JsonElement> kv : ns.getValue().getAsJsonObject().entrySet()) {
                        JsonElement v = kv.getValue();
                        values.addProperty(kv.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("name", ns.getKey());
                    o.addProperty("action", "SAVE");
                    o.addProperty("version", Integer.toString(values.toString().hashCode()));
                    o.addProperty("entityTag", Integer.toHexString(values.toString().hashCode()));
                    o.add("configuration", values);
                    namespaces.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("namespaces", namespaces);
            data.addProperty("projectName", req.q("project"));
            data.addProperty("version", "1");
            return data;
        });
    }

    static void put(ApiServer s, String namespace, String key, JsonElement value) {
        JsonObject config = s.state.cat.object("configcenter");
        synchronized (config) {
            if (!config.has(namespace)) config.add(namespace, new JsonObject());
            config.getAsJsonObject(namespace).add(key, value);
        }
    }
}
