package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;

import appstate.SoundPlayer;
import core.AppContextHolder;
import settings.AppSettingsHolder;

/**
 * Looks up a theme package's pictures: the installed package's icons, and the theme in use
 * (AppSettingsHolder's SoundPlayer) when it is that package.
 */
public final class SettingsHolder {
    public static final SettingsHolder instance = new SettingsHolder();

    /** The installed package's application icon; null when it is not installed. */
    public Drawable getAppIcon(String pkg) {
        try {
            return context().getPackageManager().getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The icon of the package's launcher activity; null when it has none. */
    public Drawable getAppIconFallback(String pkg) {
        PackageManager pm = context().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(pkg);
        if (launch == null) {
            return null;
        }
        try {
            return pm.getActivityIcon(launch);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The theme in use when its name is pkg. */
    public SoundPlayer getPrimaryPlayer(String pkg) {
        SoundPlayer player = AppSettingsHolder.SettingsHolder.instance.soundPlayer;
        return player != null && pkg.equals(player.name) ? player : null;
    }

    /** The theme in use when it lives in a folder named pkg. */
    public SoundPlayer getSecondaryPlayer(String pkg) {
        SoundPlayer player = AppSettingsHolder.SettingsHolder.instance.soundPlayer;
        return player != null && player.path != null && pkg.equals(new File(player.path).getName()) ? player : null;
    }

    private static Context context() {
        return AppContextHolder.getInstance().getContext();
    }
}
