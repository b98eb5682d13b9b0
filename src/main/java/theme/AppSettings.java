package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import appstate.SoundPlayer;
import customtheme.CustomTheme;
import localtheme.LocalTheme;
import theme.entry.ThemeEntry;
import thememanager.ThemeManager;

/**
 * The keyboard side of the theme settings: the theme in use, the themes the theme guide offers,
 * and the current theme's colours. Themes are kept and applied by AppSettingsHolder.
 */
public final class AppSettings {
    public static final class Holder {
        public static final AppSettings INSTANCE = new AppSettings();
    }

    /** The theme in use, shared with the sound list and settings; null until one is set. */
    public SoundPlayer currentTheme;

    public AppSettings() {
        currentTheme = settings.AppSettingsHolder.SettingsHolder.INSTANCE.soundPlayer;
        Theme applied = AppSettingsHolder.SettingsHolder.INSTANCE.currentTheme;
        if (currentTheme == null && applied != null) {
            currentTheme = new SoundPlayer();
            currentTheme.name = applied.name;
        }
    }

    /** The built-in theme, the DIY themes saved so far and the theme packs downloaded. */
    public List<ThemeEntry> getThemes() {
        Context context = App.getContext();
        AppSettingsHolder holder = AppSettingsHolder.SettingsHolder.INSTANCE;
        List<ThemeEntry> themes = new ArrayList<>();
        themes.add(new ThemeEntry(new LocalTheme("Default", context.getPackageName()),
                ContextCompat.getDrawable(context, R.drawable.keyboard_preview)));
        for (CustomTheme theme : holder.getCustomThemes()) {
            String background = theme.config.background;
            Drawable preview = null;
            if (background != null && !background.isEmpty()) {
                // SaveBitmapJob stores the FileProvider's content:// address of the cropped picture.
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(background))) {
                    preview = Drawable.createFromStream(in, background);
                } catch (IOException e) {
                    preview = null;
                }
            }
            themes.add(new ThemeEntry(theme, preview));
        }
        File[] packs = AppSettingsHolder.packFile(context, "x").getParentFile().listFiles((dir, name) -> name.endsWith(".zip"));
        if (packs != null) {
            for (File pack : packs) {
                themes.add(new ThemeEntry(holder.findDownloadedTheme(pack.getName().substring(0, pack.getName().length() - 4)), null));
            }
        }
        return themes;
    }

    /** A theme is locked while it is neither built in, a DIY theme, nor installed or downloaded. */
    public boolean isLocked(ThemeEntry entry) {
        Theme theme = entry.theme;
        AppSettingsHolder holder = AppSettingsHolder.SettingsHolder.INSTANCE;
        if (holder.findBuiltInTheme(theme.packageName) != null
                || holder.findTheme(theme.packageName) != null
                || holder.findDownloadedTheme(theme.packageName) != null) {
            return false;
        }
        for (CustomTheme custom : holder.getCustomThemes()) {
            if (custom.packageName.equals(theme.packageName)) {
                return false;
            }
        }
        return true;
    }

    /** Applies the theme and makes it the one in use. */
    public void saveTheme(ThemeEntry theme) {
        AppSettingsHolder.SettingsHolder.INSTANCE.applyTheme(theme.theme);
        currentTheme = theme;
        settings.AppSettingsHolder.SettingsHolder.INSTANCE.soundPlayer = theme;
        themes.ThemeLoader.notifyChanged();
    }

    public int getColor(String name, int defaultColor) {
        return ThemeManager.Holder.INSTANCE.getThemeColor(name, defaultColor);
    }
}
