package app.detail

import android.app.Application
import app.charge.network.downloadImage
import app.screen.ScreenHelper

internal suspend fun solidWallpaperCoroutine(image: String, application: Application, color: Int?) {
    val file = downloadImage(image, application)
    // A failed download leaves the current wallpaper untouched and reports no error.
    file?.let {
        ScreenHelper.setWallpaper(application, it, color)
    }
}
