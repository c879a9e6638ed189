/**
 * Stand-in for the pay SDK's card payment screen model as its retry lambda (PaymentMethodRetryLambda)
 * reads it; the SDK is not served by any registry. It takes its dependencies from the pay client,
 * which is never created here, so building it ends with RuStorePayClientNotCreated, as the phone
 * payment's PaymentViewModel does.
 */
package app.payment

import androidx.lifecycle.ViewModel
import ru.rustore.sdk.pay.model.RuStorePaymentException

class CardPaymentViewModel : ViewModel() {
    val resultRouter: ResultRouter = (
        AppComponent.instance ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
            "To get an instance of the RuStorePayClient, you must first initialize it",
        )
        ).resultRouter

    /** Counts the failed requests of this screen; the retry lambda stops at five. */
    var retryCount = 0

    val requestQueue = Slot<CardPaymentState>(CardPaymentState.Initial)

    /** The screen's subscriptions (Disposables), disposed when it is cleared. */
    val pendingJobs = mutableListOf<Any>()

    override fun onCleared() {
        pendingJobs.forEach { (it as Disposable).dispose() }
    }

    /** Ends the card payment with [message]; the SDK's failure path is not in the tree. */
    fun reportErrorMessage(message: String): Unit =
        throw UnsupportedOperationException("the card payment's failure runs only with a pay client: $message")

    /** What the screen does with the reloaded purchase; its body is not in the tree. */
    @Suppress("UNUSED_PARAMETER")
    fun onPurchaseLoaded(purchase: Any): Unit =
        throw UnsupportedOperationException("the card payment's purchase handling runs only with a pay client")
}

/** What the card payment screen is doing. */
sealed class CardPaymentState {
    object Initial : CardPaymentState()

    /** Shown while the purchase is requested again. */
    object Loading : CardPaymentState()
}
