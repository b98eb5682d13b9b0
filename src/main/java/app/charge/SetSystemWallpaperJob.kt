package app.charge

import android.app.WallpaperManager
import android.content.Context
import app.charge.network.downloadImage
import app.display.EventValue
import app.screen.ScreenHelper

suspend fun setSystemWallpaperJob(
    wallpaperPath: String,
    application: Context,
    chargeDetailViewModel: WelroLixSetAsViewModel
) {
    val wp = downloadImage(wallpaperPath, application)
    wp?.let {
        ScreenHelper.setWallpaper(
            context = application,
            it,
            WallpaperManager.FLAG_SYSTEM
        )
    }
    // Unlock and load run even when the download gave null and no wallpaper was set.
    chargeDetailViewModel.markUnlocked()
    chargeDetailViewModel.loadState.value = EventValue(Unit)

}
