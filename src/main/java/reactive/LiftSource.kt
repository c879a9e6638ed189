/*
 * Pairs an upstream source with a transform function and, on subscribe, places an observer between
 * them that receives both the downstream observer and this source; the two-argument constructor
 * picks mode 1.
 */
package reactive

import callbacks.CallbackObserver
import operators.ChainedObserver
import support.ForwardingObserver

public class LiftSource : MessageRecord {

    private val mode: Int

    @JvmField
    public val upstream: MessageRecord

    @JvmField
    public val transform: Any

    public constructor(upstream: MessageRecord, transform: (Any?) -> Any?, mode: Int) : super() {
        this.mode = mode
        this.upstream = upstream
        this.transform = transform
    }

    public constructor(upstream: MessageRecord, transform: (Any?) -> Any?) : super() {
        mode = 1
        this.upstream = upstream
        this.transform = transform
    }

    override fun subscribe(observer: FrameCalculation) {
        // A mode other than 0 or 1 casts upstream to OperatorSource, so such an instance built
        // over another source type throws ClassCastException when subscribed.
        when (mode) {
            0 -> upstream.subscribe(ChainedObserver(observer, this))
            1 -> upstream.subscribe(ForwardingObserver(5, observer, this))
            else -> (upstream as OperatorSource).subscribe(CallbackObserver(4, observer, this, false))
        }
    }
}
