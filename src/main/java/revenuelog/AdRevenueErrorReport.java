package revenuelog;

import android.util.Log;

import com.applovin.mediation.MaxAd;

/** Logs an AppLovin revenue event that could not be reported (on construction). */
public final class AdRevenueErrorReport {
    public AdRevenueErrorReport(MaxAd ad) {
        Log.w("AdRevenue", "AppLovin revenue not reported for " + ad.getAdUnitId());
    }
}
