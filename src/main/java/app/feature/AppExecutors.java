/*
 * Holds a shared cached thread pool and a singleton feature list kept as a JSONObject. initialize
 * first loads the copy saved in private preferences, so values can be read at once, then fetches a
 * fresh copy on the pool and saves it only when it parses. Readers look keys up with defaults, so
 * any key missing from the list falls back to the caller's value.
 */
package app.feature;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bralerix.plugin.manager.App;

import core.Components;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executor and the server feature list (remote switches such as
 * "function_entry_search" or "keyboard_menu_theme") read through AppComponentHolder.
 */
public final class AppExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static final class AppComponentHolder {
        public static final AppComponentHolder instance = new AppComponentHolder();
        /**
         * Both names refer to the same object, as does Holder.INSTANCE.
         */
        public static final AppComponentHolder INSTANCE = instance;

        /** The last feature list stored, as JSON; empty until one was fetched. */
        public volatile JSONObject values = new JSONObject();

        /** Reads the feature list stored by the last fetch, then fetches it anew in the background. */
        public final void initialize() {
            read(prefs().getString("feature_list", null));
            executor.execute(() -> {
                try {
                    String json = FeatureListFetcher.fetchFeatureList();
                    if (json != null && read(json)) {
                        // Saved only after read accepted it, so the stored copy parses when the
                        // next initialize loads it.
                        prefs().edit().putString("feature_list", json).apply();
                    }
                } catch (Exception e) {
                    // Any exception from the fetch is logged and the list in memory stays as it
                    // was.
                    Log.w("FC.Request", "feature list not fetched", e);
                }
            });
        }

        /**
         * Replaces values only after a whole string parses, so a null or malformed string leaves
         * the previous list in place; the field is volatile so getters on other threads see the
         * new object.
         */
        private boolean read(String json) {
            if (json == null) {
                return false;
            }
            try {
                values = new JSONObject(json);
                return true;
            } catch (JSONException e) {
                return false;
            }
        }

        public final String getString(String key, String defaultValue) {
            return values.optString(key, defaultValue);
        }

        public final int getInt(String key, int defaultValue) {
            // A missing key or a value that cannot be read as an int yields defaultValue.
            return values.optInt(key, defaultValue);
        }

        public final String microVal(String key, String defaultValue) {
            return getString(key, defaultValue);
        }

        private static SharedPreferences prefs() {
            return App.getContext().getSharedPreferences("feature_list", Context.MODE_PRIVATE);
        }
    }

    public static final class ComponentHolder {
        public static final ComponentHolder instance = new ComponentHolder();
        private final Components.RequestConfig requestConfig = new Components.RequestConfig();

        public final Components.RequestConfig getComponent() {
            return requestConfig;
        }
    }

    public static final class Holder {
        public static final AppComponentHolder INSTANCE = AppComponentHolder.instance;
    }
}
