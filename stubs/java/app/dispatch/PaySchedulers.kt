/** RuStore's reactive-single schedulers and disposable (not served by any registry) under the names PurchaseCreationViewModel imports: the tree's [reactive.core.Dispatchers] and [core.Disposable]. */
package app.dispatch

import core.Scheduler

/** The library's disposable. */
typealias Disposable = core.Disposable

object Dispatchers {
    fun io(): Scheduler = reactive.core.Dispatchers.io

    fun main(): Scheduler = reactive.core.Dispatchers.main
}
