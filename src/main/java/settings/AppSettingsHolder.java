package settings;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * App-wide settings holder, one instance; initialize runs once the main screen is up.
 */
public final class AppSettingsHolder {
    public Context context;
    /** The keyboard theme in use, as the sound list and settings read it; null until one is set. */
    public appstate.SoundPlayer soundPlayer;
    /** Told when a downloaded theme pack changes what the settings show; null when nobody listens. */
    public SettingsListener listener;

    public static final class SettingsHolder {
        public static final AppSettingsHolder instance = new AppSettingsHolder();
        public static final AppSettingsHolder INSTANCE = instance;
    }

    public static final class Holder {
        public static final AppSettingsHolder INSTANCE = SettingsHolder.instance;
    }

    /** The current keyboard theme's drawable of that name, or null when the theme has none. */
    public final android.graphics.drawable.Drawable getDrawable(String name) {
        return name == null ? null : thememanager.ThemeManager.Holder.INSTANCE.getThemeDrawable(name);
    }

    /** A null context means the application's. */
    public final void initialize(Context context) {
        this.context = context != null ? context.getApplicationContext() : App.getContext();
    }
}
