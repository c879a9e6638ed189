/**
 * RuStore's reactive library (not served by any registry) under the names ExternalPaymentResultFragment
 * imports: its operator source is the tree's LiftSource, observeOn and subscribeOn are DispatchSource's
 * modes 0 and 1, and a subscription is the library's Disposable.
 */
package streams

import core.Disposable
import core.Scheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactive.DispatchSource
import reactive.FrameCalculation
import reactive.LiftSource
import reactive.MessageRecord

typealias OperatorStream = LiftSource

typealias Subscription = Disposable

/** A source handed on as it is, under the name the screen wraps its check in. */
class StreamAdapter(private val upstream: MessageRecord) : MessageRecord() {
    override fun subscribe(observer: FrameCalculation) = upstream.subscribe(observer)
}

fun MessageRecord.observeOn(scheduler: Scheduler): MessageRecord = DispatchSource(this, scheduler, 0)

fun MessageRecord.subscribeOn(scheduler: Scheduler): MessageRecord = DispatchSource(this, scheduler, 1)

/** Delivers the source's value or error until the returned subscription is disposed. */
fun MessageRecord.subscribeBy(onError: (Throwable) -> Unit = {}, onNext: (Any?) -> Unit): Subscription {
    val handle = core.BooleanDisposable()
    subscribe(object : FrameCalculation {
        override fun onSubscribe(disposable: Disposable) = Unit

        override fun onSuccess(value: Any?) {
            if (!handle.disposed) onNext(value)
        }

        override fun onError(error: Throwable) {
            if (!handle.disposed) onError(error)
        }
    })
    return handle
}

/** Collects the flow on the main thread until the returned subscription is disposed. */
fun <T> Flow<T>.subscribeBy(onError: (Throwable) -> Unit = {}, onNext: (T) -> Unit): Subscription {
    val job = onEach { onNext(it) }.catch { onError(it) }.launchIn(CoroutineScope(Dispatchers.Main.immediate))
    return object : Subscription {
        override fun dispose() = job.cancel()
    }
}
