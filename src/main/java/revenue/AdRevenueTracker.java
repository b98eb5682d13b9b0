package revenue;

import analytics.Analytics;

/** Tracks ad revenue: each event goes to the analytics log. */
public final class AdRevenueTracker {
    public static void track(AdRevenueEvent event) {
        Analytics.logEvent(null, "ad_revenue", "paid", event.toString());
    }
}
