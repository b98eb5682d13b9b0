/*
 * Shows a wallpaper grid that fills page by page as the user scrolls. The list `items` and its
 * adapter are created once per fragment instance and reused when the view is rebuilt. `loadMore`
 * appends a loading row, fetches a page in the view model's scope, then replaces that row with an
 * optional title, wallpaper rows and a capped number of ad rows. `offset` and `isLoading` are
 * shared between visibility changes and scrolling, so only one page request runs at a time and
 * loading stops once `offset` becomes -1.
 */
package app.wallpaper

import utils.DensityUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ads.AdHelper
import app.charge.network.WallpaperRepository
import app.ui.binding.FrameRecyclerBinding
import app.ui.binding.ToolbarTitleBinding
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import adconfig.AdConfig
import base.BaseBindingFragment
import kotlinx.coroutines.launch
import ads.InlineAd

class WallpaperFragment : BaseBindingFragment<ViewBinding>() {
    private val viewModel: WallpapersViewModel by viewModels()
    private var offset = 0
    private var isLoading = false
    private lateinit var items: ArrayList<Item>
    lateinit var wallpaperAdapter : WallpaperAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.wallpaper_preview_fragment, container, false)
        // `missingId` always holds the ID checked last, so the exception below names the first
        // required view that was not found.
        var missingId = R.id.bgIV
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bgIV)
        if (imageView != null) {
            val rootLayout = view as FrameLayout
            missingId = R.id.moreRV
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.moreRV)
            if (recyclerView != null) {
                missingId = R.id.toolbarLayout
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout)
                if (toolbarView != null) {
                    val contentBinding = ToolbarTitleBinding.bind(toolbarView)
                    // The root `FrameLayout` is passed for two of the constructor's arguments.
                    return FrameRecyclerBinding(rootLayout, imageView, rootLayout, recyclerView, contentBinding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Thrown when any of `bgIV`, `moreRV` or `toolbarLayout` is missing from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeViewModel() {
        viewModel.changedPositionsData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let {
                // Skips the update when the binding or its adapter is absent, such as after the
                // view is destroyed.
                val adapter = (binding as FrameRecyclerBinding?)?.recyclerView?.adapter ?: return@observe
                it.forEach(adapter::notifyItemChanged)
            }
        }
    }

    override fun initViews() {
        with(binding!! as FrameRecyclerBinding) {
            contentBinding.apply {
                rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_10))
                titleText.text = getString(R.string.wallpaper_text)
                appMoreIcon.setOnClickListener { viewModel.expandTopApps() }
            }
            DensityUtils.loadBackground(requireActivity(), imageView)
            // Runs only the first time, so loaded rows and the adapter survive view recreation
            // instead of starting over; `InternalWallpaperItem` is always the first entry.
            if(!::items.isInitialized) {
                items = arrayListOf()
                wallpaperAdapter = WallpaperAdapter(this@WallpaperFragment, items)
                items.add(InternalWallpaperItem)
            }
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                layoutManager.spanSizeLookup = GridSpanSizeLookup(this@WallpaperFragment, layoutManager.spanCount)
            }
            recyclerView.adapter = wallpaperAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addOnScrollListener(WallpaperScrollListener(this@WallpaperFragment))
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        // True only while nothing but the internal entry is present, so the first page is
        // requested once. `initViews` must have run first, or the lateinit `items` throws.
        if (visible && items.all { it is InternalWallpaperItem } && !isLoading) {
            loadMore()
            AdHelper.showAd(requireActivity(), "native", null)
        }
        if (visible) {
            app.ads.load.AdConfigRegistry.instance.load(requireActivity(), "general_rewarded", null)
            viewModel.syncState(items)
        }
    }

    fun loadMore() {
        // -1 means no further pages; `isLoading` blocks a second request while one is in flight.
        if (offset == -1 || isLoading) return
        items.add(LoadingItem)
        wallpaperAdapter.notifyItemInserted(items.size - 1)
        isLoading = true
        // `viewModelScope` can outlive this fragment's view, hence the `isAdded` check after the
        // suspend call.
        viewModel.viewModelScope.launch {
            val response = WallpaperRepository.instance.getWallpapers("wallpapers", offset)
            if (!isAdded) {
                return@launch
            }
            // The loading row is found by search rather than assumed to be last; if it is absent,
            // nothing is removed.
            val loadingIndex = items.indexOf(LoadingItem)
            if (loadingIndex != -1) {
                items.removeAt(loadingIndex)
                wallpaperAdapter.notifyItemRemoved(loadingIndex)
            }
            // Flattens every section's wallpapers into one list for this page; null when the
            // response or its sections are null.
            val list = response?.sections?.let {
                val pageWallpapers = arrayListOf<Wallpaper>()
                it.forEach { section -> pageWallpapers.addAll(section.items) }
                pageWallpapers
            }
            if (!list.isNullOrEmpty()) {
                val oldCount = items.size
                response?.title.let {
                    // A title row is added only for the first page (offset 0) and only when the
                    // title is non-blank.
                    if (offset == 0 && !it.isNullOrBlank()) {
                        items.add(TitleItem(it))
                    }
                }
                val layoutManager = (binding!! as FrameRecyclerBinding).recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    val spanCount = layoutManager.spanCount
                    var adFreq = 5
                    // Example with spanCount 2: `pos` is 2 and `at` is 6, so an ad follows the
                    // 2nd, 8th, 14th, 20th and 26th wallpaper.
                    var pos = spanCount * itemPadding
                    var at = spanCount * 3
                    // Counting wallpapers already shown makes ad positions continue across pages
                    // instead of restarting at each page.
                    var wallpaperCount = items.count { item -> item is WallpaperItem }
                    // Ads already in the list reduce the budget of 5, so the total of ad rows in
                    // the list never exceeds 5.
                    items.count { item -> item is NativeAdItem || item is AdPlaceholderItem }.let {
                        adFreq -= it
                    }
                    list.forEach { item ->
                        items.add(WallpaperItem(item))
                        wallpaperCount++
                        if (adFreq > 0 && wallpaperCount >= pos && (wallpaperCount - pos) % at == 0) {
                            val ad = AdHelper.findAd("native")?.ad
                            // A placeholder is inserted when no `InlineAd` is available, keeping
                            // the grid layout the same either way.
                            var adItem: Item = AdPlaceholderItem
                            if (ad is InlineAd) {
                                adItem = NativeAdItem(ad)
                            } else if (ad != null && AdConfig.debug) {
                                Log.w(AdConfig.tag, "ads from native should be shown with show()")
                            }
                            items.add(adItem)
                            adFreq--
                        }
                    }
                    // Covers the title, wallpaper and ad rows added in this pass, notified as one
                    // inserted range starting at the old end.
                    val itemCount = items.size - oldCount
                    wallpaperAdapter.notifyItemRangeInserted(oldCount, itemCount)
                }
                AdHelper.showAd(requireActivity(), "native", null)
            }
            if (offset == -1) {
                with(binding!! as FrameRecyclerBinding) {
                    recyclerView.clearOnScrollListeners()
                }
            }
            isLoading = false
            // A null response, or one without an offset, sets -1, which stops further `loadMore`
            // calls.
            offset = response?.offset ?: -1
        }
    }

    companion object {
        /**
         * Multiplied by the span count to give the wallpaper count before the first ad.
         */
        const val itemPadding = 1
    }
}
