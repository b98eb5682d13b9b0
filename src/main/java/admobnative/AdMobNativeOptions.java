package admobnative;

import java.util.Map;

import adconfig.AdMobConfig;
import kotlin.jvm.functions.Function5;

/** AdMob settings given as the native view-holder factory of each placement and the paid-event reporter. */
public final class AdMobNativeOptions extends AdMobConfig {
    public AdMobNativeOptions(Map factoriesByOid, Function5 paidEventReporter) {
        super(factoriesByOid, paidEventReporter);
    }
}
