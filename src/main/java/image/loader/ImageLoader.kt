package image.loader

import android.graphics.Bitmap
import com.kk.parallax3d.model.BitmapElement

/**
 * Decodes the images of parallax elements: [loadImages] decodes each element's url with
 * [decodeImage] and hands the decoded elements, in order, to [onLoaded].
 */
abstract class ImageLoader(
    val onLoaded: (List<BitmapElement>) -> Unit,
    val onFinished: () -> Unit
) {
    abstract suspend fun decodeImage(url: String): Bitmap?
}
