/*
 * Shows the "foryou" category's themes in a two-column grid, loading 20 at a time. setupViews
 * wires the grid, a near-end scroll trigger and the retry button, then calls reload. loadPage
 * fetches the next page on the IO dispatcher and appends it to the adapter. The page, loading and
 * hasMore fields are shared between the scroll trigger and reload. The first page uses the status
 * page's spinner and error view; later pages use the adapter's footer.
 */
package foryou

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.charge.network.ServiceLocator
import app.detail.ClickDispatcher
import app.ui.binding.StatusListBinding
import base.BaseBindingFragment
import com.bralerix.ui.store.foryou.model.ForyouThumb
import com.bralerix.ui.weiget.StatusPageView
import com.ikeyboard.theme.blue.paris.butterfly.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The For-you sub-tab of the home tab: the "foryou" category's themes as cards, page by page,
 * with a progress footer while the next page loads. A card opens the theme's detail.
 */
class ForYouFragment : BaseBindingFragment<StatusListBinding>() {
    /**
     * The next page to request.
     */
    var adapter: ForyouAdapter? = null
    var page = 1
    /**
     * Set while a request is running, so extra scroll events do not start overlapping loads.
     */
    var loading = false
    /**
     * Cleared after an empty page, which stops further loads until reload.
     */
    var hasMore = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StatusListBinding {
        val root = inflater.inflate(R.layout.theme_page_fragment, container, false)
        return StatusListBinding(root as FrameLayout, root.findViewById<RecyclerView>(R.id.recyclerList)!!, root.findViewById<StatusPageView>(R.id.statusPage)!!)
    }

    override fun setupViews() {
        val foryouAdapter = ForyouAdapter(requireContext())
        adapter = foryouAdapter
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Items of view type 1 (theme cards) take one of the two columns; any other type, such
            // as the footer, spans the whole row.
            override fun getSpanSize(position: Int): Int = if (foryouAdapter.getItemViewType(position) == 1) 1 else 2
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = foryouAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loading starts within four items of the end. For example, with 20 items and last
                // visible position 16, 16 + 4 >= 20 triggers a load. The call is posted so the
                // adapter change in loadPage runs after the scroll callback instead of inside it.
                if (layoutManager.findLastVisibleItemPosition() + 4 >= layoutManager.itemCount) {
                    recyclerView.post { loadPage() }
                }
            }
        })
        binding.statusPage.retryView.setOnClickListener(ClickDispatcher(this, 4))
        reload()
    }

    /** Starts again from the first page. */
    fun reload() {
        page = 1
        hasMore = true
        adapter?.items?.clear()
        binding?.statusPage?.setErrorVisible(false)
        binding?.statusPage?.setLoadingVisible(true)
        loadPage()
    }

    fun loadPage() {
        val foryouAdapter = adapter ?: return
        if (loading || !hasMore) return
        loading = true
        // Only later pages show the footer spinner; the first page relies on the status page
        // spinner that reload turned on.
        val first = page == 1
        if (!first) {
            foryouAdapter.hasFooter = true
            foryouAdapter.isLoading = true
            foryouAdapter.notifyDataSetChanged()
        }
        // The page number is captured at launch, so the request uses the value in effect when it
        // started.
        val requested = page
        // The view lifecycle scope cancels the request if the view is destroyed before it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val themes = withContext(Dispatchers.IO) {
                ServiceLocator.categoryThemesSource.getCategoryThemes(CATEGORY, requested, PAGE_SIZE).themes
            }
            loading = false
            foryouAdapter.hasFooter = false
            foryouAdapter.isLoading = false
            binding?.statusPage?.setLoadingVisible(false)
            // A null or empty page ends paging. The error view is shown only when the very first
            // page came back empty.
            if (themes.isNullOrEmpty()) {
                hasMore = false
                binding?.statusPage?.setErrorVisible(first)
            } else {
                themes.forEach {
                    foryouAdapter.items.add(ForyouThumb(it.key, it.name, it.packageName, it.preview, it.downloadUrl))
                }
                // page advances only after a non-empty page. After pages 1 and 2 succeed, it is 3.
                page++
            }
            foryouAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The category key and page size sent with every request.
     */
    companion object {
        private const val CATEGORY = "foryou"
        private const val PAGE_SIZE = 20
    }
}
