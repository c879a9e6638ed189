/** RuStore's reactive-single subscribe with only an error callback (not served by any registry): a success is dropped. */
package subscriptions

import core.BooleanDisposable
import core.Disposable
import reactive.FrameCalculation
import reactive.MessageRecord

fun MessageRecord.subscribe(onError: (Throwable) -> Unit): Disposable {
    val handle = BooleanDisposable()
    subscribe(object : FrameCalculation {
        override fun onSubscribe(disposable: Disposable) = Unit
        override fun onSuccess(value: Any?) = Unit
        override fun onError(error: Throwable) {
            if (!handle.disposed) onError(error)
        }
    })
    return handle
}
