package adlog;

import android.util.Log;

import revenue.AdRevenueEvent;

/** Logs a tracked AdMob revenue event (on construction). */
public final class RevenueLog {
    public RevenueLog(AdRevenueEvent event) {
        Log.d("AdRevenue", "AdMob revenue " + event);
    }
}
