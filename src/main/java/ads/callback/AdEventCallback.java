package ads.callback;

import android.util.Log;

import androidx.annotation.CallSuper;

import ad.AdBase;
import debug.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import unit.AdUnit;

public interface AdEventCallback {

    @CallSuper
    public abstract void onAdFailedToShow(String oid, AdUnit adUnit, String reason);

    @CallSuper
    public abstract void onAdLoadError(String oid, AdUnit adUnit, String errorMsg);

    @CallSuper
    public abstract void onAdClosed(String oid, AdUnit adUnit);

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
     * only when AdConfig.enabled is set.
     */
    final class AdEventLogger {

        @CallSuper
        public static void logAdClosed(String oid, AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.enabled) {
                Log.d(AdConfig.TAG, oid + " onAdClosed " + adUnit);
            }
        }

        @CallSuper
        public static void logAdFailedToShow(String oid, AdUnit adUnit, String reason) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.enabled) {
                Log.w(AdConfig.TAG, oid + " onAdFailedToShow " + adUnit + " " + reason);
            }
        }

        @CallSuper
        public static void logAdLoadError(String oid, AdUnit adUnit, String errorMsg) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
            if (AdConfig.enabled) {
                Log.w(AdConfig.TAG, oid + " onAdLoadError " + adUnit + " " + errorMsg);
            }
        }

        @CallSuper
        public static void logAdLoadStarted(String oid, AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.enabled) {
                Log.d(AdConfig.TAG, oid + " onAdLoadStarted " + adUnit);
            }
        }

        @CallSuper
        public static void logAdLoaded(AdBase ad) {
            if (AdConfig.enabled) {
                Log.d(AdConfig.TAG, ad.oid + " onAdLoaded " + ad.adUnit);
            }
        }

        @CallSuper
        public static void logAdShowed(String oid, AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.enabled) {
                Log.d(AdConfig.TAG, oid + " onAdShowed " + adUnit);
            }
        }

        @CallSuper
        public static void logRewardEarned(String oid, AdUnit adUnit) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            if (AdConfig.enabled) {
                Log.i(AdConfig.TAG, oid + " onRewardEarned " + adUnit);
            }
        }
    }
}
