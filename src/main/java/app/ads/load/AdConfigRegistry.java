package app.ads.load;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.PendingAdView;
import adapters.PendingAdViewCallback;
import caching.AdView2;
import callbacks.AdListener;
import ads.callback.ForwardingAdListener;
import settings.AdConfig;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Process-wide registry of ad instances looked up by oid.
 */
public final class AdConfigRegistry {

    public static final AdConfigRegistry instance = new AdConfigRegistry();

    public static final ArrayList<AdInstance> configs = new ArrayList<>();

    public final boolean showAd(@NonNull final Activity activity, @NonNull final String oid, @Nullable final AdListener adCallback) {
        final AdInstance instance = findConfig(oid);
        if (instance == null) {
            return false;
        }
        // The listener is replaced only when a callback is given. Otherwise the instance keeps its
        // previous listener.
        if (adCallback != null) {
            instance.setListener(new ForwardingAdListener(instance, adCallback));
        }
        return instance.show(activity);
    }

    @Nullable
    public final AdInstance findConfig(final String oid) {
        AdInstance instance = null;
        // The first instance with a matching oid wins, and later duplicates are never reached.
        for (final AdInstance config : configs) {
            if (Objects.equals(config.getOid(), oid)) {
                instance = config;
                break;
            }
        }

        if (instance == null && AdConfig.DEBUG) {
            Log.w(AdConfig.TAG, "no config for " + oid);
        }

        return instance;
    }

    @Nullable
    public final AdView2 createAdView(@NonNull final ViewGroup viewGroup,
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

        final AdView2 adView = instance.createView(viewGroup);
        // With no ready view and a known activity, a load is started through showAd with a
        // PendingAdViewCallback wrapping the pending view. This call still returns null.
        if (adView == null) {
            if (activity != null) {
                final PendingAdView pendingView = new PendingAdView(oid, activity, viewGroup, adCallback);
                final Activity pendingActivity = pendingView.activityRef.get();
                // Skipped if the activity reference has already been cleared.
                if (pendingActivity != null) {
                    AdConfigRegistry.instance.showAd(pendingActivity, pendingView.oid, new PendingAdViewCallback(pendingView));
                }
            }
        }

        return adView;
    }
}
