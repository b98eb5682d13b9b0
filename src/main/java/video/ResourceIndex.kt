package video

import android.content.Context
import android.net.Uri

/**
 * The video of the video live wallpaper: kept in preferences video_wallpaper_setting/video_path,
 * where VideoWallpaperService reads it, and handed to the running wallpaper if there is one.
 */
object ResourceIndex {
    @JvmField
    var videoUriReceiver: VideoUriReceiver? = null

    @JvmStatic
    fun setVideoUri(context: Context, uri: Uri) {
        context.getSharedPreferences("video_wallpaper_setting", Context.MODE_PRIVATE).edit()
            .putString("video_path", uri.toString()).apply()
        videoUriReceiver?.onVideoUriChanged(uri)
    }
}

/** The charge screen's name for [ResourceIndex.setVideoUri]. */
object VideoWallpaperAgent {
    @JvmStatic
    fun setWallpaper(context: Context, uri: Uri) = ResourceIndex.setVideoUri(context, uri)
}
