package app.charge.manager;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    /**
     * The exception is not used. A failure leaves no log and no change in UI state.
     */
    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable exception) {
    }
}
