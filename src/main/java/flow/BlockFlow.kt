package flow

import kotlinx.coroutines.flow.FlowCollector

/** A flow whose values come from running block on the collector. */
class BlockFlow<T>(val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()
