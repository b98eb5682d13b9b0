// Stand-in for the AdMob SDK: a native ad; the placeholder's assets are the word "Ad" and its unit.
package com.google.android.gms.ads.nativead;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import standin.Placeholder;

public class NativeAd {
    private final String adUnitId;
    private boolean destroyed;

    NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Stand-in loading (the SDK's AdLoader): answers on the main thread. */
    public static void load(Context context, final String adUnitId, final AdLoadCallback<NativeAd> callback) {
        Placeholder.post(() -> {
            if (Placeholder.fills(adUnitId)) {
                callback.onAdLoaded(new NativeAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill.", "standin"));
            }
        });
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
        destroyed = true;
    }
}
