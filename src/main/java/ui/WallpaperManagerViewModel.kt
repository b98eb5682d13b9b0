package ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.welrolix.data.DeleteWallpaperCoroutine
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import kotlinx.coroutines.launch

/** The saved wallpapers (history.json) of the My tab, with deleting. */
class WallpaperManagerViewModel(application: Application) : AndroidViewModel(application) {
    val managerItems = MutableLiveData<List<WallpaperManagerItem>>()
    val isEmpty = MutableLiveData<Boolean>()

    fun fetch() {
        viewModelScope.launch { FetchWallpapersCoroutine(this@WallpaperManagerViewModel).fetch() }
    }

    fun delete(wallpaper: Wallpaper) {
        viewModelScope.launch {
            DeleteWallpaperCoroutine(wallpaper).run()
            // The last one deleted leaves the list as it was, so it is cleared here.
            managerItems.value = managerItems.value.orEmpty().filter { it.wallpaper.key != wallpaper.key }
            FetchWallpapersCoroutine(this@WallpaperManagerViewModel).fetch()
        }
    }
}
