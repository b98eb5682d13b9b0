package app.event

import androidx.lifecycle.Observer
import app.display.EventValue

/** Observes one-time events: onEvent gets each event's content once, however often it is observed. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<EventValue<T>> {
    override fun onChanged(value: EventValue<T>) {
        value.getContentIfNotHandledOrReturnNull()?.let(onEvent)
    }
}
