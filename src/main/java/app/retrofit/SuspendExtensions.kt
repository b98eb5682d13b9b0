/*
 * Provides a helper that throws an exception only after a real suspension and a dispatched resume.
 */
package app.retrofit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Suspends first and rethrows the exception only after resuming from Dispatchers.Default.
suspend fun suspendAndThrow(e: Exception) {
    // Returning COROUTINE_SUSPENDED makes the caller wait; the intercepted continuation resumes it
    // through its own dispatcher with the exception.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(e)
        }
        COROUTINE_SUSPENDED
    }
}
