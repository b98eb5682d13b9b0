package app.charge

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.display.EventValue
import kotlinx.coroutines.launch

/**
 * View model of the three-step apply sheet. The state fields live in ChargeDetailViewModel2;
 * this adds the steps: the wallpaper (video and gravity packs go through the live-wallpaper
 * picker, the others set the image) and the charge animation, which also goes into the history.
 */
class WelroLixSetAsViewModel(application: Application) : ChargeDetailViewModel2(application) {
    /** The charge step is done; the sheet reads it as pending. */
    var isChargeApplied: Boolean
        get() = pending
        set(value) {
            pending = value
        }

    fun applyWallpaper() {
        val pack = welroLix ?: return
        val wall = pack.wallContent
        viewModelScope.launch(exceptionHandler) {
            val app = getApplication<Application>()
            when {
                wall.videoUrl != null -> setVideoWallpaperJob(wall.videoUrl, app, this@WelroLixSetAsViewModel)
                wall.gravityImage != null -> setGravityWallpaperJob(wall.gravityImage, app, this@WelroLixSetAsViewModel)
                else -> setSystemWallpaperJob(wall.imageUrl, app, this@WelroLixSetAsViewModel)
            }
        }
    }

    fun applyCharge() {
        val pack = welroLix ?: return
        viewModelScope.launch(exceptionHandler) {
            setAsChargeJob(pack.chargeAnimContent, getApplication(), this@WelroLixSetAsViewModel, pack.wallContent)
            saveToHistory(pack)
        }
    }

    /** The live-wallpaper picker came back with the wallpaper set. */
    fun onWallpaperApplied() {
        markUnlocked()
        loadState.value = EventValue(Unit)
    }

    fun showErrorMsg() {
        errorState.value = EventValue(Unit)
    }
}
