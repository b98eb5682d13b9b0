// Stand-in for the AdMob SDK: an error of loading an ad.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
