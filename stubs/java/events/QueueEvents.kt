/** A queue's events (a value, an error, empty) as app.core2.MultiTypeHolder's event queue kind polls them, from a library not identified: plain declarations. */
package events

interface QueueEvent

class ValueEvent(val value: Any?) : QueueEvent

object EmptyEvent {
    val INSTANCE: QueueEvent = object : QueueEvent {}
}
