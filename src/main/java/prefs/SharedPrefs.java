/*
 * Static getters and remove, each fetching PreferenceStore's SharedPreferences anew on every call.
 * Getters return the default when the key is absent. remove uses apply, so memory changes at once
 * and the disk write follows later.
 */
package prefs;

import android.content.SharedPreferences;

import app.util6.PreferenceStore;

/**
 * Static access to the app's preference file (the one PreferenceStore opens).
 */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    private static SharedPreferences prefs() {
        return PreferenceStore.INSTANCE.getPrefs();
    }

    /**
     * A value stored under the key with another type makes the getter throw ClassCastException.
     */
    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
