package ads;

import android.app.Activity;

import ads.callback.AdListener;
import app.ads.load.AdConfigRegistry;

/** Screen-side shortcuts to the ad registry: find a placement, or show / start loading its ads. */
public final class AdHelper {
    /** A placement whose loaded slot ad can be taken (null when none is loaded). */
    public interface LoadedAd {
        InlineAd getAd();
    }

    public static LoadedAd findAd(String oid) {
        return AdConfigRegistry.instance.findConfig(oid);
    }

    public static boolean showAd(Activity activity, String oid, AdListener listener) {
        return AdConfigRegistry.instance.showAd(activity, oid, listener);
    }
}
