/*
 * Loads an AdMob rewarded interstitial and keeps it as a cache entry. Showing attaches three
 * things to the SDK ad: full-screen events go to the show call's callback, paid events go to
 * revenue reporting for this entry, and the user's reward goes to the callback as well.
 */
package admobads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import adloader.AdLoadTask;
import ads.callback.AdCallback;
import ads.callback.AdEventCallback;
import adunit.AdUnit;
import app.ads.appopen.AppOpenCallback;
import caching.CacheEntryHolder;
import paid.PaidEventReporter;

/** Loads an AdMob rewarded interstitial ad; the earned reward is reported through onRewardEarned. */
public final class AdMobRewardedInterstitialAd extends AdLoadTask {
    public AdMobRewardedInterstitialAd(String oid, AdUnit adUnit, AdEventCallback callback) {
        super(oid, adUnit, callback);
    }

    @Override
    public void start(Activity activity) {
        callback.onAdLoadStarted(oid, adUnit);
        RewardedInterstitialAd.load(activity, adUnit.id, new AdRequest.Builder().build(),
                new RewardedInterstitialAd.RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        callback.onAdLoaded(new Loaded(ad, oid, adUnit));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        callback.onAdLoadError(oid, adUnit, error.getMessage());
                    }
                });
    }

    public static final class Loaded extends CacheEntryHolder {
        public final RewardedInterstitialAd rewardedAd;

        public Loaded(RewardedInterstitialAd ad, String oid, AdUnit adUnit) {
            super(ad, oid, adUnit);
            this.rewardedAd = ad;
        }

        @Override
        public void show(Activity activity, final AdCallback callback) {
            // Both listeners are set again on each show, before the ad is displayed, so they
            // belong to the current callback and not to an earlier one.
            rewardedAd.setFullScreenContentCallback(new AppOpenCallback(callback));
            rewardedAd.setOnPaidEventListener(new PaidEventReporter(this));
            // The reward item's type and amount are dropped; only the fact that a reward was
            // earned reaches the callback.
            rewardedAd.show(activity, rewardItem -> callback.onRewardEarned());
        }
    }
}
