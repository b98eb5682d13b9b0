package app.ads.load;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ads.AdBase;
import ads.InlineAd;
import ads.callback.AdListener;
import adunit.AdUnit;

/**
 * An ad placement the screens ask for by name (oid): a loader, an alias of one, or a group of
 * them. show(activity) shows a cached full-screen ad, or else starts loading; listeners hear
 * loaded, load error, shown, clicked, reward, closed and failed-to-show.
 */
public abstract class AdInstance implements ads.AdHelper.LoadedAd {
    public final String oid;
    public final ArrayList<AdListener> listeners = new ArrayList<>();
    public AdListener listener;
    public boolean showing;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int retries;
    public Runnable scheduledLoad;

    public AdInstance(String oid) {
        this.oid = oid;
    }

    public String getOid() {
        return oid;
    }

    public String getName() {
        return oid;
    }

    public abstract boolean show(Activity activity);

    public abstract boolean isLoading(String oid);

    public abstract boolean hasCached(String oid);

    public abstract void clear();

    public abstract InlineAd createView(ViewGroup viewGroup);

    public abstract AdBase pollCache();

    public abstract boolean isKeepAlive();

    public abstract AdUnit showCached(Activity activity);

    public abstract Activity currentActivity();

    /** Takes a loaded ad for a slot (null when none, or for full-screen placements). */
    public abstract InlineAd pollView();

    public void onPause() {
    }

    public void onStop() {
    }

    public boolean isFullScreen() {
        return isKeepAlive();
    }

    public boolean isLoaded(String oid) {
        return hasCached(oid);
    }

    public boolean isReady(String oid) {
        return hasCached(oid);
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public InlineAd getAd() {
        return pollView();
    }

    public InlineAd getAdBase() {
        return pollView();
    }

    public AdBase getLoadedAd() {
        return pollCache();
    }

    public void addListener(AdListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(AdListener l) {
        listeners.remove(l);
        if (listener == l) {
            listener = null;
        }
    }

    public void setListener(AdListener l) {
        listener = l;
    }

    /**
     * Called by the listener set through showAd after its events: loads again later (30 s) when
     * nothing is cached or loading, while an activity is known; after 3 failed tries in a row it
     * stops.
     */
    public void scheduleLoad(final AdListener from) {
        if (from != listener || scheduledLoad != null || retries >= 3) {
            return;
        }
        scheduledLoad = new Runnable() {
            @Override
            public void run() {
                scheduledLoad = null;
                Activity activity = currentActivity();
                if (activity != null && !activity.isFinishing() && !hasCached(null) && !isLoading(null)) {
                    show(activity);
                }
            }
        };
        mainHandler.postDelayed(scheduledLoad, 30_000L);
    }

    public final void cancelScheduledLoad() {
        if (scheduledLoad != null) {
            mainHandler.removeCallbacks(scheduledLoad);
            scheduledLoad = null;
        }
    }

    public final List<AdListener> targets() {
        ArrayList<AdListener> all = new ArrayList<>(listeners);
        if (listener != null && !all.contains(listener)) {
            all.add(listener);
        }
        return all;
    }

    public void notifyLoaded() {
        retries = 0;
        for (AdListener l : targets()) {
            l.onAdLoaded(oid);
        }
    }

    public void notifyLoadError(String error) {
        retries++;
        for (AdListener l : targets()) {
            l.onAdLoadError(oid, error);
            l.onAdFailed(oid, error);
        }
    }

    public void notifyShowed() {
        // Only a full-screen ad is on screen until it closes; a slot ad has no close.
        showing = isKeepAlive();
        for (AdListener l : targets()) {
            l.onAdShowed(oid);
            l.onAdShown(oid);
            l.onAdImpression(oid);
        }
    }

    public void notifyFailedToShow(String error) {
        showing = false;
        for (AdListener l : targets()) {
            l.onAdFailedToShow(oid, error);
            l.onAdShowFailed(oid, error);
        }
    }

    public void notifyClosed() {
        showing = false;
        for (AdListener l : targets()) {
            l.onAdClosed(oid);
            l.onAdDismissed(oid);
        }
    }

    public void notifyClicked() {
        for (AdListener l : targets()) {
            l.onAdClicked(oid);
        }
    }

    public void notifyReward() {
        for (AdListener l : targets()) {
            l.onRewardEarned(oid);
        }
    }

    public static final class Companion {
        /**
         * Whether the instance has an ad to hand on (mask bit 1: oid left at its default, any
         * unit). The last argument is Kotlin's default-arguments marker.
         */
        public static boolean shouldRefill(AdInstance instance, String oid, int mask, Object marker) {
            return instance.hasCached((mask & 1) != 0 ? null : oid);
        }
    }
}
