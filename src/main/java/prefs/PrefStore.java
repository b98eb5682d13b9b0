package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bralerix.ad.config.model.DUID;

import util.PrefUtil;

/** Stored app identity values: device id, channel, app key, advertising id, install time. */
public final class PrefStore {
    public static String channel = "google_play";
    public static String appKey = "4b32b3d0a3c6f7e1";
    public static volatile String advertisingId = "";

    private PrefStore() {
    }

    public static String getString(String key, String defValue) {
        return PrefUtil.prefs().getString(key, defValue);
    }

    /** The install time in milliseconds as text, stored on the first read. */
    public static String getString(Context context) {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String time = prefs.getString("install_time", "");
        if (time.length() == 0) {
            time = String.valueOf(System.currentTimeMillis());
            prefs.edit().putString("install_time", time).apply();
        }
        return time;
    }

    public static String getDeviceUid() {
        return DUID.INSTANCE.getDeviceId();
    }
}
