/** RuStore's reactive-single subscribeOn (not served by any registry) under the name PurchaseCreationViewModel imports: the tree's [reactive.threading.subscribeOn]. */
package app.scheduling

import core.Scheduler
import reactive.MessageRecord
import reactive.threading.subscribeOn

object SingleSchedulers {
    fun subscribeOn(source: MessageRecord, scheduler: Scheduler): MessageRecord = source.subscribeOn(scheduler)
}
