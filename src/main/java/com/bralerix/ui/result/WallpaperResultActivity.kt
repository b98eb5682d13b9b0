package com.bralerix.ui.result

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import analytics.Analytics
import app.ads.load.AdConfigRegistry
import app.charge2.WallpaperOkClickAction
import app.charge2.WallpaperResultAdapter
import app.charge2.WallpaperScrollListener
import app.charge2.WallpaperSpanSizeLookup
import app.ui.binding.ImageRecyclerListBinding
import app.wallpaper.WallpapersViewModel
import base.BindingActivity
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.data.model.wallpaper.WallpaperData

/**
 * "Wallpaper applied": the OK header, then more wallpapers page by page with ad slots. A tap opens
 * the wallpaper's detail (source "apply_success").
 */
class WallpaperResultActivity : BindingActivity<ImageRecyclerListBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WallpaperResultActivity::class.java))
        }
    }

    @JvmField
    val items = ArrayList<Item>()

    @JvmField
    var wallpaperAdapter: WallpaperResultAdapter? = null

    val viewModel by viewModels<WallpapersViewModel>()

    override fun createBinding(): ImageRecyclerListBinding {
        val view = layoutInflater.inflate(R.layout.charge_pack_result_activity, null, false)
        var missingId = R.id.backIV
        val backView = ViewBindings.findChildViewById<ImageView>(view, R.id.backIV)
        if (backView != null) {
            missingId = R.id.listRV
            val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listRV)
            if (listView != null) {
                return ImageRecyclerListBinding(view as LinearLayout, backView, listView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initView() {
        binding.imageView.setOnClickListener {
            trackClick("icon")
            finish()
        }
        val okAction = WallpaperOkClickAction(this)
        items.add(ApplySucceedItem { okAction.invoke() })
        val adapter = WallpaperResultAdapter(this, items)
        wallpaperAdapter = adapter
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.layoutManager as? GridLayoutManager)?.let {
            it.spanSizeLookup = WallpaperSpanSizeLookup(this, it.spanCount)
        }
        binding.recyclerView.addOnScrollListener(WallpaperScrollListener(this))
    }

    override fun initData() {
        viewModel.changedPositions.observe(this) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.forEach { wallpaperAdapter?.notifyItemChanged(it) }
        }
        viewModel.pages.observe(this) { event -> event?.getContentIfNotHandledOrReturnNull()?.let { addPage(it) } }
        viewModel.loadMore()
        AdConfigRegistry.instance.showAd(this, "native2", null)
    }

    /** A page the view model loaded (p_2 asks for the next near the end): an ad slot after every sixth wallpaper. */
    private fun addPage(page: WallpaperData?) {
        val start = items.size
        if (page != null) {
            if (items.none { it is WallpaperItem } && !page.title.isNullOrBlank()) items.add(TitleItem(page.title, false))
            page.sections.flatMap { it.items }.forEachIndexed { index, wallpaper ->
                items.add(WallpaperItem(wallpaper))
                if (index % 6 == 5) items.add(AdPlaceholderItem)
            }
        }
        wallpaperAdapter?.notifyItemRangeInserted(start, items.size - start)
    }

    override fun onResume() {
        super.onResume()
        // Wallpapers unlocked on a detail page opened from here show as unlocked on return.
        viewModel.syncState(items)
    }

    fun reportAction(action: String) {
        Analytics.reportEvent(this, "wallpaper_result_page", action, com.google.gson.internal.b.eventExtras(applicationContext))
    }

    fun trackClick(target: String) {
        Analytics.reportEvent(this, "wallpaper_result_page", "${target}_click", com.google.gson.internal.b.eventExtras(applicationContext))
    }

    override fun finish() {
        AdConfigRegistry.instance.findConfig("apply")?.show(this)
        super.finish()
    }
}
