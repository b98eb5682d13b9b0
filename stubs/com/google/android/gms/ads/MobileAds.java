// Stand-in for the AdMob SDK (com.google.android.gms.ads): SDK setup.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static boolean initialized;
    public static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    /**
     * Only sets the flag, unlike the SDK, which starts its adapters.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
