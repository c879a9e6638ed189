/** RuStore's reactive-single observeOn (not served by any registry) under the name PurchaseCreationViewModel imports: the tree's [reactive.scheduling.observeOn]. */
package app.observing

import core.Scheduler
import reactive.MessageRecord
import reactive.scheduling.observeOn

object SingleObservers {
    fun observeOn(source: MessageRecord, scheduler: Scheduler): MessageRecord = source.observeOn(scheduler)
}
