/** Stand-in for the pay SDK's read-only view of an event queue (a multi-kind class not served by any registry): declared with the constructor its view model calls. */
package app.events

class EventView(val kind: Int, val source: Any)
