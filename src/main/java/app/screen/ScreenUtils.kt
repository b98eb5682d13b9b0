/*
 * Provides screen sizes. The width is read from the system display metrics once, when the object
 * is first loaded. The height is measured through the window manager on the first call and reused
 * after that.
 */
package app.screen

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

object ScreenUtils {

    @JvmField
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    /** The width charge animations are laid out for; a card scales them by its width over this. */
    @JvmField
    val baseWidth: Int = screenWidth

    var cachedScreenHeight = 0

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        // Zero means the height has not been measured yet. If the platform reports a height of
        // zero, the measurement runs again on the next call.
        if (cachedScreenHeight == 0) {
            val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            cachedScreenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wm.currentWindowMetrics.bounds.height()
            } else {
                val pt = Point()
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealSize(pt)
                pt.y
            }
        }
        return cachedScreenHeight
    }
}
