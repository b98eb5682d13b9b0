package revenuelog;

import android.util.Log;

import revenue.AdRevenueEvent;

/** Logs a tracked AppLovin revenue event (on construction). */
public final class AdRevenueSender {
    public AdRevenueSender(AdRevenueEvent event) {
        Log.d("AdRevenue", "AppLovin revenue " + event);
    }
}
