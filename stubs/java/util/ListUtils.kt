/** The Kotlin runtime's singleton list and RuStore's reactive-single subscribeOn (not served by any registry) under the names app.payment.DiscountPurchaseCoordinator calls: the tree's [threading.subscribeOn]. */
package util

import core.Scheduler
import reactive.MessageRecord

object ListUtils {
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    /** The source is subscribed on [scheduler]. */
    fun flatMap(source: MessageRecord, scheduler: Scheduler): MessageRecord = threading.subscribeOn(source, scheduler)
}
