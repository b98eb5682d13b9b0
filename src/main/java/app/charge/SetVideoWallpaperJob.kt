/*
 * Downloads a video file and hands its file URI to VideoWallpaperAgent, then checks whether this
 * app's VideoWallpaperService is the active live wallpaper. If it is, the job unlocks and fires
 * the load event; otherwise it fires the restore event.
 */
package app.charge

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import app.charge.network.downloadImage
import app.display.EventValue
import app.util.AppUtils
import com.tallatro.videowallpaper.VideoWallpaperService
import video.VideoWallpaperAgent

suspend fun setVideoWallpaperJob(
    videoPath: String,
    application: Application,
    chargeDetailViewModel: WelroLixSetAsViewModel
) {
    // A null download result shows an error and ends the job before any wallpaper change.
    val wp = downloadImage(videoPath, application) ?: return chargeDetailViewModel.showErrorMsg()
    val uri = wp?.let { Uri.fromFile(it) }
    uri?.let { VideoWallpaperAgent.setWallpaper(application, it) }

    var isApply = false
    try {
        val wallpaperInfo = AppUtils.getLiveWallpaperInfo(application)
        // If anything throws, this stays false, which leads to the restore event.
        isApply = wallpaperInfo != null
                && TextUtils.equals(wallpaperInfo.packageName, application.packageName)
                && TextUtils.equals(
            wallpaperInfo.serviceName,
            VideoWallpaperService::class.qualifiedName
        )
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    if (isApply) {
        chargeDetailViewModel.markUnlocked()
        chargeDetailViewModel.loadState.value = EventValue(Unit)
    } else {
        chargeDetailViewModel.restoreState.value = EventValue(Unit)
    }
}
