package app.jbox2d.data

import android.graphics.Bitmap
import androidx.collection.ArrayMap
import com.tallatro.jbox2d.Element
import com.tallatro.jbox2d.model.BitmapElement
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Loads the root bitmap and the bitmaps of all [elements] concurrently, scales the
 * element bitmaps by [scale] and hands everything to the callback.
 * Any missing bitmap cancels the load.
 */
internal suspend fun BoxElementsLoader.loadContinuation(scope: CoroutineScope, rootUrl: String, elements: List<Element>, scale: Float) {
    val asyncMap = ArrayMap<String, Deferred<Bitmap?>>()
    asyncMap[rootUrl] = scope.async { loadBitmap(rootUrl) }
    // Every load starts before any await, so the loads run at the same time.
    elements.forEach { e -> asyncMap[e.url] = scope.async { loadBitmap(e.url) } }
    val bitmaps = ArrayList<BitmapElement>()
    // A null or absent bitmap throws CancellationException, so the callback is skipped.
    callback(
        asyncMap[rootUrl]?.await() ?: throw CancellationException(),
        bitmaps.apply {
            elements.forEach { element ->
                var bitmap = asyncMap[element.url]?.await() ?: throw CancellationException()
                // A scale of 1 skips the copy. For example, 200x100 at 0.5 gives 100x50, since
                // toInt truncates.
                if (scale != 1f) {
                    val tempBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
                    // createScaledBitmap may return the same instance, so only a replaced bitmap
                    // is recycled, and only when neither the root nor another element shares it.
                    if (tempBitmap != bitmap && element.url != rootUrl && elements.count { it.url == element.url } == 1) bitmap.recycle()
                    bitmap = tempBitmap
                }
                add(BitmapElement(bitmap, element.density, element.shape == 1))
            }
        }
    )
}
