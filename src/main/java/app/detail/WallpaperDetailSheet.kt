/*
 * Shows a bottom sheet with an ad container and an unlock button, sharing
 * WallpaperSetAsFlagsViewModel with its host activity. setupViews first shows the native5 ad slot
 * and then loads it. It also subscribes observers to the view model's lockscreen and wallpaper
 * state and sends unlock clicks to ClickDispatcher. onViewCreated makes the sheet's container
 * transparent and opens it at full screen height.
 */
package app.detail

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import app.ads.NativeAdManager

import base.BindingBottomSheetDialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.ui.binding.UnlockConfirmDialogBinding

import app.observers2.ViewStateObserver
import app.observers2.ActivityActionObserver

class WallpaperDetailSheet : BindingBottomSheetDialogFragment<UnlockConfirmDialogBinding>() {
    companion object

    /**
     * Scoped to the activity, so state changes here are seen by the activity and by other
     * fragments bound to it.
     */
    val viewModel by activityViewModels<WallpaperSetAsFlagsViewModel>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): UnlockConfirmDialogBinding {
        return UnlockConfirmDialogBinding.inflate(
            inflater,
            container,
            false,
        )
    }

    override fun setupViews() {
        val adContainer = binding.adContainer
        val activity = requireActivity()
        // Whatever the slot holds is shown first, and only then is another load requested for the
        // same slot.
        NativeAdManager.show(
            adContainer,
            "native5",
            null,
            activity,
        )
        NativeAdManager.load(
            activity,
            "native5",
            null,
        )
        viewModel.setAsLockscreenStateLive.observe(
            viewLifecycleOwner,
            ViewStateObserver(
                this,
                3,
            ),
        )
        viewModel.setAsWallpaperStateLive.observe(
            viewLifecycleOwner,
            ActivityActionObserver(
                this,
                4,
            ),
        )
        binding.unlockLayout.setOnClickListener(
            ClickDispatcher(
                this,
                0,
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the parent isn't a View or has no BottomSheetBehavior, the exception is swallowed and
        // the sheet keeps its default look.
        try {
            val parent = view.parent as View
            parent.setBackgroundColor(
                Color.TRANSPARENT,
            )

            // this is magic (for holding full screen)
            val behaviour = BottomSheetBehavior.from(
                view.parent as View,
            )
            // A peek height equal to the whole display height makes the sheet open fully expanded
            // instead of partway.
            behaviour.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        } catch (ignored: Exception) {
        }
    }

    override fun onViewDestroyed() = Unit
}
