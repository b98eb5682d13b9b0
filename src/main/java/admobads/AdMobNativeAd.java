/*
 * Loads an AdMob native ad and turns it into a slot view. The placement's options decide the
 * layout. When they are a view-holder factory, its holder supplies the ad view and the asset
 * views, and its hooks are called around binding. Otherwise a bare NativeAdView that holds only a
 * media view is built.
 */
package admobads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import adholder.NativeAdViewHolder;
import adholder.NativeAdViewHolderFactory;
import adloader.AdLoadTask;
import adoptions.AdOptions;
import ads.InlineAd;
import ads.callback.AdEventCallback;
import adunit.AdUnit;

/** Loads an AdMob native ad; it is shown in the layout of the placement's view-holder factory. */
public final class AdMobNativeAd extends AdLoadTask {
    public final AdOptions options;

    public AdMobNativeAd(String oid, AdUnit adUnit, AdEventCallback callback, AdOptions options) {
        super(oid, adUnit, callback);
        this.options = options;
    }

    @Override
    public void start(Activity activity) {
        callback.onAdLoadStarted(oid, adUnit);
        NativeAd.load(activity, adUnit.id, new AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                callback.onAdLoaded(new Loaded(ad, oid, adUnit, options));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onAdLoadError(oid, adUnit, error.getMessage());
            }
        });
    }

    public static final class Loaded extends InlineAd {
        public final NativeAd nativeAd;
        public final AdOptions options;

        public Loaded(NativeAd nativeAd, String oid, AdUnit adUnit, AdOptions options) {
            super(oid, adUnit);
            this.nativeAd = nativeAd;
            this.options = options;
        }

        @Override
        public View createView(ViewGroup container) {
            // Also taken when options is null: only the media view is registered, and no headline,
            // body or button view is set.
            if (!(options instanceof NativeAdViewHolderFactory)) {
                NativeAdView adView = new NativeAdView(container.getContext());
                com.google.android.gms.ads.nativead.MediaView media = new com.google.android.gms.ads.nativead.MediaView(container.getContext());
                adView.addView(media);
                adView.setMediaView(media);
                adView.setNativeAd(nativeAd);
                return adView;
            }
            NativeAdViewHolderFactory factory = (NativeAdViewHolderFactory) options;
            // Asset views are registered before setNativeAd, which binds the ad to the views set
            // at that moment.
            NativeAdViewHolder holder = factory.createViewHolder(container);
            holder.onPrepared();
            NativeAdView adView = holder.getAdView();
            adView.setHeadlineView(holder.getAdTitle());
            adView.setBodyView(holder.getAdDesc());
            adView.setCallToActionView(holder.getAdButton());
            // A holder may have no media view; in that case none is set on the ad view.
            if (holder.getMediaView() != null) {
                adView.setMediaView(holder.getMediaView());
            }
            adView.setNativeAd(nativeAd);
            // onPopulated runs once the ad is bound, and the factory's onBound runs after it.
            holder.onPopulated();
            factory.onBound();
            // The root that is returned may be a parent of the ad view that carries the ad.
            return holder.getRoot();
        }

        @Override
        public void destroy() {
            // Destroys the native ad itself; views built by createView are not removed here.
            nativeAd.destroy();
        }
    }
}
