/*
 * Declares the lifecycle events an ad unit reports, from load start through load, show, click,
 * close, reward and failures. Each event is keyed by an oid and an AdUnit, except load success,
 * which receives the AdBase itself. Only onAdClosed and onAdClicked have bodies. The rest are
 * abstract, and implementers can call the matching static helper in DefaultImpls to get the same
 * logging. Every helper writes to AdConfig.tag and does nothing beyond its argument checks when
 * AdConfig.debug is off.
 */
package ads.callback;

import android.util.Log;

import androidx.annotation.CallSuper;

import ads.AdBase;
import adconfig.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import adunit.AdUnit;

public interface AdEventCallback {

    @CallSuper
    public abstract void onAdFailedToShow(String oid, AdUnit adUnit, String reason);

    @CallSuper
    public abstract void onAdLoadError(String oid, AdUnit adUnit, String errorMsg);

    /**
     * The default bodies delegate to DefaultImpls, so an override that still wants the log line
     * can call the same helper.
     */
    @CallSuper
    default void onAdClosed(String oid, AdUnit adUnit) {
        DefaultImpls.logAdClosed(oid, adUnit);
    }

    @CallSuper
    default void onAdClicked(String oid, AdUnit adUnit) {
        DefaultImpls.logAdClicked(oid, adUnit);
    }

    @CallSuper
    public abstract void onAdLoadStarted(String oid, AdUnit adUnit);

    @CallSuper
    public abstract void onAdLoaded(AdBase ad);

    @CallSuper
    public abstract void onAdShowed(String oid, AdUnit adUnit);

    @CallSuper
    public abstract void onRewardEarned(String oid, AdUnit adUnit);

    /**
     * Static logging helpers, one per callback. Each checks its non-null arguments first and logs
     * only when AdConfig.debug is set.
     */
    final class DefaultImpls {

        /**
         * The checks run before the debug test, so a null oid or adUnit fails even when logging is
         * off.
         */
        @CallSuper
        public static void logAdClosed(String oid, AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.debug) {
                Log.d(AdConfig.tag, oid + " onAdClosed " + adUnit);
            }
        }

        @CallSuper
        public static void logAdClicked(String oid, AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.debug) {
                Log.d(AdConfig.tag, oid + " onAdClicked " + adUnit);
            }
        }

        @CallSuper
        public static void logAdFailedToShow(String oid, AdUnit adUnit, String reason) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.debug) {
                // reason is not null-checked, so a null reason prints as the text null in the
                // warning.
                Log.w(AdConfig.tag, oid + " onAdFailedToShow " + adUnit + " " + reason);
            }
        }

        @CallSuper
        public static void logAdLoadError(String oid, AdUnit adUnit, String errorMsg) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            // Unlike logAdFailedToShow, this helper requires a non-null error message, and the
            // check fails before any logging.
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
            if (AdConfig.debug) {
                Log.w(AdConfig.tag, oid + " onAdLoadError " + adUnit + " " + errorMsg);
            }
        }

        @CallSuper
        public static void logAdLoadStarted(String oid, AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.debug) {
                Log.d(AdConfig.tag, oid + " onAdLoadStarted " + adUnit);
            }
        }

        @CallSuper
        public static void logAdLoaded(AdBase ad) {
            // This helper has no argument checks, and ad.oid is read only inside this branch, so a
            // null ad throws NullPointerException only when debug is on.
            if (AdConfig.debug) {
                Log.d(AdConfig.tag, ad.oid + " onAdLoaded " + ad.adUnit);
            }
        }

        @CallSuper
        public static void logAdShowed(String oid, AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.debug) {
                Log.d(AdConfig.tag, oid + " onAdShowed " + adUnit);
            }
        }

        @CallSuper
        public static void logRewardEarned(String oid, AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.debug) {
                // Rewards log at info level, failures at warn, and all other events at debug.
                Log.i(AdConfig.tag, oid + " onRewardEarned " + adUnit);
            }
        }
    }
}
