// Stand-in for the AdMob SDK: rewarded ad (a full-screen placeholder that grants its reward once
// it is on screen).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import standin.FullScreenAd;

public class RewardedAd extends FullScreenAd {
    RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, final String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        FullScreenAd.load(context, adUnitId, callback, () -> new RewardedAd(adUnitId));
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        showAd(activity, () -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }

    public abstract static class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
    }
}
