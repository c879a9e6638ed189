/** Compose runtime's MutableVector of awaiting frame requests (its constructor is internal there) under the made-up name app.queue.RequestQueue: the slots, their count and clear. */
package app.queue

import app.requests.PendingRequest

class RequestQueue(@JvmField var items: Array<PendingRequest?>) {
    @JvmField var size: Int = 0

    fun clear() {
        items.fill(null)
        size = 0
    }
}
