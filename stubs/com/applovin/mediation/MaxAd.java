// Stand-in for AppLovin MAX: a loaded ad (the placeholder, served by the stand-in itself, earns nothing).
package com.applovin.mediation;

public final class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return "standin";
    }

    public double getRevenue() {
        return 0.0d;
    }
}
