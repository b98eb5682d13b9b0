package app.screen

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import java.io.File

/**
 * Sets a still wallpaper through WallpaperManager. flag is WallpaperManager.FLAG_SYSTEM (home),
 * FLAG_LOCK, or null for both.
 */
object ScreenHelper {
    @JvmStatic
    fun setBitmap(context: Context, bitmap: Bitmap?, flag: Int?): Boolean {
        bitmap ?: return false
        val manager = WallpaperManager.getInstance(context)
        if (flag != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.setBitmap(bitmap, null, true, flag)
        } else {
            manager.setBitmap(bitmap)
        }
        return true
    }

    /** The image file (a download) as wallpaper; false when it can't be decoded. */
    @JvmStatic
    fun setWallpaper(context: Context, file: File, flag: Int?): Boolean =
        setBitmap(context, BitmapFactory.decodeFile(file.path), flag)
}
