// Stand-in for CameraX's CameraX instance (camera-core is not served here; no camera is behind it):
// the R8-named static a(cameraX, completer) that v0_2 calls to shut it down.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CameraX {
    public boolean shutDown;

    public static Object a(CameraX cameraX, CallbackToFutureAdapter.Completer completer) {
        cameraX.shutDown = true;
        completer.set(null);
        return "CameraX shutdown";
    }
}
