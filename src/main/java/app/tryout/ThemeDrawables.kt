package app.tryout

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ikeyboard.theme.blue.paris.butterfly.R

// The tryout screen's background: a drawable and whether it is a theme's icon (shown whole)
// rather than a keyboard background (cropped to fill).

/** No theme: no background. */
internal fun emptyDrawablePair(context: Context): Pair<Drawable?, Boolean> = null to false

/** The keyboard's own background. */
internal fun defaultDrawablePair(context: Context): Pair<Drawable?, Boolean> =
    ContextCompat.getDrawable(context, R.drawable.keyboard_background) to false

/** An icon lookup's result: whether one was found, and the icon. */
internal fun pairOf(drawable: Drawable?): Pair<Boolean, Drawable?> = (drawable != null) to drawable

internal fun pairOfNullable(drawable: Drawable?): Pair<Boolean, Drawable?> = pairOf(drawable)

internal fun ImageView.setImage(pair: Pair<Drawable?, Boolean>) {
    scaleType = if (pair.second) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
    setImageDrawable(pair.first)
}
