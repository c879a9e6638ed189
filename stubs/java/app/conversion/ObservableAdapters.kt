/**
 * Stand-in for the pay SDK's stream-to-observable adapter (not served by any registry). The streams
 * it adapts (purchase statuses, payment events, the last used method) belong to a pay client, which
 * is never created here, so subscribing fails loudly.
 */
package app.conversion

import core.Disposable
import core.Scheduler

object ObservableAdapters {
    fun asObservable(source: Any?): Observable = Observable(source)
}

/** A stream of the pay client's updates. */
class Observable(val source: Any?) {
    fun subscribeOn(scheduler: Scheduler): Observable = this

    fun observeOn(scheduler: Scheduler): Observable = this

    fun subscribe(
        onError: (Throwable) -> Any? = { throw it },
        onNext: (Any?) -> Any?,
    ): Disposable = throw UnsupportedOperationException("pay client streams run only with a pay client")
}
