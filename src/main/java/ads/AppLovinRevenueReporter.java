/*
 * Turns a MaxAd revenue callback into an AdRevenueEvent in USD and tags it with the ad unit id,
 * the network name and the format label. It then passes the event to AdRevenueTracker and to a new
 * AdRevenueSender. As a two-argument Kotlin function object with one shared INSTANCE, it keeps no
 * state between calls.
 */
package ads;

import com.applovin.mediation.MaxAd;

import revenue.AdRevenueEvent;
import revenue.AdRevenueTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import revenuelog.AdRevenueErrorReport;
import revenuelog.AdRevenueSender;

public final class AppLovinRevenueReporter extends Lambda implements Function2 {
    public static final AppLovinRevenueReporter INSTANCE = new AppLovinRevenueReporter();

    @Override
    public final Object invoke(Object rawOid, Object rawMaxAd) {
        String oid = (String) rawOid;
        MaxAd maxAd = (MaxAd) rawMaxAd;
        // Both null checks run before the try block, so a null oid or maxAd throws to the caller
        // instead of reaching the error report.
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        try {
            AdRevenueEvent event = new AdRevenueEvent("AppLovin", "USD", maxAd.getRevenue());
            String adUnitId = maxAd.getAdUnitId();
            // Each put has its own catch, so a JSONException on one key only prints a stack trace;
            // the other keys and the tracking still run.
            try {
                event.put("ad_unit_id", adUnitId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String networkName = maxAd.getNetworkName();
            try {
                event.put("ad_mediation_platform", networkName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String label = maxAd.getFormat().getLabel();
            try {
                event.put("ad_type", label);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdRevenueTracker.track(event);
            new AdRevenueSender(event);
        } catch (Exception e) {
            new AdRevenueErrorReport(maxAd);
        }
        return Unit.INSTANCE;
    }

    public AppLovinRevenueReporter() {
        super(2);
    }
}
