/*
 * Wraps another AdListener. Each overridden event goes to the delegate first, and some events then
 * ask the AdInstance to schedule a load, passing this wrapper. Load errors and successful loads
 * always schedule one. A close schedules one only while the manager reports showing, and a show or
 * show failure only while it does not. Events left to AdListener's defaults, such as onAdClicked
 * or onAdDismissed, never reach the delegate.
 */
package ads.callback;

import app.ads.load.AdInstance;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingAdListener implements AdListener {
    public final AdListener delegate;
    public final AdInstance manager;

    /**
     * Only delegate is null-checked, so a null manager fails on the first event that uses it.
     */
    public ForwardingAdListener(AdInstance manager, AdListener delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public final void onAdFailedToShow(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onAdFailedToShow(oid, errorMsg);
        if (!manager.isShowing()) {
            manager.scheduleLoad(this);
        }
    }

    @Override
    public final void onAdLoadError(String oid, String errorMsg) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        delegate.onAdLoadError(oid, errorMsg);
        manager.scheduleLoad(this);
    }

    @Override
    public final void onAdClosed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onAdClosed(oid);
        if (manager.isShowing()) {
            manager.scheduleLoad(this);
        }
    }

    @Override
    public final void onAdLoadStarted(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onAdLoadStarted(oid);
    }

    @Override
    public final void onAdLoaded(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onAdLoaded(oid);
        manager.scheduleLoad(this);
    }

    @Override
    public final void onAdShowed(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onAdShowed(oid);
        if (!manager.isShowing()) {
            manager.scheduleLoad(this);
        }
    }

    @Override
    public final void onRewardEarned(String oid) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        delegate.onRewardEarned(oid);
    }
}
