/*
 * Adapts the ad library's full-screen content callbacks to the app's AdCallback, forwarding the
 * showed, dismissed and failed-to-show events one to one.
 */
package app.ads.appopen;

import ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AdCallback callback;

    public AppOpenCallback(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.callback.onAdClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdCallback adCallback = this.callback;
        // Only the error message is passed on; the code and domain carried by AdError are dropped.
        String message = adError.getMessage();
        adCallback.onAdFailedToShow(message);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.callback.onAdShowed();
    }
}
