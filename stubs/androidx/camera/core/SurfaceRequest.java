// Stand-in for CameraX's SurfaceRequest (camera-core is not served here): the R8-named statics and
// types the app's merged lambdas use: f and h attach a completer (kept under its tag, the tag returned
// for the future's description), a hands the surface to the result consumer, c tells a listener of
// new transformation info.
package androidx.camera.core;

import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public class SurfaceRequest {
    public static final java.util.HashMap<String, CallbackToFutureAdapter.Completer> completers = new java.util.HashMap<>();

    public static Object f(AtomicReference<String> holder, String tag, CallbackToFutureAdapter.Completer completer) {
        holder.set(tag);
        completers.put(tag, completer);
        return tag + "-surface";
    }

    public static Object h(AtomicReference<String> holder, String tag, CallbackToFutureAdapter.Completer completer) {
        holder.set(tag);
        completers.put(tag, completer);
        return tag + "-cancellation";
    }

    public static void a(Consumer<Surface> consumer, Surface surface) {
        consumer.accept(surface);
    }

    public static void c(TransformationInfoListener listener, TransformationInfo info) {
        listener.onTransformationInfoUpdate(info);
    }

    public static class TransformationInfo {
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo info);
    }
}
