/** An event source app.service.DispatchFunction's last kind dispatches to, then tells its optional listener, from a library not identified: plain declarations. */
package events

abstract class Event

abstract class EventSource {
    abstract val listener: ((Event) -> Unit)?
    abstract fun dispatch(event: Event)
}
