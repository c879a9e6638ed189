/**
 * kotlinx.coroutines internals that app.dispatch.ActionDispatcher variant 0 runs (a waiter's
 * completion handle, and the packed permit counter whose 4-bit slot field it checks), with no
 * public counterpart: a plain declaration, and the counter as the AtomicInteger it is.
 */
package app.dispatch

import java.util.concurrent.atomic.AtomicInteger

abstract class CompletionHandle {
    abstract fun complete()
}

typealias PackedCounter = AtomicInteger
