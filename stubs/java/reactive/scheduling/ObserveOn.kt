/** RuStore's reactive-single observeOn (not served by any registry): results are delivered on [scheduler] (DispatchSource mode 0). */
package reactive.scheduling

import core.Scheduler
import reactive.DispatchSource
import reactive.MessageRecord

fun MessageRecord.observeOn(scheduler: Scheduler): DispatchSource = DispatchSource(this, scheduler, 0)
