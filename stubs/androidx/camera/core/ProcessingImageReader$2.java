// Stand-in for CameraX's ProcessingImageReader's second inner callback, under the name the code
// uses (camera-core is not served here): a(callback, listener) tells listener of its reader's frame.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class ProcessingImageReader$2 {
    public final ProcessingImageReader reader;

    public ProcessingImageReader$2(ProcessingImageReader reader) {
        this.reader = reader;
    }

    public static void a(ProcessingImageReader$2 callback, ImageReaderProxy.OnImageAvailableListener listener) {
        listener.onImageAvailable(callback.reader);
    }
}
