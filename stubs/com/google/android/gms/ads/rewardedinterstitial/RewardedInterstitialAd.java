// Stand-in for the AdMob SDK: rewarded interstitial ad (a full-screen placeholder that grants its
// reward once it is on screen).
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import standin.FullScreenAd;

/**
 * Loads and shows through FullScreenAd; the AdRequest is ignored, and the reward handed carries no
 * amount or type.
 */
public class RewardedInterstitialAd extends FullScreenAd {
    RewardedInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, final String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        FullScreenAd.load(context, adUnitId, callback, () -> new RewardedInterstitialAd(adUnitId));
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        showAd(activity, () -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }

    public abstract static class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
    }
}
