// Stand-in for CameraX's ImageAnalysis (camera-core is not served here): the Analyzer type the app's
// merged lambda n_2 implements, and the R8-named static a(analyzer, image) that hands a frame on.
package androidx.camera.core;

import android.graphics.Matrix;
import android.util.Size;

public class ImageAnalysis {

    public static void a(Analyzer analyzer, ImageProxy image) {
        analyzer.analyze(image);
    }

    public interface Analyzer {
        void analyze(ImageProxy image);

        int getTargetCoordinateSystem();

        Size getTargetResolutionOverride();

        void updateTransform(Matrix matrix);
    }
}
