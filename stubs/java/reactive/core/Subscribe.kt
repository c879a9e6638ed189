/** Stand-in for the subscribe side of RuStore's reactive library (not served by any registry) under the package ConfirmFragment imports it from: flows handed on to kotlinx.coroutines, singles to the tree's [FrameCalculation]. */
package reactive.core

import kotlinx.coroutines.flow.Flow
import reactive.FrameCalculation
import reactive.flow.FlowUtils

/** A running collection, cancelled by its cancel. */
typealias Cancellable = kotlinx.coroutines.Job

/** Collects the flow from the main thread, handing each value to [onNext]. */
fun <T> Flow<T>.subscribe(onNext: (T) -> Unit): Cancellable = FlowUtils.subscribe(this, onNext)

/** Observes a single: its value goes to [onSuccess], its error to [onError]; dispose cancels the single. */
class CallbackObserver(
    private val onError: (Throwable) -> Any?,
    private val onSuccess: (Any?) -> Any?,
) : FrameCalculation, Disposable {
    private var upstream: Disposable? = null

    override fun onSubscribe(disposable: Disposable) {
        upstream = disposable
    }

    override fun onSuccess(value: Any?) {
        onSuccess.invoke(value)
    }

    override fun onError(error: Throwable) {
        onError.invoke(error)
    }

    override fun dispose() {
        upstream?.dispose()
    }
}
