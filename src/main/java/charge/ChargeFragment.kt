/*
 * Shows a charge screen with a pager of packs above a paged list, both fed by LiveData from
 * ChargeViewModel. inflateBinding builds the binding by hand, setupViews configures the pager and
 * the list, and setupListeners wires clicks, retry and the observers. A tap on a pack in the pager
 * or the list goes through itemClickHandler, which opens the detail screen and logs a preview
 * event. pageTracker is state shared by the pager callbacks, by the packItems observer that fills
 * it, and by openCategory. openCategory maps the pager's virtual position back to a pack.
 */
package charge

import app.ads.load.AdConfigRegistry
import analytics.Analytics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.data.model.charge.WelroLixItem
import com.bralerix.ui.detail.charge.ChargeDetailActivity
import com.bralerix.ui.weiget.StatusPageView
import app.ui.binding.StatusPageBinding
import app.ui.binding.ToolbarTitleBinding
import app.display.EventValue
import app.display.LiveDataObserver
import app.display.ScreenUtils
import app.charge.list.WelroLixAdapter
import app.charge.list.WelroLixPagerAdapter
import analytics.EventTracker
import tracking.EventInfo
import transformer.PageTransformer
import utils.DensityUtils

class ChargeFragment : BaseBindingFragment<StatusPageBinding>() {
    /**
     * Scoped to this fragment, so the loaded packs and list survive view recreation and
     * configuration changes while the fragment lives.
     */
    val viewModel by viewModels<ChargeViewModel>()

    /**
     * Shared by the pager, the list and openCategory: opens the detail screen with source
     * "charge_page", then logs a preview_click event with the pack's name and key.
     */
    val itemClickHandler: (WelroLixItem) -> Unit = { item ->
        ChargeDetailActivity.start(requireContext(), item, "charge_page")
        Analytics.logEvent(context, "charge_page", "preview_click", buildPreviewParams(item))
    }

    /**
     * Pager adapter: the packItems observer replaces its items, and its selectPosition gets the
     * settled page, or -1 while the pager scrolls.
     */
    @JvmField
    val pageTracker = WelroLixPagerAdapter(itemClickHandler)

    /**
     * Another name for pageTracker; both point to one adapter instance.
     */
    @JvmField
    val pagerAdapter = pageTracker

    /**
     * List adapter, filled by submitList from itemList and detached in onDestroyView.
     */
    @JvmField
    val adapter = WelroLixAdapter(itemClickHandler)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StatusPageBinding {
        // Inflated without attaching; each required child is then looked up in turn, and the first
        // one missing stops the chain.
        val view = inflater.inflate(R.layout.fragment_charge, container, false)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.applyTV
        val applyTV = ViewBindings.findChildViewById<TextView>(view, id)
        if (applyTV != null) {
            id = R.id.bgIV
            val bgIV = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (bgIV != null) {
                id = R.id.horizontalLayout
                val horizontalLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                if (horizontalLayout != null) {
                    id = R.id.listRV
                    val listRV = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (listRV != null) {
                        id = R.id.photoModelIV
                        // photoModelIV must exist, but it is not kept in the binding.
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                            // The inflated root itself must be a RelativeLayout, or this cast
                            // throws ClassCastException.
                            val root = view as RelativeLayout
                            id = R.id.statusPage
                            val statusPage = ViewBindings.findChildViewById<StatusPageView>(view, id)
                            if (statusPage != null) {
                                id = R.id.toolbarLayout
                                val toolbarLayout = ViewBindings.findChildViewById<View>(view, id)
                                if (toolbarLayout != null) {
                                    val toolbar = ToolbarTitleBinding.bind(toolbarLayout)
                                    id = R.id.viewPager
                                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                                    if (viewPager != null) {
                                        return StatusPageBinding(
                                            root,
                                            applyTV,
                                            bgIV,
                                            horizontalLayout,
                                            listRV,
                                            statusPage,
                                            toolbar,
                                            viewPager,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, because it is set just before each lookup; with
        // bgIV absent, for example, the message names bgIV.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        with(binding!!) {
            requireActivity().also { activity ->
                DensityUtils.applyBlur(activity, icon)
            }

            toolbar.run {
                titleText.text = getString(R.string.charge_text)
                appMoreIcon.setOnClickListener { requireActivity().onBackPressed() }
            }

            pager.run {
                setPageTransformer(PageTransformer())
                // Page width and gap come from dimens; the rest of the screen width becomes side
                // padding.
                val width = resources.getDimensionPixelSize(R.dimen.charge_pack_pager_item_width)
                val margin = resources.getDimensionPixelSize(R.dimen.charge_pack_pager_item_margin)
                // Side padding that keeps the current page centered on screen
                val offset = (ScreenUtils.screenWidth - width - 2 * margin) / 2
                (getChildAt(0) as RecyclerView).run {
                    // Example: a 1080 screen, width 800 and margin 20 give (1080 - 800 - 40) / 2 =
                    // 120 px each side. ViewPager2's first child is its inner RecyclerView, and
                    // with clipToPadding off the neighbouring pages show inside that padding.
                    setPadding(offset, 0, offset, 0)
                    clipToPadding = false
                }
                // Keeps the adapter's selected position in step with the pager: -1 while dragging
                // or settling, the current page once scrolling stops.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            pageTracker.selectPosition(pager.currentItem)
                        } else {
                            pageTracker.selectPosition(-1)
                        }
                    }

                    // Acts only when the pager is already idle, as after the non-animated jump in
                    // the packItems observer; during a swipe, the idle state change above makes
                    // the selection.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        val state = pager.scrollState
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            pageTracker.selectPosition(position)
                        }
                    }
                })
            }

            list.run {
                setHasFixedSize(true)
                adapter = this@ChargeFragment.adapter
                (layoutManager as? GridLayoutManager)?.run {
                    spanCount.let {
                        spanSizeLookup = ChargeSpanSizeLookup(this@ChargeFragment, it)
                    }
                }
            }
        }
    }

    override fun setupListeners() {
        with(binding!!) {
            // Opens the pack on the pager's current page through openCategory.
            title.setOnClickListener {
                openCategory(CategoryType.CHARGE)
            }

            // Clears the error flag first, then emits a retry event wrapped in EventValue, which
            // the retryLive observer turns into a loadInitial call.
            statusPage.setRetryListener {
                viewModel.error.value = false
                viewModel.retryEvent.value = EventValue(Unit)
            }

            viewModel.run {
                // Each emission replaces the pack list, reattaches the adapter so the pager
                // rebuilds, and jumps to the middle page.
                packItems.observe(viewLifecycleOwner, Observer { items ->
                    pageTracker.items.clear()
                    pageTracker.items.addAll(items)
                    pager.adapter = pageTracker
                    // Starts in the middle so the pager can be swiped both ways.
                    pager.setCurrentItem(items.size * 100 / 2, false)
                    // size * 100 / 2 equals size * 50, always a multiple of size, so the start
                    // page maps to the first pack. post defers the selection until the pager has
                    // handled the jump.
                    pager.post {
                        pageTracker.selectPosition(pager.currentItem)
                    }
                })
                itemList.observe(viewLifecycleOwner, Observer { items ->
                    adapter.submitList(items)
                })
                isLoading.observe(viewLifecycleOwner, Observer { loading ->
                    statusPage.setLoadingVisible(loading)
                })
                errorLive.observe(viewLifecycleOwner, Observer { isError ->
                    statusPage.setErrorVisible(isError)
                })
                retryLive.observe(
                    viewLifecycleOwner, LiveDataObserver<Unit> {
                        // loadInitial returns at once when itemList already holds items, so a
                        // retry only reloads an empty screen.
                        viewModel.loadInitial()
                    },
                )
            }

            // This cast throws if the list uses another layout manager; a GridLayoutManager passes
            // because it extends LinearLayoutManager.
            val layoutManager = list.layoutManager as LinearLayoutManager
            list.addOnScrollListener(
                ChargeScrollListener(layoutManager, this@ChargeFragment),
            )
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // view is destroyed.
        binding!!.list.adapter = null
        super.onDestroyView()
    }

    /**
     * A null title is sent as an empty name.
     */
    fun buildPreviewParams(item: WelroLixItem): EventTracker.EventParams {
        return EventTracker.EventParams().apply {
            put("name", item.title.orEmpty())
            put("key", item.key)
        }
    }

    /** The same parameters for the carousel's apply click (ActionClickListener 3). */
    fun buildEventParams(item: WelroLixItem): EventInfo.Builder {
        return EventInfo.Builder().apply {
            put("name", item.title.orEmpty())
            put("key", item.key)
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume, shows the native ad placement and loads general_rewarded for the host
        // activity, passing null as the third argument to both.
        requireActivity().also { activity ->
            AdConfigRegistry.instance.showAd(activity, "native", null)
            AdConfigRegistry.instance.load(activity, "general_rewarded", null)
        }
    }

    /** The carousel's apply button opens the pack on the current page. */
    private fun openCategory(type: CategoryType) {
        val items = pageTracker.items
        // With no packs there is nothing to open, and the modulo below would divide by zero.
        if (items.isEmpty()) return
        // The pager position is virtual: with 5 packs, page 253 gives 253 % 5 = 3, the fourth
        // pack.
        itemClickHandler(items[binding!!.pager.currentItem % items.size])
    }

    companion object {
        @JvmField
        val companion = this
    }
}
