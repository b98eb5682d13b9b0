/*
 * Implements the ad callback interface with every callback empty except onAdLoadError, which
 * delegates to the interface's default implementation. The activity holds one instance and removes
 * it from the native ad in onDestroy.
 */
package com.bralerix.ui.tryout;

import ads.callback.AdListener;

public final class TryoutKeyboardListener implements AdListener {
    @Override
    public final void onAdLoadError(String oid, String error) {
        AdListener.DefaultImpls.onAdLoadError(oid, error);
    }

    @Override
    public final void onAdLoadStarted(String oid) {
    }

    @Override
    public final void onAdLoaded(String oid) {
    }

    @Override
    public final void onAdShowed(String oid) {
    }

    @Override
    public final void onAdClosed(String oid) {
    }

    @Override
    public final void onAdFailedToShow(String oid, String error) {
    }

    @Override
    public final void onRewardEarned(String oid) {
    }
}
