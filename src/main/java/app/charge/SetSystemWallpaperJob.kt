/*
 * Downloads an image, sets it as the system-screen wallpaper, then unlocks and fires the load
 * event.
 */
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
    // On a null download, showErrorMsg runs and the job returns with nothing set; below this line
    // wp is never null.
    val wp = downloadImage(wallpaperPath, application) ?: return chargeDetailViewModel.showErrorMsg()
    wp?.let {
        ScreenHelper.setWallpaper(
            context = application,
            it,
            WallpaperManager.FLAG_SYSTEM
        )
    }
    // Unlock and load run only after the wallpaper was downloaded and set.
    chargeDetailViewModel.markUnlocked()
    chargeDetailViewModel.loadState.value = EventValue(Unit)

}
