package core;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;

/**
 * Holds the application context for code that has none at hand. App.onCreate hands it over
 * through init; until then the App's own context is used.
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();
    private Context context;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public static AppContextHolder get() {
        return instance;
    }

    public static void init(Context context) {
        instance.context = context.getApplicationContext();
    }

    public Context getContext() {
        return this.context != null ? this.context : App.getContext();
    }

    /** Counts the sticker groups the user has downloaded. */
    public void onStickerDownload() {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit().putInt("sticker_download_count", prefs.getInt("sticker_download_count", 0) + 1).apply();
    }
}
