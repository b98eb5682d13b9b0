package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.JsonParser;

import com.bralerix.plugin.manager.App;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;
import java.util.ArrayList;
import java.util.List;

import apktheme.ApkTheme;
import customtheme.CustomTheme;
import localtheme.LocalTheme;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

/**
 * The keyboard's theme settings: which theme is applied, and where the themes it can apply are
 * (installed theme packages, downloaded theme packs, DIY themes, the built-in one).
 */
public final class AppSettingsHolder {
    public static final String PREFS = "theme_settings";
    public static final String KEY_APPLIED = "applied_theme";
    public static final String KEY_APPLIED_NAME = "applied_theme_name";
    public static final String KEY_CUSTOM = "custom_themes";

    public static final class SettingsHolder {
        public static final AppSettingsHolder INSTANCE = new AppSettingsHolder();
        public static final AppSettingsHolder instance = INSTANCE;
    }

    public Theme currentTheme;

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Theme packs downloaded by PackThemeDownloadService: files/themes/<package>.zip. */
    public static File packFile(Context context, String packageName) {
        return new File(new File(context.getFilesDir(), "themes"), packageName + ".zip");
    }

    /** An installed theme package. */
    public Theme findTheme(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return null;
        }
        try {
            App.getContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return new ApkTheme(packageName, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A theme pack downloaded into the app's files, named by its theme.json. */
    public Theme findDownloadedTheme(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return null;
        }
        File file = packFile(App.getContext(), packageName);
        return file.isFile() ? new ApkTheme(packName(file, packageName), packageName) : null;
    }

    /** The "name" of the pack's theme.json (a 7z pack from API 28 on, a zip before: FetchThemeCoroutine), else the package. */
    private static String packName(File file, String packageName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try (SevenZFile pack = SevenZFile.builder().setFile(file).get()) {
                    for (SevenZArchiveEntry entry : pack.getEntries()) {
                        if (entry.getName().equals("theme.json")) {
                            return JsonParser.parseReader(new InputStreamReader(pack.getInputStream(entry), StandardCharsets.UTF_8)).getAsJsonObject().get("name").getAsString();
                        }
                    }
                }
            } else {
                try (ZipFile pack = new ZipFile(file)) {
                    return JsonParser.parseReader(new InputStreamReader(pack.getInputStream(pack.getEntry("theme.json")), StandardCharsets.UTF_8)).getAsJsonObject().get("name").getAsString();
                }
            }
        } catch (IOException | RuntimeException e) {
            // not a readable pack or no name in it
        }
        return packageName;
    }

    /** The DIY themes saved so far, each stored as "name|background|timeStamp" under its id. */
    public List<CustomTheme> getCustomThemes() {
        ArrayList<CustomTheme> list = new ArrayList<>();
        for (String id : prefs().getStringSet(KEY_CUSTOM, new java.util.HashSet<>())) {
            String[] parts = prefs().getString("custom_" + id, "||0").split("\\|", -1);
            long timeStamp;
            try {
                timeStamp = Long.parseLong(parts[2]);
            } catch (NumberFormatException e) {
                timeStamp = 0;
            }
            list.add(new CustomTheme(parts[0], id, new CustomTheme.Config(parts[1], timeStamp)));
        }
        return list;
    }

    public void saveCustomTheme(CustomTheme theme) {
        java.util.HashSet<String> ids = new java.util.HashSet<>(prefs().getStringSet(KEY_CUSTOM, new java.util.HashSet<>()));
        ids.add(theme.packageName);
        prefs().edit().putStringSet(KEY_CUSTOM, ids)
                .putString("custom_" + theme.packageName, theme.name + "|" + theme.config.background + "|" + theme.config.timeStamp)
                .apply();
    }

    /** The keyboard's own theme: the app's package. */
    public Theme findBuiltInTheme(String packageName) {
        return App.getContext().getPackageName().equals(packageName) ? new LocalTheme("default", packageName) : null;
    }

    public void applyTheme(Theme theme) {
        this.currentTheme = theme;
        prefs().edit().putString(KEY_APPLIED, theme.packageName).putString(KEY_APPLIED_NAME, theme.name).apply();
    }

    /** The current keyboard theme's colour of that name, or defaultColor when the theme has none. */
    public int getThemeColor(String name, int defaultColor) {
        return thememanager.ThemeManager.Holder.INSTANCE.getThemeColor(name, defaultColor);
    }

    public boolean isAppliedTheme(String packageName) {
        return packageName != null && packageName.equals(prefs().getString(KEY_APPLIED, null));
    }
}
