/*
 * Reports focus metering as unsupported: every camera and action yields false.
 */
package androidx.camera.core;

import androidx.annotation.NonNull;

public final class FocusActions {

    public static boolean isFocusMeteringSupported(
        CameraInfo cameraInfo,
        @NonNull FocusMeteringAction action) {
        return false;
    }
}
