/*
 * Passes an event's content to handler only the first time it is seen.
 */
package app.ui.common

import androidx.lifecycle.Observer

class EventObserver<T>(private val handler: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event?.getContentIfNotHandled()?.let(handler)
    }
}
