/*
 * Starts every element's decode concurrently in one coroutine scope. It then pairs each bitmap
 * with that element's tx and ty in input order and passes the whole list to onLoaded once.
 */
package image.loader

import android.graphics.Bitmap
import androidx.collection.ArrayMap
import com.kk.parallax3d.model.BitmapElement
import com.kk.parallax3d.model.Element
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * If any decode throws, coroutineScope cancels the others and rethrows, so onLoaded is not called.
 */
suspend fun ImageLoader.loadImages(elements: List<Element>) {
    coroutineScope {
        // 先并行启动全部解码，再按原顺序收集结果
        val mapLoaded = ArrayMap<String, Deferred<Bitmap?>>()
        elements.forEach {
            // With a duplicate url, the later async replaces the earlier one in the map, although
            // both still run, so both elements await the later result.
            mapLoaded[it.url] = async {
                decodeImage(it.url)
            }
        }
        val bitmapElements = arrayListOf<BitmapElement>()
        for (e in elements) {
            val bitmapDeferred = mapLoaded[e.url] ?: throw CancellationException()
            val bitmap = bitmapDeferred.await() ?: throw CancellationException()
            bitmapElements.add(BitmapElement(bitmap, e.tx, e.ty))
        }
        onLoaded(bitmapElements)
    }
}
