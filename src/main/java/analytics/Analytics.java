/*
 * Turns every analytics call into one info line in the log under the Analytics tag. Each alias
 * funnels into the four-argument logEvent, so the line format lives in one place. The Context is
 * never read, so callers may pass null, as EventTracker does.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import tracking.EventParams;

/**
 * The app's analytics entry: each event (page, action and optional parameters) is written to the
 * log; no analytics server is called.
 */
public final class Analytics {
    public static final String TAG = "Analytics";

    public static void logEvent(Context context, String page, String action) {
        logEvent(context, page, action, null);
    }

    public static void logEvent(Context context, String page, String action, Object params) {
        // A null params adds nothing, so page home with action open logs "home open". Otherwise
        // EventParams.toText renders params after one more space.
        Log.i(TAG, page + " " + action + (params == null ? "" : " " + EventParams.toText(params)));
    }

    public static void logEventWithParams(Context context, String page, String action, Object params) {
        logEvent(context, page, action, params);
    }

    public static void report(Context context, String page, String action, Object params) {
        logEvent(context, page, action, params);
    }

    public static void reportEvent(Context context, String page, String action, Object params) {
        logEvent(context, page, action, params);
    }

    public static void track(Context context, String page, String action) {
        logEvent(context, page, action, null);
    }

    public static void trackWithExtra(Context context, String page, String action, Object params) {
        logEvent(context, page, action, params);
    }
}
