/*
 * Hosts the store screen: a right-to-left-aware view pager with three tabs (hot, for-you and 3D),
 * plus a warning bar shown while setup is still needed. onViewCreated builds or reuses the state
 * pager adapter, fills in its tab types, styles the custom tab views and selects the restored
 * index. That index lives in currentTab, which the tab listener updates and onSaveInstanceState
 * stores. Page changes reach pageChangeListener only after a tab click calls registerPageListener.
 * Hide and show events are forwarded to the current child page through weak references kept by the
 * adapter, and onDestroy unbinds the pager and drops the adapter.
 */
package app.store

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.ui.actions.ActionClickListener
import core.AppContextHolder
import foryou.ForYouFragment
import hot.HotFragment
import app.setup.FeatureCheck
import threedimension.ThreeDimensionFragment
import app.util.LocaleUtil
import app.util.TabClickListener
import app.util.TabColorUtil
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.event.app.AppEventLogger
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew
import com.bralerix.plugin.manager.App
import com.bralerix.widget.rtlviewpager.RtlViewPager
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sticker.upload.BaseFragment

class HomeStoreFragment : BaseFragment() {
    private var viewPager: RtlViewPager? = null
    private lateinit var mTabLayout: TabLayout
    private lateinit var mWarningBar: FrameLayout
    private lateinit var mWarningBarText: AppCompatTextView
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Index of the selected tab. Tab selection and saved state write it; view creation and
     * onHiddenChanged read it.
     */
    internal var currentTab = 0
    /**
     * Guards registerPageListener so the page listener is added at most once per pager view.
     */
    private var pageListenerAttached = false

    private val savedTabKey = "saved_current_tab_index"

    /**
     * Every page selection hides the soft keyboard, but the tab change is reported only when the
     * host is NavigationActivityNew.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            if (activity != null) {
                val view = activity?.currentFocus
                view?.let {
                    val imm =
                        AppContextHolder.getInstance().getContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
            if (activity !is NavigationActivityNew) {
                return
            }
            trackTabChange(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {}

        // Records the new index, asks the host activity to update its tab state, then recolours
        // the tab titles with the selected and normal colours.
        override fun onTabSelected(tab: TabLayout.Tab) {
            currentTab = tab.position
            if (activity is NavigationActivityNew) {
                (activity as NavigationActivityNew).updateTabState(true)
            }
            TabColorUtil.applyTabColors(
                mTabLayout, R.color.tab_text_selected_color,
                R.color.tab_text_normal_color
            )
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    internal enum class TabType {
        HOT, FOR_YOU, THREE_DIMENSION, OTHER
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val source = activity?.intent?.getStringExtra("key_source")
    }

    override fun getScreenName() = "home_fragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored here so currentTab holds the saved index before the view exists.
        savedInstanceState?.let {
            currentTab = savedInstanceState.getInt(savedTabKey)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_kika_store, container, false
        )
        context?.let {
            view.textDirection =
                if (LocaleUtil.isRtl(it)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        }
        view.setOnTouchListener(StoreTouchListeners)
        return view
    }

    /**
     * Re-checked on every resume, so the bar disappears once setup is done elsewhere and the user
     * comes back. mWarningBar is assigned in onViewCreated, which runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            when {
                FeatureCheck.needsSetup(it) -> {
                    mWarningBarText.text = it.getString(
                        R.string.setup_warning_bar,
                        it.getString(com.kika.modulesystem.R.string.app_name)
                    )
                    mWarningBar.visibility = View.VISIBLE
                    mWarningBar.setOnClickListener(ActionClickListener(it, 2))
                }
                else -> {
                    mWarningBar.visibility = View.GONE
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The bounds check protects the SparseArray lookup, and a cleared weak reference forwards
        // nothing. With three tabs and currentTab 2, the 3D page receives the event.
        if (pagerAdapter != null && currentTab >= 0 && currentTab < pagerAdapter!!.count) {
            pagerAdapter?.fragments?.get(currentTab)?.get()?.onHiddenChanged(hidden)
        }
        if (!hidden) {
            AppEventLogger.reportEvent("navigation_tab", "store", "show", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mWarningBar = view.findViewById(R.id.warning_bar)
        mWarningBarText = view.findViewById(R.id.warning_bar_text)

        // The adapter is made once (pagerAdapter is set back to null only in onDestroy); a
        // recreated view's pager and tabs are set up with it again.
        viewPager = view.findViewById(R.id.view_pager)
        mTabLayout = view.findViewById(R.id.tab_layout)
        // A new view means a new pager without the listener, so the flag is cleared and the next
        // tab click attaches it again.
        pageListenerAttached = false
        activity?.let {
            if (pagerAdapter == null) pagerAdapter = TabPagerAdapter(childFragmentManager)
            // A limit of 3 keeps all three pages alive whichever one is shown, so switching tabs
            // doesn't recreate them.
            viewPager?.offscreenPageLimit = 3
            viewPager?.adapter = pagerAdapter
            mTabLayout.setupWithViewPager(viewPager)
            mTabLayout.addOnTabSelectedListener(tabSelectedListener)
        }
        activity?.let {
            val tabs = ArrayList<TabType>()
            tabs.add(TabType.HOT)
            tabs.add(TabType.FOR_YOU)
            tabs.add(TabType.THREE_DIMENSION)
            pagerAdapter?.apply {
                tabTypes.clear()
                tabTypes.addAll(tabs)
                // setupWithViewPager rebuilds the tabs when the adapter changes, so the custom
                // views below must be set after this call.
                notifyDataSetChanged()
            }
            val tabLayout = mTabLayout
            val onTabClick: () -> Unit = { registerPageListener() }
            for (i in 0 until tabLayout.tabCount) {
                // This first pass installs the custom layout, so the second loop finds a non-null
                // customView.
                tabLayout.getTabAt(i)?.setCustomView(R.layout.design_layout_tab)
            }
            // Style each custom tab view by its selection state and route clicks on its container
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i) ?: continue
                val customView = tab.customView ?: continue
                val indicator = customView.findViewById<View>(R.id.indicator)
                val title = customView.findViewById<TextView>(android.R.id.text1)
                (customView.parent as? View)?.setOnClickListener(TabClickListener(tab, onTabClick))
                if (tab.isSelected) {
                    title.setTextColor(tabLayout.context.resources.getColor(R.color.tab_text_selected_color))
                    title.textSize = 14f
                    indicator.visibility = View.VISIBLE
                } else {
                    title.setTextColor(tabLayout.context.resources.getColor(R.color.tab_text_normal_color))
                    title.textSize = 12f
                    // INVISIBLE keeps the indicator's space, so tab heights don't shift between
                    // states.
                    indicator.visibility = View.INVISIBLE
                }
            }
        }
        if (savedInstanceState != null) {
            // Reads the same key again and falls back to defaultTab, which is 0, if it is missing.
            currentTab = savedInstanceState.getInt(savedTabKey, defaultTab)
        }

        // The first page produces no selection event, so its view is logged here. Other restored
        // indices are not logged at this point.
        if (currentTab == 0) {
            trackTabChange(0)
        }
        // Applied last, after the adapter has its tab types, so the pager has pages to select.
        viewPager?.currentItem = currentTab
    }

    /**
     * Switches to the hot tab on the main thread. It does nothing if the adapter is gone or has no
     * HOT entry, because indexOf then gives -1.
     */
    fun loadCategories() {
        val tabType = TabType.HOT
        lifecycleScope.launch(Dispatchers.Main) {
            val position = pagerAdapter?.tabTypes?.indexOf(tabType) ?: -1
            if (position >= 0) {
                viewPager?.currentItem = position
            }
        }
    }

    fun registerPageListener() {
        if (!pageListenerAttached && viewPager != null) {
            // Removing before adding rules out a duplicate registration on the same pager.
            viewPager!!.removeOnPageChangeListener(pageChangeListener)
            viewPager!!.addOnPageChangeListener(pageChangeListener)
            pageListenerAttached = true
        }
    }

    /**
     * Logs a tab_change event with the tab's short name, for example position 2 gives "3d". It is
     * skipped when there is no context or after onDestroy has cleared the adapter.
     */
    fun trackTabChange(position: Int) {
        if (context == null) return
        if (pagerAdapter == null) return
        val tabName = pagerAdapter!!.getTabName(position)
        val data = AppEventLogger.Extra()
        data.put("n", tabName)
        AppEventLogger.reportEvent(
            "fragment",
            "tab_change",
            "show",
            data
        )
    }

    override fun onDestroy() {
        // Listeners come off first, then the tabs are unbound, then the adapter is dropped so a
        // later onViewCreated builds a new one. A failure while clearing the image memory cache is
        // only printed.
        viewPager?.clearOnPageChangeListeners()
        mTabLayout.setupWithViewPager(null)
        pagerAdapter = null
        try {
            Glide.get(AppContextHolder.getInstance().getContext()).clearMemory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(savedTabKey, currentTab)
    }

    /**
     * Builds its pages from tabTypes. The fragments map holds a weak reference to the page last
     * created at each position, so the adapter doesn't keep destroyed pages alive.
     */
    internal class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager) {
        val tabTypes = ArrayList<TabType>()
        val fragments = SparseArray<WeakReference<Fragment>>()

        override fun getCount(): Int {
            return tabTypes.size
        }

        /**
         * The state adapter calls this only when a position has no live page, and each call
         * overwrites that position's weak entry.
         */
        override fun getItem(position: Int): Fragment {
            val f: Fragment = when (getTabType(position)) {
                TabType.HOT -> HotFragment.newInstance(App.getContext().getString(R.string.theme_home_hot))
                TabType.FOR_YOU -> ForYouFragment()
                TabType.THREE_DIMENSION -> ThreeDimensionFragment()
                else -> Fragment()
            }
            fragments.put(position, WeakReference(f))
            return f
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (getTabType(position)) {
                TabType.HOT -> AppContextHolder.getInstance().getContext().getString(R.string.title_category_hot)
                TabType.FOR_YOU -> AppContextHolder.getInstance().getContext().getString(R.string.title_category_foryou)
                TabType.THREE_DIMENSION -> AppContextHolder.getInstance()
                    .getContext().getString(R.string.title_3d)
                else -> ""
            }
        }

        /**
         * Positions past the list map to OTHER, which gives a plain Fragment, an empty title and
         * the name "hot".
         */
        fun getTabType(position: Int): TabType {
            return if (position < tabTypes.size) {
                tabTypes[position]
            } else {
                TabType.OTHER
            }
        }

        fun getTabName(position: Int): String {
            return when (getTabType(position)) {
                TabType.HOT -> "hot"
                TabType.FOR_YOU -> "foryou"
                TabType.THREE_DIMENSION -> "3d"
                else -> "hot"
            }
        }
    }

    companion object {
        private const val defaultTab = 0

    }
}
