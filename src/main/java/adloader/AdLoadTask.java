package adloader;

import android.app.Activity;

import ads.callback.AdEventCallback;
import adunit.AdUnit;

/**
 * Loads one ad of a unit for a placement (oid). It reports back exactly once: the callback's
 * onAdLoaded with the cached ad, or onAdLoadError.
 */
public abstract class AdLoadTask {
    public final String oid;
    public final AdUnit adUnit;
    public final AdEventCallback callback;

    public AdLoadTask(String oid, AdUnit adUnit, AdEventCallback callback) {
        this.oid = oid;
        this.adUnit = adUnit;
        this.callback = callback;
    }

    public final AdUnit getAdUnit() {
        return adUnit;
    }

    public abstract void start(Activity activity);
}
