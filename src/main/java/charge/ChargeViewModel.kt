/*
 * Loads charge content from WallpaperRepository in pages of 30 and exposes it as LiveData for
 * ChargeFragment. loadInitial fills the carousel from a leading WelroLixSection and the list from
 * the rest, and loadMore appends later pages. Both run in viewModelScope under one exception
 * handler. offset, itemCount and adCount persist across fetches, so paging and ad placement carry
 * on from the previous page.
 */
package charge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.append
import com.bralerix.data.model.charge.WelroLixItem
import com.bralerix.data.model.charge.WelroLixSection
import com.bralerix.data.model.charge.toItems
import app.display.EventValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.charge.network.WallpaperRepository

class ChargeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Position of the next page, replaced by the offset the repository returns.
     */
    @JvmField
    var offset = 0
    @JvmField
    var loadingMore = false
    /**
     * Running counts of packs and inserted ads across all fetches, used to place ads.
     */
    private var itemCount = 0
    private var adCount = 0

    private val _packItems = MutableLiveData<List<WelroLixItem>>()
    val packItems: LiveData<List<WelroLixItem>> = _packItems
    private val _itemList = MutableLiveData<List<Item>>()
    val itemList: LiveData<List<Item>> = _itemList
    @JvmField
    val items = _itemList
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    @JvmField
    val loading: LiveData<Boolean> = _isLoading
    val error = MutableLiveData<Boolean>()
    val errorLive: LiveData<Boolean> = error
    val retryEvent = MutableLiveData<EventValue<Unit>>()
    val retryLive: LiveData<EventValue<Unit>> = retryEvent

    /**
     * Shared by both loads: a failure ends loading, and sets error only while itemList is still
     * empty, so a failed loadMore keeps visible content.
     */
    @JvmField
    val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        if (_itemList.value.isNullOrEmpty()) {
            error.value = true
        }
        _isLoading.value = false
    }

    init {
        // Starts the first load as soon as the ViewModel is created.
        loadInitial()
    }

    suspend fun fetchItems(): List<Item> {
        val data = WallpaperRepository.getWelroLixData("charge", offset, 30)
        offset = data.offset
        val list = ArrayList<Item>()
        for (item in data.sections.toItems()) {
            list.add(item)
            if (item is WelroLixItem) {
                itemCount++
            }
            // Ad placeholder after the 3rd pack item and every 9th one after it, at most 5 in total
            if (item is WelroLixItem && itemCount > 0 && (itemCount - 3) % 9 == 0 && adCount < 5) {
                // Example: itemCount values 3, 12, 21, 30 and 39 pass this test; by 48, adCount is
                // already 5.
                list.add(AdPlaceholderItem)
                adCount++
            }
        }
        return list
    }

    fun loadInitial() {
        // Repeat or retry calls do nothing once the list has items.
        if (!_itemList.value.isNullOrEmpty()) return

        _isLoading.value = true
        viewModelScope.launch(exceptionHandler) {
            val list = fetchItems()
            // An empty page counts as an error even though no exception was thrown.
            if (list.isEmpty()) {
                error.value = true
            } else {
                val firstItem = list.firstOrNull()
                // A leading section feeds the carousel; if it is the only item, itemList stays
                // unset.
                if (firstItem is WelroLixSection) {
                    _packItems.value = firstItem.items
                    if (list.size > 1) {
                        _itemList.value = list.subList(1, list.size)
                    }
                } else {
                    _itemList.value = list
                }
            }
            _isLoading.value = false
        }
    }

    fun loadMore() {
        // Prevents overlapping loads. The flag is cleared once the page is appended or its fetch fails.
        if (loadingMore) return
        loadingMore = true
        viewModelScope.launch(exceptionHandler) {
            val list = try {
                fetchItems()
            } catch (e: Exception) {
                loadingMore = false
                // Rethrown so that the exception handler still runs and ends loading.
                throw e
            }
            val items = _itemList.value
            _itemList.value = if (items.isNullOrEmpty()) {
                list
            } else {
                // Drops one LoadingItem from the current list, since minus removes only the first
                // occurrence, then appends the new page.
                items.minus(LoadingItem).toMutableList().append(list)
            }
            loadingMore = false
        }
    }
}
