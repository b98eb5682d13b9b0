package ads.callback;

import android.util.Log;

import debug.AdConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless listener that only logs, and only when AdConfig.enabled is set. It is shared through
 * INSTANCE.
 */
public final class LoggingAdListener implements AdListener {

    @Override
    public final void onAdFailedToShow(String oid, String errorMsg) {
        // errorMsg is not checked here, unlike in onAdLoadError, so a null message is logged as
        // "null".
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.enabled) {
            // Failures log at warn level, lifecycle events at debug or verbose, and rewards at
            // info.
            Log.w(AdConfig.TAG, oid + " onAdFailedToShow " + errorMsg);
        }
    }

    @Override
    public final void onAdLoadError(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        if (AdConfig.enabled) {
            Log.w(AdConfig.TAG, oid + " onAdLoadError " + errorMsg);
        }
    }

    @Override
    public final void onAdClosed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.enabled) {
            Log.d(AdConfig.TAG, oid + " onAdClosed");
        }
    }

    @Override
    public final void onAdLoadStarted(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.enabled) {
            Log.v(AdConfig.TAG, oid + " onAdLoadStarted");
        }
    }

    @Override
    public final void onAdLoaded(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.enabled) {
            Log.v(AdConfig.TAG, oid + " onAdLoaded");
        }
    }

    @Override
    public final void onAdShowed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.enabled) {
            Log.d(AdConfig.TAG, oid + " onAdShowed");
        }
    }

    public final static LoggingAdListener INSTANCE = new LoggingAdListener();

    @Override
    public final void onRewardEarned(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.enabled) {
            Log.i(AdConfig.TAG, oid + " onRewardEarned");
        }
    }
}
