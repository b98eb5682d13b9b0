/*
 * Builds the first page of the detail list. It drops the loading row, fills the ad placeholder
 * when a native ad is ready, and appends the fetched page's title and items. It then publishes the
 * list and clears isLoadingMore.
 */
package app.detail

import android.util.Log

import ads.InlineAd as NativeAd

import app.ads.NativeAdManager

import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.toItems
import com.bralerix.plugin.manager.App

import adconfig.AdConfig

import app.charge.network.WallpaperRepository

internal suspend fun ItemListViewModel.LoadInitialCoroutine() {
    val title = App.getContext().getString(R.string.page_wallpapers_details)
    val page = WallpaperRepository.getWallpapers(title, pageIndex)
    val list = this@LoadInitialCoroutine.itemsLiveData.value?.filter { it != LoadingItem }?.toMutableList()
        ?: return
    val adPosition = list.indexOf(AdPlaceholderItem)
    val nativeAd = NativeAdManager.getLoader("native2")?.getAd()
    val nativeAdImpl = nativeAd as? NativeAd
    // An ad of another type is logged only in debug mode and is then handled as if no ad were
    // available.
    if (nativeAd != null && nativeAdImpl == null) {
        if (AdConfig.debug) {
            Log.w(AdConfig.tag, "ads from native2 should be shown with show()")
        }
    }
    // Without a usable ad, dataError is raised and the placeholder row stays in the list.
    if (nativeAdImpl == null) {
        this@LoadInitialCoroutine.dataError.value = true
    } else if (adPosition != -1) {
        list[adPosition] = NativeAdItem(nativeAdImpl)
    }
    page?.apply {
        // The page's offset becomes the index the next request will use.
        this@LoadInitialCoroutine.pageIndex = page.offset
        if (!this.title.isNullOrEmpty()) {
            list.add(TitleItem(this.title, true))
        }
        list.addAll(page.sections.map { it.items }.flatten().toItems())
    }
    this@LoadInitialCoroutine.itemsLiveData.value = list
    this@LoadInitialCoroutine.isLoadingMore = false
}
