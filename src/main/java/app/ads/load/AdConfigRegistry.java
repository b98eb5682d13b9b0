/*
 * Looks up ad configurations by oid in a shared static list and forwards load, show and
 * inline-view requests to the matching AdInstance. Every entry point first resolves the oid
 * through findConfig, which returns the first entry whose oid equals the argument, or null with a
 * debug warning; callers then return false or null. A caller's listener is wrapped in a
 * ForwardingAdListener and installed on the instance before the request, so the instance's events
 * reach that caller. The static helpers go through the one shared registry object.
 */
package app.ads.load;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.PendingAdView;
import adapters.PendingAdViewCallback;
import ads.InlineAd;
import ads.callback.AdListener;
import ads.callback.ForwardingAdListener;
import adconfig.AdConfig;

import java.util.ArrayList;
import java.util.Objects;

public final class AdConfigRegistry {

    public static final AdConfigRegistry instance = new AdConfigRegistry();

    /**
     * Same object as instance, so both names reach one registry and one configs list.
     */
    public static final AdConfigRegistry INSTANCE = instance;

    /**
     * Shared by every caller and scanned in order, so when two entries have the same oid only the
     * first is ever found.
     */
    public static final ArrayList<AdInstance> configs = new ArrayList<>();

    /** Starts loading oid's ads unless one is loaded already; nothing is shown. */
    public final boolean load(@NonNull final Activity activity, @NonNull final String oid, @Nullable final AdListener adCallback) {
        final AdInstance instance = findConfig(oid);
        // False both for an unknown oid and when the instance already holds any cached ad, so an
        // ad that is ready is not loaded again.
        if (instance == null || instance.hasCached(null)) {
            return false;
        }
        return showAd(activity, oid, adCallback);
    }

    @Nullable
    public final AdInstance findAd(final String oid) {
        return findConfig(oid);
    }

    /** Puts oid's loaded ad into viewGroup, or once one has loaded. */
    @Nullable
    public static InlineAd showNativeAd(@NonNull final ViewGroup viewGroup, @NonNull final String oid,
                                       @Nullable final AdListener adCallback, @Nullable final Activity activity) {
        return instance.createAdView(viewGroup, oid, adCallback, activity);
    }

    public static boolean loadNativeAd(@NonNull final Activity activity, @NonNull final String oid, @Nullable final AdListener adCallback) {
        return instance.load(activity, oid, adCallback);
    }

    public final boolean showAd(@NonNull final Activity activity, @NonNull final String oid, @Nullable final AdListener adCallback) {
        final AdInstance instance = findConfig(oid);
        if (instance == null) {
            return false;
        }
        // A null callback leaves the instance's current listener untouched; a non-null one is
        // installed inside a new forwarding wrapper on every call.
        if (adCallback != null) {
            instance.setListener(new ForwardingAdListener(instance, adCallback));
        }
        return instance.show(activity);
    }

    @Nullable
    public final AdInstance findConfig(final String oid) {
        AdInstance instance = null;
        for (final AdInstance config : configs) {
            // Objects.equals lets a null oid match a config whose oid is also null.
            if (Objects.equals(config.getOid(), oid)) {
                instance = config;
                break;
            }
        }

        if (instance == null && AdConfig.debug) {
            Log.w(AdConfig.tag, "no config for " + oid);
        }

        return instance;
    }

    @Nullable
    public final InlineAd createAdView(@NonNull final ViewGroup viewGroup,
                                      @NonNull final String oid,
                                      @Nullable final AdListener adCallback,
                                      @Nullable final Activity activity) {
        final AdInstance instance = findConfig(oid);
        if (instance == null) {
            return null;
        }

        if (adCallback != null) {
            instance.setListener(new ForwardingAdListener(instance, adCallback));
        }

        final InlineAd adView = instance.createView(viewGroup);
        // With no ad ready and an activity given, a pending view is built and a show is requested
        // with a PendingAdViewCallback, which becomes the instance's listener in place of the
        // wrapper set above; this call still returns null.
        if (adView == null) {
            if (activity != null) {
                final PendingAdView pendingView = new PendingAdView(oid, activity, viewGroup, adCallback);
                final Activity pendingActivity = pendingView.activityRef.get();
                if (pendingActivity != null) {
                    AdConfigRegistry.instance.showAd(pendingActivity, pendingView.oid, new PendingAdViewCallback(pendingView));
                }
            }
        }

        return adView;
    }
}
