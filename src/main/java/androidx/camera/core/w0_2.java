/*
 * Runnable that holds a receiver, an argument and a type code, and run uses the code to pick one
 * of three static calls so each can be scheduled as a plain task.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class w0_2 implements Runnable {
    // Selects which task body this instance runs.
    public final int a;
    public final Object b;
    public final Object c;

    public w0_2(Object owner, Object payload, int type) {
        this.a = type;
        this.b = owner;
        this.c = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 needs a ProcessingImageReader$2 and a listener, 1 needs a
        // VideoSavedListenerWrapper and its OutputFileResults, and any other value needs a
        // TransformationInfoListener and a TransformationInfo.
        switch (this.a) {
            case 0:
                ProcessingImageReader$2.a((ProcessingImageReader$2) this.b, (ImageReaderProxy.OnImageAvailableListener) this.c);
                return;
            case 1:
                VideoCapture.VideoSavedListenerWrapper.b((VideoCapture.VideoSavedListenerWrapper) this.b, (VideoCapture.OutputFileResults) this.c);
                return;
            default:
                SurfaceRequest.c((SurfaceRequest.TransformationInfoListener) this.b, (SurfaceRequest.TransformationInfo) this.c);
                return;
        }
    }
}
