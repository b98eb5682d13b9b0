/*
 * Implements AdListener as debug logging to AdConfig.tag. Each overridden event checks oid and
 * then writes one line at a level that depends on the event: verbose for load start and load,
 * debug for close and show, warn for failures, and info for rewards. Events it does not override
 * fall back to AdListener's defaults, so onAdEvent still goes to the analytics log.
 */
package ads.callback;

import android.util.Log;

import adconfig.AdConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless listener that only logs, and only when AdConfig.debug is set. It is shared through
 * INSTANCE.
 */
public final class LoggingAdListener implements AdListener {

    @Override
    public final void onAdFailedToShow(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.debug) {
            Log.w(AdConfig.tag, oid + " onAdFailedToShow " + errorMsg);
        }
    }

    /**
     * errorMsg must be non-null here, while onAdFailedToShow accepts a null message and prints it
     * as null.
     */
    @Override
    public final void onAdLoadError(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        if (AdConfig.debug) {
            Log.w(AdConfig.tag, oid + " onAdLoadError " + errorMsg);
        }
    }

    @Override
    public final void onAdClosed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.debug) {
            Log.d(AdConfig.tag, oid + " onAdClosed");
        }
    }

    @Override
    public final void onAdLoadStarted(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.debug) {
            Log.v(AdConfig.tag, oid + " onAdLoadStarted");
        }
    }

    @Override
    public final void onAdLoaded(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.debug) {
            Log.v(AdConfig.tag, oid + " onAdLoaded");
        }
    }

    @Override
    public final void onAdShowed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.debug) {
            Log.d(AdConfig.tag, oid + " onAdShowed");
        }
    }

    /**
     * The listener holds no state, so this one shared instance serves every caller.
     */
    public final static LoggingAdListener INSTANCE = new LoggingAdListener();

    @Override
    public final void onRewardEarned(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        if (AdConfig.debug) {
            Log.i(AdConfig.tag, oid + " onRewardEarned");
        }
    }
}
