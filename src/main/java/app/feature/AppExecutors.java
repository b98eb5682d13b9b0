package app.feature;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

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
        public static final AppComponentHolder INSTANCE = instance;

        /** The last feature list stored, as JSON; empty until one was fetched. */
        public volatile JSONObject values = new JSONObject();

        /** Reads the feature list stored by the last fetch. */
        public final void initialize() {
            String json = prefs().getString("feature_list", null);
            if (json != null) {
                try {
                    values = new JSONObject(json);
                } catch (JSONException e) {
                    values = new JSONObject();
                }
            }
        }

        public final String getString(String key, String defaultValue) {
            return values.optString(key, defaultValue);
        }

        public final int getInt(String key, int defaultValue) {
            return values.optInt(key, defaultValue);
        }

        public final String microVal(String key, String defaultValue) {
            return getString(key, defaultValue);
        }

        private static SharedPreferences prefs() {
            return App.getContext().getSharedPreferences("feature_list", Context.MODE_PRIVATE);
        }
    }

    public static final class Holder {
        public static final AppComponentHolder INSTANCE = AppComponentHolder.instance;
    }
}
