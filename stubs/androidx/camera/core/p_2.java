// Stand-in for CameraX's R8-named holder of ImageAnalysis.Analyzer's default methods (camera-core is
// not served here), as n_2 calls them: original coordinates, no resolution override, and a transform
// that is only kept.
package androidx.camera.core;

import android.graphics.Matrix;
import android.util.Size;

public final class p_2 {
    public static final int COORDINATE_SYSTEM_ORIGINAL = 0;
    public static Matrix lastTransform;

    public static int a(ImageAnalysis.Analyzer analyzer) {
        return COORDINATE_SYSTEM_ORIGINAL;
    }

    public static Size b(ImageAnalysis.Analyzer analyzer) {
        return null;
    }

    public static void c(ImageAnalysis.Analyzer analyzer, Matrix matrix) {
        lastTransform = matrix;
    }
}
