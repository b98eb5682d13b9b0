/*
 * Returns a new identity Matrix and never reads the image info.
 */
package androidx.camera.core;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

public final class n0_2 {
    @NonNull
    public static Matrix a(ImageInfo imageInfo) {
        return new Matrix();
    }
}
