// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle is not served here): the R8-named
// static d(context, cameraX) that n_2 calls to make the provider for an initialised CameraX.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraX;

public class ProcessCameraProvider {
    public final Context context;
    public final CameraX cameraX;

    public ProcessCameraProvider(Context context, CameraX cameraX) {
        this.context = context;
        this.cameraX = cameraX;
    }

    public static ProcessCameraProvider d(Context context, CameraX cameraX) {
        return new ProcessCameraProvider(context, cameraX);
    }
}
