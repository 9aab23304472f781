package app.util6;

import android.net.Uri;

import java.util.Map;

public class UrlParams {

    /**
     * Appends each param to the url's query unless the url already carries a parameter with that key.
     */
    public static String appendParams(String url, Map<String, Object> params) {
        final Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue().toString();
            // Keys already present in the url win. Params only add keys the url lacks, so no key
            // ends up twice.
            if (uri.getQueryParameter(key) == null) {
                builder = builder.appendQueryParameter(key, value);
            }
        }
        return builder.build().toString();
    }
}
