/** RuStore's reactive-single schedulers (not served by any registry) under the name JalleRixConsentViewModel imports: the tree's [reactive.core.Dispatchers]. */
package schedulers

import core.Scheduler

object Schedulers {
    @JvmField
    val ioLazy = lazies.Dispatchers { reactive.core.Dispatchers.io }

    @JvmStatic
    fun io(): Scheduler = ioLazy.value

    @JvmStatic
    fun main(): Scheduler = reactive.core.Dispatchers.main
}
