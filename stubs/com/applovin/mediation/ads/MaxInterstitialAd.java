// Stand-in for AppLovin MAX: interstitial ad (a full-screen placeholder).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

import standin.MaxFullScreenAd;

public class MaxInterstitialAd extends MaxFullScreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, MaxAdFormat.INTERSTITIAL);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show(activity, null);
    }
}
