/*
 * Holds the install referrer and its UTM map in static fields until the advertising ID is known.
 * It then logs them, together with that ID, as one "keyboard_install" event.
 */
package app.peldefen;

import android.content.Context;

import com.bralerix.event.app.AppEventLogger;

import java.util.Map;

public final class InstallReferrerTracker {

    public static String referrer;
    public static Map<String, String> utmParams;

    /**
     * utmParams must not be null. A missing utm_content, utm_source or utm_campaign key puts a
     * null value under its bundle key.
     */
    public static void sendInstallEvent(Context context, String referrer, Map<String, String> utmParams, String adId) {
        AppEventLogger.EventParams params = new AppEventLogger.EventParams();
        String fromPackage = utmParams.get("utm_content");
        params.bundle.putString("theme_source_pkg", fromPackage);
        String source = utmParams.get("utm_source");
        params.bundle.putString("utm_source", source);
        String campaign = utmParams.get("utm_campaign");
        params.bundle.putString("utm_campaign", campaign);
        params.bundle.putString("nu_gaid", adId);
        params.bundle.putString("refer", referrer);
        AppEventLogger.log("keyboard_install", "event", "show", params);
    }
}
