/*
 * Runnable that holds a receiver, an argument and a type code, so a call to one of three static
 * methods can be passed around as a task and run later.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.core.util.Consumer;

public final class u0_2 implements Runnable {
    // Selects which task body this instance runs.
    public final int a;
    public final Object b;
    public final Object c;

    public u0_2(Object owner, Object payload, int type) {
        this.a = type;
        this.b = owner;
        this.c = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 pairs a MetadataImageReader with a listener, 1 pairs a Consumer with a Surface, and
        // any other value pairs a VideoCapture with its saved callback. b and c must match the
        // chosen case or the casts fail.
        switch (this.a) {
            case 0:
                MetadataImageReader.b((MetadataImageReader) this.b, (ImageReaderProxy.OnImageAvailableListener) this.c);
                return;
            case 1:
                SurfaceRequest.a((Consumer) this.b, (Surface) this.c);
                return;
            default:
                VideoCapture.b((VideoCapture) this.b, (VideoCapture.OnVideoSavedCallback) this.c);
                return;
        }
    }
}
