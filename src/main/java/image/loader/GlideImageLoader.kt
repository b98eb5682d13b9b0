/*
 * Decodes an image URL into a Bitmap sized to the screen using Glide, blocking a thread of the IO
 * dispatcher until the result arrives. Each in-flight FutureTarget sits in a synchronized list
 * from submission until get returns or throws. The two callbacks are passed straight to the
 * ImageLoader base class.
 */
package image.loader

import android.content.Context
import android.graphics.Bitmap
import app.display.ScreenUtils
import com.bumptech.glide.Glide
import com.kk.parallax3d.model.BitmapElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.FutureTarget

class GlideImageLoader(
    private val context: Context,
    onLoaded: (List<BitmapElement>) -> Unit,
    onFinished: () -> Unit
) : ImageLoader(onLoaded, onFinished) {

    /**
     * Access is synchronized on the list itself because several decodes can run at once on
     * different IO threads.
     */
    private val pendingRequests = arrayListOf<FutureTarget<Bitmap>>()

    /** 通过 Glide 按屏幕尺寸同步解码图片 */
    override suspend fun decodeImage(url: String): Bitmap {
        return withContext(Dispatchers.IO) {
            val width = ScreenUtils.screenWidth
            val height = ScreenUtils.getScreenHeight(context)
            // With skipMemoryCache(true), the request neither reads from nor writes to Glide's
            // memory cache.
            val futureTarget = Glide.with(context)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .submit(width, height)
            // Every started request is kept in this list until its result arrives.
            synchronized(pendingRequests) { pendingRequests.add(futureTarget) }
            try {
                // This blocks until Glide delivers the bitmap, and a load failure is thrown from
                // here to the caller.
                futureTarget.get()
            } finally {
                synchronized(pendingRequests) { pendingRequests.remove(futureTarget) }
            }
        }
    }
}
