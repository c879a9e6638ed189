/** RuStore's reactive-single subscribeOn (not served by any registry): the upstream is subscribed on [scheduler] (DispatchSource mode 1). */
package reactive.threading

import core.Scheduler
import reactive.DispatchSource
import reactive.MessageRecord

fun MessageRecord.subscribeOn(scheduler: Scheduler): DispatchSource = DispatchSource(this, scheduler, 1)
