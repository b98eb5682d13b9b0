/*
 * Builds a five-page store on ViewPager2: sticker categories, a sticker list, ZalleRio categories,
 * sound categories and a sticker page. A TabLayoutMediator gives each tab a custom view and the
 * adapter's title. The order of the fragments list must match the stickerTab to textFaceTab
 * constants, because tab logging and the sound reload read selectedTab through those indices.
 * StickerTabListener keeps selectedTab current and reports tab clicks, and onHiddenChanged
 * refreshes the visible page when the fragment is shown again.
 */
package app.store

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import base.BaseBindingFragment
import category.StickerCategoryFragment
import app.ui.binding.TabViewPagerBinding
import kotlin.Pair
import app.page.RefreshableFragment
import emotion.StickerFragment
import app.util.ColorPairs
import app.util.TabLayoutListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.blue.paris.butterfly.R
import zallerio.CategoryZalleRioFragment
import com.bralerix.event.app.AppEventLogger
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew
import com.bralerix.modularization.ZalleRio
import com.bralerix.modularization.Sound
import com.bralerix.sound.ui.fragment.CategorySoundFragment
import app.sound.list.SoundFragment
import sticker.upload.StoreClickListener

class StickerStoreFragment : BaseBindingFragment<TabViewPagerBinding>() {
    private var selectedTab: Int = 0
    private var soundFragment: CategorySoundFragment? = null
    @JvmField
    var zalleRioFragment: CategoryZalleRioFragment? = null

    private lateinit var fragmentPagerAdapter: TabPagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator
    @JvmField
    val fragments = ArrayList<Fragment>()
    /**
     * Bound to the main looper, so posted page switches run on the UI thread after the current
     * message finishes.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    private var sourceName = ""
    /**
     * These are positions in fragments: 1 is the sticker list, 2 ZalleRio, 3 sound and 4 the
     * sticker page. Position 0, the category page, has no name.
     */
    @JvmField val stickerTab = 1
    @JvmField val zalleRioTab = 2
    @JvmField val soundTab = 3
    @JvmField val textFaceTab = 4

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabViewPagerBinding {
        return TabViewPagerBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.apply {
            arguments?.let {
                sourceName = it.getString("key_source") ?: ""
            }
            toolbarLayout.appMoreIcon.setOnClickListener(
                StoreClickListener(
                    this@StickerStoreFragment, 2
                )
            )
            // Cleared first so running initViews again doesn't append a second set of pages.
            fragments.clear()
            fragments.add(StickerCategoryFragment())
            fragments.add(StickerListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_force_optimized", true)
                    putBoolean("hid_floating_button", true)
                    putString("page_name", "sticker2_store_all_in_navigation_activity")
                }
            })

            zalleRioFragment = ZalleRio.getInstance().baseCategoryFragment as CategoryZalleRioFragment
            // Only the two keyboard cool-font sources pass through unchanged; any other source
            // becomes "app_cool_font".
            zalleRioFragment?.source = when (sourceName) {
                "kb_cool_font_my", "kb_cool_font_recom" -> {
                    sourceName
                }
                else -> {
                    "app_cool_font"
                }
            }
            fragments.add(zalleRioFragment!!)
            // The module singleton supplies the page, and the cast throws ClassCastException if it
            // returns another type.
            soundFragment = Sound.getInstance().baseCategoryFragment as CategorySoundFragment
            fragments.add(soundFragment!!)
            fragments.add(StickerFragment())
            fragmentPagerAdapter = TabPagerAdapter(this@StickerStoreFragment, fragments, 0)
            viewPager2.adapter = fragmentPagerAdapter
            tabLayoutMediator =
                TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                    tab.setCustomView(R.layout.design_layout_tab)
                    tab.text = fragmentPagerAdapter.getPageTitle(position)
                }
            tabLayout.addOnTabSelectedListener(
                StickerTabListener(
                    tabLayout,
                    ColorPairs.tabTextColors()
                )
            )
            tabLayoutMediator.attach()
        }
    }

    fun selectTabLater(selectedIndex: Int) {
        // Posting defers the switch to the main queue instead of running it immediately on the
        // caller's stack.
        handler.post(SwitchPageRunnable(this, selectedIndex))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (fragments[binding.viewPager2.currentItem] as? RefreshableFragment)?.refresh()
        }
    }

    inner class StickerTabListener(
        tabLayout: TabLayout,
        textColorPair: Pair<Int, Int>
    ) : TabLayoutListener(
        tabLayout,
        textColorPair
    ) {
        /**
         * Selecting position 3 sets selectedTab to 3, logs sticker_tab/sound/click, and reloads
         * the featured sound page if it is a SoundFragment in recommend mode. Position 0 has an
         * empty name and logs nothing.
         */
        override fun onTabSelected(tab: TabLayout.Tab) {
            super.onTabSelected(tab)
            selectedTab = tab.position
            val tabName: String = getTabName(this@StickerStoreFragment)
            if (!TextUtils.isEmpty(tabName)) {
                AppEventLogger.reportEvent("sticker_tab", tabName, "click", null)
            }
            if ("sound" == getTabName(this@StickerStoreFragment)) {
                soundFragment?.featuredFragment.let {
                    if (it is SoundFragment && it.recommend) {
                        it.reload()
                    }
                }
            }
            if (activity is NavigationActivityNew) {
                (activity as NavigationActivityNew).updateTabState(true)
            }
        }
    }

    override fun getScreenName(): String {
        return "sticker2_store_in_navigation_activity"
    }

    companion object {
        /**
         * Maps the fragment's selectedTab through its index fields; any other index returns an
         * empty string.
         */
        fun getTabName(p: StickerStoreFragment): String {
            when (p.selectedTab) {
                p.stickerTab -> return "sticker"
                p.zalleRioTab -> return "zallerio"
                p.soundTab -> return "sound"
                p.textFaceTab -> return "textface"
            }
            return ""
        }
    }
}
