/** Stand-in for an operator observer of RuStore's reactive-single library (not served by any registry); the pay sheet that uses it never runs here. */
package support

import core.Disposable
import reactive.FrameCalculation

/** Declared with the constructor shape the sources use; its operators are not known, so delivering to it fails loudly. */
class ForwardingObserver(val kind: Int, val downstream: FrameCalculation, val source: Any) : FrameCalculation {
    override fun onSubscribe(disposable: Disposable) = Unit
    override fun onSuccess(value: Any?) = throw UnsupportedOperationException("reactive-single stand-in")
    override fun onError(error: Throwable) = throw UnsupportedOperationException("reactive-single stand-in", error)
}
