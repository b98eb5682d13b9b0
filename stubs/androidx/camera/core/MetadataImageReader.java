// Stand-in for CameraX's MetadataImageReader (camera-core is not served here): the R8-named statics
// a (a frame arrived from the wrapped reader: tell this reader's listener) and b (run a listener on
// this reader) that the merged lambdas t0_2 and u0_2 call.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class MetadataImageReader implements ImageReaderProxy {
    public OnImageAvailableListener listener;

    public static void a(MetadataImageReader reader, ImageReaderProxy source) {
        if (reader.listener != null) {
            reader.listener.onImageAvailable(reader);
        }
    }

    public static void b(MetadataImageReader reader, OnImageAvailableListener listener) {
        listener.onImageAvailable(reader);
    }
}
