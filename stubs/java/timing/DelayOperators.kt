/** RuStore's reactive-single delay operator (not served by any registry) under the name app.payment.DiscountPurchaseCoordinator calls: the tree's [DelayedSource]. */
package timing

import reactive.CreateSource
import reactive.DelayedSource
import reactive.MessageRecord
import reactive.Schedulers

object DelayOperators {
    fun delayEmitting(source: CreateSource, delayMillis: Long): MessageRecord = DelayedSource(source, delayMillis, Schedulers.background())
}
