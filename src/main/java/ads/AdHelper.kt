package ads

import android.app.Activity
import ads.callback.AdListener
import app.ads.load.AdConfigRegistry

/** Screen-side shortcuts to the ad registry: find a placement, or show / start loading its ads. */
object AdHelper {
    /** A placement whose loaded slot ad can be taken (null when none is loaded). */
    interface LoadedAd {
        val ad: AdView2?
    }

    @JvmStatic
    fun findAd(oid: String): LoadedAd? = AdConfigRegistry.instance.findConfig(oid)

    @JvmStatic
    fun showAd(activity: Activity, oid: String, listener: AdListener?): Boolean =
        AdConfigRegistry.instance.showAd(activity, oid, listener)
}
