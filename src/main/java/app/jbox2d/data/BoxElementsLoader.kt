/*
 * Loads a background bitmap and a list of element bitmaps for a box scene and hands them to
 * callback. load copies the elements and launches on the main thread under the shared job.
 * loadContinuation then fetches each bitmap through loadBitmap, which decodes on the IO dispatcher
 * via bitmapCache. A failed decode throws CancellationException, so the callback never runs.
 * Cancelling job stops every load launched from it.
 */
package app.jbox2d.data

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.Element
import com.tallatro.jbox2d.model.BitmapElement
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import work.LoadTask

class BoxElementsLoader(
    private val context: Context,
    internal val callback: (Bitmap, List<BitmapElement>) -> Unit
) {
    private val onDispose: (() -> Unit)? = null
    @JvmField
    val job = Job()
    private val bitmapCache = BitmapCache(this)
    private val elements = ArrayList<Element>()
    @JvmField
    val tasks = ArrayList<LoadTask>()

    /** Loads [boxElements]'s background and elements; element bitmaps follow the screen density. */
    fun load(boxElements: BoxElements) {
        elements.clear()
        elements.addAll(boxElements.elements)
        CoroutineScope(Dispatchers.Main + job).launch {
            // Half the screen density sets the scale; for example, density 3.0 gives 1.5, while
            // 2.0 gives 1 and skips scaling. Passing a copy keeps a later load call's clear from
            // changing this run.
            loadContinuation(this, boxElements.bgUrl, elements.toList(), Resources.getSystem().displayMetrics.density / 2f)
        }
    }

    private fun decodeBitmap(url: String): Bitmap = bitmapCache.get(context, url) ?: throw CancellationException()

    internal suspend fun loadBitmap(url: String): Bitmap = withContext(Dispatchers.IO) {
        decodeBitmap(url)
    }

}
