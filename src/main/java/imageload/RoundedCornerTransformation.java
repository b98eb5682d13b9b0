/*
 * Rounds a bitmap's corners through Glide's bitmap pool. Equality, hashCode and the disk cache key
 * all depend only on the radius, so Glide treats two instances with the same radius as one
 * transformation and caches a result for each radius.
 */
package imageload;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation that rounds an image's corners by the given radius in pixels. */
public final class RoundedCornerTransformation extends BitmapTransformation {
    public final int radius;

    public RoundedCornerTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored: the picture keeps the size Glide hands in, and only
        // its corners change.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransformation && ((RoundedCornerTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * RoundedCornerTransformation.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the class name followed by the radius, so a radius of 12 gives a different
        // cached entry than 8; it has to change whenever the output would.
        messageDigest.update((RoundedCornerTransformation.class.getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
