/** Stand-in for the pay SDK's one-shot event queue (not served by any registry): declared with the constructor its view model calls. */
package app.queue

class EventQueue(val capacity: Int)
