/*
 * Sends ad units to the network providers in the static providers list. providerOf returns the
 * first provider whose name matches. create always returns a task and uses an UnsupportedAdTask
 * when no provider matches, while lookup returns null in that case.
 */
package providers;

import java.util.ArrayList;

import adloader.AdLoadTask;
import adloader.UnsupportedAdTask;
import ads.callback.AdEventCallback;
import adunit.AdUnit;
import adview.AdViewFactoryLookup;

/** Finds the provider of a unit's platform (by name, in list order) and asks it for tasks and view factories. */
public final class AdLoadTaskFactory {
    public static final AdLoadTaskFactory instance = new AdLoadTaskFactory();
    public static final ArrayList<AdNetworkProvider> providers = new ArrayList<>();

    public static AdNetworkProvider providerOf(AdUnit adUnit) {
        for (AdNetworkProvider provider : providers) {
            // Matching ignores case, so "max" finds a provider named "MAX". A null platform
            // matches none.
            if (provider.getName().equalsIgnoreCase(adUnit.platform)) {
                return provider;
            }
        }
        return null;
    }

    public static AdLoadTask create(String oid, AdUnit adUnit, AdEventCallback callback) {
        AdNetworkProvider provider = providerOf(adUnit);
        if (provider == null) {
            // String.valueOf turns a null platform into the text "null" instead of throwing.
            return new UnsupportedAdTask(String.valueOf(adUnit.platform), oid, adUnit, callback);
        }
        return provider.createAd(oid, adUnit, callback);
    }

    public static AdViewFactoryLookup lookup(String oid, AdUnit adUnit, AdEventCallback callback) {
        AdNetworkProvider provider = providerOf(adUnit);
        return provider != null ? provider.createNativeAd(oid, adUnit, callback) : null;
    }
}
