/*
 * Static wrappers over the default SharedPreferences of the context that AppContextHolder holds.
 * Every call looks the preferences up again, and every write is stored asynchronously with apply.
 */
package util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import core.AppContextHolder;

/** Reads and writes the app's default shared preferences. */
public final class PrefUtil {

    private PrefUtil() {
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Records when the item under key was last shown. */
    public static void markDisplayed(String key) {
        // Stores the current epoch time in milliseconds as a long under key, so it must be read
        // back as a long, not with getInt.
        prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
