/*
 * Builds a list of language-only locales once, when the class loads, from the platform's available
 * locales. The user's chosen language code is kept in the default preferences through
 * PreferenceUtils. getCurrent falls back to the device's default language code when nothing is
 * stored, and setCurrent writes asynchronously with apply.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The keyboard languages: one entry per language the device knows, and the one the user chose
 * (kept in the default preferences under KEY_LANGUAGE; none chosen means the device language).
 */
public final class LanguageRegistry {
    public static final String KEY_LANGUAGE = "pref_keyboard_language";
    public static final LanguageRegistry instance = new LanguageRegistry();
    public final List<Locale> languages;

    private LanguageRegistry() {
        Map<String, Locale> byLanguage = new LinkedHashMap<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            // Locales with no language code are skipped, and only the first locale seen per code
            // is kept, so en_US and en_GB give one entry.
            if (!locale.getLanguage().isEmpty() && !byLanguage.containsKey(locale.getLanguage())) {
                // A new Locale built from the code alone drops the country and variant.
                byLanguage.put(locale.getLanguage(), new Locale(locale.getLanguage()));
            }
        }
        List<Locale> list = new ArrayList<>(byLanguage.values());
        Collections.sort(list, new Comparator<Locale>() {
            @Override
            public int compare(Locale a, Locale b) {
                // Sorts by each language's name in its own language, ignoring case, so Deutsch
                // comes before English.
                return a.getDisplayLanguage(a).compareToIgnoreCase(b.getDisplayLanguage(b));
            }
        });
        this.languages = list;
    }

    public String getCurrent(Context context) {
        return PreferenceUtils.getPreferences(context).getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public void setCurrent(Context context, String language) {
        SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
        editor.putString(KEY_LANGUAGE, language).apply();
    }
}
