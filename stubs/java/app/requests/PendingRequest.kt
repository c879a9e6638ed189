/** An awaiting request of app.queue.RequestQueue: the coroutine that waits on it. A plain declaration. */
package app.requests

import app.waiters.Waiter

class PendingRequest(@JvmField val waiter: Waiter)
