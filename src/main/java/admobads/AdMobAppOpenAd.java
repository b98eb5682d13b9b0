/*
 * Starts an AdMob app-open load for the unit's id with a default request and turns its outcome
 * into the task's single report. A loaded ad is wrapped with its oid and unit for the cache. A
 * failure passes the SDK's error message on.
 */
package admobads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import adloader.AdLoadTask;
import ads.callback.AdEventCallback;
import adunit.AdUnit;
import app.ads.appopen.AppOpenAdWrapper;

/** Loads an AdMob app-open ad. */
public final class AdMobAppOpenAd extends AdLoadTask {
    public AdMobAppOpenAd(String oid, AdUnit adUnit, AdEventCallback callback) {
        super(oid, adUnit, callback);
    }

    @Override
    public void start(Activity activity) {
        // Reported before the SDK call, so the callback sees the start before any result.
        callback.onAdLoadStarted(oid, adUnit);
        AppOpenAd.load(activity, adUnit.id, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                callback.onAdLoaded(new AppOpenAdWrapper(ad, oid, adUnit));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onAdLoadError(oid, adUnit, error.getMessage());
            }
        });
    }
}
