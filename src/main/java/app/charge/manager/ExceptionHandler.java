package app.charge.manager;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    /**
     * The exception is logged. A failure leaves no change in UI state.
     */
    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable exception) {
        Log.e("ExceptionHandler", "Coroutine failed", exception);
    }
}
