/*
 * Adapter that turns two callback interfaces into calls to static methods, passing the one stored
 * object as the first argument.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import z6.a_2;

public final class l_2 implements CallbackToFutureAdapter.Resolver, ImageCapture.ImageCaptureRequestProcessor.ImageCaptor {
    /**
     * attachCompleter casts this to CaptureProcessorPipeline and capture casts it to ImageCapture,
     * so the wrong type throws ClassCastException.
     */
    public final Object a;

    public l_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CaptureProcessorPipeline.b((CaptureProcessorPipeline) this.a, completer);
    }

    @Override // androidx.camera.core.ImageCapture.ImageCaptureRequestProcessor.ImageCaptor
    public final a_2 capture(ImageCapture.ImageCaptureRequest imageCaptureRequest) {
        return ImageCapture.i((ImageCapture) this.a, imageCaptureRequest);
    }
}
