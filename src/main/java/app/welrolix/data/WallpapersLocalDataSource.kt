package app.welrolix.data

import com.bralerix.data.model.wallpaper.History
import com.bralerix.data.model.wallpaper.Wallpaper
import utils.DensityUtils
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The saved and unlocked wallpapers in history.json, for Kotlin callers: the work is done by
 * WallpaperFiles' jobs (GetWallpapersJob, SaveWallpaperJob) on the IO dispatcher.
 */
object WallpapersLocalDataSource {
    suspend fun getWallpapers(): List<Wallpaper> = WallpaperFiles.instance.getWallpapers()

    suspend fun saveWallpaper(wallpaper: Wallpaper) {
        suspendCoroutineUninterceptedOrReturn<Unit> { WallpaperFiles.saveWallpaper(wallpaper, it) }
    }
}

/** Replaces the whole history with [wallpapers]. */
internal fun writeWallpapers(wallpapers: List<Wallpaper>) {
    DensityUtils.writeText(WallpaperFiles.historyFile(), WallpaperFiles.gson.toJson(History(wallpapers)))
}
