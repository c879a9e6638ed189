/** Stand-in for the flow side of RuStore's reactive library (not served by any registry), handed on to kotlinx.coroutines. */
package reactive.flow

import core.Disposable
import core.Scheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import reactive.FrameCalculation
import app.payment.PurchaseAvailability
import java.util.concurrent.Executor

/** A view model's state flow as a screen subscribes to it (reactive.core.subscribe collects it). */
fun <T> Flow<T>.toObservable(): Flow<T> = this

/** A running collection, cancelled by its cancel. */
typealias Cancellable = kotlinx.coroutines.Job

object FlowUtils {
    /** The flow is collected on [scheduler]'s threads. */
    fun <T> subscribeOn(flow: Flow<T>, scheduler: Scheduler): Flow<T> =
        flow.flowOn(Executor { scheduler.execute(it) }.asCoroutineDispatcher())

    /** Collects [flow] from the main thread, handing each value to [onNext]. */
    fun <T> subscribe(flow: Flow<T>, onNext: (T) -> Unit): Cancellable =
        CoroutineScope(Dispatchers.Main).launch { flow.collect { onNext(it) } }
}

/** Observes a payment single: its [PurchaseAvailability] or its error; dispose cancels the single. */
class ErrorSubscriber(
    private val onErrorUseCase: (Throwable) -> Unit,
    private val onPurchaseSuccess: (PurchaseAvailability) -> Unit,
) : FrameCalculation, Disposable {
    private var upstream: Disposable? = null

    override fun onSubscribe(disposable: Disposable) {
        upstream = disposable
    }

    override fun onSuccess(value: Any?) = onPurchaseSuccess(value as PurchaseAvailability)

    override fun onError(error: Throwable) = onErrorUseCase(error)

    override fun dispose() {
        upstream?.dispose()
    }
}
