// Stand-in for AppLovin MAX: rewarded ad (a full-screen placeholder that rewards the user once it
// is on screen).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import standin.MaxFullScreenAd;

public class MaxRewardedAd extends MaxFullScreenAd {
    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, MaxAdFormat.REWARDED);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show(activity, () -> ((MaxRewardedAdListener) listener).onUserRewarded(lastShown(MaxAdFormat.REWARDED), new MaxReward()));
    }
}
