/** Stand-in for operator observers of RuStore's reactive-single library (not served by any registry); the pay sheet that uses them never runs here. */
package operators

import core.Disposable
import reactive.FrameCalculation

/** Declared with the constructor shapes the sources use; its operator is not known, so delivering to it fails loudly. */
class ChainedObserver(val first: Any, val second: Any) : FrameCalculation {
    override fun onSubscribe(disposable: Disposable) = Unit
    override fun onSuccess(value: Any?) = throw UnsupportedOperationException("reactive-single stand-in")
    override fun onError(error: Throwable) = throw UnsupportedOperationException("reactive-single stand-in", error)
}

/** Declared with the constructor shapes the sources use; its operator is not known, so delivering to it fails loudly. */
class SourceObserver(val first: Any, val second: Any) : FrameCalculation {
    constructor(first: Any, second: Any, @Suppress("UNUSED_PARAMETER") variant: Byte) : this(first, second)
    override fun onSubscribe(disposable: Disposable) = Unit
    override fun onSuccess(value: Any?) = throw UnsupportedOperationException("reactive-single stand-in")
    override fun onError(error: Throwable) = throw UnsupportedOperationException("reactive-single stand-in", error)
}
