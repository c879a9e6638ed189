/*
 * Mode 0 subscribes upstream at once on the calling thread through a SourceObserver, while any
 * other mode hands the subscription to the scheduler as a DispatchTask, so it runs wherever and
 * whenever the scheduler executes it.
 */
package reactive

import core.Scheduler
import operators.SourceObserver
import tasks.DispatchTask

public class DispatchSource : MessageRecord {

    private val mode: Int

    @JvmField
    public val upstream: MessageRecord

    @JvmField
    public val scheduler: Scheduler

    public constructor(upstream: MessageRecord, scheduler: Scheduler, mode: Int) : super() {
        this.mode = mode
        this.upstream = upstream
        this.scheduler = scheduler
    }

    override fun subscribe(observer: FrameCalculation) {
        when (mode) {
            0 -> upstream.subscribe(SourceObserver(this, observer))
            else -> scheduler.execute(DispatchTask(28, this, observer))
        }
    }
}
