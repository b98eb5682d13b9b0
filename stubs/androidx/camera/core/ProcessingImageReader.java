// Stand-in for CameraX's ProcessingImageReader (camera-core is not served here): the R8-named static
// a(reader, completer) that v0_2 calls; the completer is kept until the reader closes.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ProcessingImageReader implements ImageReaderProxy {
    public CallbackToFutureAdapter.Completer closeCompleter;

    public static Object a(ProcessingImageReader reader, CallbackToFutureAdapter.Completer completer) {
        reader.closeCompleter = completer;
        return "ProcessingImageReader-close";
    }
}
