// Stand-in for the AdMob SDK: a banner ad view showing the placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.Placeholder;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the banner; the answer comes on the main thread. */
    public void loadAd(AdRequest request, final AdLoadCallback<AdView> callback) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // The SDK's loadAd takes only the request and reports through an AdListener; this stub
        // ignores the request and answers the given callback from Placeholder.fills.
        Placeholder.post(() -> {
            if (Placeholder.fills(adUnitId)) {
                removeAllViews();
                addView(Placeholder.adView(getContext()), new LayoutParams(-1, -2));
                callback.onAdLoaded(this);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill.", "standin"));
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
