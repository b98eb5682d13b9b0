/*
 * Stores the added cool fonts as one JSON array string in the default shared preferences, and the
 * current font as a separate JSON object, using Gson for both. Each read parses the stored string
 * again, so every returned list is a new object.
 */
package app.ui.observers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralerix.zallerio.model.ZalleRioResouce;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import core.AppContextHolder;

/** The cool fonts the user has added (kept in preferences) and the one in use. */
public final class ZalleRioManager {
    public static final ZalleRioManager instance = new ZalleRioManager();
    private static final String KEY_ADDED = "pref_added_cool_fonts";
    private static final String KEY_CURRENT = "pref_current_cool_font";
    private static final Gson GSON = new Gson();

    public static ZalleRioManager getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
    }

    public synchronized List<ZalleRioResouce> getResources() {
        // With nothing stored, the default "[]" parses to an empty list. The null check covers a
        // stored JSON null.
        List<ZalleRioResouce> list = GSON.fromJson(prefs().getString(KEY_ADDED, "[]"), new TypeToken<List<ZalleRioResouce>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Adds the font once (by its preview); null is ignored. */
    public synchronized void addResource(ZalleRioResouce resource) {
        if (resource == null) {
            return;
        }
        List<ZalleRioResouce> list = getResources();
        for (ZalleRioResouce r : list) {
            // Duplicates are judged by mPreview alone. A stored font whose preview is null never
            // matches, and neither does a new font whose preview is null, so each such add appends
            // another entry.
            if (r.mPreview != null && r.mPreview.equals(resource.mPreview)) {
                return;
            }
        }
        list.add(resource);
        // apply writes in the background, but the in-memory preferences hold the new string at
        // once, so a getResources call right after this already includes the font.
        prefs().edit().putString(KEY_ADDED, GSON.toJson(list)).apply();
    }

    public ZalleRioResouce getCurrentResource() {
        // Returns null when nothing was set, since Gson maps a null string to null. After
        // setCurrentResource(null), the stored "null" also parses to null.
        return GSON.fromJson(prefs().getString(KEY_CURRENT, null), ZalleRioResouce.class);
    }

    public void setCurrentResource(ZalleRioResouce resource) {
        prefs().edit().putString(KEY_CURRENT, GSON.toJson(resource)).apply();
    }
}
