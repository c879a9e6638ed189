/** RuStore reactive's subscribeOn (not served by any registry) under the package AuthFlowMapper imports it from. */
package vk

import core.Scheduler
import reactive.DispatchSource
import reactive.MessageRecord

fun MessageRecord.subscribeOn(scheduler: Scheduler): MessageRecord = DispatchSource(this, scheduler, 1)
