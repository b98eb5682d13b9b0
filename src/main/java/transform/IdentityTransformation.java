/*
 * A Glide transformation that hands back the resource unchanged, for calls that require a
 * Transformation but should not alter the image.
 */
package transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {

    /**
     * One shared, raw-typed instance serves every resource type.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Writes nothing to the digest, so it adds nothing to Glide's disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @NonNull
    @Override
    public final Resource<T> transform(
            @NonNull final Context context,
            @NonNull final Resource<T> resource, int outWidth, int outHeight) {
        // Returns the input object itself and ignores outWidth and outHeight.
        return resource;
    }
}
