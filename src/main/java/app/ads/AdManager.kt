/*
 * Java-callable entry for slot ads. show and load go unchanged to NativeAdManager, which hands
 * them to AdConfigRegistry; show may return null.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import ads.InlineAd
import ads.callback.AdListener

/** The slot-ad calls of the charge screens (see NativeAdManager). */
object AdManager {
    @JvmStatic
    fun showAd(container: ViewGroup, oid: String, listener: AdListener?, activity: Activity?): InlineAd? =
        NativeAdManager.show(container, oid, listener, activity)

    @JvmStatic
    fun loadAd(activity: Activity, oid: String, listener: AdListener?): Boolean =
        NativeAdManager.load(activity, oid, listener)
}
