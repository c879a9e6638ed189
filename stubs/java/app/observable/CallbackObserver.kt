/** RuStore's reactive-single callback observer (not served by any registry) under the name PurchaseCreationViewModel imports. */
package app.observable

import core.Disposable
import reactive.FrameCalculation

/** Hands a single's value to [onSuccess] and its error to [onError]; dispose cancels the single. */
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
