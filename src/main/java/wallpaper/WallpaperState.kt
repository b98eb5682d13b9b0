package wallpaper

import android.content.Context
import gravity.GravityStore

/** Told when the system picker has set one of the app's live wallpapers. */
object WallpaperState {
    /** Keeps the gravity elements chosen for the gravity wallpaper, so it finds them after a restart. */
    fun onWallpaperSet(context: Context) {
        GravityStore.start(context)
    }
}
