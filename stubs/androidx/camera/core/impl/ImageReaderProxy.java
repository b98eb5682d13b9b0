// Stand-in for CameraX's ImageReaderProxy (camera-core is not served here): a source of frames and
// its listener type.
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
