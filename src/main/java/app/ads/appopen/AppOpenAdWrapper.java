/*
 * Holds a loaded AppOpenAd as a cache entry and displays it. show attaches a fresh content
 * callback and a paid-event reporter to the ad, then calls show, so each display reports its
 * events to the AdCallback passed in.
 */
package app.ads.appopen;

import adunit.AdUnit;

import android.app.Activity;

import ads.callback.AdCallback;

import paid.PaidEventReporter;

import com.google.android.gms.ads.appopen.AppOpenAd;

import caching.CacheEntryHolder;

public final class AppOpenAdWrapper extends CacheEntryHolder {
    public final AppOpenAd appOpenAd;

    public AppOpenAdWrapper(AppOpenAd appOpenAd, String oid, AdUnit adUnit) {
        super(appOpenAd, oid, adUnit);
        this.appOpenAd = appOpenAd;
    }

    @Override
    public final void show(Activity activity, AdCallback callback) {
        // Listeners are set just before show so that this display's events reach this call's
        // callback, replacing any set by an earlier call.
        this.appOpenAd.setFullScreenContentCallback(new AppOpenCallback(callback));
        this.appOpenAd.setOnPaidEventListener(new PaidEventReporter(this));
        this.appOpenAd.show(activity);
    }
}
