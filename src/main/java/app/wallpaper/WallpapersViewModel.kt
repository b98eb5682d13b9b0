package app.wallpaper

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.display.EventValue
import app.welrolix.data.WallpapersLocalDataSource
import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.WallpaperData
import app.charge.network.WallpaperRepository
import com.bralerix.data.model.wallpaper.StateKt
import kotlinx.coroutines.launch

class WallpapersViewModel(
    application: Application,
) : AndroidViewModel(application) {
    val changedPositionsData = MutableLiveData<EventValue<List<Int>>>()
    val changedPositions: LiveData<EventValue<List<Int>>>
        get() = changedPositionsData

    /** Set when the toolbar's more icon asks for the top apps. */
    val topAppsExpanded = MutableLiveData<EventValue<Unit>>()

    fun expandTopApps() {
        topAppsExpanded.value = EventValue(Unit)
    }

    /** Pages of wallpapers for a list that pages through the server (the result page). */
    val pages = MutableLiveData<EventValue<WallpaperData?>>()
    private var offset = 0
    private var loading = false

    /** Loads the next page unless one is loading or the last (offset -1) has come. */
    fun loadMore() {
        if (offset == -1 || loading) return
        loading = true
        viewModelScope.launch {
            val page = WallpaperRepository.instance.getWallpapers("wallpapers", offset)
            offset = page?.offset ?: -1
            loading = false
            pages.value = EventValue(page)
        }
    }

    /** Syncs the state of the wallpapers on display and publishes the positions that changed. */
    fun syncState(items: List<Item>) {
        // An empty list publishes nothing, so observers keep their last positions.
        if (items.isEmpty()) return

        viewModelScope.launch {
            val localWallpapers = WallpapersLocalDataSource.getWallpapers()
            val affectedPositions = mutableListOf<Int>()
            items.forEachIndexed { index, item ->
                if (item !is WallpaperItem) return@forEachIndexed

                val wallpaper = item.wallpaper
                // When several local wallpapers share a key, only the first one is used.
                val local = localWallpapers.firstOrNull { it.key == wallpaper.key }
                // Items with no local match, or whose state already matches, are not reported.
                if (local != null && wallpaper.state != local.state) {
                    StateKt.set(wallpaper.state, local.state)
                    affectedPositions.add(index)
                }
            }
            // An empty list is still posted when nothing changed, as long as the input list was
            // non-empty.
            changedPositionsData.value = EventValue(affectedPositions)
        }
    }
}
