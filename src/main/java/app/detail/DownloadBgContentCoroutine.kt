/*
 * Replaces the wallpaper preview row with one that also carries downloaded background content,
 * reusing the wallpaper the detail load stored.
 */
package app.detail

import com.bralerix.data.model.wallpaper.WallpaperPreviewItem
import com.bralerix.plugin.manager.App

import app.charge.network.downloadWallpaperContent

internal suspend fun ItemListViewModel.DownloadBgContentCoroutine() {
    val content = wallpaper?.content ?: return
    val bgContent = downloadWallpaperContent(content, App.getContext())
    val list = items.value?.toMutableList() ?: return
    // Only the first preview row is swapped; without one, nothing is published.
    val pIndex = list.indexOfFirst { it is WallpaperPreviewItem }
    if (pIndex >= 0) {
        list[pIndex] = WallpaperPreviewItem(wallpaper, bgContent)
        itemsLiveData.value = list
    }
}
