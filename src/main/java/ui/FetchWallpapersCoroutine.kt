/*
 * Loads stored wallpapers; it publishes converted manager items only when some exist, so an empty
 * result keeps earlier items, and it always updates `isEmpty`.
 */
package ui

import app.welrolix.data.WallpaperFiles
import com.bralerix.data.model.wallpaper.WallpaperManagerItemKt

class FetchWallpapersCoroutine(private val viewModel: WallpaperManagerViewModel) {
    suspend fun fetch() {
        val wallpapers = WallpaperFiles.instance.getWallpapers()
        if (wallpapers.isNotEmpty()) {
            viewModel.managerItems.value = WallpaperManagerItemKt.toManagerItems(wallpapers)
        }
        viewModel.isEmpty.value = wallpapers.isEmpty()
    }
}
