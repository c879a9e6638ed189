/*
 * Pairs an upstream source with an operator function and picks, by mode, which intermediate
 * observer sits between upstream and the downstream observer. Every mode subscribes upstream
 * synchronously, and the constructor taking a no-argument function fixes mode 0.
 */
package reactive

import callbacks.CallbackObserver
import operators.SourceObserver
import support.ForwardingObserver

public class OperatorSource : MessageRecord {

    private val mode: Int

    @JvmField
    public val upstream: MessageRecord

    @JvmField
    public val `operator`: Any

    public constructor(upstream: MessageRecord, `operator`: () -> Any?) : super() {
        mode = 0
        this.upstream = upstream
        this.`operator` = `operator`
    }

    public constructor(upstream: MessageRecord, `operator`: (Any?) -> Any?, mode: Int) : super() {
        this.mode = mode
        this.upstream = upstream
        this.`operator` = `operator`
    }

    /**
     * Mode 0 and modes above 2 both use SourceObserver but through different constructors, the
     * latter with an extra byte argument.
     */
    override fun subscribe(observer: FrameCalculation) {
        when (mode) {
            0 -> upstream.subscribe(SourceObserver(observer, this))
            1 -> upstream.subscribe(ForwardingObserver(4, observer, this))
            2 -> upstream.subscribe(CallbackObserver(6, observer, this, false))
            else -> upstream.subscribe(SourceObserver(observer, this, 0.toByte()))
        }
    }
}
