package app.ads

import android.app.Activity
import android.view.ViewGroup
import ads.InlineAd
import ads.callback.AdListener
import app.ads.load.AdConfigRegistry
import app.ads.load.AdInstance

/** Slot ads of the screens: put a placement's loaded ad into a slot (or once it loads), load the next one. */
object NativeAdManager {
    @JvmStatic
    fun getLoader(oid: String): AdInstance? = AdConfigRegistry.instance.findConfig(oid)

    @JvmStatic
    fun show(container: ViewGroup, oid: String, listener: AdListener?, activity: Activity?): InlineAd? =
        AdConfigRegistry.showNativeAd(container, oid, listener, activity)

    @JvmStatic
    fun load(activity: Activity, oid: String, listener: AdListener?): Boolean =
        AdConfigRegistry.loadNativeAd(activity, oid, listener)

    @JvmStatic
    fun showAd(container: ViewGroup, oid: String, listener: AdListener?, activity: Activity?): InlineAd? =
        show(container, oid, listener, activity)

    @JvmStatic
    fun loadAd(activity: Activity, oid: String, listener: AdListener?): Boolean = load(activity, oid, listener)
}
