/*
 * Turns remote content descriptions into local data for backgrounds and charge animations. The two
 * background functions each pick one kind of background by a fixed priority. They then call
 * downloadImage, downloadBoxElements or downloadParallax, which fetch files through Glide on the
 * IO dispatcher and rebuild the models with local file references. Within one model, downloads
 * start together with async and are awaited in list order, so each result is matched to its source
 * element by index. downloadChargeAnim loads two Lottie compositions in parallel and skips the
 * network for a blank zip url.
 */
package app.charge.network

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.kk.parallax3d.model.Element
import com.kk.parallax3d.model.Parallax
import com.bralerix.data.model.charge.WallContent
import com.bralerix.data.model.wallpaper.WallpaperContent
import com.tallatro.charge.data.model.BgContent
import com.tallatro.charge.data.model.ChargeAnimContent
import com.tallatro.jbox2d.BoxElements
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun downloadWallpaperContent(
    content: WallpaperContent,
    context: Context
): BgContent {
    // Branch order sets the priority: video beats gravity image, which beats parallax, and
    // imageUrl is the fallback. A failed download gives a BgContent whose uri is null, not an
    // error.
    return when {
        content.videoUrl != null -> {
            // Video files are fetched through the same Glide file download as images.
            val video = downloadImage(content.videoUrl, context)
            BgContent(videoUri = video?.let { uri -> Uri.fromFile(uri) })
        }
        content.gravityImage != null -> BgContent(boxElements = downloadBoxElements(content.gravityImage, context))
        content.parallax != null -> BgContent(parallax = downloadParallax(content.parallax, context))
        else -> {
            val image = downloadImage(content.imageUrl, context)
            BgContent(imageUri = image?.let { uri -> Uri.fromFile(uri) })
        }
    }
}

suspend fun downloadWallContent(
    content: WallContent,
    context: Context,
    color: Int?
): BgContent {
    return when {
        // A non-null color overrides every url in content, so nothing is downloaded.
        color != null -> BgContent(bgColor = color)
        content.videoUrl != null -> {
            val video = downloadImage(content.videoUrl, context)
            BgContent(videoUri = video?.let { uri -> Uri.fromFile(uri) })
        }
        content.gravityImage != null -> BgContent(boxElements = downloadBoxElements(content.gravityImage, context))
        content.parallax != null -> BgContent(parallax = downloadParallax(content.parallax, context))
        else -> {
            val image = downloadImage(content.imageUrl, context)
            BgContent(imageUri = image?.let { uri -> Uri.fromFile(uri) })
        }
    }
}

// The pair holds the number animation first and the charge animation second.
suspend fun downloadChargeAnim(
    content: ChargeAnimContent,
    context: Context
): Pair<LottieComposition?, LottieComposition?> {
    return withContext(Dispatchers.IO) {
        val numberRes = async {
            val numZip = content.numZip
            // A blank or missing url becomes a LottieResult holding an exception. Its value is
            // then null, and the other animation still loads.
            if (numZip.isNullOrBlank()) {
                LottieResult<LottieComposition>(NullPointerException("numZip is null"))
            } else {
                LottieCompositionFactory.fromUrlSync(context, numZip)
            }
        }
        val chargeRes = async {
            val chargeZip = content.chargeZip
            if (chargeZip.isNullOrBlank()) {
                LottieResult<LottieComposition>(NullPointerException("chargeZip is null"))
            } else {
                LottieCompositionFactory.fromUrlSync(context, chargeZip)
            }
        }
        // value is null whenever the result carries an exception, so either half of the pair may
        // be null.
        val number = numberRes.await().value
        val charge = chargeRes.await().value
        number to charge
    }
}

suspend fun downloadBoxElements(content: BoxElements, context: Context): BoxElements {
    return withContext(Dispatchers.IO) {
        val bgUrlDeferred = async { downloadImage(content.bgUrl, context) }
        // Each element gets its own async download, and the file becomes a file uri string.
        val elementsDeferred = content.elements.map { e -> async { downloadImage(e.url, context)?.run { toUri().toString() } } }
        val bgUrl = bgUrlDeferred.await()
        // A failed background download becomes an empty string. Elements whose download returned
        // null are dropped, and index links each result back to its source element for density and
        // shape. For example, three elements where the second fails give a list of two.
        BoxElements(content.bgColor, bgUrl?.toString() ?: "", elementsDeferred.mapIndexedNotNull { index, deferred ->
            val uri = deferred.await()
            uri?.let {
                val e = content.elements[index]
                com.tallatro.jbox2d.Element(it, e.density, e.shape)
            }
        })
    }
}

suspend fun downloadParallax(content: Parallax, context: Context): Parallax {
    return withContext(Dispatchers.IO) {
        // Unlike box elements, this uses File.toString, a plain path rather than a file uri.
        val elements = content.elements.map { e -> async { downloadImage(e.url, context)?.toString() } }
        // Failed downloads are dropped, and surviving elements keep their tx and ty offsets.
        return@withContext Parallax(content.bgColor, content.elements.mapIndexedNotNull { index, e ->
            elements[index].let { uri ->
                uri.await()?.let { Element(it, e.tx, e.ty) }
            }
        })
    }
}

// Fetches the url through Glide into a local file; null when the download fails.
suspend fun downloadImage(url: String?, context: Context): File? = withContext(Dispatchers.IO) {
    try {
        // get() blocks this IO thread until Glide finishes. SIZE_ORIGINAL asks for the source size
        // without resizing.
        Glide.with(context).asFile().skipMemoryCache(true).load(url).submit(SIZE_ORIGINAL, SIZE_ORIGINAL).get()
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
