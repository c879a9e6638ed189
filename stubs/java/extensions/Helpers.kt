/** Helpers PaymentActionAdapter calls: the Kotlin runtime's singleton list and RuStore's reactive-single observeOn (not served by any registry), on the tree's [app.observing.SingleObservers]. */
package extensions

import core.Scheduler
import reactive.MessageRecord

object Helpers {
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    fun observeOn(source: MessageRecord, scheduler: Scheduler): MessageRecord = app.observing.SingleObservers.observeOn(source, scheduler)
}
