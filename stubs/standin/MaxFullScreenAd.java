// Stand-in internals of the AppLovin MAX full-screen ads (interstitial, rewarded): loading the
// placeholder and showing it over the activity, with MAX's events.
package standin;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullScreenAd {
    protected final String adUnitId;
    protected final Activity activity;
    private final MaxAdFormat format;
    protected MaxAdListener listener;
    protected MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    protected MaxFullScreenAd(String adUnitId, Activity activity, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.format = format;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /** The answer comes on the main thread: loaded, or no fill for a blank unit id. */
    public void loadAd() {
        Placeholder.post(() -> {
            if (Placeholder.fills(adUnitId)) {
                loaded = new MaxAd(adUnitId, format);
                listener.onAdLoaded(loaded);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill"));
            }
        });
    }

    /** Shows the loaded ad once over the activity; onShown runs after the displayed event. */
    protected void show(Activity host, final Runnable onShown) {
        final MaxAd ad = loaded;
        if (ad == null) {
            listener.onAdDisplayFailed(new MaxAd(adUnitId, format), new MaxError(-23, "Ad not ready"));
            return;
        }
        loaded = null;
        Placeholder.showFullScreen(host != null ? host : activity, () -> {
            listener.onAdDisplayed(ad);
            if (onShown != null) {
                onShown.run();
            }
        }, () -> listener.onAdHidden(ad));
    }

    protected MaxAd lastShown(MaxAdFormat format) {
        return new MaxAd(adUnitId, format);
    }
}
