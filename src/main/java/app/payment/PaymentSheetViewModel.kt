/*
 * Backs the payment sheet with the shared pay client. It passes the client's config to callers,
 * reports a sheet-load analytics event, and finishes a purchase by turning its result into an
 * event. Each of the first two checks for an active purchase in the client's storage: withClient
 * reports the problem and falls back to null, while trackJalleRixLoad throws. handleResult
 * publishes the event, completes the purchase in the repository, then clears the pending value and
 * returns the active-purchase state to FirstStep.
 */
package app.payment

import androidx.lifecycle.ViewModel
import app.ui.AppComponent
import app.ui.ViewUtils
import ru.rustore.sdk.pay.model.RuStorePaymentException

class PaymentSheetViewModel : ViewModel() {

    /**
     * The client is read once, when the view model is created; if AppComponent.instance is null,
     * construction fails with RuStorePayClientNotCreated.
     */
    val payClient = AppComponent.instance ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
        "To get an instance of the RuStorePayClient, you must first initialize it"
    )

    /**
     * Runs block with the config value while a purchase is active and returns whatever block
     * returns.
     */
    fun <R> withClient(block: (Any?) -> R): R {
        val activePurchase = payClient.activePurchaseRepository.storage.state.purchase
        if (activePurchase != null) {
            return block(payClient.jalleRixRepository.storage.config.value)
        }

        // Without an active purchase the problem is reported and the block still runs, with no value
        val logger = payClient.crashReporter
        // The exception goes to the crash reporter rather than being thrown, so the caller still
        // gets a result.
        val exception = ViewUtils.createInvalidActivePurchase(null, 3, logger)
        logger.report.report(exception)
        return block(null)
    }

    /**
     * Sends jalleRixLoad with the general analytics parameters only while a purchase is active;
     * otherwise it throws RuStorePayInvalidActivePurchase and sends nothing.
     */
    fun trackJalleRixLoad() {
        if (payClient.activePurchaseRepository.storage.state.purchase != null) {
            val analytics = payClient.analyticsDependencies4
            analytics.analyticsSender.report(
                "jalleRixLoad",
                analytics.generalAnalyticsParametersFactory.getParams()
            )
            return
        }
        throw RuStorePaymentException.RuStorePayInvalidActivePurchase()
    }

    fun handleResult(purchaseResult: PurchaseResult) {
        val purchaseRepository = payClient.purchaseRepositories2

        // Both success types become CompletedPurchase and both failure types become
        // FailedPurchase, each with the purchase and invoice ids; both cancel types become
        // CancelledPayment2, with the purchase id only.
        val x = when (purchaseResult) {
            is SuccessResult -> CompletedPurchase(purchaseResult.value.purchaseId, purchaseResult.value.invoiceId)
            is SuccessResult2 -> CompletedPurchase(purchaseResult.value.purchaseId, purchaseResult.value.invoiceId)
            is FailedResult -> FailedPurchase(purchaseResult.purchaseId, purchaseResult.invoiceId)
            is PaymentFailure -> FailedPurchase(purchaseResult.purchaseId, purchaseResult.invoiceId)
            is CancelledPayment -> CancelledPayment2(purchaseResult.purchaseId)
            is CancelledPurchase -> CancelledPayment2(purchaseResult.purchaseId)
        }

        // The event is offered before the repository completes the purchase, and the pending value
        // is cleared and the state reset only after both.
        purchaseRepository.purchaseEventRepository.offer(x)
        purchaseRepository.repository.completePurchase(purchaseResult)

        payClient.pendingHolder.pending = null
        payClient.activePurchaseState.updateState(FirstStep)
    }
}
