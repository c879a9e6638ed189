/** RuStore's reactive-single subscribeOn and observeOn (not served by any registry) under the names JalleRixConsentViewModel and app.network.JalleRixAction import: the tree's [DispatchSource] modes. */
package threading

import core.Scheduler
import reactive.DispatchSource
import reactive.MessageRecord
import reactive.scheduling.observeOn

/** The source is subscribed on [scheduler]. */
fun subscribeOn(source: MessageRecord, scheduler: Scheduler): DispatchSource = DispatchSource(source, scheduler, 1)

object ObserveOperators {
    /** The source's result is delivered on [scheduler]. */
    @JvmStatic
    fun observeOn(source: MessageRecord, scheduler: Scheduler): DispatchSource = source.observeOn(scheduler)
}
