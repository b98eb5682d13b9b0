package loader;

import androidx.preference.PreferenceManager;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import core.AppContextHolder;

/** The keyboard's preference defaults (xml/prefs_advanced_compat), loaded once before the preferences screen opens. */
public final class SettingsLoader {
    private SettingsLoader() {
    }

    /** Loads the defaults if that has not been done yet; false when they cannot be read. */
    public static boolean isLoaded() {
        try {
            PreferenceManager.setDefaultValues(AppContextHolder.getInstance().getContext(), R.xml.prefs_advanced_compat, false);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
