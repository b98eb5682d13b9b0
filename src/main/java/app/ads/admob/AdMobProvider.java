/*
 * Builds AdMob load tasks and native view factories from an ad unit's numeric adType, and installs
 * shared AdMob settings when constructed. The constructor writes process-wide statics (per-oid
 * options and the paid-event listener), so every provider instance, and each native ad created
 * later, sees the values from the most recent construction. createAd chooses a task class per
 * type, while createNativeAd only checks the type against supportedTypes.
 */
package app.ads.admob;

import adconfig.AdMobConfig;

import app.adevents.ResourceIndex;

import adloader.AdLoadTask;
import adloader.UnsupportedAdTask;

import admobads.AdMobAppOpenAd;
import admobads.AdMobBannerAd;
import admobads.AdMobInterstitialAd;
import admobads.AdMobNativeAd;
import admobads.AdMobRewardedAd;
import admobads.AdMobRewardedInterstitialAd;

import admobview.AdMobViewFactory;

import adoptions.AdOptions;

import adprovider.AdProvider;

import ads.callback.AdEventCallback;

import adunit.AdUnit;

import adview.AdViewFactoryLookup;

import checks.NullChecks;

import utils.DensityUtils;

import kotlin.jvm.functions.Function5;

import java.util.List;
import java.util.Map;

public final class AdMobProvider implements AdProvider {
    /**
     * Holds types 0, 1, 2, 3, 4 and 6; for type 5 or any other value, createNativeAd returns null.
     */
    public static final List<Integer> supportedTypes;

    public AdMobProvider(AdMobConfig config) {
        AdOptions.Companion.optionsByOid = config.optionsByOid;
        Function5 listener = config.eventListener;
        if (listener != null) {
            // Only a non-null listener replaces the shared callback, so a config without one keeps
            // whatever an earlier provider set.
            ResourceIndex.paidEventCallback = listener;
        }
    }

    @Override
    public final AdLoadTask createAd(String oid, AdUnit adUnit, AdEventCallback adUnitListener) {
        NullChecks.requireAllNonNull(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
        int type = adUnit.adType;
        // Type mapping: 0 banner, 1 interstitial, 2 rewarded, 3 rewarded interstitial, 4 native, 6
        // app open; any other type, such as 5, yields an UnsupportedAdTask tagged "AdMob".
        if (type != 0) {
            if (type == 1) {
                return new AdMobInterstitialAd(oid, adUnit, adUnitListener);
            }
            if (type == 2) {
                return new AdMobRewardedAd(oid, adUnit, adUnitListener);
            }
            if (type != 3) {
                if (type == 4) {
                    // The shared options map may be unset, and the oid may have no entry; either
                    // way the native ad gets null options.
                    Map optionsByOid = AdOptions.Companion.optionsByOid;
                    return new AdMobNativeAd(oid, adUnit, adUnitListener,
                            optionsByOid != null ? (AdOptions) optionsByOid.get(oid) : null);
                }
                return type != 6 ? new UnsupportedAdTask("AdMob", oid, adUnit, adUnitListener) : new AdMobAppOpenAd(oid, adUnit, adUnitListener);
            }
            return new AdMobRewardedInterstitialAd(oid, adUnit, adUnitListener);
        }
        return new AdMobBannerAd(oid, adUnit, adUnitListener);
    }

    @Override
    public final String getName() {
        return "AdMob";
    }

    @Override
    public final AdViewFactoryLookup createNativeAd(String oid, AdUnit adUnit, AdEventCallback adUnitListener) {
        NullChecks.requireAllNonNull(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
        if (!supportedTypes.contains(adUnit.adType)) {
            return null;
        }
        return new AdMobViewFactory(oid, adUnit, adUnitListener);
    }

    static {
        supportedTypes = DensityUtils.listOf(new Integer[]{2, 0, 1, 3, 4, 6});
    }
}
