package app.detail

import android.app.Application
import app.charge.network.downloadImage
import app.screen.ScreenHelper

internal suspend fun solidWallpaperCoroutine(image: String, application: Application, color: Int?): Boolean {
    val file = downloadImage(image, application)
    // A failed download leaves the current wallpaper untouched and returns false.
    file?.let {
        ScreenHelper.setWallpaper(application, it, color)
    }
    return file != null
}
