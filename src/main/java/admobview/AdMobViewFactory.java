package admobview;

import ads.callback.AdEventCallback;
import adunit.AdUnit;
import display.AdViewFactory;

/** Shows AdMob ads: slot ads in their views, full-screen ads over the activity. */
public final class AdMobViewFactory extends AdViewFactory {
    public AdMobViewFactory(String oid, AdUnit adUnit, AdEventCallback callback) {
        super(oid, adUnit, callback);
    }
}
