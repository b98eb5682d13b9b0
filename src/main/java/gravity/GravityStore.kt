package gravity

import android.content.Context
import com.google.gson.Gson
import com.tallatro.jbox2d.BoxElements

/**
 * The box elements of the gravity live wallpaper: set by the set-as flow, read by
 * GravityWallpaperService, and kept as JSON in preferences gravity_wallpaper_settings/gravity_wallpaper
 * so the service finds them after a restart.
 */
object GravityStore {
    @JvmField
    var boxElements: BoxElements? = null

    /** The running (non-preview) engine. */
    @JvmField
    var listener: Listener? = null

    @JvmField
    val gson: Lazy<Gson> = lazy { Gson() }

    /** Saves the current elements and hands them to the running wallpaper. */
    @JvmStatic
    fun start(context: Context) {
        val elements = boxElements ?: return
        context.getSharedPreferences("gravity_wallpaper_settings", Context.MODE_PRIVATE).edit()
            .putString("gravity_wallpaper", gson.value.toJson(elements)).apply()
        listener?.onBoxElementsChanged(elements)
    }

    interface Listener {
        fun onBoxElementsChanged(boxElements: BoxElements)
    }
}
