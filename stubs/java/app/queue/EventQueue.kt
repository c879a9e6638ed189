/** Stand-in for the pay SDK's one-shot event queue (not served by any registry): the events its view model emits, buffered up to [capacity] for the screen to collect. */
package app.queue

import kotlinx.coroutines.flow.MutableSharedFlow

class EventQueue(val capacity: Int) {
    private val events = MutableSharedFlow<Any?>(extraBufferCapacity = capacity)

    fun emit(event: Any?) {
        events.tryEmit(event)
    }
}
