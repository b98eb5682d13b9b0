// Stand-in for CameraX's ImageCapture request (camera-core is not served here; the code names it
// capture.CaptureRequest): the capture it belongs to and the error it ended with.
package capture;

import androidx.camera.core.ImageCapture;

public class CaptureRequest {
    public ImageCapture owner;
    public String error;

    public void fail(String message) {
        this.error = message;
    }
}
