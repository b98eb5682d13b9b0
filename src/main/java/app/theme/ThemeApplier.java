package app.theme;

import android.content.Context;

import customtheme.CustomTheme;
import theme.AppSettingsHolder;

/**
 * Applies a DIY theme by its name and save time (the config's time stamp) on the keyboard.
 */
public final class ThemeApplier {
    private ThemeApplier() {
    }

    /** True when a saved DIY theme matches and is now the keyboard's theme. */
    public static boolean apply(Context context, String source, String name, String timeStamp) {
        AppSettingsHolder settings = AppSettingsHolder.SettingsHolder.INSTANCE;
        for (CustomTheme theme : settings.getCustomThemes()) {
            if (theme.name.equals(name) && String.valueOf(theme.config.timeStamp).equals(timeStamp)) {
                settings.applyTheme(theme);
                return true;
            }
        }
        return false;
    }
}
