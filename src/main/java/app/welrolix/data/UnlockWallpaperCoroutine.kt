/*
 * Saves the given wallpaper through WallpapersLocalDataSource.saveWallpaper when run is called.
 */
package app.welrolix.data

import com.bralerix.data.model.wallpaper.Wallpaper

class UnlockWallpaperCoroutine(
  private val wallpaper: Wallpaper
) {
  suspend fun run() {
    WallpapersLocalDataSource.saveWallpaper(wallpaper)
  }
}
