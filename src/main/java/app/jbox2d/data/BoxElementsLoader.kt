package app.jbox2d.data

import android.content.Context
import android.graphics.Bitmap
import com.tallatro.jbox2d.Element
import com.tallatro.jbox2d.model.BitmapElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The callback gets the root bitmap and the element bitmaps in the order of elements.
 */
class BoxElementsLoader(
    private val context: Context,
    internal val callback: (Bitmap, List<BitmapElement>) -> Unit
) {
    private val onDispose: (() -> Unit)? = null
    private val dispatcher = Job()
    private val bitmapCache = BitmapCache(this)
    private val elements = ArrayList<Element>()

    /**
     * Decoding runs on Dispatchers.IO, off the caller's thread.
     */
    internal suspend fun loadBitmap(url: String): Bitmap = withContext(Dispatchers.IO) {
        decodeBitmap(url)
    }

}
