/*
 * Funnels every logging entry point into log, which passes layout and params to Analytics.logEvent
 * with a null first argument, and item and action joined by a space.
 */
package com.bralerix.event.app;

import android.content.Context;

import analytics.Analytics;

/** Logs app events (layout, item, action, parameters) to the log; no server is called. */
public final class AppEventLogger {
    public static final String TAG = "AppEventLogger";

    public static void log(String layout, String item, String action, Object params) {
        // For item "theme" and action "click", the event name is "theme click".
        Analytics.logEvent(null, layout, item + " " + action, params);
    }

    public static void logEvent(String layout, String item, String action, Object params) {
        log(layout, item, action, params);
    }

    public static void reportEvent(String layout, String item, String action, Object params) {
        log(layout, item, action, params);
    }

    public static void logAction(String layout, String item, String action, Object params) {
        log(layout, item, action, params);
    }

    public static void report(Context context, String layout, String item, String action) {
        log(layout, item, action, null);
    }

    public static void logPageView(Context context, String layout, String item, String action) {
        log(layout, item, action, null);
    }

    public static void reportWithExtras(String layout, String item, String action, Object params, Object extra) {
        // With an extra, params and extra become one space-joined string, so params "a" and extra
        // "b" give "a b"; a null params shows as "null".
        log(layout, item, action, extra == null ? params : params + " " + extra);
    }

    public static class EventParams extends tracking.EventParams {
    }

    public static class Extra extends tracking.EventParams {
    }
}
