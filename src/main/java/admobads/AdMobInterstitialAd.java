/*
 * Loads an AdMob interstitial and keeps it as a cache entry to be shown over an activity. Nothing
 * is attached to the ad at load time. The full-screen and paid-event listeners are set in show,
 * just before the ad is displayed, so events go to the callback passed to that show call.
 */
package admobads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adloader.AdLoadTask;
import ads.callback.AdCallback;
import ads.callback.AdEventCallback;
import adunit.AdUnit;
import app.ads.appopen.AppOpenCallback;
import caching.CacheEntryHolder;
import paid.PaidEventReporter;

/** Loads an AdMob interstitial ad. */
public final class AdMobInterstitialAd extends AdLoadTask {
    public AdMobInterstitialAd(String oid, AdUnit adUnit, AdEventCallback callback) {
        super(oid, adUnit, callback);
    }

    @Override
    public void start(Activity activity) {
        callback.onAdLoadStarted(oid, adUnit);
        InterstitialAd.load(activity, adUnit.id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                callback.onAdLoaded(new Loaded(ad, oid, adUnit));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onAdLoadError(oid, adUnit, error.getMessage());
            }
        });
    }

    public static final class Loaded extends CacheEntryHolder {
        public final InterstitialAd interstitialAd;

        public Loaded(InterstitialAd ad, String oid, AdUnit adUnit) {
            super(ad, oid, adUnit);
            this.interstitialAd = ad;
        }

        @Override
        public void show(Activity activity, AdCallback callback) {
            // Set before show so that no event of this display is missed; AppOpenCallback passes
            // the SDK's full-screen content events to the given callback.
            interstitialAd.setFullScreenContentCallback(new AppOpenCallback(callback));
            // Revenue is reported against this entry, which carries the oid and unit.
            interstitialAd.setOnPaidEventListener(new PaidEventReporter(this));
            interstitialAd.show(activity);
        }
    }
}
