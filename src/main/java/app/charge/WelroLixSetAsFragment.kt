/*
 * Shows a full-height bottom sheet that guides the user through three steps: the overlay
 * permission, the live wallpaper, and the charge pack. Taps on the step buttons open the overlay
 * settings or call the view model. The view model answers through one-shot events that open the
 * system live-wallpaper chooser, notify the host Listener, show an error toast or redraw the
 * steps. refreshStepViews reads the view model's isMember, unlocked and pending flags to decide
 * how each step looks. The item from the arguments is handed to the view model in onCreate, before
 * any button can be tapped.
 */
package app.charge

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.data.model.charge.WelroLixItem
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.videowallpaper.VideoWallpaperService
import app.ads.AdManager
import base.BindingBottomSheetDialogFragment
import app.event.EventObserver
import app.ui.binding.WelroLixSetAsBinding
import app.util.launchSafely
import kotlin.reflect.KClass

class WelroLixSetAsFragment : BindingBottomSheetDialogFragment<WelroLixSetAsBinding>() {

    /**
     * Callbacks for the host; onAttach sets them only when the host context implements this
     * interface.
     */
    interface Listener {
        fun onPermissionRequested()
        fun onSetupFinished()
        fun onWallpaperRequested()
    }

    val viewModel: WelroLixSetAsViewModel by viewModels()
    /**
     * Receives the result of the chooser opened by startLiveWallpaper. Only RESULT_OK counts as
     * applied; any other code, cancel included, goes to the view model's error path.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onWallpaperApplied()
        } else {
            viewModel.showErrorMsg()
        }
    }

    /**
     * The overlay-permission screen gives no result; its answer is read once the user comes back.
     */
    private val overlayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs on every return from the settings screen, whatever the result code. A new
        // ChargeToggleListener for this fragment gets the value computed from the current context.
        ChargeToggleListener(this).onResult(com.facebook.appevents.l_2.e(requireContext()))
    }

    /**
     * Null when the host does not implement Listener, so every call below is a safe call that then
     * does nothing.
     */
    private var listener: Listener? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WelroLixSetAsBinding {
        // Passing false for attachToParent leaves attaching the view to the dialog.
        val view = inflater.inflate(R.layout.charge_pack_set_as_fragment, container, false)
        // Yields the id of the first required child view that is missing from the layout.
        val missingId = run {
            val adLayout = ViewBindings.findChildViewById<CardView>(view, R.id.adLayout)
                ?: return@run R.id.adLayout
            val chargeApplyTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.chargeApplyTV)
                ?: return@run R.id.chargeApplyTV
            val chargeIndexTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.chargeIndexTV)
                ?: return@run R.id.chargeIndexTV
            val chargeTitleTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.chargeTitleTV)
                ?: return@run R.id.chargeTitleTV
            val floatWindowCtaTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.floatWindowCtaTV)
                ?: return@run R.id.floatWindowCtaTV
            val permissionBodyTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.permissionBodyTV)
                ?: return@run R.id.permissionBodyTV
            val permissionIndexTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.permissionIndexTV)
                ?: return@run R.id.permissionIndexTV
            val permissionTitleTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.permissionTitleTV)
                ?: return@run R.id.permissionTitleTV
            val touchView = ViewBindings.findChildViewById<View>(view, R.id.touchView)
                ?: return@run R.id.touchView
            val wallpaperApplyTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.wallpaperApplyTV)
                ?: return@run R.id.wallpaperApplyTV
            val wallpaperIndexTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.wallpaperIndexTV)
                ?: return@run R.id.wallpaperIndexTV
            val wallpaperTitleTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.wallpaperTitleTV)
                ?: return@run R.id.wallpaperTitleTV
            // This return leaves inflateBinding itself, so it is reached only when all twelve
            // children exist; the code after run runs only on a miss. The root must be a
            // LinearLayout for the cast to succeed.
            return WelroLixSetAsBinding(
                view as LinearLayout, adLayout, chargeApplyTV, chargeIndexTV, chargeTitleTV,
                floatWindowCtaTV, permissionBodyTV, permissionIndexTV, permissionTitleTV, touchView,
                wallpaperApplyTV, wallpaperIndexTV, wallpaperTitleTV
            )
        }
        // For example, if chargeTitleTV is absent, run yields its id and the message ends with
        // that id's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun observeViewModel() {
        with(binding) {
            // The host is told first, then the overlay settings page opens for this package only,
            // through the "package:" URI.
            floatWindowCtaTV.setOnClickListener {
                listener?.onPermissionRequested()
                val uri = Uri.parse("package:" + requireContext().packageName)
                overlayLauncher.launchSafely(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri))
            }
            wallpaperApplyTV.setOnClickListener {
                viewModel.applyWallpaper()
            }
            chargeApplyTV.setOnClickListener {
                viewModel.applyCharge()
            }
        }
        // The restore event opens the chooser with the video service preselected and the share
        // event with the gravity service; both results come back through launcher.
        viewModel.restoreStateView.observe(viewLifecycleOwner, EventObserver<Unit> {
            startLiveWallpaper(VideoWallpaperService::class)
        })
        viewModel.shareStateView.observe(viewLifecycleOwner, EventObserver<Unit> {
            startLiveWallpaper(GravityWallpaperService::class)
        })
        viewModel.unlockStateView.observe(viewLifecycleOwner, EventObserver<Unit> {
            listener?.onWallpaperRequested()
        })
        viewModel.purchaseStateView.observe(viewLifecycleOwner, EventObserver<Unit> {
            listener?.onPermissionRequested()
        })
        // The sheet closes and the host is told only when the wallpaper is unlocked and the charge
        // is pending; otherwise only the step views are redrawn.
        viewModel.loadStateView.observe(viewLifecycleOwner, EventObserver<Unit> {
            if (viewModel.unlocked && viewModel.pending) {
                // The state-loss variant lets the event dismiss the sheet even after the state has
                // been saved.
                dismissAllowingStateLoss()
                listener?.onSetupFinished()
            } else {
                refreshStepViews()
            }
        })
        viewModel.errorStateView.observe(viewLifecycleOwner, EventObserver<Unit> {
            Toast.makeText(context, R.string.wallpaper_set_error_msg, Toast.LENGTH_SHORT).show()
        })
    }

    override fun loadAd() {
        val adLayout = binding.adLayout
        with(requireActivity()) {
            // The ad already held for placement "native2" is shown in adLayout, then the next one
            // for the same placement is loaded.
            AdManager.showAd(adLayout, "native2", null, this)
            AdManager.loadAd(this, "native2", null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The item is null when there are no arguments or when the "charge_pack_item" key is
        // absent.
        viewModel.welroLix = arguments?.getParcelable<WelroLixItem>("charge_pack_item")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the sheet transparent and at full screen height.
        try {
            // The sheet container is the parent of the fragment's root. Giving it a peek height of
            // the full screen height in pixels makes it open at full height. Any exception here is
            // swallowed, and the sheet keeps its default look.
            val bottomSheet = view.parent as View
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            val metrics = Resources.getSystem().displayMetrics
            bottomSheetBehavior.peekHeight = metrics.heightPixels
        } catch (e: Exception) {
        }
    }

    private fun startLiveWallpaper(serviceClass: KClass<*>) {
        val app = requireContext().applicationContext
        // The component is built from the application context, so it names the service within this
        // app's package.
        val serviceComp = ComponentName(app, serviceClass.java)
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        // The component extra makes the system chooser open with that service preselected.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, serviceComp)
        launcher.launchSafely(intent)
    }

    /**
     * Redraws all three steps from the view model flags and returns early when the fragment is
     * detached or has no context. Example: isMember true, unlocked false, pending false marks the
     * permission step done, enables the charge button and shows the wallpaper and charge indices
     * as ongoing. With isMember false, the charge button is disabled, but unlocked or pending can
     * still mark their steps done.
     */
    fun refreshStepViews() {
        if (!isAdded) {
            return
        }
        val context = this.context ?: return
        val doneColor = ContextCompat.getColor(context, R.color.charge_pack_text_done)
        if (viewModel.isMember) {
            binding.permissionIndexTV.markStepDone()
            binding.permissionTitleTV.setTextColor(doneColor)
            binding.permissionBodyTV.setTextColor(doneColor)
            binding.floatWindowCtaTV.setTextColor(doneColor)
            binding.floatWindowCtaTV.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                R.drawable.ic_charge_radio_on,
                0
            )
            binding.floatWindowCtaTV.isEnabled = false
            // This enabling can be undone below: when pending is true, the button is disabled
            // again and labelled applied, so the order of these blocks matters.
            binding.chargeApplyTV.isEnabled = true
        } else {
            binding.chargeApplyTV.isEnabled = false
        }
        if (viewModel.unlocked) {
            binding.wallpaperIndexTV.markStepDone()
            binding.wallpaperTitleTV.setTextColor(doneColor)
            // Once unlocked, the wallpaper button cannot start the chooser again.
            binding.wallpaperApplyTV.isEnabled = false
            binding.wallpaperApplyTV.text = getString(R.string.applied)
        } else if (viewModel.isMember) {
            binding.wallpaperIndexTV.setBackgroundResource(R.drawable.bg_charge_pack_step_ongoing)
            binding.wallpaperIndexTV.setTextColor(
                ContextCompat.getColor(context, R.color.app_main_color)
            )
        }
        if (viewModel.pending) {
            binding.chargeIndexTV.markStepDone()
            binding.chargeTitleTV.setTextColor(doneColor)
            binding.chargeApplyTV.isEnabled = false
            binding.chargeApplyTV.text = getString(R.string.applied)
        } else if (viewModel.isMember) {
            binding.chargeIndexTV.setBackgroundResource(R.drawable.bg_charge_pack_step_ongoing)
            binding.chargeIndexTV.setTextColor(
                ContextCompat.getColor(context, R.color.app_main_color)
            )
        }
    }

    /**
     * Clears the step number and swaps in the done background; returns the receiver so calls can
     * be chained.
     */
    private fun TextView.markStepDone(): TextView {
        this.text = ""
        this.setBackgroundResource(R.drawable.bg_charge_pack_step_done)
        return this
    }

    companion object {
        /**
         * Exposes the companion object as a static field named companion for Java callers.
         */
        @JvmField
        val companion = this
    }
}
