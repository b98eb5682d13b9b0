/*
 * Passes values from `source` to the collector, skipping each one whose key equals the key last
 * emitted; the first value is always emitted.
 */
package flow

import app.util2.AppHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(private val source: Flow<T>) : Flow<T> {
    private val keySelector: (T) -> Any? = { it }
    private val keyEquality: (Any?, Any?) -> Boolean = { old, new -> old == new }

    override suspend fun collect(collector: FlowCollector<T>) {
        // Marks that no key has been collected yet
        var previousKey: Any? = AppHelper.nullMarker
        source.collect { value ->
            val key = keySelector(value)
            // Example: source 1, 1, 2, 1 emits 1, 2, 1, because only consecutive repeats are
            // dropped.
            if (previousKey === AppHelper.nullMarker || !keyEquality(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
