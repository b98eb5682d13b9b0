package adlog;

import android.util.Log;

/** Logs an AdMob revenue event that could not be built (on construction). */
public final class RevenueErrorLog {
    public RevenueErrorLog(String adUnitId) {
        Log.w("AdRevenue", "AdMob revenue not reported for " + adUnitId);
    }
}
