package adapters;

import android.app.Activity;

import ads.callback.AdListener;
import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;

/**
 * Fills a waiting slot once its ad has loaded (while the activity is alive) and passes every event
 * on to the caller's listener.
 */
public final class PendingAdViewCallback implements AdListener {
    public final PendingAdView pending;

    public PendingAdViewCallback(PendingAdView pending) {
        this.pending = pending;
    }

    @Override
    public void onAdLoaded(String oid) {
        Activity activity = pending.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            AdConfigRegistry.instance.createAdView(pending.viewGroup, pending.oid, pending.callback, null);
        }
        // The slot is filled once: without a caller's listener, this one is taken off again.
        AdInstance instance = AdConfigRegistry.instance.findConfig(pending.oid);
        if (instance != null && pending.callback == null && instance.listener != null) {
            instance.setListener(null);
        }
        if (pending.callback != null) {
            pending.callback.onAdLoaded(oid);
        }
    }

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        if (pending.callback != null) {
            pending.callback.onAdLoadError(oid, errorMsg);
        }
    }

    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
        if (pending.callback != null) {
            pending.callback.onAdFailedToShow(oid, errorMsg);
        }
    }

    @Override
    public void onAdClosed(String oid) {
        if (pending.callback != null) {
            pending.callback.onAdClosed(oid);
        }
    }

    @Override
    public void onAdShowed(String oid) {
        if (pending.callback != null) {
            pending.callback.onAdShowed(oid);
        }
    }

    @Override
    public void onRewardEarned(String oid) {
        if (pending.callback != null) {
            pending.callback.onRewardEarned(oid);
        }
    }
}
