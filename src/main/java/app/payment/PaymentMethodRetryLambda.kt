/*
 * Drives a retry loop for loading a purchase in the mobile-account payment flow, with one class
 * playing two roles chosen by mode. A non-zero mode marks the state as loading and requests the
 * purchase, passing a mode-0 instance as the error handler. That handler either reports the
 * failure or waits 5000 ms and runs a fresh non-zero instance. Every subscription is added to the
 * view model's pendingJobs, which onCleared disposes.
 */
package app.payment

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.rustore.sdk.pay.model.PurchaseId

/**
 * Mode 0 handles a failed purchase request, any other mode repeats the request.
 */
class PaymentRetryLambda(
    private val presenter: PaymentViewModel,
    private val purchaseId: PurchaseId,
    private val mode: Int
): Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val error = value as Throwable
                val attempt = ++presenter.retryCount
                // && binds tighter than ||, so any non-network error is reported at once. Network
                // errors are reported once the shared retryCount reaches 5, which is the initial
                // request plus four retries.
                if (error !is UnknownHostException && error !is ConnectException
                    && error !is SocketTimeoutException || attempt >= 5
                ) {
                    presenter.reportErrorMessage(
                        error.localizedMessage ?: "Error occurred during payment by mobile phone account"
                    )
                } else {
                    // network failures are retried after a delay
                    CallableSingle { }
                        .delay(5000L)
                        .subscribe(onSuccess = PaymentRetryLambda(presenter, purchaseId, 1))
                        .also {
                            presenter.pendingJobs.add(it)
                        }
                }
            }

            else -> {
                presenter.requestQueue.update(PaymentState.Loading)
                presenter.resultRouter
                    .loadPurchase(purchaseId)
                    .subscribe(
                        onError = PaymentRetryLambda(presenter, purchaseId, 0),
                        onSuccess = { purchase -> presenter.onPurchaseLoaded(purchase) }
                    ).also {
                        presenter.pendingJobs.add(it)
                    }
            }
        }
    }
}
