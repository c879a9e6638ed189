/*
 * Works as a one-argument error callback. Each call gathers details from the presenter and the
 * error into a single analytics event, sends it, then posts a state on the presenter's io
 * scheduler. The consent status fixed at construction is both reported and passed on.
 */
package app.payment

import app.core.PaymentTypeMapper
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

/**
 * Logs a failed card addition as "JalleRixPaymentPSPCardsAddError", then posts an ErrorState
 * carrying the same consent state.
 */
class AddCardErrorHandler(
    val presenter: ActionOwner,
    val consentState: PermissionStatus,
) : (Throwable) -> Unit {

    override operator fun invoke(error: Throwable) {
        val analytics = presenter.analytics
        val paymentType = presenter.paymentType()
        val invoiceId: InvoiceId? = presenter.purchaseRepository.repository.purchaseDataSource.purchase?.invoiceId
        val purchaseId: PurchaseId = presenter.purchaseId
        val errorMessage = error.message
        val errorType = ErrorTypeMapper.errorType(error)
        // Only network exceptions carry a code, so for any other error the error_code key is left
        // out.
        val errorCode = (error as? RuStorePaymentException.RuStorePaymentNetworkException)?.code

        // Common parameters go in first, so any later key with the same name replaces the common
        // value.
        val parameters = buildMap {
            putAll(analytics.commonParamsProvider.provide())
            put(
                "consent_result",
                if (consentState == PermissionStatus.GRANTED) "agree" else "not_now"
            )
            put("error_message", errorMessage.orEmpty())
            put("error_type", errorType)
            if (errorCode != null) {
                put("error_code", errorCode)
            }
            // 0 means no payment type is known
            if (paymentType != 0) {
                put("rustore_payment", PaymentTypeMapper.map(paymentType))
            }
            // invoiceId is sent only when a purchase is loaded and its invoice id is non-null,
            // while purchaseId is always sent.
            invoiceId?.value?.let { put("invoiceId", it) }
            put("purchaseId", purchaseId.value)
        }
        analytics.analyticsSender.send("JalleRixPaymentPSPCardsAddError", parameters)
        // If sending throws, this line is never reached and no error state is posted.
        presenter.ioScheduler.post(ErrorState(consentState))
    }
}
