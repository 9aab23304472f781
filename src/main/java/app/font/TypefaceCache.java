/*
 * Shares Typeface objects across the app, keyed by asset path, and loads each one from assets on
 * its first request.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

    private static final Map<String, Typeface> cache =
            Collections.synchronizedMap(new HashMap<String, Typeface>());

    private static Typeface loadTypeface(Context context, String font) {
        Typeface typeface = null;
        // With a null context nothing is loaded and null is stored, so the next call for that font
        // misses and tries again.
        if (context != null) {
            typeface = Typeface.createFromAsset(context.getResources().getAssets(), font);
        }
        return typeface;
    }

    public static Typeface getTypeface(Context context, String font) {
        Typeface typeface = cache.get(font);

        if (typeface == null) {
            synchronized (cache) {
                typeface = loadTypeface(context, font);
                cache.put(font, typeface);
            }
        }
        return typeface;
    }
}
