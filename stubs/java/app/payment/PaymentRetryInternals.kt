/**
 * Stand-ins for the pay SDK's phone payment screen internals that its retry and error lambdas
 * (PaymentRetryLambda, ThrowableHandler, PaymentsExitTimeoutTracker) call; the SDK is not served by
 * any registry. Its reactive-single helpers are handed on to the tree's sources; the view models they
 * reach take their dependencies from the pay client, which is never created here, so these bodies run
 * only with one.
 */
package app.payment

import core.Disposable
import reactive.CreateSource
import reactive.FrameCalculation
import reactive.MessageRecord
import reactive.Schedulers
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import streams.subscribeBy

/** A single of [block]'s result (the tree's [CreateSource], mode 1). */
fun CallableSingle(block: () -> Any?): MessageRecord = CreateSource(block)

/** The source's success, handed on [delayMillis] later on the background pool; an error is not delayed. */
fun MessageRecord.delay(delayMillis: Long): MessageRecord {
    val upstream = this
    return object : MessageRecord() {
        override fun subscribe(observer: FrameCalculation) {
            upstream.subscribe(object : FrameCalculation {
                override fun onSubscribe(disposable: Disposable) = observer.onSubscribe(disposable)

                override fun onSuccess(value: Any?) {
                    Schedulers.background().scheduleDelayed(delayMillis) { observer.onSuccess(value) }
                }

                override fun onError(error: Throwable) = observer.onError(error)
            })
        }
    }
}

/** Delivers the single's value (never null) to [onSuccess] or its failure to [onError] until disposed. */
fun MessageRecord.subscribe(onError: (Throwable) -> Unit = {}, onSuccess: (Any) -> Unit): Disposable =
    subscribeBy(onError = onError, onNext = { onSuccess(it!!) })

/** Sets the state slot's value (the SDK's own update takes the new value, not a function of the old). */
fun <T> Slot<T>.update(value: T) {
    this.value = value
}

/** A failed purchase stream ends the phone payment with the error's message, as the retry lambda's last attempt does. */
fun PaymentViewModel.handleError(error: Throwable) {
    reportErrorMessage(error.localizedMessage ?: "Error occurred during payment by mobile phone account")
}

/** Requests the purchase again (the phone payment screen's retry); the router's body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
fun ResultRouter.loadPurchase(purchaseId: PurchaseId): MessageRecord =
    throw UnsupportedOperationException("the purchase request runs only with a pay client")

/** What the screen does with the reloaded purchase; its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
fun PaymentViewModel.onPurchaseLoaded(purchase: Any): Unit =
    throw UnsupportedOperationException("the phone payment's purchase handling runs only with a pay client")

/** The payments module's screen model, as its exit timeout reads it: only its dependencies. */
internal class PaymentComponent(val dependencies: Dependencies) : androidx.lifecycle.ViewModel() {
    /** ViewModelHolder's form, for the purchase's result: its dependencies come from the pay client, never created here. */
    @Suppress("UNUSED_PARAMETER")
    constructor(purchaseResult: PurchaseResult) : this(payClientDependencies())

    interface Dependencies {
        val analyticsHelper: PaymentsAnalyticsHelper
        val receiptNavigatorHolder: ReceiptNavigatorHolder
    }
}

private fun payClientDependencies(): PaymentComponent.Dependencies =
    throw ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePayClientNotCreated(
        "To get an instance of the RuStorePayClient, you must first initialize it"
    )

/** The payments module's analytics; its events go to the RuStore app, which is not here. */
interface PaymentsAnalyticsHelper {
    fun trackPaymentsExitTimeout(productType: Int, invoiceId: InvoiceId, purchaseId: PurchaseId)
}

/** Leaves the screen on top of the sheet's back stack. */
internal fun ReceiptNavigatorHolder.goBack() {
    navigator.fragmentManager?.popBackStack()
}
