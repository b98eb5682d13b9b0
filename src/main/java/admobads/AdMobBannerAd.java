/*
 * Loads a fixed-size AdMob banner and reports it as a slot ad. Unlike the full-screen formats, the
 * AdView is created and configured before loading, and that same view object is the one the loaded
 * ad later hands out.
 */
package admobads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import adloader.AdLoadTask;
import ads.InlineAd;
import ads.callback.AdEventCallback;
import adunit.AdUnit;

/** Loads an AdMob banner. */
public final class AdMobBannerAd extends AdLoadTask {
    public AdMobBannerAd(String oid, AdUnit adUnit, AdEventCallback callback) {
        super(oid, adUnit, callback);
    }

    @Override
    public void start(Activity activity) {
        callback.onAdLoadStarted(oid, adUnit);
        AdView adView = new AdView(activity);
        // The size and unit id must be set before loadAd is called.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnit.id);
        adView.loadAd(new AdRequest.Builder().build(), new AdLoadCallback<AdView>() {
            @Override
            public void onAdLoaded(AdView ad) {
                callback.onAdLoaded(new Loaded(ad, oid, adUnit));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onAdLoadError(oid, adUnit, error.getMessage());
            }
        });
    }

    public static final class Loaded extends InlineAd {
        public final AdView adView;

        public Loaded(AdView adView, String oid, AdUnit adUnit) {
            super(oid, adUnit);
            this.adView = adView;
        }

        /**
         * Always returns the one view the banner was loaded into and ignores the container. An
         * Android view can have only one parent at a time.
         */
        @Override
        public View createView(ViewGroup container) {
            return adView;
        }

        /**
         * Releases the AdView's resources; after this it cannot be reused.
         */
        @Override
        public void destroy() {
            adView.destroy();
        }
    }
}
