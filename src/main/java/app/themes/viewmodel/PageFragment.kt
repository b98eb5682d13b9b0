/*
 * Shows the themes of one category in a two-column grid that grows a page at a time as the user
 * scrolls. setupViews gets the fragment's ThemeListViewModel, sets its query to the title, and
 * wires up the adapter, the span lookup, the scroll listener and the retry button. initObservers
 * then ties the view model's list, loading and empty LiveData to observers, and it starts the
 * first load only when no list is held yet. loadMore adds a LoadingItem row and launches the view
 * model's next-page load, held back by the view model's loadingMore and hasMore flags.
 */
package app.themes.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.observers2.ActivityEventObserver
import app.observers2.ActivityStateObserver
import app.themelist.ThemeListAdapter
import app.ui.binding.StatusListBinding
import app.ui.observers.ViewStateObserver
import base.BaseBindingFragment
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.ThemeItem
import com.bralerix.ui.weiget.StatusPageView
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.ikeyboard.theme.blue.paris.butterfly.R
import kotlinx.coroutines.launch

/**
 * One theme sub-tab of the home tab: the themes of the category its title names, page by page,
 * with the ad slots ThemeListViewModel puts in. A theme opens its detail.
 */
open class PageFragment : BaseBindingFragment<StatusListBinding>() {
    @JvmField
    var adapter: ThemeListAdapter? = null
    /**
     * Assigned in setupViews and read by initObservers, loadMore and the retry listener, so
     * setupViews must run before any of them or a lateinit access error is thrown.
     */
    lateinit var viewModel: ThemeListViewModel

    /**
     * Falls back to an empty string when the fragment has no arguments or no title entry, for
     * example when it was built without create; the view model's query is then empty.
     */
    open val title: String
        get() = arguments?.getString(KEY_TITLE) ?: ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StatusListBinding {
        val root = inflater.inflate(R.layout.theme_page_fragment, container, false)
        // The binding is put together by hand from the inflated layout. Each !! throws if its id
        // is missing, and the cast throws if the layout's root is not a FrameLayout.
        return StatusListBinding(root as FrameLayout, root.findViewById<RecyclerView>(R.id.recyclerList)!!, root.findViewById<StatusPageView>(R.id.statusPage)!!)
    }

    override fun setupViews() {
        // ViewModelProvider(this) ties the view model to this fragment rather than to its view, so
        // the loaded list outlives a recreated view; the null check in initObservers relies on
        // this.
        viewModel = ViewModelProvider(this)[ThemeListViewModel::class.java]
        viewModel.query = title
        val themeAdapter = ThemeListAdapter()
        themeAdapter.itemClickListener = { item -> openDetail(item) }
        adapter = themeAdapter
        val list = binding.recyclerView
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        // A ThemeItem takes one of the two columns. Any other row, such as an ad slot or the
        // LoadingItem, takes the full width, and so does a position beyond the list, where
        // getOrNull returns null.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (themeAdapter.items.getOrNull(position) is ThemeItem) 1 else SPAN_COUNT
        }
        list.layoutManager = layoutManager
        list.adapter = themeAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on every scroll step, so the guards in loadMore are what stop repeated
            // requests. For example, with 40 rows and row 36 the last one visible, 36 + 2 * 2 = 40
            // >= 40, so a load is posted.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Two rows before the end the next page is asked for, after this callback returns.
                if (layoutManager.findLastVisibleItemPosition() + SPAN_COUNT * 2 >= layoutManager.itemCount) {
                    recyclerView.post { loadMore() }
                }
            }
        })
        // Retry hides the error view and loads from the first page again, not the next one.
        binding.statusPage.setRetryListener {
            binding.statusPage.setErrorVisible(false)
            viewModel.loadInitial()
        }
    }

    override fun initObservers() {
        viewModel.itemListData.observe(viewLifecycleOwner, ActivityStateObserver(this, 3))
        viewModel.loadingData.observe(viewLifecycleOwner, ViewStateObserver(this, 6))
        viewModel.emptyData.observe(viewLifecycleOwner, ActivityEventObserver(this, 3))
        // Skipped when the view-model-scoped list already holds a value, so a recreated view shows
        // the earlier items without reloading.
        if (viewModel.itemListData.value == null) {
            viewModel.loadInitial()
        }
    }

    /** Asks for the next page unless one is on its way or the last page was empty. */
    fun loadMore() {
        val current = viewModel.itemListData.value
        // Returns early while a load is running, after the view model reports no more pages, or
        // when there is no first page to extend.
        if (viewModel.loadingMore || !viewModel.hasMore || current.isNullOrEmpty()) return
        // Set before the coroutine launches, so a second scroll event that comes before the load
        // starts returns at the check above.
        viewModel.loadingMore = true
        // Assigns a new list with the LoadingItem appended; through the span lookup that row spans
        // both columns.
        viewModel._itemListData.value = current + LoadingItem
        viewModel.viewModelScope.launch { viewModel.loadMore() }
    }

    open fun openDetail(item: ThemeItem) {
        // indexOf gives -1 when the item is no longer among the adapter's items; 0 is used only
        // when there is no adapter.
        val position = adapter?.items?.indexOf(item) ?: 0
        // Passes the source "home", this tab's title and the item's position in the list along
        // with the theme to the detail screen.
        startActivity(ThemeDetailActivity.intentBuilder.createWithItem(requireContext(), item.theme.item, "home", title, position, ""))
    }

    class PageFragmentCompanion

    companion object {
        /**
         * The same key is written by create and read by title.
         */
        const val KEY_TITLE = "title"
        /**
         * Sets the column count, the width of any row that is not a theme, and the two-row
         * distance used for prefetching.
         */
        private const val SPAN_COUNT = 2

        @JvmField
        val companion = PageFragmentCompanion()

        /**
         * Keeping the title in the arguments rather than in a field means it is restored along
         * with the fragment.
         */
        fun create(title: String): PageFragment = PageFragment().apply {
            arguments = Bundle().apply { putString(KEY_TITLE, title) }
        }
    }
}
