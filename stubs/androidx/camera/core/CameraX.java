// Stand-in for CameraX's CameraX instance (camera-core is not served here; no camera is behind it):
// the R8-named statics a(cameraX, completer) that v0_2 calls to shut it down and b(cameraX, context,
// completer) that ServiceCompleter calls to initialise it; with no camera both complete at once.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CameraX {
    public boolean shutDown;

    public boolean initialized;

    public static Object b(CameraX cameraX, android.content.Context context, CallbackToFutureAdapter.Completer completer) {
        cameraX.initialized = true;
        completer.set(null);
        return "CameraX initialize";
    }

    public static Object a(CameraX cameraX, CallbackToFutureAdapter.Completer completer) {
        cameraX.shutDown = true;
        completer.set(null);
        return "CameraX shutdown";
    }
}
