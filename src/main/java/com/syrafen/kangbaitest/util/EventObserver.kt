package com.syrafen.kangbaitest.util

import androidx.lifecycle.Observer

/**
 * An [Observer] for [LDEvent]s, simplifying the pattern of checking if the [LDEvent]'s [content][LDEvent.content] has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [LDEvent]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<LDEvent<T>> {

    override fun onChanged(event: LDEvent<T>) {
        // A null result means another observer or an earlier delivery already consumed this event,
        // so it is skipped; null content is skipped the same way.
        event.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
