/*
 * Reports screen width, screen height and the width-to-height ratio in pixels. Height and ratio
 * are computed on first request and then cached in the object.
 */
package app.display

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.Display
import android.view.WindowManager

object ScreenUtils {
    /** Screen width dimension. */
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    private var screenHeight = 0

    /** Screen height dimension. */
    fun getScreenHeight(context: Context): Int {
        // Zero marks the height as not yet read. On API 30 and up it comes from the current window
        // bounds; on earlier versions it comes from the display's real size.
        if (screenHeight == 0) {
            val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            screenHeight =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    windowMetrics.bounds.height()
                } else {
                    val display: Display = windowManager.defaultDisplay
                    val size = Point()
                    display.getRealSize(size)
                    size.y
                }
        }
        return screenHeight
    }

    private var screenRatio = 0f

    /** The ratio between width and height. */
    fun getScreenRatio(context: Context): Float {
        if (screenRatio == 0f) {
            // Uses the width read from system resources when the object was loaded; for example,
            // 1080 by 2400 gives 0.45.
            screenRatio = screenWidth.toFloat() / getScreenHeight(context).toFloat()
        }
        return screenRatio
    }
}
