/** Stand-in for the pay SDK's scheduler holder (not served by any registry): the scheduler metrics are sent on. */
package dispatchers

import core.Scheduler

object CouponFlows {
    val scheduler: Scheduler = reactive.core.Dispatchers.io
}
