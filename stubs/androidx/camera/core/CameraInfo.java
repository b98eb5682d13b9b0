// Stand-in for CameraX's CameraInfo (camera-core is not served here); only named as a parameter type.
package androidx.camera.core;

public class CameraInfo {
}
