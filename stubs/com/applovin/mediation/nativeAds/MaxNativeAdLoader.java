// Stand-in for AppLovin MAX: native ad loader; render puts the placeholder into the ad's media
// view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import standin.Placeholder;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        Placeholder.post(() -> {
            if (Placeholder.fills(adUnitId)) {
                listener.onNativeAdLoaded(new MaxAd(adUnitId, MaxAdFormat.NATIVE));
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill"));
            }
        });
    }

    /**
     * The SDK's render takes a MaxNativeAdView and returns whether it rendered; this stub takes
     * any ViewGroup, ignores the ad and puts the placeholder in.
     */
    public void render(ViewGroup mediaView, MaxAd ad) {
        mediaView.removeAllViews();
        mediaView.addView(Placeholder.adView(mediaView.getContext()), new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Empty here, whereas the SDK's destroy releases the ad.
     */
    public void destroy(MaxAd ad) {
    }
}
