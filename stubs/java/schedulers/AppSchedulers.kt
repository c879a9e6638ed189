/** RuStore's reactive schedulers (not served by any registry) under the package DiscountSelectionHandler imports them from: the tree's io one. */
package schedulers

import core.Scheduler

object AppSchedulers {
    fun io(): Scheduler = reactive.core.Dispatchers.io
}
