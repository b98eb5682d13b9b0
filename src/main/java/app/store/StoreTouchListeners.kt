package app.store

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touch listener of the store page's root: it takes every touch, so none reaches the views under the page. */
object StoreTouchListeners : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
