// Stand-in for CameraX's CaptureProcessorPipeline (camera-core is not served here): the R8-named
// static b(pipeline, completer) that l_2 calls; the completer is kept until the pipeline closes.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CaptureProcessorPipeline {
    public CallbackToFutureAdapter.Completer closeCompleter;

    public static Object b(CaptureProcessorPipeline pipeline, CallbackToFutureAdapter.Completer completer) {
        pipeline.closeCompleter = completer;
        return "CaptureProcessorPipeline-close";
    }
}
