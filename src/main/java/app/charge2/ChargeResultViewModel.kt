/*
 * Builds the list for the charge result screen and extends it one page at a time. The constructor
 * seeds the list with a success header and one ad slot, then starts the first load. Each later
 * loadMore call appends a LoadingItem, fetches a page through fetchChargePage, and swaps the
 * loading row for the new items. The loading flag and offset are shared by these steps, so only
 * one page load runs at a time, and loading stops once the offset is -1.
 */
package app.charge2

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import adconfig.AdConfig
import ads.InlineAd
import app.ads.load.AdConfigRegistry
import app.charge.network.WallpaperRepository
import app.display.EventValue
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.append
import com.bralerix.data.model.charge.WelroLixItem
import com.bralerix.data.model.charge.toItems
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChargeResultViewModel(
    application: Application,
) : AndroidViewModel(application) {
    private val itemsData = MutableLiveData<List<Item>>()
    val itemsLiveData: LiveData<List<Item>>
        get() = itemsData
    @JvmField
    val items = itemsData

    private val eventsData = MutableLiveData<EventValue<Unit>>()
    val eventsLiveData: LiveData<EventValue<Unit>>
        get() = eventsData
    @JvmField
    val events = eventsData

    private val exceptionHandler = LoadErrorHandler()

    private var loading = false
    /**
     * Offset for the next page request, taken from each page that is returned; -1 makes loadMore
     * return at once.
     */
    private var offset = 0

    /**
     * Both counters keep counting across pages, so ad spacing carries on from one page to the
     * next.
     */
    private var adCount = 0
    private var welroLixCount = 0

    init {
        // initial load
        itemsData.value =
            mutableListOf<Item>().apply {
                add(ApplySucceedItem(ChargeResultInitializer(this@ChargeResultViewModel)))
                // A native2 ad that is an InlineAd becomes a NativeAdItem; a missing config, a
                // missing ad or another ad type falls back to AdPlaceholderItem.
                add(
                    AdConfigRegistry.instance.findConfig("native2")?.getAd()?.let { adData ->
                        if (adData is InlineAd) {
                            NativeAdItem(adData)
                        } else {
                            if (AdConfig.debug) {
                                Log.w(AdConfig.tag, "ads from native2 should be shown with show()")
                            }
                            null
                        }
                    } ?: AdPlaceholderItem,
                )
            }

        loadMore()
    }

    fun loadMore() {
        if (loading || offset == -1) return
        loading = true

        val oldItems = itemsData.value
        // The loading row is only added below existing items; if the list is empty or unset, the
        // fetched page simply replaces it.
        if (!oldItems.isNullOrEmpty()) {
            itemsData.value = oldItems + LoadingItem
        }

        viewModelScope.launch(exceptionHandler) {
            val newItems =
                try {
                    fetchChargePage()
                } catch (e: Exception) {
                    itemsData.value = itemsData.value?.let { it - LoadingItem }
                    loading = false
                    throw e
                }

            val items = itemsData.value
            itemsData.value =
                if (items.isNullOrEmpty()) {
                    newItems
                } else {
                    (items - LoadingItem).toMutableList().append(newItems)
                }
            loading = false
        }
    }

    suspend fun fetchChargePage(): List<Item> {
        val page = WallpaperRepository.getWelroLixData("charge_more", offset, 30)
        offset = page.offset

        val data = mutableListOf<Item>()
        for (item in page.sections.toItems(true)) {
            data.add(item)
            if (item is WelroLixItem) {
                welroLixCount++
                // insert an ad placeholder once the charge pack count reaches a multiple of 9, at most 4 times
                if (welroLixCount > 0 && welroLixCount % 9 == 0 && adCount < 4) {
                    data.add(AdPlaceholderItem)
                    adCount++
                }
            }
        }

        return data
    }

    /** Ignores errors of the load coroutine. */
    class LoadErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
        }
    }
}
