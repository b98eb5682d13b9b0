// Stand-in for the AdMob SDK: an error of loading or showing an ad.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
