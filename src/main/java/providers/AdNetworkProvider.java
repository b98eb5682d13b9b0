package providers;

import adloader.AdLoadTask;
import ads.callback.AdEventCallback;
import adunit.AdUnit;
import adview.AdViewFactoryLookup;

/** An ad network: makes the load task of a unit and the factory that shows its loaded ads. */
public interface AdNetworkProvider {
    /** The platform name units name it by ("AdMob", "MAX"). */
    String getName();

    AdLoadTask createAd(String oid, AdUnit adUnit, AdEventCallback callback);

    /** The view factory for the unit's ads, or null for a format the network can't show. */
    AdViewFactoryLookup createNativeAd(String oid, AdUnit adUnit, AdEventCallback callback);
}
