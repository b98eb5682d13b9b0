package caching;

import android.app.Activity;

import ads.AdBase;
import ads.callback.AdCallback;
import adunit.AdUnit;

/** A loaded full-screen ad (the network's ad object) waiting to be shown over an activity. */
public abstract class CacheEntryHolder extends AdBase {
    public final Object ad;

    public CacheEntryHolder(Object ad, String oid, AdUnit adUnit) {
        super(oid, adUnit);
        this.ad = ad;
    }

    /** Shows the ad; its events (shown, closed, failed, reward) go to callback. */
    public abstract void show(Activity activity, AdCallback callback);
}
