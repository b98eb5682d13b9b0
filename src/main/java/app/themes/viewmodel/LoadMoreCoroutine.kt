/*
 * Fetches the next page of themes and merges it into the shown list. The loading marker is removed
 * and the new themes are appended with ad slots. The page only advances when themes came back.
 */
package app.themes.viewmodel

import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.toThemeItems

suspend fun ThemeListViewModel.loadMore() {
    val result = fetchThemes()
    val currentList = _itemListData.value
    if (!currentList.isNullOrEmpty()) {
        val newList = (currentList - LoadingItem).toMutableList()
        val items = result.themes
        if (items.isNullOrEmpty()) {
            hasMore = false
            _itemListData.value = newList
        } else {
            hasMore = true
            newList.appendWithAds(items.toThemeItems())
            _itemListData.value = newList
            page++
        }
    }
    // The flag is cleared even when there was no current list and the result was discarded.
    loadingMore = false
}
