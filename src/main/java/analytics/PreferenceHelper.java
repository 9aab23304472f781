/*
 * Static wrapper around the app's default SharedPreferences that reads strings, writes them and
 * removes keys. init must run first; it creates the one editor that every later write reuses, and
 * each write applies asynchronously.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 包含删除key函数的SP工具
 */
public class PreferenceHelper {
    private static SharedPreferences.Editor editor;
    private static SharedPreferences prefs;


    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    public static void putString(String key, String val) {
        editor.putString(key, val).apply();
    }

    public static void remove(String key) {
        editor.remove(key).apply();
    }

}
