/*
 * Lists charge results in a RecyclerView and opens ChargeDetailActivity for a clicked item, driven
 * by ChargeResultViewModel. createBinding inflates the layout and verifies its two required
 * children. initView sets the adapter and grid span sizes, and initData wires the back button, the
 * view model's LiveData and a scroll listener. The back button and any view-model event both end
 * in finish, which first shows the "apply" ad config. Ads go through the shared AdConfigRegistry
 * instance.
 */
package com.bralerix.ui.result

import app.ads.load.AdConfigRegistry
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import app.charge2.WelroLixScrollListener
import app.charge2.WelroLixSpanSizeLookup
import app.charge2.ChargeResultViewModel
import app.charge.list.WelroLixAdapter
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.ui.detail.charge.ChargeDetailActivity
import app.ui.binding.ImageRecyclerListBinding
import app.display.LiveDataObserver
import app.observers2.ViewStateObserver

class WelroLixResultActivity : BindingActivity<ImageRecyclerListBinding>() {

    companion object {
        private const val defaultIndex = 0
    }

    private val viewModel by viewModels<ChargeResultViewModel>()
    /**
     * Passes the clicked item to ChargeDetailActivity.start with the "apply_success" tag.
     */
    @JvmField
    val adapter = WelroLixAdapter {
        ChargeDetailActivity.start(this, it, "apply_success")
    }

    val chargeViewModel: ChargeResultViewModel
        get() = viewModel

    private val rootBinding: ImageRecyclerListBinding
        get() = binding as ImageRecyclerListBinding

    /**
     * Throws NullPointerException naming the first absent child, checking backIV before listRV;
     * the root view must be a LinearLayout for the cast to succeed.
     */
    override fun createBinding(): ImageRecyclerListBinding {
        val view = layoutInflater.inflate(R.layout.charge_pack_result_activity, null, false)
        // Remembers which required child was looked up last, for the error message
        var missingId = R.id.backIV
        val backView = ViewBindings.findChildViewById<ImageView>(view, R.id.backIV)
        if (backView != null) {
            missingId = R.id.listRV
            val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listRV)
            if (listView != null) {
                return ImageRecyclerListBinding(view as LinearLayout, backView, listView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        rootBinding.imageView.setOnClickListener {
            finish()
        }
        // Each state update is handled by ViewStateObserver, and any value on eventsLiveData
        // closes the screen.
        chargeViewModel.itemsLiveData.observe(this, ViewStateObserver(this, 5))
        chargeViewModel.eventsLiveData.observe(this, LiveDataObserver<Unit> {
            finish()
        })
        // The cast fails unless the list uses LinearLayoutManager or a subclass such as
        // GridLayoutManager.
        val layoutManager = rootBinding.recyclerView.layoutManager as LinearLayoutManager
        rootBinding.recyclerView.addOnScrollListener(
            WelroLixScrollListener(
                layoutManager,
                this
            )
        )
    }

    override fun initView() {
        val recyclerView = rootBinding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        val layoutManager = rootBinding.recyclerView.layoutManager
        // The span lookup is installed only for a grid; other layout managers keep their default
        // spans.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = WelroLixSpanSizeLookup(
                this, layoutManager.spanCount
            )
        }
        AdConfigRegistry.instance.showAd(this, "native2", null)
    }

    override fun finish() {
        // Shows the "apply" config, when one is registered, on every path that calls finish.
        AdConfigRegistry.instance.findConfig("apply")
            ?.show(this)
        super.finish()
    }

    override fun onDestroy() {
        // Clears the adapter so the RecyclerView no longer references it once the activity is
        // destroyed.
        rootBinding.recyclerView.adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AdConfigRegistry.instance.load(this, "general_rewarded", null)
    }

}
