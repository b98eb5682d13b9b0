package transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import x0.m_2;

import z0.w_2;

/**
 * Transformation that leaves the resource as it is.
 */
public final class IdentityTransformation<T> implements m_2<T> {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @NonNull
    @Override
    public final w_2<T> transform(
            @NonNull final Context context,
            @NonNull final w_2<T> resource, int outWidth, int outHeight) {
        // The same resource is returned; the size arguments are ignored.
        return resource;
    }
}
