/*
 * Builds load tasks for the MAX ad SDK by ad-unit format. createAd picks a task class; the task's
 * start(activity) reports the load start, asks the SDK to load, and passes the SDK's listener
 * calls on to the AdEventCallback. A full-screen task wraps its ad in a Loaded entry that is
 * handed over on load; that entry's show stores the showing AdCallback in the task, so later
 * display, hide, failure and reward events reach that caller. Native and banner tasks hand over an
 * InlineAd whose createView and destroy work on the loaded SDK objects.
 */
package maxads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.internal.MaxNativeAdFactory;

import adloader.AdLoadTask;
import adloader.UnsupportedAdTask;
import ads.InlineAd;
import ads.callback.AdCallback;
import ads.callback.AdEventCallback;
import adunit.AdUnit;
import adview.AdViewFactoryLookup;
import caching.CacheEntryHolder;
import display.AdViewFactory;
import providers.AdNetworkProvider;

/**
 * The AppLovin MAX network: interstitial (format 0), rewarded (1), native (4, laid out by the
 * native view factory) and banner / MREC (6, 7) ads.
 */
public final class MaxProvider implements AdNetworkProvider {
    public final MaxNativeAdFactory nativeFactory;

    public MaxProvider(MaxNativeAdFactory nativeFactory) {
        this.nativeFactory = nativeFactory;
    }

    @Override
    public String getName() {
        return "MAX";
    }

    @Override
    public AdLoadTask createAd(String oid, AdUnit adUnit, AdEventCallback callback) {
        // Formats 0 and 1 share one task, which picks interstitial or rewarded from the format in
        // start. Any format other than 0, 1, 4, 6 or 7 gets the unsupported task; for example,
        // format 5 gives an UnsupportedAdTask named "MAX".
        switch (adUnit.format) {
            case 0:
            case 1:
                return new FullScreenTask(oid, adUnit, callback, nativeFactory);
            case 4:
                return new NativeTask(oid, adUnit, callback, nativeFactory);
            case 6:
            case 7:
                return new BannerTask(oid, adUnit, callback);
            default:
                return new UnsupportedAdTask(getName(), oid, adUnit, callback);
        }
    }

    @Override
    public AdViewFactoryLookup createNativeAd(String oid, AdUnit adUnit, AdEventCallback callback) {
        int format = adUnit.format;
        // Returns a view factory for the same five formats createAd supports, and null for the
        // rest.
        return format == 0 || format == 1 || format == 4 || format == 6 || format == 7 ? new AdViewFactory(oid, adUnit, callback) : null;
    }

    /** Interstitial or rewarded: the ad reports its events to the AdCallback of its showing. */
    public static final class FullScreenTask extends AdLoadTask implements MaxRewardedAdListener {
        public final MaxNativeAdFactory revenue;
        /**
         * Set before loadAd is called, so onAdLoaded passes the entry for the ad just requested.
         */
        public Loaded loaded;
        /**
         * The callback of the current showing. It is null until Loaded.show sets it, and display,
         * hide, display-failure and reward events are dropped while it is null.
         */
        public AdCallback showing;

        public FullScreenTask(String oid, AdUnit adUnit, AdEventCallback callback, MaxNativeAdFactory revenue) {
            super(oid, adUnit, callback);
            this.revenue = revenue;
        }

        @Override
        public void start(Activity activity) {
            callback.onAdLoadStarted(oid, adUnit);
            if (adUnit.format == 1) {
                MaxRewardedAd ad = MaxRewardedAd.getInstance(adUnit.id, activity);
                ad.setListener(this);
                // The task itself listens for both load and show events; the revenue listener
                // passes each paid event to reportRevenue, together with this task's oid.
                ad.setRevenueListener(maxAd -> revenue.reportRevenue(oid, maxAd));
                loaded = new Loaded(this, ad);
                ad.loadAd();
            } else {
                MaxInterstitialAd ad = new MaxInterstitialAd(adUnit.id, activity);
                ad.setListener(this);
                ad.setRevenueListener(maxAd -> revenue.reportRevenue(oid, maxAd));
                loaded = new Loaded(this, ad);
                ad.loadAd();
            }
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            // The SDK's MaxAd argument is not used; the Loaded entry built in start is what goes
            // to the callback.
            callback.onAdLoaded(loaded);
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            callback.onAdLoadError(oid, adUnit, error.getMessage());
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            if (showing != null) {
                showing.onAdShowed();
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            if (showing != null) {
                showing.onAdClosed();
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            // Clicks go to the load callback rather than the showing one, so they are reported
            // even when no showing callback is set.
            callback.onAdClicked(oid, adUnit);
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            if (showing != null) {
                showing.onAdFailedToShow(error.getMessage());
            }
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            if (showing != null) {
                showing.onRewardEarned();
            }
        }
    }

    public static final class Loaded extends CacheEntryHolder {
        public final FullScreenTask task;

        public Loaded(FullScreenTask task, Object ad) {
            super(ad, task.oid, task.adUnit);
            this.task = task;
        }

        @Override
        public void show(Activity activity, AdCallback callback) {
            // The callback is stored before showAd so the display events the SDK sends back find
            // it. Showing the same entry again replaces the previous callback.
            task.showing = callback;
            // The wrapped ad is whichever object start created: a rewarded ad for format 1, else
            // an interstitial.
            if (ad instanceof MaxRewardedAd) {
                ((MaxRewardedAd) ad).showAd(activity);
            } else {
                ((MaxInterstitialAd) ad).showAd(activity);
            }
        }
    }

    public static final class NativeTask extends AdLoadTask {
        public final MaxNativeAdFactory factory;

        public NativeTask(String oid, AdUnit adUnit, AdEventCallback callback, MaxNativeAdFactory factory) {
            super(oid, adUnit, callback);
            this.factory = factory;
        }

        @Override
        public void start(Activity activity) {
            callback.onAdLoadStarted(oid, adUnit);
            // Kept final so the listener and the InlineAd below can hold on to the loader to
            // render the ad and later destroy it.
            final MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnit.id, activity);
            loader.setRevenueListener(maxAd -> factory.reportRevenue(oid, maxAd));
            loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxAd ad) {
                    // Each loaded native ad becomes its own InlineAd. Its view is built on demand
                    // by the factory from the loader and the ad, and destroy releases that ad
                    // through the loader.
                    callback.onAdLoaded(new InlineAd(oid, adUnit) {
                        @Override
                        public View createView(ViewGroup container) {
                            return factory.createView(container, oid, loader, ad);
                        }

                        @Override
                        public void destroy() {
                            loader.destroy(ad);
                        }
                    });
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    callback.onAdLoadError(oid, adUnit, error.getMessage());
                }
            });
            loader.loadAd();
        }
    }

    public static final class BannerTask extends AdLoadTask implements MaxAdListener {
        public MaxAdView view;

        public BannerTask(String oid, AdUnit adUnit, AdEventCallback callback) {
            super(oid, adUnit, callback);
        }

        @Override
        public void start(Activity activity) {
            callback.onAdLoadStarted(oid, adUnit);
            // Format 7 asks for an MREC view; format 6 asks for a standard banner.
            view = new MaxAdView(adUnit.id, adUnit.format == 7 ? MaxAdFormat.MREC : MaxAdFormat.BANNER, activity);
            view.setListener(this);
            view.loadAd();
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            // The current view is copied into a final local, so the InlineAd keeps this view even
            // if start runs again and replaces the field.
            final MaxAdView loadedView = view;
            callback.onAdLoaded(new InlineAd(oid, adUnit) {
                @Override
                public View createView(ViewGroup container) {
                    // container is not used; the one loaded view is returned on every call.
                    return loadedView;
                }

                @Override
                public void destroy() {
                    loadedView.destroy();
                }
            });
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            callback.onAdLoadError(oid, adUnit, error.getMessage());
        }

        /**
         * A banner's display, hide and display-failure events are not passed on; only loads, load
         * failures and clicks reach the callback.
         */
        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            callback.onAdClicked(oid, adUnit);
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }
    }
}
