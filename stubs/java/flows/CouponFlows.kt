/** Stand-in for the pay SDK's scheduler holder under the made-up name flows.CouponFlows (not served by any registry): the io scheduler dispatchers.CouponFlows also holds. */
package flows

import core.Scheduler

object CouponFlows {
    fun scheduler(): Scheduler = dispatchers.CouponFlows.scheduler
}
