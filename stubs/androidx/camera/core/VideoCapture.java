// Stand-in for CameraX's VideoCapture (camera-core is not served here): only the R8-named statics
// and types that the app's merged lambdas (DelegatingRunnable, i0_2, j0_2, u0_2, w0_2) use, on a recording flag with no
// camera behind it.
package androidx.camera.core;

public class VideoCapture {
    public boolean recording;
    public boolean released;

    /** Stops the recording in progress. */
    public static void g(VideoCapture capture) {
        capture.recording = false;
    }

    /** Stops and releases the capture. */
    public static void h(VideoCapture capture) {
        capture.recording = false;
        capture.released = true;
    }

    /** Starts recording to options' file: with no camera the callback hears the error on executor. */
    public static void a(VideoCapture capture, OutputFileOptions options, java.util.concurrent.Executor executor,
            OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(0, "no camera", null));
    }

    public static class OutputFileOptions {
    }

    /** Ends a recording: with no camera nothing was saved. */
    public static void b(VideoCapture capture, OnVideoSavedCallback callback) {
        capture.recording = false;
        callback.onError(0, "no camera", null);
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults results);

        void onError(int error, String message, Throwable cause);
    }

    public static class OutputFileResults {
    }

    public static class VideoSavedListenerWrapper {
        public final OnVideoSavedCallback callback;

        public VideoSavedListenerWrapper(OnVideoSavedCallback callback) {
            this.callback = callback;
        }

        public static void b(VideoSavedListenerWrapper wrapper, OutputFileResults results) {
            wrapper.callback.onVideoSaved(results);
        }
    }
}
