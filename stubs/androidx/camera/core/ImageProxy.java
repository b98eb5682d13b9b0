// Stand-in for CameraX's ImageProxy (camera-core is not served here): one camera frame handed to an
// analyzer; it only remembers whether it was closed.
package androidx.camera.core;

public class ImageProxy {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
