/*
 * Derives an accent colour from a drawable on the Default dispatcher. The drawable is converted to
 * a bitmap and run through a Palette, and the first available swatch colour is returned. When
 * there is no drawable, no swatch or any failure, the given colour resource is returned instead.
 */
package app.tryout

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.parseVibrantColorForTheme(
    drawable: Drawable?,
    @ColorRes defaultColorRes: Int
): Int = withContext(Dispatchers.Default) {
    val defaultColor = ContextCompat.getColor(this@parseVibrantColorForTheme, defaultColorRes)
    try {
        // A null drawable skips palette work entirely and returns the resource colour.
        val bitmap = drawable?.toBitmap() ?: return@withContext defaultColor
        val swatch = try {
            val palette = Palette.from(bitmap).generate()
            // Swatches are tried in this order: vibrant, light muted, muted, then light vibrant.
            palette.vibrantSwatch
                ?: palette.lightMutedSwatch
                ?: palette.mutedSwatch
                ?: palette.lightVibrantSwatch
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        swatch?.rgb ?: defaultColor
    } catch (e: Throwable) {
        e.printStackTrace()
        defaultColor
    }
}

// The call form the sound tryout uses: the drawable's swatch colour, or the resource colour.
suspend fun ParseVibrantColorCoroutine(context: Context, @ColorRes defaultColorRes: Int, drawable: Drawable?): Int =
    context.parseVibrantColorForTheme(drawable, defaultColorRes)
