/*
 * Reports the Play install referrer only once: the decoded string goes out as a theme_install
 * event, its utm_ pairs are parsed into a map, both are handed to InstallReferrerTracker, and an
 * AdIdFetchCallback is queued as IO work. A preference flag written after that makes every later
 * call return early.
 */
package referrer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;

import app.peldefen.AdIdFetchCallback;
import app.peldefen.InstallReferrerTracker;

import common.Logger;
import common.PreferenceUtils;

import tracking.TrackEvent;

import com.android.installreferrer.api.InstallReferrerClient;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;

public final class ReferrerTracker {
    /**
     * Set outside this class; ReferrerStateListener reads the referrer and ends the connection
     * through it.
     */
    public InstallReferrerClient referrerStore;
    public Context context;

    public ReferrerTracker(@NonNull Context context) {
        this.context = context;
    }

    public static void handleReferrer(ReferrerTracker tracker, Context context, String referrer) {
        final String PLAY_REFERRER_PREF = "PlayCampaignReceiver";
        SharedPreferences sp = PreferenceUtils.getPreferences(context);
        // the install referrer is reported only once
        boolean done = sp.getBoolean(PLAY_REFERRER_PREF, false);
        if (done) {
            Logger.log(PLAY_REFERRER_PREF, "refer was pushed!");
            return;
        }
        // A null referrer reports nothing and leaves the flag unset, so a later call can still
        // report.
        if (referrer != null) {
            try {
                // URLDecoder turns %xx escapes and '+' into characters; a malformed escape throws
                // IllegalArgumentException, caught below, again without setting the flag.
                String ref = URLDecoder.decode(referrer, "UTF-8");
                if (TextUtils.isEmpty(ref)) {
                    ref = "null";
                }
                TrackEvent.Builder eventBuilder = new TrackEvent.Builder();
                eventBuilder.put("refer", ref);
                Analytics.report(context, "theme_install", "event", eventBuilder);
                // The referrer and its utm_* fields wait for the advertising id, fetched off the main
                // thread, to go out as keyboard_install.
                Map<String, String> utmParams = new HashMap<>();
                for (String pair : ref.split("&")) {
                    // For "utm_source=a&utm_medium=b&x=c" the map gets utm_source→a and
                    // utm_medium→b; the value is everything after the first '=', and a repeated
                    // key keeps its last value.
                    if (pair.startsWith("utm_") && pair.contains("=")) {
                        utmParams.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                    }
                }
                // Assigned before the submit so they are in place when the queued work runs.
                InstallReferrerTracker.referrer = ref;
                InstallReferrerTracker.utmParams = utmParams;
                WorkMan.getInstance().obtain(Class.class).submit(WorkMode.IO(), new AdIdFetchCallback());
                sp.edit().putBoolean(PLAY_REFERRER_PREF, true).apply();
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
