// Stand-in for AppLovin MAX: banner / MREC ad view showing the placeholder.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import standin.Placeholder;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, which fetches over the network and refreshes banners on its own, this stub
     * answers once from Placeholder.fills.
     */
    public void loadAd() {
        Placeholder.post(() -> {
            if (Placeholder.fills(adUnitId)) {
                removeAllViews();
                addView(Placeholder.adView(getContext()), new LayoutParams(-1, -2));
                listener.onAdLoaded(new MaxAd(adUnitId, format));
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill"));
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
