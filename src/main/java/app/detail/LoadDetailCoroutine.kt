/*
 * Fetches the full wallpaper by key and puts it into the preview row. It then starts the
 * background-content download in viewModelScope, so this call returns without waiting for it.
 */
package app.detail

import androidx.lifecycle.viewModelScope

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem

import kotlinx.coroutines.launch

import app.charge.network.WallpaperRepository

internal suspend fun ItemListViewModel.LoadDetailCoroutine(wallpaper: Wallpaper) {
    // A null result returns before the list is touched or any download starts.
    this@LoadDetailCoroutine.wallpaper = WallpaperRepository.getWallpaper(wallpaper.key) ?: return
    val list = this@LoadDetailCoroutine.items.value?.toMutableList() ?: return
    val pIndex = list.indexOfFirst { it is WallpaperPreviewItem }
    if (pIndex >= 0) {
        list[pIndex] = WallpaperPreviewItem(this@LoadDetailCoroutine.wallpaper)
        itemsLiveData.value = list
    }
    viewModelScope.launch {
        DownloadBgContentCoroutine()
    }
}
