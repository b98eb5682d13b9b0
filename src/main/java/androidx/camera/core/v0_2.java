/*
 * Future resolver that passes the completer, together with b, to ProcessingImageReader.a when a is
 * 0 and to CameraX.a otherwise, and returns whatever that call returns.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class v0_2 implements CallbackToFutureAdapter.Resolver {
    // Selects which resolver body this instance runs.
    public final int a;
    /**
     * Must be a ProcessingImageReader for type 0 and a CameraX for any other type.
     */
    public final Object b;

    public v0_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return ProcessingImageReader.a((ProcessingImageReader) this.b, completer);
            default:
                return CameraX.a((CameraX) this.b, completer);
        }
    }
}
