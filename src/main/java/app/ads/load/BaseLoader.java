package app.ads.load;

import android.app.Activity;

import java.lang.ref.WeakReference;

import adview.AdViewFactoryLookup;
import ads.AdBase;
import ads.InlineAd;
import ads.callback.AdEventCallback;
import adunit.AdUnit;
import caching.CacheEntryHolder;
import providers.AdLoadTaskFactory;

/**
 * What every loader shares: the activity of the last request, handing loaded ads on to the
 * listeners once a round (loadNext), and turning the network events into listener events.
 */
public abstract class BaseLoader extends AdInstance {
    public WeakReference<Activity> activityRef;
    /** Whether this round's ads have been handed on; a new round or a shown ad clears it. */
    public boolean delivered;

    public BaseLoader(String oid) {
        super(oid);
    }

    @Override
    public final Activity currentActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public final void prepare(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public final void resetTimers() {
        delivered = false;
        cancelScheduledLoad();
    }

    /** Tells the listeners that an ad is ready, once per round. */
    public final void loadNext() {
        if (!delivered) {
            delivered = true;
            notifyLoaded();
        }
    }

    public final void markShown() {
        delivered = false;
        notifyShowed();
    }

    public final void markClicked() {
        notifyClicked();
    }

    public final void markRewarded() {
        notifyReward();
    }

    public final void handleError(String error) {
        notifyFailedToShow(error);
    }

    public final void reportError(String error) {
        notifyLoadError(error);
    }

    public final CacheEntryHolder pollEntry() {
        if (!isKeepAlive()) {
            return null;
        }
        AdBase entry = pollCache();
        return entry instanceof CacheEntryHolder ? (CacheEntryHolder) entry : null;
    }

    @Override
    public final InlineAd pollView() {
        if (isKeepAlive()) {
            return null;
        }
        AdBase entry = pollCache();
        return entry instanceof InlineAd ? (InlineAd) entry : null;
    }

    /** The network's view factory for unit; closing a shown ad also reaches this loader's listeners. */
    public final AdViewFactoryLookup lookupFactory(String oid, AdUnit adUnit, final AdEventCallback callback) {
        return AdLoadTaskFactory.lookup(oid, adUnit, new AdEventCallback() {
            @Override
            public void onAdFailedToShow(String oid, AdUnit adUnit, String reason) {
                callback.onAdFailedToShow(oid, adUnit, reason);
            }

            @Override
            public void onAdLoadError(String oid, AdUnit adUnit, String errorMsg) {
                callback.onAdLoadError(oid, adUnit, errorMsg);
            }

            @Override
            public void onAdClosed(String oid, AdUnit adUnit) {
                callback.onAdClosed(oid, adUnit);
                notifyClosed();
            }

            @Override
            public void onAdClicked(String oid, AdUnit adUnit) {
                callback.onAdClicked(oid, adUnit);
            }

            @Override
            public void onAdLoadStarted(String oid, AdUnit adUnit) {
                callback.onAdLoadStarted(oid, adUnit);
            }

            @Override
            public void onAdLoaded(AdBase ad) {
                callback.onAdLoaded(ad);
            }

            @Override
            public void onAdShowed(String oid, AdUnit adUnit) {
                callback.onAdShowed(oid, adUnit);
            }

            @Override
            public void onRewardEarned(String oid, AdUnit adUnit) {
                callback.onRewardEarned(oid, adUnit);
            }
        });
    }
}
