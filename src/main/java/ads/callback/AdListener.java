package ads.callback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ad lifecycle events, each identified by the ad's oid.
 */
public interface AdListener {

    final class AdListenerValidator {

        /**
         * Throws if either argument is null.
         */
        public static void validateArgs(String oid, String errorMsg) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        }
    }

    default void onAdFailedToShow(String oid, String errorMsg) {
    }

    default void onAdLoadError(String oid, String errorMsg) {
        DefaultImpls.onAdLoadError(oid, errorMsg);
    }

    default void onAdClosed(String oid) {
    }

    default void onAdLoadStarted(String oid) {
    }

    default void onAdLoaded(String oid) {
    }

    default void onAdShowed(String oid) {
    }

    default void onRewardEarned(String oid) {
    }

    // The same events under the names some listeners use; the ad layer calls both forms.
    default void onAdShown(String oid) {
    }

    default void onAdImpression(String oid) {
    }

    default void onAdDismissed(String oid) {
    }

    default void onAdClicked(String oid) {
    }

    default void onAdFailed(String oid, String errorMsg) {
    }

    default void onAdShowFailed(String oid, String errorMsg) {
    }

    /** A free-form ad event (key, value). */
    default void onAdEvent(String key, String value) {
        DefaultImpls.onAdEvent(key, value);
    }

    /** The bodies of the default methods, for implementations that override and still want them. */
    final class DefaultImpls {
        public static void onAdLoadError(String oid, String errorMsg) {
            AdListenerValidator.validateArgs(oid, errorMsg);
            if (adconfig.AdConfig.debug) {
                android.util.Log.w(adconfig.AdConfig.tag, oid + " onAdLoadError " + errorMsg);
            }
        }

        public static void onAdEvent(String key, String value) {
            Companion.handleAdEvent(key, value);
        }
    }

    final class Companion {
        /** Ad events are written to the analytics log. */
        public static void handleAdEvent(String key, String value) {
            analytics.Analytics.logEvent(null, "ad_event", key, value);
        }
    }
}
