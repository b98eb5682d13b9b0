package dispatch;

import kotlin.coroutines.Continuation;

/** The app's own continuations (Kotlin keeps its ContinuationImpl internal). */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
