package adloader;

import android.app.Activity;

import ads.callback.AdEventCallback;
import adunit.AdUnit;

/** The task for a unit no provider can load: it reports a load error at once. */
public final class UnsupportedAdTask extends AdLoadTask {
    public final String platform;

    public UnsupportedAdTask(String platform, String oid, AdUnit adUnit, AdEventCallback callback) {
        super(oid, adUnit, callback);
        this.platform = platform;
    }

    @Override
    public void start(Activity activity) {
        callback.onAdLoadStarted(oid, adUnit);
        callback.onAdLoadError(oid, adUnit, platform + " does not support " + adUnit);
    }
}
