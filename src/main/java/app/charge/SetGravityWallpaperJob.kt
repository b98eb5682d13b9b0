/*
 * Downloads the box elements, gives them to GravityStore and starts it, then checks whether the
 * active live wallpaper is this app's GravityWallpaperService. If it is, the job unlocks and fires
 * the load event; otherwise it fires the share event.
 */
package app.charge

import android.app.Application
import android.text.TextUtils
import app.charge.network.downloadBoxElements
import app.display.EventValue
import app.util.AppUtils
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.jbox2d.BoxElements
import gravity.GravityStore

suspend fun setGravityWallpaperJob(
    boxElements: BoxElements,
    application: Application,
    chargeDetailViewModel: WelroLixSetAsViewModel
) {
    val gBoxElements = downloadBoxElements(boxElements, application)
    // GravityStore gets the elements whether or not the wallpaper turns out to be applied.
    GravityStore.boxElements = gBoxElements
    GravityStore.start(application)
    var isApply = false
    try {
        val wallpaperInfo = AppUtils.getLiveWallpaperInfo(application)
        // True only when a live wallpaper exists, belongs to this package and runs
        // GravityWallpaperService; if anything throws, it stays false.
        isApply = wallpaperInfo != null
                && TextUtils.equals(wallpaperInfo.packageName, application.packageName)
                && TextUtils.equals(
            wallpaperInfo.serviceName,
            GravityWallpaperService::class.qualifiedName
        )
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    if (isApply) {
        chargeDetailViewModel.markUnlocked()
        chargeDetailViewModel.loadState.value = EventValue(Unit)
    } else {
        chargeDetailViewModel.shareState.value = EventValue(Unit)
    }
}
