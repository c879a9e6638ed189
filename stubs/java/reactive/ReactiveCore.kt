/** Stand-in for the base source and observer of RuStore's reactive-single library (not served by any registry). */
package reactive

import core.Disposable

/** A single-result source: it delivers one success or one error to the observer it is given. */
abstract class MessageRecord {
    abstract fun subscribe(observer: FrameCalculation)
}

/** The observer of a [MessageRecord]. */
interface FrameCalculation {
    fun onSubscribe(disposable: Disposable)
    fun onSuccess(value: Any?)
    fun onError(error: Throwable)
}
