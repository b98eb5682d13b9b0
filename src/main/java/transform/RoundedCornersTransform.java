/*
 * Glide bitmap transformation that cuts an image's corners with
 * TransformationUtils.roundedCorners. Its equals, hashCode and disk cache key are all built from
 * the class name plus the radius, so Glide treats two instances with the same radius as one
 * transformation for its memory and disk caches.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation that rounds an image's corners by a radius in pixels. */
public final class RoundedCornersTransform extends BitmapTransformation {
    public final int radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored: the bitmap keeps its size, only its corners change,
        // and the pool supplies the output bitmap.
        return TransformationUtils.roundedCorners(pool, toTransform, this.radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == this.radius;
    }

    @Override
    public int hashCode() {
        // A radius of 8 gives 31 times the name's hash plus 8, which agrees with equals, since
        // equals compares the radius alone.
        return 31 * RoundedCornersTransform.class.getName().hashCode() + this.radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((RoundedCornersTransform.class.getName() + this.radius).getBytes(StandardCharsets.UTF_8));
    }
}
