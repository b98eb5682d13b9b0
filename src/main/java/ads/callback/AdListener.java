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

    public abstract void onAdFailedToShow(String oid, String errorMsg);

    public abstract void onAdLoadError(String oid, String errorMsg);

    public abstract void onAdClosed(String oid);

    public abstract void onAdLoadStarted(String oid);

    public abstract void onAdLoaded(String oid);

    public abstract void onAdShowed(String oid);

    public abstract void onRewardEarned(String oid);
}
