// Stand-in for CameraX's ImageCapture (androidx.camera:camera-core is not served here): only the
// R8-named statics and types that the app's merged lambdas (AdEventForwarder, ModuleSwitch, i0_2, j0_2, l_2, t0_2, w_2) use; it keeps its
// pending capture requests, with no camera behind them, so every capture fails.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayDeque;

import capture.CaptureRequest;

public class ImageCapture {
    public final ArrayDeque<CaptureRequest> pending = new ArrayDeque<>();

    /** Issues a request: with no camera it fails at once and leaves its capture's queue. */
    public static void b(CaptureRequest request) {
        request.fail("no camera");
        if (request.owner != null) {
            request.owner.pending.remove(request);
        }
    }

    /** Aborts every request still waiting on this capture. */
    public static void j(ImageCapture capture) {
        while (!capture.pending.isEmpty()) {
            capture.pending.poll().fail("aborted");
        }
    }

    /** Takes a picture for request: with no camera the future fails. */
    public static z6.a_2 i(ImageCapture capture, ImageCaptureRequest request) {
        return z6.a_2.failed(new IllegalStateException("no camera"));
    }

    /** A frame arrived for a waiting capture: it completes with the reader. */
    public static void e(CallbackToFutureAdapter.Completer completer, ImageReaderProxy reader) {
        completer.set(reader);
    }

    /** Attaches the completer of a capture future; the tag names it. */
    public static Object o(java.util.concurrent.atomic.AtomicReference<String> tag, CallbackToFutureAdapter.Completer completer) {
        return tag.get() + "-capture";
    }

    /** The results of several capture futures: with no camera there are none. */
    public static Object k(java.util.List list) {
        return null;
    }

    /** Takes a picture for callback: with no camera it hears the error. */
    public static void h(ImageCapture capture, OnImageCapturedCallback callback) {
        callback.onError(new IllegalStateException("no camera"));
    }

    public abstract static class OnImageCapturedCallback {
        public void onError(Exception error) {
        }
    }

    public static class ImageCaptureRequest {
    }

    public static class ImageCaptureRequestProcessor {
        public interface ImageCaptor {
            z6.a_2 capture(ImageCaptureRequest request);
        }
    }
}
