/** The same subscribeOn under the package the analytics files import it from. */
package operators

import core.Scheduler
import reactive.DispatchSource
import reactive.MessageRecord

fun MessageRecord.subscribeOn(scheduler: Scheduler): DispatchSource = DispatchSource(this, scheduler, 1)

/** The same subscribeOn as JalleRixConsentViewModel (Java) calls it. */
object SubscribeOperators {
    @JvmStatic
    fun subscribeOn(source: MessageRecord, scheduler: Scheduler): DispatchSource = source.subscribeOn(scheduler)
}
