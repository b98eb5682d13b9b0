/*
 * Tracks whether a reward was earned during the current showing of an ad. onAdShowed clears
 * rewardEarned and onRewardEarned sets it, so by the time onAdClosed runs the flag reflects only
 * the showing that just ended. Subclasses may override onAdLoadError, onRewardEarned and
 * onAdClosed; onRewardEarned is marked CallSuper, so overrides have to call up to it or the flag
 * is never set. The remaining callbacks are final and only check their arguments.
 */
package ads;

import androidx.annotation.CallSuper;

import ads.callback.AdListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class RewardAdListener implements AdListener {
    /**
     * Public and mutable; it stays false until the first reward callback and is reset at each new
     * showing.
     */
    public boolean rewardEarned;

    @Override // ads.callback.AdListener
    public void onAdLoadError(String str, String str2) {
        // Load errors go only to the interface's shared argument check; no flag is changed.
        AdListener.AdListenerValidator.validateArgs(str, str2);
    }

    @Override // ads.callback.AdListener
    public final void onAdLoadStarted(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }

    @Override // ads.callback.AdListener
    @CallSuper
    public void onRewardEarned(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        // Overrides that call super first will already see true when their own code runs.
        this.rewardEarned = true;
        // Lazily built debug message; the instance is not consumed here.
        final class RewardEarnedMessage extends Lambda implements Function0 {
            @Override // im.Function0
            public final Object invoke() {
                return "onRewardEarned rewardEarned " + RewardAdListener.this.rewardEarned;
            }

            public RewardEarnedMessage() {
                super(0);
            }
        }
        new RewardEarnedMessage();
    }

    @Override // ads.callback.AdListener
    @CallSuper
    public final void onAdShowed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        // Cleared at every showing so that a reward from an earlier ad cannot carry over into this
        // one.
        this.rewardEarned = false;
        final class AdShowedMessage extends Lambda implements Function0 {
            @Override // im.Function0
            public final Object invoke() {
                return "onAdShowed rewardEarned " + RewardAdListener.this.rewardEarned;
            }

            public AdShowedMessage() {
                super(0);
            }
        }
        new AdShowedMessage();
    }

    @Override // ads.callback.AdListener
    public void onAdClosed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        // onAdClosed leaves the flag untouched, so an override can read the outcome of the showing
        // that just ended.
        final class AdClosedMessage extends Lambda implements Function0 {
            @Override // im.Function0
            public final Object invoke() {
                return "onAdClosed rewardEarned " + RewardAdListener.this.rewardEarned;
            }

            public AdClosedMessage() {
                super(0);
            }
        }
        new AdClosedMessage();
    }

    @Override // ads.callback.AdListener
    public final void onAdFailedToShow(String oid, String s) {
        Intrinsics.checkNotNullParameter(oid, "oid");
    }
}
