// Stand-in for Huawei AppGallery Connect's services config (AGConnectServicesConfig, here under the
// name the app imports), written from this app's callers: it reads a value by its path ("client/app_id")
// from the app's agconnect-services.json asset, the file the AGConnect plugin would ship; null when
// the app has none (this build ships none).
package config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ServicesConfig {

    private final JSONObject json;

    private ServicesConfig(JSONObject json) {
        this.json = json;
    }

    public static ServicesConfig fromContext(Context context) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            return new ServicesConfig(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            return new ServicesConfig(new JSONObject());
        }
    }

    public String getString(String path) {
        JSONObject node = json;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            node = node.optJSONObject(parts[i]);
            if (node == null) {
                return null;
            }
        }
        return node.optString(parts[parts.length - 1], null);
    }
}
