/*
 * Holds the theme grid state for a query-driven, paged theme list. loadInitial fetches page 1 and
 * builds a fresh list. The loadMore extension appends later pages to that list. Both use
 * fetchThemes, which reads the current query and page, and both use appendWithAds to mix ad slots
 * in among the themes. Observers see loading, empty and item-list changes through LiveData.
 */
package app.themes.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import adconfig.AdConfig
import ads.InlineAd as AdView
import app.ads.load.AdConfigRegistry
import app.charge.network.ServiceLocator
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemeItem
import com.bralerix.data.model.ThemeList
import com.bralerix.data.model.toThemeItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeListViewModel : ViewModel() {
    private val _loadingData = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> = _loadingData

    private val _emptyData = MutableLiveData<Boolean>()
    val emptyData: LiveData<Boolean> = _emptyData

    internal val _itemListData = MutableLiveData<List<Item>>()
    val itemListData: LiveData<List<Item>> = _itemListData

    var query: String = ""
    var page: Int = 1
    var loadingMore = false
    var hasMore = true
    /**
     * Only blocks overlapping loadInitial calls; paging uses loadingMore and hasMore instead.
     */
    private var loading = false

    fun loadInitial() {
        if (loading) return
        loading = true
        _loadingData.value = true
        // Fetching always starts from page 1, and a successful fetch moves page to 2 for the first
        // loadMore.
        page = 1

        viewModelScope.launch {
            val result = fetchThemes()
            val items = result.themes

            // An empty first page sets the empty flag and leaves any previous item list in place.
            if (items.isNullOrEmpty()) {
                _emptyData.value = true
            } else {
                val list = ArrayList<Item>()
                list.appendWithAds(items.toThemeItems())
                _itemListData.value = list
                page++
            }

            _loadingData.value = false
            loading = false
        }
    }

    override fun onCleared() {
        page = 1
        super.onCleared()
    }

    internal suspend fun fetchThemes(): ThemeList {
        // Query and page are read before moving to the IO dispatcher, so the request uses the
        // values current at call time.
        val category = query
        val currentPage = page
        val source = ServiceLocator.categoryThemesSource
        return withContext(Dispatchers.IO) {
            source.getCategoryThemes(category = category, page = currentPage, limit = PAGE_SIZE)
        }
    }

    // Inserts an ad slot at every AD_DISTANCE-th theme starting from AD_START_POSITION,
    // with at most AD_IN_GRID_COUNT ad slots in the whole list.
    internal fun MutableList<Item>.appendWithAds(newThemes: List<Item>) {
        // Existing themes and ads are counted, so positions and the ad cap carry over from earlier
        // pages.
        val themeCount = count { it is ThemeItem }
        val adCount = count { it is NativeAdItem || it is AdPlaceholderItem }
        var remainingAds = AD_IN_GRID_COUNT - adCount
        for ((index, item) in newThemes.withIndex()) {
            add(item)
            if (remainingAds <= 0) {
                continue
            }
            // Position is the 1-based theme count after this item. With a start of 2 and a
            // distance of 6, ads follow themes 2, 8, 14, 20 and 26, which is five ads in total.
            // For example, on page two index 5 gives position 26, and (26-2)%6 is 0, so an ad
            // follows it.
            val position = index + themeCount + 1
            if (position < AD_START_POSITION) {
                continue
            }
            val distanceSegment = (position - AD_START_POSITION) % AD_DISTANCE
            if (distanceSegment != 0) {
                continue
            }
            var adView: AdView? = null
            // The ad object is used only if it is an inline ad view. Otherwise, or when no native
            // config exists, a placeholder takes the slot.
            val adInstance = AdConfigRegistry.instance.findConfig("native")?.adBase
            if (adInstance != null) {
                if (adInstance is AdView) {
                    adView = adInstance
                } else if (AdConfig.debug) {
                    Log.w(AdConfig.tag, "ads from native should be shown with show()")
                }
            }
            if (adView != null) {
                add(NativeAdItem(adView))
            } else {
                add(AdPlaceholderItem)
            }
            remainingAds--
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val AD_IN_GRID_COUNT = 5
        private const val AD_START_POSITION = 2
        private const val AD_DISTANCE = 6
    }
}
