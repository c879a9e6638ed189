/** Stand-in for the pay SDK's reactive helper under the made-up name util.FragmentViewModels (not served by any registry): a source subscribed on a scheduler. */
package util

import core.Scheduler
import operators.subscribeOn
import reactive.MessageRecord

object FragmentViewModels {
    /** [source], subscribed to on [scheduler], so its work leaves the caller's thread. */
    fun dispatch(source: MessageRecord, scheduler: Scheduler): MessageRecord = source.subscribeOn(scheduler)
}
