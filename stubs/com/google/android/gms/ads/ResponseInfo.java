// Stand-in for the AdMob SDK: which adapter served an ad (the stand-in serves them itself).
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "standin";
    }
}
