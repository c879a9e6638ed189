/** Stand-in for the scheduled task of RuStore's reactive-single library (not served by any registry). */
package tasks

import reactive.CallbackEmitter
import reactive.DispatchSource
import reactive.FrameCalculation

/** The two kinds its callers use: 26 delivers a value to an emitter, 28 subscribes a source's upstream. */
class DispatchTask(private val kind: Int, private val target: Any, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            26 -> (target as CallbackEmitter).emitSuccess(arg)
            else -> (target as DispatchSource).upstream.subscribe(arg as FrameCalculation)
        }
    }
}
