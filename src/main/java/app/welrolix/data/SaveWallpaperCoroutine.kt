/*
 * Saves the given wallpaper through WallpapersLocalDataSource when run is called.
 */
package app.welrolix.data

import com.bralerix.data.model.wallpaper.Wallpaper

class SaveWallpaperCoroutine(
  private val wallpaper: Wallpaper
) {
  suspend fun run() {
    WallpapersLocalDataSource.saveWallpaper(wallpaper)
  }
}
