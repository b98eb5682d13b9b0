/*
 * Tests ThemeListViewModel without a UI host. appendWithAds is called inside with(viewModel),
 * because it is an extension on the list declared within the view model. adPositions turns a list
 * into the number of themes ahead of each ad slot, so the slot rule is checked independent of raw
 * indexes. The paging test polls loadingData while idling the main looper, reads the first page,
 * then calls loadMore directly inside runBlocking.
 */
package app.themes.viewmodel

import android.os.Looper
import app.retrofit.ApiClient
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.Theme
import com.bralerix.data.model.ThemeItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServer

/** The theme sub-tabs' list: ad slots after themes 2, 8, 14... (at most 5) and paging by category. */
@RunWith(RobolectricTestRunner::class)
class ThemeListViewModelTest {
    /**
     * themes(0, 5) yields items with keys t0 to t4 and packages p0 to p4; the range excludes from
     * + count.
     */
    private fun themes(from: Int, count: Int) =
        (from until from + count).map { ThemeItem(Theme(key = "t$it", packageName = "p$it")) }

    /** For each ad slot, how many themes come before it. */
    private fun adPositions(list: List<Item>) = list.withIndex()
        .filter { it.value is NativeAdItem || it.value === AdPlaceholderItem }
        .map { (index, _) -> list.take(index).count { it is ThemeItem } }

    @Test
    fun adSlotsCarryOverPagesAndStopAtFive() {
        val viewModel = ThemeListViewModel()
        val list = ArrayList<Item>()
        // Five themes give one slot, after the second. Adding 40 more carries the count across
        // calls, so later slots fall 6 themes apart at 8, 14, 20 and 26, and no sixth slot appears
        // even with 45 themes.
        with(viewModel) { list.appendWithAds(themes(0, 5)) }
        assertEquals(listOf(2), adPositions(list))
        with(viewModel) { list.appendWithAds(themes(5, 40)) }
        assertEquals(listOf(2, 8, 14, 20, 26), adPositions(list))
    }

    @Test
    fun pagesUntilTheServerHasNoMore() {
        val server = ContentServer.start(0)
        ApiClient.baseUrl = server.baseUrl()
        try {
            val viewModel = ThemeListViewModel()
            viewModel.query = "hot"
            viewModel.loadInitial()
            for (i in 0 until 500) {
                if (viewModel.loadingData.value == false) break
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val first = viewModel.itemListData.value!!
            assertEquals(listOf("blue_butterfly", "neon_night", "pink_sakura", "galaxy_3d", "gold_luxury"),
                first.filterIsInstance<ThemeItem>().map { it.theme.key })
            // After the initial load of five themes, page already reads 2.
            assertEquals(2, viewModel.page)
            // The list's loading row goes when the next page comes back empty, and paging ends.
            viewModel._itemListData.value = first + LoadingItem
            runBlocking { viewModel.loadMore() }
            assertEquals(first, viewModel.itemListData.value)
            assertFalse(viewModel.hasMore)
            assertEquals(2, viewModel.page)
        } finally {
            server.stop()
            ApiClient.baseUrl = null
        }
    }
}
