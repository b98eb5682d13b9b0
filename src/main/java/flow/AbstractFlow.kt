/*
 * Runs a `BlockFlow`'s block through a `SafeCollector` built from the collecting coroutine's
 * context; the suppression allows use of that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

abstract class AbstractFlow<T> : Flow<T> {

    // The wrapping collector is released whether the block completes or throws
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (this as BlockFlow<T>).block.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
