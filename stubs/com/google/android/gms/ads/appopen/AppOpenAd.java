// Stand-in for the AdMob SDK: app-open ad (a full-screen placeholder).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

import standin.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * The request is ignored here, unlike the SDK, which sends it with the load.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        FullScreenAd.load(context, adUnitId, callback, () -> new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) {
        showAd(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
