/*
 * Unwraps each Event and calls the lambda only while its content is unhandled. A null content is
 * never passed on.
 */
package event

import androidx.lifecycle.Observer

/**
 * Passes an Event's content on the first time only.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
