// Stand-in for the AdMob SDK: paid-event listener (the placeholder ads earn nothing, so it is never called).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
