/*
 * Keeps the charge detail screen's paged item list in LiveData and holds state that the separate
 * loader, downloader and unlock classes read and write. The first loadMore shows a native ad (or a
 * placeholder) followed by a loading marker, and each later call appends a loading marker. Each
 * call then fetches one page in a coroutine and swaps the marker for the fetched items. loadOffset
 * and isLoading are shared between loadMore and fetchChargeItems and decide whether another page
 * may start.
 */
package app.charge

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import adconfig.AdConfig
import app.ads.load.AdConfigRegistry
import ads.InlineAd
import app.charge.network.WallpaperRepository
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.append
import com.bralerix.data.model.charge.WelroLixItem
import com.bralerix.data.model.charge.toItems
import com.bralerix.data.model.charge.unlock.WelroLixUnlock
import com.tallatro.charge.data.model.ChargeResource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChargeDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Offset for the next page request, overwritten by the offset each response returns; -1 makes
     * loadMore return without requesting.
     */
    private var loadOffset = 0
    /**
     * Set before the coroutine starts and cleared in its finally block, so a failed page does not
     * block later calls.
     */
    private var isLoading = false
    var selectedPack: WelroLixItem? = null
    @JvmField
    val items = MutableLiveData<List<Item>>()
    val itemsSource: LiveData<List<Item>> = items

    val resultLiveData = MutableLiveData<ChargeResource>()
    val resultSource: LiveData<ChargeResource> = resultLiveData

    /**
     * Swallows every uncaught exception from coroutines started with it, including the one
     * loadMore rethrows, so a failed request does not crash the app.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // no-op
        }
    }

    /** Context of the detail's download and unlock-data coroutines: their failures are dropped. */
    val launchContext: CoroutineContext
        get() = exceptionHandler

    init {
        loadMore()
    }

    fun loadMore() {
        if (isLoading || loadOffset == -1) return
        isLoading = true

        val crtValue = items.value
        // A non-empty list means a page is already shown; an empty or null list means this is the
        // first load, which also fills the header slot.
        if (!crtValue.isNullOrEmpty()) {
            items.value = crtValue + LoadingItem
        } else {
            val adConfig = AdConfigRegistry.instance.findConfig("native2")
            var adView: InlineAd? = null
            if (adConfig != null) {
                val nativeAd = adConfig.getAd()
                if (nativeAd != null) {
                    // Only an InlineAd can be wrapped in a NativeAdItem; any other ad type is
                    // logged in debug builds and replaced by the placeholder.
                    if (nativeAd is InlineAd) {
                        adView = nativeAd
                    } else if (AdConfig.debug) {
                        Log.w(
                            AdConfig.tag,
                            "ads from native2 should be shown with show()"
                        )
                    }
                }
            }
            val item = if (adView != null) {
                NativeAdItem(adView)
            } else {
                AdPlaceholderItem
            }
            items.value = listOf(item, LoadingItem)
        }

        viewModelScope.launch(exceptionHandler) {
            try {
                val data = fetchChargeItems()
                val currentItems = items.value
                // If the list was emptied during the fetch, the page replaces it; otherwise the
                // loading marker is removed and the page is added to the end.
                items.value = if (currentItems.isNullOrEmpty()) {
                    data
                } else {
                    (currentItems - LoadingItem).toMutableList()
                        .append(data)
                }
            } catch (e: Exception) {
                // Removes the loading marker so a failed page leaves no spinner behind, then
                // rethrows the exception to exceptionHandler.
                items.value = items.value?.minus(LoadingItem)
                throw e
            } finally {
                isLoading = false
            }
        }
    }

    /**
     * Requests 30 entries of "charge_more" at the current offset and stores the returned offset
     * before converting the sections into display items.
     */
    suspend fun fetchChargeItems(): List<Item> {
        val baseCategoryId = "charge_more"
        val baseOffset = loadOffset
        val baseGroup = 30

        val welroLixData =
            WallpaperRepository.getWelroLixData(baseCategoryId, baseOffset, baseGroup)
        loadOffset = welroLixData.offset
        return welroLixData.sections.toItems(true)
    }

    /**
     * Stays EMPTY until UnlockDataLoader replaces it; MarkUnlockedJob writes whatever value is
     * here at call time.
     */
    var unlockData: WelroLixUnlock = WelroLixUnlock.EMPTY
    val unlockEvent = MutableLiveData<Unit>()
    val unlockEventSource: LiveData<Unit> = unlockEvent
}
