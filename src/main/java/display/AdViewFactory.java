/*
 * Ties one placement id (oid) and ad unit to an AdEventCallback. createView puts an inline ad that
 * is already loaded into a view group and reports it as shown at once. show hands a cached
 * full-screen entry to an activity and relays each of its four events to the callback, tagged with
 * oid and the entry's own ad unit.
 */
package display;

import android.app.Activity;
import android.view.ViewGroup;

import ads.InlineAd;
import ads.callback.AdCallback;
import ads.callback.AdEventCallback;
import adunit.AdUnit;
import adview.AdViewFactoryLookup;
import caching.CacheEntryHolder;

/**
 * Shows a unit's loaded ads: a slot ad inside a view group, a full-screen ad over an activity;
 * the full-screen ad's events go to the loader's callback.
 */
public class AdViewFactory implements AdViewFactoryLookup {
    public final String oid;
    public final AdUnit adUnit;
    public final AdEventCallback callback;

    public AdViewFactory(String oid, AdUnit adUnit, AdEventCallback callback) {
        this.oid = oid;
        this.adUnit = adUnit;
        this.callback = callback;
    }

    public InlineAd createView(ViewGroup viewGroup, InlineAd adView) {
        adView.show(viewGroup);
        // The show is reported right after show returns, with the inline ad's own unit rather than
        // this factory's adUnit.
        callback.onAdShowed(oid, adView.adUnit);
        return adView;
    }

    public void show(Activity activity, final CacheEntryHolder entry) {
        entry.show(activity, new AdCallback() {
            @Override
            public void onAdClosed() {
                callback.onAdClosed(oid, entry.adUnit);
            }

            @Override
            public void onAdShowed() {
                callback.onAdShowed(oid, entry.adUnit);
            }

            @Override
            public void onAdFailedToShow(String errorMsg) {
                callback.onAdFailedToShow(oid, entry.adUnit, errorMsg);
            }

            @Override
            public void onRewardEarned() {
                callback.onRewardEarned(oid, entry.adUnit);
            }
        });
    }
}
