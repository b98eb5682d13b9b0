package app.charge.manager;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends bm.a_2 implements CoroutineExceptionHandler {
    public ExceptionHandler() {
        super(CoroutineExceptionHandler.a_2.a);
    }

    /**
     * The exception is not used. A failure leaves no log and no change in UI state.
     */
    @Override
    public final void handleException(bm.f_2 coroutineContext, Throwable exception) {
    }
}
