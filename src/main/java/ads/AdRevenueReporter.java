/*
 * Converts an AdMob paid-event value into a revenue event and passes it to tracking and logging.
 * The single shared instance takes five arguments but reads only the second, fourth and fifth. The
 * amount is scaled from micros to currency units, and the ad unit id and mediation platform are
 * attached as extra fields. The event then goes to the tracker and to a revenue log entry; a
 * failure along the way is logged against the ad unit id instead.
 */
package ads;

import com.google.android.gms.ads.AdValue;

import org.json.JSONException;

import adlog.RevenueErrorLog;
import adlog.RevenueLog;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import revenue.AdRevenueEvent;
import revenue.AdRevenueTracker;
import kotlin.Unit;

public final class AdRevenueReporter extends Lambda<Unit> implements Function5<String, AdValue, Object, String, String, Unit> {
    public static final AdRevenueReporter instance = new AdRevenueReporter();

    public AdRevenueReporter() {
        super(5);
    }

    @Override // im.Function5
    public final Unit invoke(String obj, AdValue obj2, Object obj3, String obj4, String obj5) {
        AdValue adValue = (AdValue) obj2;
        String adUnitId = (String) obj4;
        String mediationPlatform = (String) obj5;
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        try {
            String currencyCode = adValue.getCurrencyCode();
            // AdMob reports value in millionths of the currency unit, so 1,250,000 micros becomes
            // 1.25.
            double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
            AdRevenueEvent adRevenueEvent = new AdRevenueEvent("AdMob", currencyCode, valueMicros);
            // Each extra field has its own catch, so a failed put drops only that field and the
            // event is still tracked.
            try {
                adRevenueEvent.put("ad_unit_id", adUnitId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                adRevenueEvent.put("ad_mediation_platform", mediationPlatform);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            AdRevenueTracker.track(adRevenueEvent);
            new RevenueLog(adRevenueEvent);
        } catch (Exception unused) {
            new RevenueErrorLog(adUnitId);
        }
        return Unit.INSTANCE;
    }
}
