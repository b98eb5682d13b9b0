/*
 * Shows the detail page for one charge pack passed in through the launching intent, and lets the
 * user unlock it and then apply it. initView stores the pack in ChargeDetailViewModel, starts its
 * download and unlock-data loading, and fills the preview list, author label and related-items
 * list. The action button opens the unlock sheet (DiyStepFragment) or the set-as sheet
 * (WelroLixSetAsFragment), depending on whether viewModel.unlockEvent holds a value. Both sheets
 * call back into this activity, which then updates unlock state or logs analytics events. The pack
 * must be set in initView first, because every callback quietly does nothing while
 * viewModel.selectedPack is null.
 */
package com.bralerix.ui.detail.charge

import app.ads.load.AdConfigRegistry
import ads.AdState
import analytics.Analytics
import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import app.charge.ChargeDetailViewModel
import app.charge.WelroLixDownloader
import app.charge.WelroLixSetAsFragment
import app.charge.ChargeScrollListener
import app.charge.ChargeSpanSizeLookup
import app.charge.MarkUnlockedJob
import app.charge.UnlockDataLoader
import app.charge.list.WelroLixAdapter
import sticker.upload.StoreClickListener
import com.common.widgets.HorizontalRecyclerView
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.data.model.charge.WelroLixItem
import com.bralerix.data.model.charge.unlock.WelroLixUnlockKt
import com.bralerix.ui.detail.charge.adapter.WelroLixPreviewAdapter
import com.bralerix.ui.result.WelroLixResultActivity
import databinding.ChargeDetailActivityBinding
import app.ui.actions.DiyStepFragment
import kotlinx.coroutines.launch
import app.ui.observers.ActionObserver
import observers.UnlockObserver
import app.ui.observers.ViewStateObserver
import tracking.Tracking

/**
 * Acts as the callback target for both bottom sheets, so their button presses come back here as
 * the overridden listener methods.
 */
class ChargeDetailActivity : BindingActivity<ChargeDetailActivityBinding>(), DiyStepFragment.Listener,
    WelroLixSetAsFragment.Listener {
    /**
     * Filled from the KEY_SOURCE extra in initView, and empty when that extra is absent; it is
     * sent as "source" with every analytics event.
     */
    private var source = ""
    val viewModel by viewModels<ChargeDetailViewModel>()
    @JvmField
    val listAdapter = WelroLixAdapter { start(this, it, "detail") }
    /**
     * Looks up each required view in a fixed order and keeps id pointing at the one being looked
     * up, so a failure names the first missing view. For example, if backIV is found but listRV is
     * not, id is still R.id.listRV when the exception is built.
     */
    override fun createBinding(): ChargeDetailActivityBinding {
        val view = layoutInflater.inflate(R.layout.charge_detail_activity, null, false)
        var id = R.id.backIV
        val backIV = ViewBindings.findChildViewById<ImageView>(view, id)
        if (backIV != null) {
            id = R.id.listRV
            val listRV = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (listRV != null) {
                id = R.id.previewRV
                val previewRV = ViewBindings.findChildViewById<HorizontalRecyclerView>(view, id)
                if (previewRV != null) {
                    id = R.id.tvAction
                    val tvAction = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (tvAction != null) {
                        id = R.id.tvAuthorName
                        val tvAuthorName = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (tvAuthorName != null) {
                            return ChargeDetailActivityBinding(
                                view as LinearLayout, backIV, listRV, previewRV, tvAction, tvAuthorName
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        binding.backIV.setOnClickListener(StoreClickListener(this, 1))
        // A locked pack first opens the unlock sheet; the unlock event (UnlockObserver) makes
        // the button apply.
        binding.tvAction.setOnClickListener {
            // A null unlockEvent means the pack is not unlocked yet.
            if (viewModel.unlockEvent.value == null) {
                DiyStepFragment().show(supportFragmentManager, "unlock")
            } else {
                showSetAsDialog()
            }
        }
        viewModel.unlockEventSource.observe(this, UnlockObserver(this, 5))
        viewModel.itemsSource.observe(this, ActionObserver(this, 7))
        viewModel.resultSource.observe(this, ViewStateObserver(this, 5))
        // The cast needs listRV to use a LinearLayoutManager; a GridLayoutManager also passes,
        // because it is a subclass.
        val manager = binding.listRV.layoutManager as LinearLayoutManager
        binding.listRV.addOnScrollListener(ChargeScrollListener(manager, this))
    }

    override fun initView() {
        val selectedPack = intent.getParcelableExtra<WelroLixItem>(KEY_CHARGE_PACK_ITEM)
        // Without a pack there is nothing to show. The overridden finish still runs its ad logic,
        // but it logs no close event, because selectedPack is still null.
        if (selectedPack == null) {
            finish()
            return
        }
        source = intent.getStringExtra(KEY_SOURCE).orEmpty()
        viewModel.selectedPack = selectedPack
        val wallContent = selectedPack.wallContent
        val chargeAnimContent = selectedPack.chargeAnimContent
        val application = viewModel.getApplication<Application>()
        // The download and the unlock-data load are launched as separate coroutines, and neither
        // waits for the other.
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            WelroLixDownloader(viewModel, chargeAnimContent, wallContent, application).download()
        }
        viewModel.viewModelScope.launch(viewModel.launchContext) { UnlockDataLoader(viewModel).load() }
        // Lock type 0 counts as already unlocked, so the first tap on the action button goes
        // straight to the set-as sheet.
        if (selectedPack.lock.type == 0) {
            viewModel.unlockEvent.value = Unit
        }
        binding.previewRV.adapter = WelroLixPreviewAdapter(selectedPack)
        val authorName = selectedPack.author.name
        binding.tvAuthorName.text =
            if (!authorName.isBlank()) "@$authorName" else ""
        binding.listRV.adapter = listAdapter
        (binding.listRV.layoutManager as? GridLayoutManager)?.let {
            it.spanSizeLookup = ChargeSpanSizeLookup(this, it.spanCount)
        }
        // The splash ad is only tried when no other ad was just shown.
        if (AdState.skipSplashAd) {
            // The skip flag is used up here, so the next opening of this page tries the splash ad
            // again.
            AdState.skipSplashAd = false
        } else {
            // If adShown was already true, it flips to false and no ad is tried. If it was false,
            // it becomes true only when a "splash" config exists and its show call returns
            // non-null.
            AdState.adShown =
                !AdState.adShown && AdConfigRegistry.instance.findConfig("splash")?.show(this) != null
        }
        val builder = buildTrackParams(selectedPack)
        Analytics.logEvent(applicationContext, TRACK_PAGE, TRACK_SHOW, builder)
    }

    override fun onResume() {
        super.onResume()
        // Loads the rewarded ad again on every resume, so it is ready when the unlock sheet offers
        // it.
        AdConfigRegistry.instance.load(this, "general_rewarded", null)
    }

    private fun showSetAsDialog() {
        val pack = viewModel.selectedPack ?: return
        val fragment = WelroLixSetAsFragment()
        // Passes the pack under the same key the intent uses, for the set-as sheet to read.
        fragment.arguments = bundleOf(KEY_CHARGE_PACK_ITEM to pack)
        fragment.show(supportFragmentManager, "set_as")
    }

    private fun trackApplyClick(operate: String) {
        val pack = viewModel.selectedPack ?: return
        val builder = buildTrackParams(pack)
        // Adds where the apply was triggered to the shared page parameters.
        builder.put("operate", operate)
        Analytics.logEvent(applicationContext, TRACK_PAGE, TRACK_APPLY, builder)
    }

    private fun trackSetClick(target: String) {
        val pack = viewModel.selectedPack ?: return
        val builder = buildTrackParams(pack)
        builder.put("target", target)
        Analytics.logEvent(applicationContext, TRACK_PAGE, TRACK_SET, builder)
    }

    /**
     * Builds the parameters shared by all of this page's events; a missing title is sent as an
     * empty string, and the lock type is sent as text.
     */
    private fun buildTrackParams(item: WelroLixItem): Tracking.Builder {
        val builder = Tracking.Builder()
        builder.put("name", item.title.orEmpty())
        builder.put("key", item.key)
        builder.put("source", source)
        builder.put("lock", "${item.lock.type}")
        return builder
    }

    override fun finish() {
        // The apply ad is skipped once when the flag is set, and otherwise only when no ad was
        // shown during this visit.
        if (AdState.skipApplyAd) {
            AdState.skipApplyAd = false
        } else if (!AdState.adShown) {
            AdConfigRegistry.instance.findConfig("apply")?.show(this)
        }
        viewModel.selectedPack?.let {
            val builder = buildTrackParams(it)
            Analytics.logEvent(applicationContext, TRACK_PAGE, TRACK_CLOSE, builder)
        }
        super.finish()
    }

    override fun onDestroy() {
        // Detaches the adapter before the views are destroyed.
        binding.listRV.adapter = null
        super.onDestroy()
    }

    override fun onPopupClick() {
        showSetAsDialog()
        trackApplyClick("popup")
    }

    override fun onRewardClick() {
        viewModel.selectedPack?.let {
            val builder = buildTrackParams(it)
            Analytics.logEvent(applicationContext, TRACK_PAGE, TRACK_REWARD_CLICK, builder)
        }
    }

    /**
     * Marks the pack unlocked for this screen and records it in unlockData. The return inside
     * apply exits onUnlockClick itself when there is no pack.
     */
    override fun onUnlockClick() {
        viewModel.apply {
            val pack = viewModel.selectedPack ?: return
            unlockEvent.value = Unit
            unlockData = WelroLixUnlockKt.plus(unlockData, pack)
            // This job uses viewModelScope's default context, not launchContext like the jobs
            // started in initView.
            viewModelScope.launch { MarkUnlockedJob(viewModel).mark() }
        }
    }

    override fun onPermissionRequested() {
        trackSetClick("charge")
    }

    override fun onWallpaperRequested() {
        trackSetClick("wallpaper")
    }

    override fun onSetupFinished() {
        val intent = Intent(this, WelroLixResultActivity::class.java)
        startActivity(intent)
        // Calls super.finish directly, skipping the override, so no apply ad is shown and no close
        // event is logged when setup succeeds.
        super.finish()
    }

    companion object Launcher {
        private const val KEY_CHARGE_PACK_ITEM = "charge_pack_item"
        private const val KEY_SOURCE = "key_source"
        private const val TRACK_PAGE = "charge_detail_page"
        private const val TRACK_SHOW = "show"
        private const val TRACK_CLOSE = "close"
        private const val TRACK_APPLY = "apply_click"
        private const val TRACK_SET = "set"
        private const val TRACK_REWARD_CLICK = "reward_click"

        /**
         * The source given here ends up as the "source" parameter of every event on the opened
         * page.
         */
        fun start(context: Context, item: WelroLixItem, source: String) {
            val intent = Intent(context, ChargeDetailActivity::class.java)
            intent.putExtra(KEY_CHARGE_PACK_ITEM, item)
            intent.putExtra(KEY_SOURCE, source)
            context.startActivity(intent)
        }
    }
}
