/*
 * Dispatches on the integer a to one deferred action on b, casting b to the type each case
 * expects, so a mismatched pairing fails with ClassCastException when run. Case 4 runs a key
 * preview loop. While the popup is running, it highlights a random letter key, sizes and places
 * the preview text over that key, and schedules previewTask again after 300 ms. Once the popup is
 * stopped, it dismisses it. The last case caps a phone frame's height at a dimension resource.
 */
package androidx.camera.core

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.ContentLoadingProgressBar
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.plugin.keyboard.KeyboardLayout
import com.bralerix.plugin.keyboard.ThemeResources
import com.bralerix.ui.push.PushActivity
import preview.KeyPreviewPopup
import thememanager.ThemeManager
import themepackage.ThemePackage

// Runs one of several deferred actions on b, chosen by a.
class i0_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
  when(a) {
    0 -> ImageCapture.j(b as ImageCapture)
    1 -> VideoCapture.h(b as VideoCapture)
    2 -> (b as ContentLoadingProgressBar).hide()
    3 -> (b as com.facebook.internal.f_2.a_2).a()
    4 -> {
      val b = this.b as KeyPreviewPopup
      if (b.isRunning) {
        run loop@{
          // A missing keyboard or an unmatched code skips only the highlight; the repost at the
          // end still happens.
          val keyboard = b.keyboard ?: return@loop
          // Random lowercase letter code
          val rand: Int = 97 + b.random.nextInt(26)
          val keyToPreview: KeyboardLayout.Key = keyboard.keys.find { it.code == rand } ?: return@loop
          b.currentKey = keyToPreview
          keyToPreview.pressed = true
          b.keyboardView.invalidate()
          b.previewText.text = keyToPreview.label
          b.previewText.visibility = View.VISIBLE
          val theme: ThemeResources = b.themeResources
          val isFlat: Boolean
          // -1 marks the value as unresolved. 1 means flat, and anything else, including the 0
          // written on failure, means normal.
          if (theme.flatLayout != -1) {
            isFlat = theme.flatLayout == 1
          } else {
            // Not resolved yet: read isFlatLayout from the theme's resources and cache it
            try {
              var resources: Resources = theme.context.resources
              // A found theme package's resources replace the context's, although the resource
              // name below still uses the context's package name.
              val themePackage: ThemePackage? = ThemeManager.Holder.instance.findThemePackage(theme.themeId)
              if (themePackage != null) {
                resources = themePackage.resources
              }
              val identifier = resources.getIdentifier(
                theme.context.packageName + ":integer/isFlatLayout", null, null
              )
              // getIdentifier returns 0 when the resource is absent. That case and any exception
              // both cache 0, so later runs skip this lookup unless the resource itself holds -1.
              if (identifier != 0) {
                theme.flatLayout = resources.getInteger(identifier)
              } else {
                theme.flatLayout = 0
              }
            } catch (e: Exception) {
              theme.flatLayout = 0
            }
            isFlat = theme.flatLayout == 1
          }
          val params = b.previewText.layoutParams as ViewGroup.MarginLayoutParams
          params.width = keyToPreview.width
          params.height = keyToPreview.height
          params.leftMargin =
            ((keyToPreview.x - (keyToPreview.width - keyToPreview.width) * .5f).toInt())
          params.topMargin = keyToPreview.y
          b.previewText.layoutParams = params
          // Pixel units are used because getDimensionPixelSize has already converted the
          // dimension.
          b.previewText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            b.context.resources.getDimensionPixelSize(
              if (isFlat) R.dimen.theme_preview_popup_key_text_size_flat
              else R.dimen.theme_preview_popup_key_text_size_normal
            ).toFloat()
          )
        }
        // Posted whenever isRunning is true, even when no key was highlighted.
        b.handler.postDelayed(b.previewTask, 300L)
      } else {
        b.dismiss()
      }
    }
    else -> {
      (b as PushActivity).run {
        if (!isFinishing) {
          getBinding().phoneFrame.run {
            val res = resources
            val frameHeight = res.getDimensionPixelSize(R.dimen.phone_frame_height)
            // Only shrinks the frame: weight 0 makes the fixed frameHeight take effect, and a
            // frame already at or below it is left unchanged.
            if (height > frameHeight) {
              (layoutParams as LinearLayout.LayoutParams).let {
                it.weight = 0f
                it.height = frameHeight
                layoutParams = it
              }
            }
          }
        }
      }
    }
  }
    }
}
