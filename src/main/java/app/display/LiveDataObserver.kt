package app.display

import androidx.lifecycle.Observer

/** Observes one-time events and runs onEvent once for each event not yet handled. */
class LiveDataObserver<T>(private val onEvent: (T) -> Unit) : Observer<EventValue<T>> {
    override fun onChanged(value: EventValue<T>) {
        value.getContentIfNotHandledOrReturnNull()?.let { onEvent(it) }
    }
}
