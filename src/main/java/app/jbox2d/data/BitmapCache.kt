package app.jbox2d.data

import android.content.Context
import android.graphics.Bitmap
import work.LoadTask

/**
 * Decoded element bitmaps by url, so an element used twice is decoded once. Each decode runs as a
 * LoadTask kept in the loader's tasks until done, so releasing the loader can cancel it.
 */
internal class BitmapCache(private val loader: BoxElementsLoader) {
    private val bitmaps = HashMap<String, Bitmap>()

    fun get(context: Context, url: String): Bitmap? {
        synchronized(bitmaps) { bitmaps[url]?.let { if (!it.isRecycled) return it } }
        val task = LoadTask(context, url)
        synchronized(loader.tasks) { loader.tasks.add(task) }
        task.run()
        val bitmap = try { task.get() } finally { synchronized(loader.tasks) { loader.tasks.remove(task) } }
        synchronized(bitmaps) { if (bitmap != null) bitmaps[url] = bitmap }
        return bitmap
    }
}
