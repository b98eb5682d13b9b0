package app.wallpaper

import com.bralerix.data.model.wallpaper.StateKt
import com.bralerix.data.model.wallpaper.Wallpaper

/** Copies the saved state (what is unlocked) of the local wallpaper with the same key, if any. */
fun syncWallpaperState(wallpaper: Wallpaper, localWallpapers: List<Wallpaper>) {
    val local = localWallpapers.firstOrNull { it.key == wallpaper.key } ?: return
    StateKt.set(wallpaper.state, local.state)
}
