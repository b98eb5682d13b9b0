package analytics;

/** Logs an event under category, action and type. */
public final class EventTracker {
    public static void track(String category, String action, String type, Object params) {
        Analytics.logEvent(null, category, action + " " + type, params);
    }

    public static class EventParams extends tracking.EventParams {
    }
}
