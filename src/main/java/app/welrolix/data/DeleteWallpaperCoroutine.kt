/*
 * Deletes every stored wallpaper whose key matches the given one, then writes the remaining list
 * on the IO dispatcher. If nothing is stored, nothing is written.
 */
package app.welrolix.data

import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteWallpaperCoroutine(
  private val wallpaper: Wallpaper
) {
  suspend fun run() {
    val wallpapersToDelete = WallpapersLocalDataSource.getWallpapers()
    if (wallpapersToDelete.isEmpty()) return
    val updated = wallpapersToDelete.toMutableList()
    updated.removeAll { it.key == wallpaper.key }
    withContext(Dispatchers.IO) {
      writeWallpapers(updated)
    }
  }
}
