package prefs;

import android.content.SharedPreferences;

import app.util6.PreferenceStore;

/**
 * Typed access to the app's preference file (the one PreferenceStore opens), used by the lantaro
 * classes. put* and save* both write at once in memory and to disk in the background.
 */
public final class Prefs {
    private Prefs() {
    }

    public static SharedPreferences getPrefs() {
        return PreferenceStore.INSTANCE.getPrefs();
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        putInt(key, value);
    }

    public static void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }
}
