/*
 * Resume state for the suspend function decodeImage: it keeps the provider, a state label and the
 * last result.
 */
package app.elements;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.tallatro.jbox2d.OnlineElementsProvider", f = "OnlineElementsProvider.kt", l = {80}, m = "decodeImage")
public final class DecodeImageContinuation extends ContinuationImpl {

    public int label;
    public final OnlineElementsProvider provider;
    public Object result;

    public DecodeImageContinuation(OnlineElementsProvider onlineElementsProvider, Continuation<? super DecodeImageContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.provider = onlineElementsProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label is the Kotlin coroutine marker that this continuation is
        // being resumed, so decodeImage takes its state from here.
        this.label |= Integer.MIN_VALUE;
        return OnlineElementsProvider.decodeImage(this.provider, null, null, 0, 0, false, this);
    }
}
