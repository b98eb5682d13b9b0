/*
 * Dispatches on a to one of eleven deferred actions on b, casting b to each case's expected type,
 * so a wrong pairing fails with ClassCastException. Most cases forward to a single call. Case 8
 * recomputes a dialog container's height, and the fallback treats b as a Kotlin function.
 */
package androidx.camera.core

import android.os.HandlerThread
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ui.binding.RecyclerStatusBinding
import capture.CaptureRequest
import clipboard.ClipboardModule
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.ui.t_2
import com.ikeyboard.theme.blue.paris.butterfly.R
import exitdialog.RedeemDialogFragment

// Runs one of several deferred actions on b, chosen by a.
class j0_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
  when(a) {
    0 -> ImageCapture.b(b as CaptureRequest)
    // quitSafely lets messages already due run before the looper stops.
    1 -> (b as HandlerThread).quitSafely()
    2 -> VideoCapture.g(b as VideoCapture)
    3 -> (b as com.google.android.exoplayer2.drm.a_2).b(null)
    4 -> (b as DashMediaSource).F()
    5 -> com.google.android.exoplayer2.source.rtsp.f_2.c((b as com.google.android.exoplayer2.source.rtsp.f_2))
    6 -> (b as t_2).k(2)
    7 -> ClipboardModule.runPendingTask((b as ClipboardModule))
    8 -> {
      (b as RedeemDialogFragment).run {
        val binding = binding as RecyclerStatusBinding?
        if(isAdded) {
          // Checked first because a Fragment's resources need an attached host.
          val footerHeight = resources.getDimensionPixelSize(R.dimen.redeem_cta_height)
          if(binding!!.errorContainer.height < footerHeight) {
            binding!!.emptyContainer.let {
              val params = it.layoutParams as LinearLayout.LayoutParams
              // Worked example: loading 800, message 100 and footer 150 give a height of 550.
              val newHeight = binding!!.loadingContainer.height - binding!!.messageText.height - footerHeight
              params.height = newHeight
              it.layoutParams = params
            }
          }
        }
      }
    }
    9 -> (b as FragmentActivity).finish()
    else -> (b as Function0<Any?>).invoke()
  }
    }
}
