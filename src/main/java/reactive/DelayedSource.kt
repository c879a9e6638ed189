package reactive

import core.Scheduler
import operators.ChainedObserver

/**
 * Subscribes the wrapped source immediately through a ChainedObserver that receives this instance,
 * with its delay and scheduler.
 */
public class DelayedSource(
    @JvmField public val source: CreateSource,
    @JvmField public val delayMillis: Long,
    @JvmField public val scheduler: Scheduler,
) : MessageRecord() {

    override fun subscribe(observer: FrameCalculation) {
        source.subscribe(ChainedObserver(this, observer))
    }
}
