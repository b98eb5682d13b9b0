// Stand-in for the AdMob SDK: interstitial ad (a full-screen placeholder).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import standin.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * The request is ignored here, unlike the SDK, which sends it with the load.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        FullScreenAd.load(context, adUnitId, callback, () -> new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        showAd(activity, null);
    }
}
