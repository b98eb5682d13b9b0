/*
 * Loads an AdMob rewarded ad and reports it once. On success it is wrapped as a RewardedAdWrapper
 * that carries its oid and unit. On failure the SDK's error message is passed on.
 */
package admobads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adloader.AdLoadTask;
import ads.callback.AdEventCallback;
import adunit.AdUnit;
import app.ads.RewardedAdWrapper;

/** Loads an AdMob rewarded ad. */
public final class AdMobRewardedAd extends AdLoadTask {
    public AdMobRewardedAd(String oid, AdUnit adUnit, AdEventCallback callback) {
        super(oid, adUnit, callback);
    }

    @Override
    public void start(Activity activity) {
        callback.onAdLoadStarted(oid, adUnit);
        RewardedAd.load(activity, adUnit.id, new AdRequest.Builder().build(), new RewardedAd.RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                callback.onAdLoaded(new RewardedAdWrapper(ad, oid, adUnit));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Only the error message text is passed on; the error code is not kept.
                callback.onAdLoadError(oid, adUnit, error.getMessage());
            }
        });
    }
}
