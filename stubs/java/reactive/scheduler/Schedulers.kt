/** RuStore's reactive schedulers (not served by any registry) under the package PaymentActionLambda imports them from: the tree's io and main ones. */
package reactive.scheduler

import core.Scheduler

object Schedulers {
    fun io(): Scheduler = reactive.core.Dispatchers.io

    fun main(): Scheduler = reactive.Schedulers.main()
}
