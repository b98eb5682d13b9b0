/*
 * Image-available listener that sends each notification to one of two static handlers, chosen by
 * the type code fixed at construction.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class t0_2 implements ImageReaderProxy.OnImageAvailableListener {
    // Selects which callback body this instance runs.
    public final int a;
    public final Object b;

    public t0_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // Type 0 expects b to be a MetadataImageReader. Any other value treats b as a completer
        // for ImageCapture.e, so a mismatched pair throws ClassCastException.
        switch (this.a) {
            case 0:
                MetadataImageReader.a((MetadataImageReader) this.b, imageReaderProxy);
                return;
            default:
                ImageCapture.e((CallbackToFutureAdapter.Completer) this.b, imageReaderProxy);
                return;
        }
    }
}
