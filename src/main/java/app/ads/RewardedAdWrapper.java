/*
 * Wraps a loaded AdMob rewarded ad as a cache entry. show attaches the full-screen and paid-event
 * callbacks before RewardedAd.show, so no event of that showing goes unheard.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.callback.AdCallback;
import adunit.AdUnit;
import app.ads.appopen.AppOpenCallback;
import caching.CacheEntryHolder;
import paid.PaidEventReporter;

/** A loaded AdMob rewarded ad; the earned reward is reported through onRewardEarned. */
public final class RewardedAdWrapper extends CacheEntryHolder {
    public final RewardedAd rewardedAd;

    public RewardedAdWrapper(RewardedAd rewardedAd, String oid, AdUnit adUnit) {
        super(rewardedAd, oid, adUnit);
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void show(Activity activity, final AdCallback callback) {
        rewardedAd.setFullScreenContentCallback(new AppOpenCallback(callback));
        rewardedAd.setOnPaidEventListener(new PaidEventReporter(this));
        // Only the reward callback reaches onRewardEarned; the reward item's type and amount are
        // dropped.
        rewardedAd.show(activity, rewardItem -> callback.onRewardEarned());
    }
}
