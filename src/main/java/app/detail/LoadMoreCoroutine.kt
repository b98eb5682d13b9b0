/*
 * Fetches the page at pageIndex, removes the loading row and appends the new items, then publishes
 * the list and clears isRequestPending.
 */
package app.detail

import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.toItems
import com.bralerix.plugin.manager.App

import app.charge.network.WallpaperRepository

internal suspend fun ItemListViewModel.LoadMoreCoroutine() {
    val title = App.getContext().getString(R.string.page_wallpapers_details)
    val page = WallpaperRepository.getWallpapers(title, pageIndex)
    // minus removes only the first LoadingItem. A null list returns early and leaves
    // isRequestPending set.
    val list = this@LoadMoreCoroutine.itemsLiveData.value?.minus(LoadingItem)?.toMutableList()
        ?: return
    if (page == null) {
        this@LoadMoreCoroutine.autoLoad = false
    } else {
        val items = page.sections.map { it.items }.flatten().toItems()
        list.addAll(items)
        // An offset of -1 stops auto-loading, as does a null page, which also leaves pageIndex
        // unchanged.
        this@LoadMoreCoroutine.autoLoad = page.offset != -1
        this@LoadMoreCoroutine.pageIndex = page.offset
    }
    this@LoadMoreCoroutine.itemsLiveData.value = list
    this@LoadMoreCoroutine.isRequestPending = false
}
