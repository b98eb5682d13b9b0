/*
 * Returns the default SharedPreferences for the context's package, and LanguageRegistry reads and
 * writes the chosen language through it.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's default shared preferences. */
public final class PreferenceUtils {
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
