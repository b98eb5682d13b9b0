// Stand-in for AppLovin MAX: revenue listener (the placeholder ads earn nothing, so it is never called).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
