/*
 * Applies the stored wallpaper by picking one kind of content in a fixed priority (parallax,
 * gravity, video, then a still image), with a default-color path when none is present. Each
 * live-wallpaper branch downloads its assets and stores them where the matching service reads
 * them. It then checks whether this app's own service of that kind is already the active live
 * wallpaper. If it is, it posts result code 0; otherwise it posts a kind-specific event so the
 * screen can start that service. The `wallpaper` field must be set before `apply` is called.
 */
package app.detail

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.charge.network.downloadBoxElements
import app.charge.network.downloadImage
import app.charge.network.downloadParallax
import app.display.EventValue
import app.parallax.ParallaxCallbacks
import app.util.AppUtils
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.kk.parallax3d.model.Parallax
import com.bralerix.data.model.wallpaper.Wallpaper
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.jbox2d.BoxElements
import com.tallatro.videowallpaper.VideoWallpaperService
import gravity.GravityStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import video.ResourceIndex

class WallpaperSetAsViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Set true when `apply` starts, and set false when its coroutine finishes or when
     * `exceptionHandler` catches a failure.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loadingLiveData = _loading

    /**
     * Carries the applied color, or 0 when no color was given or a live wallpaper was already
     * running.
     */
    private val _resultCode = MutableLiveData<EventValue<Int>>()
    @JvmField val resultCodeLiveData = _resultCode

    private val _parallaxResult = MutableLiveData<EventValue<Unit>>()
    @JvmField val parallaxResultLiveData = _parallaxResult

    private val _gravityResult = MutableLiveData<EventValue<Unit>>()
    @JvmField val gravityResultLiveData = _gravityResult

    private val _videoResult = MutableLiveData<EventValue<Unit>>()
    @JvmField val videoResultLiveData = _videoResult

    private val application = application

    @JvmField var wallpaper: Wallpaper? = null

    /**
     * On an uncaught failure this only clears loading, so observers see loading end with no result
     * event.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        _loading.value = false
    }

    fun apply(color: Int?) {
        _loading.value = true
        // `viewModelScope` runs on the main dispatcher, so the LiveData `.value` writes inside
        // this block are main-thread writes.
        viewModelScope.launch(exceptionHandler) {
            val content = this@WallpaperSetAsViewModel.wallpaper?.content
            val parallax = content?.parallax
            val gravity = content?.gravityImage
            val video = content?.videoUrl
            // A missing `imageUrl` falls back to the thumbnail, so a wallpaper with only
            // `thumbUrl` still takes the image path.
            val image = content?.imageUrl ?: this@WallpaperSetAsViewModel.wallpaper?.thumbUrl
            // Without any content the default wallpaper is applied
            if (parallax == null && gravity == null && video == null && image == null) {
                applyDefaultColor(color)
            } else {
                // Only the first non-null kind is applied. For example, content with both
                // `parallax` and `videoUrl` applies the parallax and ignores the video.
                if (parallax != null) {
                    applyParallax(parallax)
                } else if (gravity != null) {
                    applyGravity(gravity)
                } else if (video != null) {
                    applyVideo(video)
                } else if (image != null) {
                    applyImage(image, color)
                }
            }
            _loading.value = false
        }
    }

    private suspend fun applyDefaultColor(color: Int?) {
        val resources = application.resources
        withContext(Dispatchers.IO) {
            // Casts `InternalWallpaperAction` to a suspend block and runs it on the IO dispatcher
            // with this scope as receiver; its return value is discarded.
            @Suppress("UNCHECKED_CAST")
            (InternalWallpaperAction(resources, this@WallpaperSetAsViewModel, color, null)
                    as suspend CoroutineScope.() -> Any?).invoke(this)
        }
        // A null color is reported as 0.
        _resultCode.value = EventValue(color ?: 0)
    }

    private suspend fun applyVideo(uri: String) {
        // If the download fails, the method returns without posting any result event; `apply`
        // still clears loading afterwards.
        val file = downloadImage(uri, application) ?: return
        val uri = file?.let { Uri.fromFile(it) }
        uri?.let { ResourceIndex.setVideoUri(application, it) }
        // If our video wallpaper service is already active it picks up the new video itself
        var video = false
        // If the live-wallpaper lookup throws, the service is treated as inactive, so the video
        // event is posted instead.
        try {
            AppUtils.getLiveWallpaperInfo(application)?.let {
                if (TextUtils.equals(it.packageName, application.packageName)
                    && TextUtils.equals(
                        it.serviceName,
                        VideoWallpaperService::class.qualifiedName
                    )
                ) {
                    video = true
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (video) {
            _resultCode.value = EventValue(0)
        } else {
            _videoResult.value = EventValue(Unit)
        }
    }

    private suspend fun applyGravity(content: BoxElements) {
        val gravity = downloadBoxElements(content, application)
        // The elements are stored before the active-service check so that either outcome finds
        // them in `GravityStore`.
        GravityStore.boxElements = gravity
        var gravitying = false
        try {
            AppUtils.getLiveWallpaperInfo(application)?.let {
                if (TextUtils.equals(it.packageName, application.packageName)
                    && TextUtils.equals(
                        it.serviceName,
                        GravityWallpaperService::class.qualifiedName
                    )
                ) {
                    gravitying = true
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (gravitying) {
            // `GravityStore.start` is called only when the gravity service is already the live
            // wallpaper; otherwise the screen handles `gravityResultLiveData`.
            GravityStore.start(application)
            _resultCode.value = EventValue(0)
        } else {
            _gravityResult.value = EventValue(Unit)
        }
    }

    private suspend fun applyParallax(parallax: Parallax) {
        val p = downloadParallax(parallax, application)
        // The downloaded parallax is saved as Gson JSON under "parallax_image" before the listener
        // is notified, so both the saved copy and the listener get the same object.
        application
            .getSharedPreferences("parallax_wallpaper_setting", Context.MODE_PRIVATE)
            .edit()
            .putString("parallax_image", ParallaxCallbacks.gsonLazy.value.toJson(p))
            .apply()
        ParallaxCallbacks.listener?.onParallaxChanged(p)
        var paralaxing = false
        try {
            AppUtils.getLiveWallpaperInfo(application)?.let {
                if (TextUtils.equals(it.packageName, application.packageName)
                    && TextUtils.equals(
                        it.serviceName,
                        ParallaxWallpaperService::class.qualifiedName
                    )
                ) {
                    paralaxing = true
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (paralaxing) {
            _resultCode.value = EventValue(0)
        } else {
            _parallaxResult.value = EventValue(Unit)
        }
    }

    private suspend fun applyImage(image: String, color: Int?) {
        val downloaded = withContext(Dispatchers.IO) {
            solidWallpaperCoroutine(image, application, color)
        }
        // If the download fails, no result event is posted, and only the loading flag changes.
        if (downloaded) _resultCode.value = EventValue(color ?: 0)
    }
}
