package com.bralerix.ui.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import analytics.Analytics
import app.ads.load.AdConfigRegistry
import app.detail.ItemListViewModel
import app.detail.LoadDetailCoroutine
import app.detail.LoadInitialCoroutine
import app.detail.LoadMoreCoroutine
import app.detail.WallpaperDetailSheet
import app.detail.WallpaperSetAsFlagsViewModel
import app.detail.WallpaperSetAsFragment
import app.ui.actions.RewardedAdViewModel
import app.ui.binding.ImageRecyclerListBinding
import app.ui.observers.ActionObserver
import app.ui.observers.ViewStateObserver
import app.wallpaper.preview.WallpaperPreviewAdapter
import app.welrolix.data.SaveWallpaperCoroutine
import app.welrolix.data.UnlockWallpaperCoroutine
import base.BindingActivity
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.StateKt
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.ui.result.WallpaperResultActivity
import com.ikeyboard.theme.blue.paris.butterfly.R
import kotlinx.coroutines.launch

/**
 * A wallpaper's page: its preview on plain, desktop and lock screens, apply or unlock, and related
 * wallpapers page by page. A locked wallpaper is unlocked by watching the "general_rewarded" ad
 * from WallpaperDetailSheet; applying goes through WallpaperSetAsFragment, then the result page.
 * A null wallpaper is the app's bundled one.
 */
class WallpaperDetailActivity : BindingActivity<ImageRecyclerListBinding>(),
    WallpaperSetAsFragment.SetAsListener {

    companion object {
        private const val EXTRA_WALLPAPER = "wallpaper"
        private const val EXTRA_SOURCE = "source"

        fun start(context: Context, source: String, wallpaper: Wallpaper?) {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_WALLPAPER, wallpaper)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    val viewModel by viewModels<ItemListViewModel>()
    val adViewModel by viewModels<RewardedAdViewModel>()
    /** Shared with WallpaperDetailSheet: unlocked, loading, apply and unlock requests. */
    val loadingViewModel by viewModels<WallpaperSetAsFlagsViewModel>()

    @JvmField
    val listAdapter = WallpaperPreviewAdapter()

    private var source = ""

    val reportParams
        get() = com.google.gson.internal.b.eventExtras(applicationContext).apply {
            put("source", source)
            put("key", viewModel.wallpaper?.key ?: "internal")
        }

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
        binding.imageView.setOnClickListener { finish() }
        val list = binding.recyclerView
        list.adapter = listAdapter
        (list.layoutManager as? GridLayoutManager)?.let { grid ->
            grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (listAdapter.currentList.getOrNull(position) is WallpaperItem) 1 else grid.spanCount
            }
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (grid.findLastVisibleItemPosition() + grid.spanCount * 2 >= grid.itemCount) loadMore()
                }
            })
        }
        listAdapter.retryAction = { onActionClick() }
        listAdapter.onWallpaperClick = { start(this, "wallpaper_detail", it) }
    }

    override fun initData() {
        source = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        // The view model outlives a recreated activity; it is filled once.
        val firstStart = viewModel.itemsLiveData.value == null
        if (firstStart) {
            val wallpaper = intent.getParcelableExtra<Wallpaper>(EXTRA_WALLPAPER)
            viewModel.wallpaper = wallpaper
            viewModel.itemsLiveData.value = listOf(WallpaperPreviewItem(wallpaper), AdPlaceholderItem, LoadingItem)
            loadingViewModel.unlockedState.value = !wallpaper.isLocked()
        }

        viewModel.items.observe(this) { listAdapter.submitList(it) }
        // Without a native ad for the page yet, the list takes one when it loads.
        viewModel.dataErrorLive.observe(this) {
            AdConfigRegistry.instance.findConfig("native2")?.setListener(viewModel.adListener)
            AdConfigRegistry.instance.showAd(this, "native2", null)
        }
        loadingViewModel.applyRequest.observe(this) { if (it == true) showSetAs() }
        // The unlock sheet's request shows (or asks for) the rewarded ad; the reward unlocks.
        loadingViewModel.unlockRequest.observe(this, ActionObserver(this, 6))
        adViewModel.isLoading.observe(this) { loadingViewModel.showLoading.value = it }
        adViewModel.rewardEarned.observe(this, ViewStateObserver(this, 4))

        val wallpaper = viewModel.wallpaper
        if (firstStart) {
            viewModel.isLoadingMore = true
            viewModel.viewModelScope.launch { viewModel.LoadInitialCoroutine() }
            if (wallpaper != null) viewModel.viewModelScope.launch { viewModel.LoadDetailCoroutine(wallpaper) }
        }
        Analytics.reportEvent(applicationContext, "wallpaper_detail_page", "show", reportParams)
    }

    private fun loadMore() {
        if (!viewModel.autoLoad || viewModel.isLoadingMore || viewModel.isRequestPending) return
        viewModel.isRequestPending = true
        viewModel.itemsLiveData.value = viewModel.itemsLiveData.value.orEmpty() + LoadingItem
        viewModel.viewModelScope.launch { viewModel.LoadMoreCoroutine() }
    }

    /** The preview's button: apply an unlocked wallpaper, else offer the unlock. */
    private fun onActionClick() {
        if (viewModel.wallpaper.isLocked()) {
            WallpaperDetailSheet().show(supportFragmentManager, "unlock")
        } else {
            showSetAs()
        }
    }

    private fun showSetAs() {
        loadingViewModel.applyRequest.value = false
        val arguments = android.os.Bundle()
        arguments.putParcelable(WallpaperSetAsFragment.ARG_WALLPAPER, viewModel.wallpaper)
        val fragment = WallpaperSetAsFragment()
        fragment.arguments = arguments
        fragment.show(supportFragmentManager, "set_as")
    }

    /** The reward is earned: the wallpaper's lock type counts as unlocked, and that is stored. */
    fun handleUnlock(source: String) {
        val wallpaper = viewModel.wallpaper ?: return
        StateKt.set(wallpaper.state, State(wallpaper.lock.type))
        lifecycleScope.launch { UnlockWallpaperCoroutine(wallpaper).run() }
        loadingViewModel.unlockedState.value = true
        listAdapter.notifyItemChanged(0)
        Analytics.reportEvent(applicationContext, "wallpaper_detail_page", "unlock_$source", reportParams)
    }

    override fun onSetAsSelected(position: Int) {
        val wallpaper = viewModel.wallpaper
        if (wallpaper != null) lifecycleScope.launch { SaveWallpaperCoroutine(wallpaper).run() }
        Analytics.reportEvent(applicationContext, "wallpaper_detail_page", "apply_success", reportParams)
        WallpaperResultActivity.start(this)
    }
}
