/*
 * Pairs a coroutine Job with an exception handler for charge-resource loading; the handler routes
 * any uncaught coroutine failure to the onError callback.
 */
package app.charge.network;

import com.tallatro.charge.data.model.ChargeResource;

import kotlinx.coroutines.Job;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import jobfactory.JobFactory;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ChargeLoader {
    public final Job job;
    public final ErrorHandler exceptionHandler;
    public Function1<? super ChargeResource, Unit> onResult;
    public Function0<Unit> onError;

    public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public ErrorHandler() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
            // onError is read when the failure happens, not at construction, so it may be assigned
            // after the loader is built; if it is still null, the exception is consumed with no
            // action.
            Function0<Unit> function0 = ChargeLoader.this.onError;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    public ChargeLoader() {
        this.job = JobFactory.create();
        this.exceptionHandler = new ErrorHandler();
    }
}
