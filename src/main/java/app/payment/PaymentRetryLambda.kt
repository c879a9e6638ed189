/*
 * Runs the card-payment counterpart of the purchase retry loop against CardPaymentViewModel. A
 * non-zero mode shows the loading state and loads the purchase, and mode 0 receives the failure.
 * Unknown-host, connection and socket-timeout errors are retried after 5000 ms until the view
 * model's retryCount reaches 5. Any other error, or the fifth failure, goes to reportErrorMessage.
 */
package app.payment

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.rustore.sdk.pay.model.PurchaseId

/**
 * Mode 0 handles a failed purchase request, any other mode repeats the request.
 */
class PaymentMethodRetryLambda(
    private val viewModel: CardPaymentViewModel,
    private val purchaseId: PurchaseId,
    private val mode: Int
): Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if a mode-0 instance is given anything but a
                // Throwable, so mode 0 must only be used as an onError handler.
                val error = value as Throwable
                val attempt = ++viewModel.retryCount
                if (error !is UnknownHostException && error !is ConnectException
                    && error !is SocketTimeoutException || attempt >= 5
                ) {
                    viewModel.reportErrorMessage(
                        error.localizedMessage ?: "Error occurred during payment by card"
                    )
                } else {
                    // network failures are retried after a delay
                    CallableSingle { }
                        .delay(5000L)
                        .subscribe(onSuccess = PaymentMethodRetryLambda(viewModel, purchaseId, 1))
                        .also {
                            // Storing the delayed job gives the view model a handle to cancel a
                            // retry that has not fired yet.
                            viewModel.pendingJobs.add(it)
                        }
                }
            }

            else -> {
                viewModel.requestQueue.update(CardPaymentState.Loading)
                viewModel.resultRouter
                    .loadPurchase(purchaseId)
                    .subscribe(
                        onError = PaymentMethodRetryLambda(viewModel, purchaseId, 0),
                        onSuccess = { purchase -> viewModel.onPurchaseLoaded(purchase) }
                    ).also {
                        viewModel.pendingJobs.add(it)
                    }
            }
        }
    }
}
