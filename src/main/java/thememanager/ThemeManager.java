package thememanager;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bralerix.plugin.manager.App;

import theme.AppSettingsHolder;
import theme.Theme;
import themepackage.ThemePackage;

/**
 * The keyboard's current theme and its resources: colours and drawables looked up by name in the
 * theme's package, falling back to the caller's default when the theme has none.
 */
public final class ThemeManager {
    public static final class Holder {
        public static final ThemeManager instance = new ThemeManager();
        public static final ThemeManager INSTANCE = instance;
    }

    public Theme currentTheme;

    public ThemeManager() {
        this.currentTheme = AppSettingsHolder.SettingsHolder.INSTANCE.currentTheme;
    }

    /** The installed package of that theme id, or null when no such package is installed. */
    public ThemePackage findThemePackage(String themeId) {
        if (themeId == null || themeId.isEmpty()) {
            return null;
        }
        try {
            Resources resources = App.getContext().getPackageManager().getResourcesForApplication(themeId);
            return new ThemePackage(themeId, resources);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private ThemePackage currentPackage() {
        Theme theme = AppSettingsHolder.SettingsHolder.INSTANCE.currentTheme;
        if (theme != null) {
            currentTheme = theme;
        }
        return currentTheme == null ? null : findThemePackage(currentTheme.packageName);
    }

    public int getThemeColor(String name, int defaultColor) {
        ThemePackage themePackage = currentPackage();
        if (themePackage != null) {
            int id = themePackage.resources.getIdentifier(name, "color", themePackage.packageName);
            if (id != 0) {
                return themePackage.resources.getColor(id, null);
            }
        }
        return defaultColor;
    }

    public Drawable getThemeDrawable(String name) {
        ThemePackage themePackage = currentPackage();
        if (themePackage != null) {
            int id = themePackage.resources.getIdentifier(name, "drawable", themePackage.packageName);
            if (id != 0) {
                return themePackage.resources.getDrawable(id, null);
            }
        }
        return null;
    }
}
