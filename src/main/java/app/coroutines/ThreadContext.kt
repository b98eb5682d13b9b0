/*
 * Installs, and later restores, the ThreadContextElement values found in a coroutine context. The
 * state that updateThreadContext returns must be passed unchanged to restoreThreadContext with the
 * same context. The shape of that state depends on how many such elements the context holds.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Folding from 0 gives 0 for no elements, the element itself for exactly one, and a count for two
 * or more; a second element turns the stored element into 2.
 */
internal val countAll: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        val count = countOrElement as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        countOrElement
    }
}

internal val findOne: (Any?, CoroutineContext.Element) -> Any? = { found, element ->
    found ?: (element as? ThreadContextElement<*>)
}

internal val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST") val old =
            (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
        state.values[state.index] = old
        state.elements[state.index] = element
        state.index++
    }
    state
}

internal fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?
): Any? {
    // A non-null oldState is used as this precomputed count or element, so the fold is skipped.
    val threadStateToRestore = oldState ?: context.fold(0, countAll)
    return when {
        threadStateToRestore == 0 -> NO_THREAD_ELEMENTS
        threadStateToRestore is Int -> context.fold(ThreadState(context, threadStateToRestore), updateState)
        else -> (threadStateToRestore as ThreadContextElement<*>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadState -> {
            // Restores the elements in the reverse of the order updateState applied them.
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            @Suppress("DEPRECATION_ERROR", "UNCHECKED_CAST")
            val element = context.fold(
                null,
                findOne
            ) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}
